package com.dradalio.homepage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 活动：列表的一行，也作为 Parcelable（键 "ActivitieBean"）带到活动详情。
 * images 和 details 是逗号分隔的图片路径，日期为服务器时间格式（yyyy-MM-dd HH:mm:ss）。
 */
public class ActivitieBean implements Parcelable {
    private int id;
    private String title;
    private String images;
    private String details;
    private String cityName;
    private String address;
    private String startDate;
    private String endDate;

    public int getId() {
        return id;
    }

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getImages() {
        return images == null ? "" : images;
    }

    public String getDetails() {
        return details == null ? "" : details;
    }

    public String getCityName() {
        return cityName == null ? "" : cityName;
    }

    public String getAddress() {
        return address == null ? "" : address;
    }

    /**
     * Unlike the other string getters, this can return null, so callers parsing the date must
     * check for it first.
     */
    public String getStartDate() {
        return startDate;
    }

    /**
     * Can return null, the same as getStartDate().
     */
    public String getEndDate() {
        return endDate;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here must match the Parcel constructor exactly. A new field has to go at
        // the same position in both.
        dest.writeInt(this.id);
        dest.writeString(this.title);
        dest.writeString(this.images);
        dest.writeString(this.details);
        dest.writeString(this.cityName);
        dest.writeString(this.address);
        dest.writeString(this.startDate);
        dest.writeString(this.endDate);
    }

    /**
     * Reads back in write order. A null written by writeString comes back as null, not as an empty
     * string.
     */
    protected ActivitieBean(Parcel in) {
        this.id = in.readInt();
        this.title = in.readString();
        this.images = in.readString();
        this.details = in.readString();
        this.cityName = in.readString();
        this.address = in.readString();
        this.startDate = in.readString();
        this.endDate = in.readString();
    }

    public static final Creator<ActivitieBean> CREATOR = new Creator<ActivitieBean>() {
        @Override
        public ActivitieBean createFromParcel(Parcel source) {
            return new ActivitieBean(source);
        }

        @Override
        public ActivitieBean[] newArray(int size) {
            return new ActivitieBean[size];
        }
    };
}
