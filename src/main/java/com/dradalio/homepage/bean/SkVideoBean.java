package com.dradalio.homepage.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 公司介绍页的视频：封面 poster、标题和视频文件路径 video，以 Parcelable（键 "SkVideoBean"）交给视频页。
 */
public class SkVideoBean implements Parcelable {
    private String title;
    private String poster;
    private String video;

    public String getTitle() {
        return title == null ? "" : title;
    }

    public String getPoster() {
        return poster == null ? "" : poster;
    }

    public String getVideo() {
        return video == null ? "" : video;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order of title, poster and video must match the Parcel constructor below, or
        // the fields swap on read.
        dest.writeString(this.title);
        dest.writeString(this.poster);
        dest.writeString(this.video);
    }

    /**
     * Reads in write order. The getters turn any null read back into an empty string.
     */
    protected SkVideoBean(Parcel in) {
        this.title = in.readString();
        this.poster = in.readString();
        this.video = in.readString();
    }

    public static final Creator<SkVideoBean> CREATOR = new Creator<SkVideoBean>() {
        @Override
        public SkVideoBean createFromParcel(Parcel source) {
            return new SkVideoBean(source);
        }

        @Override
        public SkVideoBean[] newArray(int size) {
            return new SkVideoBean[size];
        }
    };
}
