/*
 * Holds one product model's code, name, text content, image string and a list of
 * ProductModelDataData entries, and lets them travel between Android components as a Parcelable.
 * Each getter returns an empty string or an empty list in place of null. writeToParcel and the
 * Parcel constructor must handle the fields in the same order.
 */
package com.dradalio.productclassification.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class ProductModelDataBean implements Parcelable {

    String code;
    String modelName;
    String textContent;
    String images;

    List<ProductModelDataData> data;

    public String getCode() {
        return code != null ? code : "";
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getModelName() {
        return modelName != null ? modelName : "";
    }

    public void setModelName(String modelName) {
        this.modelName = modelName;
    }

    public String getTextContent() {
        return textContent != null ? textContent : "";
    }

    public void setTextContent(String textContent) {
        this.textContent = textContent;
    }

    public String getImages() {
        return images != null ? images : "";
    }

    public void setImages(String images) {
        this.images = images;
    }

    /**
     * When data was never set, this returns Collections.emptyList(), which cannot be modified, so
     * callers that add entries must call setData with their own list first.
     */
    public List<ProductModelDataData> getData() {
        return data != null ? data : Collections.emptyList();
    }

    public void setData(List<ProductModelDataData> data) {
        this.data = data;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is code, modelName, textContent, images, data; the Parcel constructor
        // reads in exactly this order, so the two must change together.
        dest.writeString(this.code);
        dest.writeString(this.modelName);
        dest.writeString(this.textContent);
        dest.writeString(this.images);
        dest.writeList(this.data);
    }

    protected ProductModelDataBean(Parcel in) {
        this.code = in.readString();
        this.modelName = in.readString();
        this.textContent = in.readString();
        this.images = in.readString();
        // readList fills a list that is passed in, so one must exist first; the
        // ProductModelDataData class loader is used to rebuild its elements.
        this.data = new ArrayList<ProductModelDataData>();
        in.readList(this.data, ProductModelDataData.class.getClassLoader());
    }

    /**
     * Android uses this creator to rebuild single beans and arrays from a Parcel.
     */
    public static final Parcelable.Creator<ProductModelDataBean> CREATOR = new Parcelable.Creator<ProductModelDataBean>() {
        @Override
        public ProductModelDataBean createFromParcel(Parcel source) {
            return new ProductModelDataBean(source);
        }

        @Override
        public ProductModelDataBean[] newArray(int size) {
            return new ProductModelDataBean[size];
        }
    };
}
