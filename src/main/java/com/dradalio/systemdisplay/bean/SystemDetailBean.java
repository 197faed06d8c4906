/*
 * Plain holder for one detail entry under a category: title and body texts, hardware and software
 * texts, theory text, several image strings and a list of labels. Every String getter returns ""
 * in place of null, so text can be bound without null checks. The int fields default to 0. It is
 * not Parcelable and defines no equals, so it cannot be put into a Bundle as it stands, and two
 * instances compare by identity.
 */
package com.dradalio.systemdisplay.bean;

import java.util.List;

public class SystemDetailBean {

    private int id;
    private int cId;
    private String title;
    private String content;
    private String hardwareContent;
    private String softwareContent;
    /**
     * Protected, so subclasses and classes in this package can read or write it directly and
     * bypass the setter. getImages still maps null to "" on read.
     */
    protected String images;
    private String categoryName;
    /**
     * Kept as a raw int. getIsShow returns it unchanged, and 0 is also the value when nothing was
     * set.
     */
    private int isShow;
    private String theoryDescr;
    private String theoryImg;
    private String topologyImg;
    private String softwareImg;
    private String hardwareImg;
    /**
     * Unlike the String fields, this has no empty fallback. getLabelList returns null until a list
     * is set.
     */
    private List<SystemLabelsBean> labelList;

    public String getSoftwareContent() {
        return softwareContent == null ? "" : softwareContent;
    }

    public void setSoftwareContent(String softwareContent) {
        this.softwareContent = softwareContent;
    }

    public String getHardwareContent() {
        return hardwareContent == null ? "" : hardwareContent;
    }

    public void setHardwareContent(String hardwareContent) {
        this.hardwareContent = hardwareContent;
    }

    public String getImages() {
        return images == null ? "" : images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content == null ? "" : content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getTheoryDescr() {
        return theoryDescr == null ? "" : theoryDescr;
    }

    public void setTheoryDescr(String theoryDescr) {
        this.theoryDescr = theoryDescr;
    }

    public String getTheoryImg() {
        return theoryImg == null ? "" : theoryImg;
    }

    public void setTheoryImg(String theoryImg) {
        this.theoryImg = theoryImg;
    }

    public String getTopologyImg() {
        return topologyImg == null ? "" : topologyImg;
    }

    public void setTopologyImg(String topologyImg) {
        this.topologyImg = topologyImg;
    }

    public String getSoftwareImg() {
        return softwareImg == null ? "" : softwareImg;
    }

    public void setSoftwareImg(String softwareImg) {
        this.softwareImg = softwareImg;
    }

    public String getHardwareImg() {
        return hardwareImg == null ? "" : hardwareImg;
    }

    public void setHardwareImg(String hardwareImg) {
        this.hardwareImg = hardwareImg;
    }

    public int getIsShow() {
        return isShow;
    }

    public void setIsShow(int isShow) {
        this.isShow = isShow;
    }

    public int getcId() {
        return cId;
    }

    public void setcId(int cId) {
        this.cId = cId;
    }

    /**
     * Returns the stored list itself, so a caller that adds or removes labels changes this bean's
     * list.
     */
    public List<SystemLabelsBean> getLabelList() {
        return labelList;
    }

    public void setLabelList(List<SystemLabelsBean> labelList) {
        this.labelList = labelList;
    }
}
