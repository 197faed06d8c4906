package com.belmeria.core.bean;

/**
 * Placeholder for core-a (compile-only): a top-level product category.
 */
public class ProductClassficationParentBean {
    private int id;
    private String name;
    private String images;

    public int getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getImages() {
        return images;
    }
}
