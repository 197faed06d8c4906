/*
 * Carries one product record as thirty-four mutable fields, two of them Integer and the rest
 * String, with a plain getter and setter for each and a toString that prints them all. No field is
 * validated, converted or defaulted: getters return exactly what was stored, so any of them can
 * return null. Every numeric-looking or list-like value is held as an unparsed String that callers
 * must interpret themselves.
 */
package com.dradalio.homepage.bean;

/**
 * No constructor is declared, so the implicit no-argument one leaves every field null until a
 * setter or a reflective deserializer fills it.
 */
public class NewestProBean {
    /**
     * Boxed rather than int, so an unset id is null; assigning getId() to an int then throws
     * NullPointerException on auto-unboxing.
     */
    private Integer id;
    private String cId;
    private String collectId;
    private String showcaseId;
    private String proCode;
    private String modelNum;
    private String title;
    private String categoryName;
    /**
     * A single String; this class never splits or decodes it.
     */
    private String images;
    private String saleable;
    /**
     * quotedPrice, num and viewCount are stored as String, so no numeric range or format is
     * checked here and a blank or non-numeric value passes through unchanged.
     */
    private String quotedPrice;
    private String num;
    private String unit;
    private String video;
    private String parts;
    private String viewCount;
    /**
     * Boxed like id: null when unset, so unboxing an unset sort throws NullPointerException.
     */
    private Integer sort;
    private String content;
    private String detail;
    private String tech;
    private String patents;
    private String installWay;
    private String techParam;
    /**
     * publishTime and createTime are plain strings; no date parsing or validation happens here,
     * and String ordering on them compares characters, not instants.
     */
    private String publishTime;
    private String createTime;
    private String techContent;
    private String patentsContent;
    private String installWayContent;
    /**
     * lableList through sceneList are each one String despite the List suffix; the bean keeps them
     * as raw text and does no decoding.
     */
    private String lableList;
    private String proSys;
    private String proSpecList;
    private String proRelateList;
    private String attachmentList;
    private String sceneList;

    /**
     * Returns the boxed field as stored, null included; no default is substituted.
     */
    public Integer getId() {
        return id;
    }

    /**
     * Like every setter here, stores the argument as given with no null check or validation.
     */
    public void setId(Integer id) {
        this.id = id;
    }

    /**
     * The accessor pair keeps the field's lowercase c after get and set, so the JavaBeans property
     * name derived from it is cId.
     */
    public String getcId() {
        return cId;
    }

    public void setcId(String cId) {
        this.cId = cId;
    }

    public String getCollectId() {
        return collectId;
    }

    public void setCollectId(String collectId) {
        this.collectId = collectId;
    }

    public String getShowcaseId() {
        return showcaseId;
    }

    public void setShowcaseId(String showcaseId) {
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

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImages() {
        return images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public String getSaleable() {
        return saleable;
    }

    public void setSaleable(String saleable) {
        this.saleable = saleable;
    }

    public String getQuotedPrice() {
        return quotedPrice;
    }

    public void setQuotedPrice(String quotedPrice) {
        this.quotedPrice = quotedPrice;
    }

    public String getNum() {
        return num;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public String getUnit() {
        return unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public String getVideo() {
        return video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public String getParts() {
        return parts;
    }

    public void setParts(String parts) {
        this.parts = parts;
    }

    public String getViewCount() {
        return viewCount;
    }

    public void setViewCount(String viewCount) {
        this.viewCount = viewCount;
    }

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

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getTech() {
        return tech;
    }

    public void setTech(String tech) {
        this.tech = tech;
    }

    public String getPatents() {
        return patents;
    }

    public void setPatents(String patents) {
        this.patents = patents;
    }

    public String getInstallWay() {
        return installWay;
    }

    public void setInstallWay(String installWay) {
        this.installWay = installWay;
    }

    public String getTechParam() {
        return techParam;
    }

    public void setTechParam(String techParam) {
        this.techParam = techParam;
    }

    public String getPublishTime() {
        return publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getCreateTime() {
        return createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    public String getTechContent() {
        return techContent;
    }

    public void setTechContent(String techContent) {
        this.techContent = techContent;
    }

    public String getPatentsContent() {
        return patentsContent;
    }

    public void setPatentsContent(String patentsContent) {
        this.patentsContent = patentsContent;
    }

    public String getInstallWayContent() {
        return installWayContent;
    }

    public void setInstallWayContent(String installWayContent) {
        this.installWayContent = installWayContent;
    }

    public String getLableList() {
        return lableList;
    }

    public void setLableList(String lableList) {
        this.lableList = lableList;
    }

    public String getProSys() {
        return proSys;
    }

    public void setProSys(String proSys) {
        this.proSys = proSys;
    }

    public String getProSpecList() {
        return proSpecList;
    }

    public void setProSpecList(String proSpecList) {
        this.proSpecList = proSpecList;
    }

    public String getProRelateList() {
        return proRelateList;
    }

    public void setProRelateList(String proRelateList) {
        this.proRelateList = proRelateList;
    }

    public String getAttachmentList() {
        return attachmentList;
    }

    public void setAttachmentList(String attachmentList) {
        this.attachmentList = attachmentList;
    }

    public String getSceneList() {
        return sceneList;
    }

    /**
     * Last setter; toString lists the fields by hand in declaration order, so a newly added field
     * appears there only if it is also added to toString.
     */
    public void setSceneList(String sceneList) {
        this.sceneList = sceneList;
    }

    /**
     * Builds a one-line dump of all thirty-four fields in declaration order: String values are
     * wrapped in single quotes, while id and sort are not.
     */
    @Override
    public String toString() {
        // String concatenation prints null as the text null, so a fresh bean with only title set
        // to Pump gives NewestProBean{id=null, cId='null', ... title='Pump', ...
        // sceneList='null'}, where a quoted null looks the same as a stored string with that text.
        return "NewestProBean{" +
                "id=" + id +
                ", cId='" + cId + '\'' +
                ", collectId='" + collectId + '\'' +
                ", showcaseId='" + showcaseId + '\'' +
                ", proCode='" + proCode + '\'' +
                ", modelNum='" + modelNum + '\'' +
                ", title='" + title + '\'' +
                ", categoryName='" + categoryName + '\'' +
                ", images='" + images + '\'' +
                ", saleable='" + saleable + '\'' +
                ", quotedPrice='" + quotedPrice + '\'' +
                ", num='" + num + '\'' +
                ", unit='" + unit + '\'' +
                ", video='" + video + '\'' +
                ", parts='" + parts + '\'' +
                ", viewCount='" + viewCount + '\'' +
                ", sort=" + sort +
                ", content='" + content + '\'' +
                ", detail='" + detail + '\'' +
                ", tech='" + tech + '\'' +
                ", patents='" + patents + '\'' +
                ", installWay='" + installWay + '\'' +
                ", techParam='" + techParam + '\'' +
                ", publishTime='" + publishTime + '\'' +
                ", createTime='" + createTime + '\'' +
                ", techContent='" + techContent + '\'' +
                ", patentsContent='" + patentsContent + '\'' +
                ", installWayContent='" + installWayContent + '\'' +
                ", lableList='" + lableList + '\'' +
                ", proSys='" + proSys + '\'' +
                ", proSpecList='" + proSpecList + '\'' +
                ", proRelateList='" + proRelateList + '\'' +
                ", attachmentList='" + attachmentList + '\'' +
                ", sceneList='" + sceneList + '\'' +
                '}';
    }
}
