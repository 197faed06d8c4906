/*
 * Holds three int values set together by the constructor; SkProjectViewItem uses them as image,
 * drawable and string resource ids, so each must be an id of that kind.
 */
package com.dradalio.homepage.bean;

public class SkProjectBean {
    private int imgId;
    private int indexId;
    private int txtId;

    public SkProjectBean(int imgId, int indexId, int txtId) {
        this.imgId = imgId;
        this.indexId = indexId;
        this.txtId = txtId;
    }

    public int getIndexId() {
        return indexId;
    }

    public void setIndexId(int indexId) {
        this.indexId = indexId;
    }

    public int getImgId() {
        return imgId;
    }

    public void setImgId(int imgId) {
        this.imgId = imgId;
    }

    public int getTxtId() {
        return txtId;
    }

    public void setTxtId(int txtId) {
        this.txtId = txtId;
    }
}
