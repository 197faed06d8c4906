package com.belmeria.core.bean;

/**
 * Placeholder for core-a (compile-only): a product row.
 */
public class ProductListBean {
    private long id;
    private String modelNum;
    private String title;
    private String images;

    public long getId() {
        return id;
    }

    public String getModelNum() {
        return modelNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getImages() {
        return images;
    }
}
