/*
 * Holds a product's catalog data (id, codes, title, category, images value, saleable and
 * quotedPrice ints, quantity, unit, video, counters, technical parameters and timestamps) together
 * with a list of ProductModelDataBean entries, and carries it through a Parcel. String getters and
 * getModelDataList return empty values for null, while the Long id may stay null. writeToParcel
 * and the Parcel constructor share one field order that starts with the model list and encodes the
 * nullable id with a presence byte.
 */
package com.dradalio.productclassification.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.Collections;
import java.util.List;

public class ProductDetailBean2 implements Parcelable {

    /**
     * Boxed so an absent id can be represented; the Parcel format records that absence explicitly.
     */
    private Long id;
    private String proCode;
    private String modelNum;
    private String title;
    private String categoryName;
    protected String images;
    private int saleable;
    private int quotedPrice;
    private int num;
    private String unit;
    private String video;
    private int viewCount;
    private int sort;
    private String techParam;
    private String publishTime;
    private String createTime;
    /**
     * Package-private, unlike the other fields, so code in this package can read and assign it
     * directly, bypassing the empty-list substitution in getModelDataList.
     */
    List<ProductModelDataBean> modelDataList;

    public List<ProductModelDataBean> getModelDataList() {
        return modelDataList == null ? Collections.emptyList() : modelDataList;
    }

    public void setModelDataList(List<ProductModelDataBean> modelDataList) {
        this.modelDataList = modelDataList;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    public void setVideo(String video) {
        this.video = video;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getProCode() {
        return proCode == null ? "" : proCode;
    }

    public void setProCode(String proCode) {
        this.proCode = proCode;
    }

    public String getModelNum() {
        return modelNum == null ? "" : modelNum;
    }

    public void setModelNum(String modelNum) {
        this.modelNum = modelNum;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getCategoryName() {
        return categoryName == null ? "" : categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public String getImages() {
        return images == null ? "" : images;
    }

    public void setImages(String images) {
        this.images = images;
    }

    public int getSaleable() {
        return saleable;
    }

    public void setSaleable(int saleable) {
        this.saleable = saleable;
    }

    public int getQuotedPrice() {
        return quotedPrice;
    }

    public void setQuotedPrice(int quotedPrice) {
        this.quotedPrice = quotedPrice;
    }

    public int getNum() {
        return num;
    }

    public void setNum(int num) {
        this.num = num;
    }

    public String getUnit() {
        return unit == null ? "" : unit;
    }

    public void setUnit(String unit) {
        this.unit = unit;
    }

    public int getViewCount() {
        return viewCount;
    }

    public void setViewCount(int viewCount) {
        this.viewCount = viewCount;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public String getTechParam() {
        return techParam == null ? "" : techParam;
    }

    public void setTechParam(String techParam) {
        this.techParam = techParam;
    }

    public String getPublishTime() {
        return publishTime == null ? "" : publishTime;
    }

    public void setPublishTime(String publishTime) {
        this.publishTime = publishTime;
    }

    public String getCreateTime() {
        return createTime == null ? "" : createTime;
    }

    public void setCreateTime(String createTime) {
        this.createTime = createTime;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The model list goes first; the constructor reads it first as well, and moving either
        // call alone would misalign every later field.
        dest.writeTypedList(this.modelDataList);
        // writeLong takes a primitive, and unboxing a null Long would throw NullPointerException,
        // so a leading byte tells the reader what follows: a null id writes only byte 0, while id
        // 42 writes byte 1 and then the long 42.
        if (this.id == null) {
            dest.writeByte((byte) 0);
        } else {
            dest.writeByte((byte) 1);
            dest.writeLong(this.id);
        }
        dest.writeString(this.proCode);
        dest.writeString(this.modelNum);
        dest.writeString(this.title);
        dest.writeString(this.categoryName);
        dest.writeString(this.images);
        dest.writeInt(this.saleable);
        dest.writeInt(this.quotedPrice);
        dest.writeInt(this.num);
        dest.writeString(this.unit);
        dest.writeString(this.video);
        dest.writeInt(this.viewCount);
        dest.writeInt(this.sort);
        dest.writeString(this.techParam);
        dest.writeString(this.publishTime);
        dest.writeString(this.createTime);
    }

    /**
     * Reads back in writeToParcel's order: the model list, the id block, five strings, three ints,
     * two strings, two ints and three strings. Any change to the field set must be made in both
     * methods at the same position.
     */
    protected ProductDetailBean2(Parcel in) {
        // Relies on ProductModelDataBean exposing a Parcelable CREATOR; createTypedArrayList
        // returns null when the list was written as null, which getModelDataList then hides.
        this.modelDataList = in.createTypedArrayList(ProductModelDataBean.CREATOR);
        // Byte 0 means no long follows, so the id stays null and the next read is proCode;
        // otherwise the long is consumed before proCode.
        if (in.readByte() == 0) {
            this.id = null;
        } else {
            this.id = in.readLong();
        }
        this.proCode = in.readString();
        this.modelNum = in.readString();
        this.title = in.readString();
        this.categoryName = in.readString();
        this.images = in.readString();
        this.saleable = in.readInt();
        this.quotedPrice = in.readInt();
        this.num = in.readInt();
        this.unit = in.readString();
        this.video = in.readString();
        this.viewCount = in.readInt();
        this.sort = in.readInt();
        this.techParam = in.readString();
        this.publishTime = in.readString();
        this.createTime = in.readString();
    }

    public static final Parcelable.Creator<ProductDetailBean2> CREATOR = new Parcelable.Creator<ProductDetailBean2>() {
        @Override
        public ProductDetailBean2 createFromParcel(Parcel source) {
            return new ProductDetailBean2(source);
        }

        @Override
        public ProductDetailBean2[] newArray(int size) {
            return new ProductDetailBean2[size];
        }
    };
}
