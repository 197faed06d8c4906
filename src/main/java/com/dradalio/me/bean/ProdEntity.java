/*
 * A mutable record of product fields with no logic beyond accessors and toString. Only id and sort
 * (Integer) and proCode, modelNum, title, images and content (String) are typed. The other 27
 * fields are declared Object, and their getters return whatever the setter stored, so callers must
 * check the runtime type before casting. Unlike the other beans, no getter here substitutes "" for
 * null. Because id and sort are boxed, they can be null, and unboxing them to int then throws
 * NullPointerException.
 */
package com.dradalio.me.bean;

public class ProdEntity {

    /**
     * Boxed Integer, so an unset id reads as null rather than 0.
     */
    private Integer id;
    /**
     * Declared Object, so nothing here fixes its type. Its accessors are spelled getcId and
     * setcId, keeping the lower-case c after get and set.
     */
    private Object cId;
    private Object collectId;
    private Object showcaseId;
    private String proCode;
    private String modelNum;
    private String title;
    private Object categoryName;
    /**
     * A plain String; this class does no parsing or splitting of it.
     */
    private String images;
    private Object saleable;
    private Object quotedPrice;
    private Object num;
    private Object unit;
    private Object video;
    private Object parts;
    private Object viewCount;
    /**
     * Boxed like id, so comparisons or arithmetic on sort need a null check first.
     */
    private Integer sort;
    private String content;
    private Object detail;
    private Object tech;
    private Object patents;
    private Object installWay;
    private Object techParam;
    private Object publishTime;
    private Object createTime;
    private Object techContent;
    private Object patentsContent;
    private Object installWayContent;
    /**
     * Declared Object, so no element type is known here. Whatever setLableList stored comes back
     * unchanged from getLableList.
     */
    private Object lableList;
    private Object proSys;
    private Object proSpecList;
    private Object proRelateList;
    private Object attachmentList;
    private Object sceneList;

    public Integer getId() {
        return id;
    }

    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * Returns the Object as is; a null or an arbitrary type both pass through unchanged.
     */
    public Object getcId() {
        return cId;
    }

    public void setcId(Object cId) {
        this.cId = cId;
    }

    public Object getCollectId() {
        return collectId;
    }

    public void setCollectId(Object collectId) {
        this.collectId = collectId;
    }

    public Object getShowcaseId() {
        return showcaseId;
    }

    public void setShowcaseId(Object showcaseId) {
        this.showcaseId = showcaseId;
    }

    public String getProCode() {
        return proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public String getModelNum() {
        return modelNum;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * Returns Object, so code that uses this value as text must test with instanceof String before
     * casting.
     */
    public Object getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(Object categoryName) {
        this.categoryName = categoryName;
    }

    /**
     * Returns the raw String, possibly null, with no "" fallback.
     */
    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public Object getSaleable() {
        return saleable;
    }

    public void setSaleable(Object saleable) {
        this.saleable = saleable;
    }

    public Object getQuotedPrice() {
        return quotedPrice;
    }

    public void setQuotedPrice(Object quotedPrice) {
        this.quotedPrice = quotedPrice;
    }

    public Object getNum() {
        return num;
    }

    public void setNum(Object num) {
        this.num = num;
    }

    public Object getUnit() {
        return unit;
    }

    public void setUnit(Object unit) {
        this.unit = unit;
    }

    public Object getVideo() {
        return video;
    }

    public void setVideo(Object video) {
        this.video = video;
    }

    public Object getParts() {
        return parts;
    }

    public void setParts(Object parts) {
        this.parts = parts;
    }

    public Object getViewCount() {
        return viewCount;
    }

    public void setViewCount(Object viewCount) {
        this.viewCount = viewCount;
    }

    /**
     * May return null. Assigning the result to an int unboxes it and throws NullPointerException
     * when null.
     */
    public Integer getSort() {
        return sort;
    }

    public void setSort(Integer sort) {
        this.sort = sort;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public Object getDetail() {
        return detail;
    }

    public void setDetail(Object detail) {
        this.detail = detail;
    }

    public Object getTech() {
        return tech;
    }

    public void setTech(Object tech) {
        this.tech = tech;
    }

    public Object getPatents() {
        return patents;
    }

    public void setPatents(Object patents) {
        this.patents = patents;
    }

    public Object getInstallWay() {
        return installWay;
    }

    public void setInstallWay(Object installWay) {
        this.installWay = installWay;
    }

    public Object getTechParam() {
        return techParam;
    }

    public void setTechParam(Object techParam) {
        this.techParam = techParam;
    }

    public Object getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(Object publishTime) {
        this.publishTime = publishTime;
    }

    public Object getCreateTime() {
        return createTime;
    }

    public void setCreateTime(Object createTime) {
        this.createTime = createTime;
    }

    public Object getTechContent() {
        return techContent;
    }

    public void setTechContent(Object techContent) {
        this.techContent = techContent;
    }

    public Object getPatentsContent() {
        return patentsContent;
    }

    public void setPatentsContent(Object patentsContent) {
        this.patentsContent = patentsContent;
    }

    public Object getInstallWayContent() {
        return installWayContent;
    }

    public void setInstallWayContent(Object installWayContent) {
        this.installWayContent = installWayContent;
    }

    public Object getLableList() {
        return lableList;
    }

    public void setLableList(Object lableList) {
        this.lableList = lableList;
    }

    public Object getProSys() {
        return proSys;
    }

    public void setProSys(Object proSys) {
        this.proSys = proSys;
    }

    public Object getProSpecList() {
        return proSpecList;
    }

    public void setProSpecList(Object proSpecList) {
        this.proSpecList = proSpecList;
    }

    public Object getProRelateList() {
        return proRelateList;
    }

    public void setProRelateList(Object proRelateList) {
        this.proRelateList = proRelateList;
    }

    public Object getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(Object attachmentList) {
        this.attachmentList = attachmentList;
    }

    public Object getSceneList() {
        return sceneList;
    }

    public void setSceneList(Object sceneList) {
        this.sceneList = sceneList;
    }

    /**
     * Lists all 34 fields. String fields are wrapped in single quotes, as in title='X'. Integer
     * and Object fields print through their own toString, and null values print as the text null,
     * as in num=null.
     */
    @Override
    public String toString() {
        return "ProdEntity{" +
                "id=" + id +
                ", cId=" + cId +
                ", collectId=" + collectId +
                ", showcaseId=" + showcaseId +
                ", proCode='" + proCode + '\'' +
                ", modelNum='" + modelNum + '\'' +
                ", title='" + title + '\'' +
                ", categoryName=" + categoryName +
                ", images='" + images + '\'' +
                ", saleable=" + saleable +
                ", quotedPrice=" + quotedPrice +
                ", num=" + num +
                ", unit=" + unit +
                ", video=" + video +
                ", parts=" + parts +
                ", viewCount=" + viewCount +
                ", sort=" + sort +
                ", content='" + content + '\'' +
                ", detail=" + detail +
                ", tech=" + tech +
                ", patents=" + patents +
                ", installWay=" + installWay +
                ", techParam=" + techParam +
                ", publishTime=" + publishTime +
                ", createTime=" + createTime +
                ", techContent=" + techContent +
                ", patentsContent=" + patentsContent +
                ", installWayContent=" + installWayContent +
                ", lableList=" + lableList +
                ", proSys=" + proSys +
                ", proSpecList=" + proSpecList +
                ", proRelateList=" + proRelateList +
                ", attachmentList=" + attachmentList +
                ", sceneList=" + sceneList +
                '}';
    }
}
