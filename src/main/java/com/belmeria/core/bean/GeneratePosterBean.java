package com.belmeria.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 海报/分享内容：标题、内容、图片、分享地址
 */
public class GeneratePosterBean implements Parcelable {

    private String title;
    private String content;
    private String picUrl;
    private String shareUrl;

    public GeneratePosterBean() {
    }

    protected GeneratePosterBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        picUrl = in.readString();
        shareUrl = in.readString();
    }

    public static final Creator<GeneratePosterBean> CREATOR = new Creator<GeneratePosterBean>() {
        @Override
        public GeneratePosterBean createFromParcel(Parcel in) {
            return new GeneratePosterBean(in);
        }

        @Override
        public GeneratePosterBean[] newArray(int size) {
            return new GeneratePosterBean[size];
        }
    };

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public void setPicUrl(String picUrl) {
        this.picUrl = picUrl;
    }

    public String getShareUrl() {
        return shareUrl;
    }

    public void setShareUrl(String shareUrl) {
        this.shareUrl = shareUrl;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(title);
        dest.writeString(content);
        dest.writeString(picUrl);
        dest.writeString(shareUrl);
    }
}
