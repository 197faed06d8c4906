/*
 * Pairs a part name with an image string; the getters return an empty string for null, while the
 * constructor and setters store values exactly as given.
 */
package com.dradalio.productclassification.bean;

public class ProductPartsBean {
    private String name;
    private String images;


    public ProductPartsBean(String name, String images) {
        this.name = name;
        this.images = images;
    }

    public String getName() {
        return name != null ? name : "";
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getImages() {
        return images != null ? images : "";
    }

    public void setImages(String images) {
        this.images = images;
    }
}
