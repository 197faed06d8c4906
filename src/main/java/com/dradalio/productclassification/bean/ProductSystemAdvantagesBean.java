package com.dradalio.productclassification.bean;

/**
 * One system advantage: a title and its text.
 */
public class ProductSystemAdvantagesBean {
    private String title;
    private String content;

    /**
     * A missing title or content reads as "", never null.
     */
    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }
}
