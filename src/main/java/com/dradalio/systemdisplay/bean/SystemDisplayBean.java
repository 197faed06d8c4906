/*
 * Describes one top-level system entry that the fragment lists and passes inside a Bundle when a
 * row is tapped. All seven fields go through the Parcel, so the receiving screen gets a full copy.
 * equals compares every field through the getters, and the list differ uses it to decide whether a
 * row must be rebound.
 */
package com.dradalio.systemdisplay.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

public class SystemDisplayBean implements Parcelable {
    private int id;
    private String name;
    private int parentId;
    /**
     * Protected like the field of the same name in the detail bean, so subclasses and package
     * classes can set it directly. getImages still turns null into "".
     */
    protected String images;
    private int isSystem;
    private String descr;
    private int sort;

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

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public String getDescr() {
        return descr == null ? "" : descr;
    }

    public void setDescr(String descr) {
        this.descr = descr;
    }

    public int getSort() {
        return sort;
    }

    public void setSort(int sort) {
        this.sort = sort;
    }

    public int getIsSystem() {
        return isSystem;
    }

    public void setIsSystem(int isSystem) {
        this.isSystem = isSystem;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The Parcel constructor reads in this exact order (int, string, int, string, string, int,
        // int). A change to one side without the other corrupts every later field.
        dest.writeInt(this.id);
        dest.writeString(this.name);
        dest.writeInt(this.parentId);
        dest.writeString(this.images);
        dest.writeString(this.descr);
        dest.writeInt(this.sort);
        dest.writeInt(this.isSystem);
    }

    public SystemDisplayBean() {
    }

    protected SystemDisplayBean(Parcel in) {
        this.id = in.readInt();
        this.name = in.readString();
        this.parentId = in.readInt();
        this.images = in.readString();
        this.descr = in.readString();
        this.sort = in.readInt();
        this.isSystem = in.readInt();
    }

    public static final Parcelable.Creator<SystemDisplayBean> CREATOR = new Parcelable.Creator<SystemDisplayBean>() {
        @Override
        public SystemDisplayBean createFromParcel(Parcel source) {
            return new SystemDisplayBean(source);
        }

        @Override
        public SystemDisplayBean[] newArray(int size) {
            return new SystemDisplayBean[size];
        }
    };

    @Override
    public boolean equals(@Nullable Object obj) {
        // Null or a foreign type falls back to identity comparison, which is false in these cases.
        if (obj == null || !(obj instanceof SystemDisplayBean)) {
            return super.equals(obj);
        }
        // Goes through the getters, so a null string and "" compare equal. For example, a name of
        // null on one side and "" on the other both become "", and the beans match. Any change in
        // id, parentId, isSystem, sort, name, descr or images makes them unequal.
        return getId() == ((SystemDisplayBean) obj).getId()
                && getParentId() == ((SystemDisplayBean) obj).getParentId()
                && getIsSystem() == ((SystemDisplayBean) obj).getIsSystem()
                && getSort() == ((SystemDisplayBean) obj).getSort()
                && TextUtils.equals(getName(), ((SystemDisplayBean) obj).getName())
                && TextUtils.equals(getDescr(), ((SystemDisplayBean) obj).getDescr())
                && TextUtils.equals(getImages(), ((SystemDisplayBean) obj).getImages());
    }
}
