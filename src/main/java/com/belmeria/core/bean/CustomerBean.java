/*
 * Carries one customer's profile to the detail page through a Parcel. writeToParcel and the Parcel
 * constructor must handle the fields in the same order: id, realName, companyName, email,
 * areaName, hPhoto, pNum, uType. A Parcel is read by position, so a new field has to go at the
 * same place in both. Equality compares every field, and hashing uses id alone.
 */
package com.belmeria.core.bean;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

/**
 * 我的客户：客户的基本信息，点击后以 Parcelable（key：CustomerBean）传给客户详情页
 * <p>
 * uType 与 UserBean 相同：1、2 个人用户，3、4 商业用户，5 商家业务员。
 */
public class CustomerBean implements Parcelable {

    private int id;
    private String realName;
    private String companyName;
    private String email;
    private String areaName;
    private String hPhoto;
    private String pNum;
    private int uType;

    public int getId() {
        return id;
    }

    public String getRealName() {
        return realName;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String getEmail() {
        return email;
    }

    public String getAreaName() {
        return areaName;
    }

    /**
     * 头像路径
     */
    public String gethPhoto() {
        return hPhoto;
    }

    /**
     * 手机号
     */
    public String getpNum() {
        return pNum;
    }

    public int getuType() {
        return uType;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof CustomerBean)) {
            return false;
        }
        CustomerBean data = (CustomerBean) obj;
        return id == data.id && uType == data.uType
                && TextUtils.equals(realName, data.realName)
                && TextUtils.equals(companyName, data.companyName)
                && TextUtils.equals(email, data.email)
                && TextUtils.equals(areaName, data.areaName)
                && TextUtils.equals(hPhoto, data.hPhoto)
                && TextUtils.equals(pNum, data.pNum);
    }

    @Override
    public int hashCode() {
        // Hashes id only, which satisfies the contract because objects that are equal under equals
        // always share the same id.
        return id;
    }

    @Override
    public int describeContents() {
        // No file descriptors are written, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.id);
        dest.writeString(this.realName);
        dest.writeString(this.companyName);
        dest.writeString(this.email);
        dest.writeString(this.areaName);
        dest.writeString(this.hPhoto);
        dest.writeString(this.pNum);
        dest.writeInt(this.uType);
    }

    /**
     * Reads back in exactly the write order, ints and strings alike. Reordering only one side
     * would put values into the wrong fields.
     */
    protected CustomerBean(Parcel in) {
        this.id = in.readInt();
        this.realName = in.readString();
        this.companyName = in.readString();
        this.email = in.readString();
        this.areaName = in.readString();
        this.hPhoto = in.readString();
        this.pNum = in.readString();
        this.uType = in.readInt();
    }

    /**
     * Android rebuilds instances from a Parcel through this field, which must be public, static
     * and named CREATOR.
     */
    public static final Creator<CustomerBean> CREATOR = new Creator<CustomerBean>() {
        @Override
        public CustomerBean createFromParcel(Parcel source) {
            return new CustomerBean(source);
        }

        @Override
        public CustomerBean[] newArray(int size) {
            // Returns an empty array of the requested size, used when a Parcel holds an array of
            // customers.
            return new CustomerBean[size];
        }
    };
}
