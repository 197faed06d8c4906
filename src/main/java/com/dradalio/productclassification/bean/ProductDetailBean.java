/*
 * Extends ProductListBean with the detail-page data for one product: content text, tech,
 * installation, patent and parameter strings, a video value, a system-version bean, and lists of
 * related products, attachments, specs and labels. Every String getter returns an empty string for
 * null and every list getter an immutable empty list, so views can bind without null checks; only
 * getProSys returns its field as stored. equals builds on the parent's equals and adds four of
 * these strings.
 */
package com.dradalio.productclassification.bean;

import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.belmeria.core.bean.ProductListBean;

import java.util.Collections;
import java.util.List;

public class ProductDetailBean extends ProductListBean {

    private String techContent;
    private String installWayContent;
    private String patentsContent;
    private ProductSystemVersionBean proSys;
    /**
     * Related products reuse this same type, so each element can carry its own nested related
     * list.
     */
    private List<ProductDetailBean> proRelateList;
    private List<ProductAttachmentBean> attachmentList;
    private List<ProductSpecBean> proSpecList;
    private List<ProductLabelBean> lableList;
    private String video;//详情视频;
    private String techParam;//技术参数
    private String installWay;//安装方式
    private String patents;//专利证书
    private String tech;//技术

    public String getTechContent() {
        return techContent == null ? "" : techContent;
    }

    public void setTechContent(String techContent) {
        this.techContent = techContent;
    }

    public String getInstallWayContent() {
        return installWayContent == null ? "" : installWayContent;
    }

    public void setInstallWayContent(String installWayContent) {
        this.installWayContent = installWayContent;
    }

    public String getPatentsContent() {
        return patentsContent == null ? "" : patentsContent;
    }

    public void setPatentsContent(String patentsContent) {
        this.patentsContent = patentsContent;
    }

    public String getTech() {
        return tech == null ? "" : tech;
    }

    public void setTech(String tech) {
        this.tech = tech;
    }

    public String getPatents() {
        return patents == null ? "" : patents;
    }

    public void setPatents(String patents) {
        this.patents = patents;
    }

    public String getInstallWay() {
        return installWay == null ? "" : installWay;
    }

    public void setInstallWay(String installWay) {
        this.installWay = installWay;
    }

    public String getTechParam() {
        return techParam == null ? "" : techParam;
    }

    public void setTechParam(String techParam) {
        this.techParam = techParam;
    }

    public List<ProductLabelBean> getLableList() {
        return lableList == null ? Collections.emptyList() : lableList;
    }

    public void setLableList(List<ProductLabelBean> lableList) {
        this.lableList = lableList;
    }

    public ProductSystemVersionBean getProSys() {
        return proSys;
    }

    public void setProSys(ProductSystemVersionBean proSys) {
        this.proSys = proSys;
    }

    public List<ProductDetailBean> getProRelateList() {
        // Collections.emptyList() cannot be modified; adding to the result while the field is null
        // throws UnsupportedOperationException, and the same holds for the other list getters
        // here.
        return proRelateList == null ? Collections.emptyList() : proRelateList;
    }

    public void setProRelateList(List<ProductDetailBean> proRelateList) {
        this.proRelateList = proRelateList;
    }

    public List<ProductAttachmentBean> getAttachmentList() {
        return attachmentList == null ? Collections.emptyList() : attachmentList;
    }

    public void setAttachmentList(List<ProductAttachmentBean> attachmentList) {
        this.attachmentList = attachmentList;
    }

    public List<ProductSpecBean> getProSpecList() {
        return proSpecList == null ? Collections.emptyList() : proSpecList;
    }

    public void setProSpecList(List<ProductSpecBean> proSpecList) {
        this.proSpecList = proSpecList;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    /**
     * Two details are equal only when the parent equals holds and tech, patents, installWay and
     * techParam match, with two nulls counting as equal; the content strings, video, proSys and
     * all four lists are not compared. For an object that is not a ProductDetailBean, the result
     * is whatever the parent equals decides.
     */
    @Override
    public boolean equals(@Nullable Object obj) {
        ProductDetailBean data = null;
        if (obj != null && obj instanceof ProductDetailBean) {
            data = (ProductDetailBean) obj;
            // Compares the raw fields rather than the getters, so null and an empty string differ
            // here even though the getters return the same value for both.
            if (super.equals(obj) &&
                    TextUtils.equals(tech, data.tech) &&
                    TextUtils.equals(patents, data.patents) &&
                    TextUtils.equals(installWay, data.installWay) &&
                    TextUtils.equals(techParam, data.techParam)) return true;

            return false;
        }

        return super.equals(obj);
    }
}
