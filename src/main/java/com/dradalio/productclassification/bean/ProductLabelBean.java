package com.dradalio.productclassification.bean;

/**
 * One label of a product.
 */
public class ProductLabelBean {
    private String name;

    public String getName() {
        // Null becomes "".
        return name == null ? "" : name;
    }
}
