package com.dradalio.productclassification.bean;

/**
 * The system a product belongs to; only named as a field type of ProductDetailBean.
 */
public class ProductSystemVersionBean {
}
