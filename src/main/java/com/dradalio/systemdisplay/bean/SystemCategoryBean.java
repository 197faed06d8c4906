/*
 * Holds one category row for a list that can expand. id and parentId link rows, isParent, expand
 * and viewType steer how a row is shown, and sysShowList carries the detail rows under it. Only
 * id, parentId, images, name, descr and sort travel through a Parcel. isParent, expand, viewType
 * and sysShowList come back as their field defaults (false, false, 5, null). String getters return
 * "" in place of null.
 */
package com.dradalio.systemdisplay.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import java.util.List;

public class SystemCategoryBean implements Parcelable {

    private int id;
    private int parentId;
    //是否为父
    private boolean isParent = false;
    private String name;
    //是否展开
    private boolean expand = false;
    //item显示类型
    private int viewType = 5;
    private String images;
    private String descr;
    private int sort;
    //展开列表
    private List<SystemDetailBean> sysShowList;

    public SystemCategoryBean() {
    }

    /**
     * Reads values in exactly the order writeToParcel writes them (int, int, string, string,
     * string, int). Changing either side alone shifts every later value. viewType is still 5 here
     * because field initializers run before this body.
     */
    protected SystemCategoryBean(Parcel in) {
        id = in.readInt();
        parentId = in.readInt();
        images = in.readString();
        name = in.readString();
        descr = in.readString();
        sort = in.readInt();
    }

    public List<SystemDetailBean> getSysShowList() {
        return sysShowList;
    }

    public void setSysShowList(List<SystemDetailBean> sysShowList) {
        this.sysShowList = sysShowList;
    }

    public String getImages() {
        return images == null ? "" : images;
    }

    public void setImages(String images) {
        this.images = images;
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

    public boolean isParent() {
        return isParent;
    }

    public void setParent(boolean parent) {
        isParent = parent;
    }

    public int getParentId() {
        return parentId;
    }

    public void setParentId(int parentId) {
        this.parentId = parentId;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getViewType() {
        return viewType;
    }

    public void setViewType(int viewType) {
        this.viewType = viewType;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }

    public String getName() {
        return name == null ? "" : name;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return "{" +
                "id=" + id +
                ", parentId=" + parentId +
                ", isParent=" + isParent +
                ", name='" + name + '\'' +
                ", expand=" + expand +
                ", viewType=" + viewType +
                '}';
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Keep this sequence in step with the Parcel constructor. The display-only fields are not
        // written, so a category sent through a Bundle arrives collapsed, not marked as parent and
        // without its detail list.
        dest.writeInt(this.id);
        dest.writeInt(this.parentId);
        dest.writeString(this.images);
        dest.writeString(this.name);
        dest.writeString(this.descr);
        dest.writeInt(this.sort);
    }

    public static final Creator<SystemCategoryBean> CREATOR = new Creator<SystemCategoryBean>() {
        @Override
        public SystemCategoryBean createFromParcel(Parcel source) {
            return new SystemCategoryBean(source);
        }

        @Override
        public SystemCategoryBean[] newArray(int size) {
            return new SystemCategoryBean[size];
        }
    };

    @Override
    public boolean equals(@Nullable Object obj) {
        // For null or a foreign type, Object.equals compares identity, which gives false in both
        // cases.
        if (obj == null || !(obj instanceof SystemCategoryBean)) {
            return super.equals(obj);
        }
        SystemCategoryBean categoryBean = (SystemCategoryBean) obj;
        // Compares the raw name field with TextUtils.equals, so two null names match, while null
        // and "" do not. Rows that differ only in images, descr, sort or sysShowList count as
        // equal. For example, two rows with id 3, parentId 1, viewType 5, both collapsed, both
        // non-parent and both named "A" are equal even if their sort is 1 and 2.
        return id == categoryBean.id &&
                parentId == categoryBean.parentId &&
                viewType == categoryBean.viewType &&
                expand == categoryBean.expand &&
                isParent == categoryBean.isParent &&
                TextUtils.equals(name, categoryBean.name);
    }
}
