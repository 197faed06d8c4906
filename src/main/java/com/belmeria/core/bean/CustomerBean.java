package com.belmeria.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 客户 (placeholder for core-a)
 */
public class CustomerBean implements Parcelable {

    private String id;
    private String pNum;
    private int uType;
    private String realName;
    private String areaName;
    private String email;
    private String companyName;
    private String hPhoto;

    protected CustomerBean(Parcel in) {
        id = in.readString();
        pNum = in.readString();
        uType = in.readInt();
        realName = in.readString();
        areaName = in.readString();
        email = in.readString();
        companyName = in.readString();
        hPhoto = in.readString();
    }

    public static final Creator<CustomerBean> CREATOR = new Creator<CustomerBean>() {
        @Override
        public CustomerBean createFromParcel(Parcel in) {
            return new CustomerBean(in);
        }

        @Override
        public CustomerBean[] newArray(int size) {
            return new CustomerBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(pNum);
        dest.writeInt(uType);
        dest.writeString(realName);
        dest.writeString(areaName);
        dest.writeString(email);
        dest.writeString(companyName);
        dest.writeString(hPhoto);
    }

    public String getId() {
        return id;
    }

    public String getpNum() {
        return pNum;
    }

    public int getuType() {
        return uType;
    }

    public String getRealName() {
        return realName;
    }

    public String getAreaName() {
        return areaName;
    }

    public String getEmail() {
        return email;
    }

    public String getCompanyName() {
        return companyName;
    }

    public String gethPhoto() {
        return hPhoto;
    }
}
