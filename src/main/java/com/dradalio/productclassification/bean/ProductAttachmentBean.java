package com.dradalio.productclassification.bean;

/**
 * One attachment of a product; only named as a list type of ProductDetailBean.
 */
public class ProductAttachmentBean {
}
