/*
 * Filled through the no-argument constructor and setters, then passed through a Parcel to the
 * share dialog. The four strings are written and read back in one fixed order, title, content,
 * picUrl, shareUrl, and both methods must keep that order.
 */
package com.belmeria.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * 生成海报：标题、内容、图片及分享链接（二维码），以 Parcelable（key：GeneratePosterBean）传给分享弹窗
 */
public class GeneratePosterBean implements Parcelable {

    private String title;
    private String content;
    private String picUrl;
    private String shareUrl;

    /**
     * Creates an empty bean that is filled through the setters before it is parceled.
     */
    public GeneratePosterBean() {
    }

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
        // No file descriptors are involved, so no special content flags are reported.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.title);
        dest.writeString(this.content);
        dest.writeString(this.picUrl);
        dest.writeString(this.shareUrl);
    }

    /**
     * Reads the strings in write order. Changing the order in only one of the two methods would
     * swap fields, for example title and content.
     */
    protected GeneratePosterBean(Parcel in) {
        this.title = in.readString();
        this.content = in.readString();
        this.picUrl = in.readString();
        this.shareUrl = in.readString();
    }

    /**
     * The public static CREATOR that Android uses to rebuild instances and arrays from a Parcel.
     */
    public static final Creator<GeneratePosterBean> CREATOR = new Creator<GeneratePosterBean>() {
        @Override
        public GeneratePosterBean createFromParcel(Parcel source) {
            return new GeneratePosterBean(source);
        }

        @Override
        public GeneratePosterBean[] newArray(int size) {
            return new GeneratePosterBean[size];
        }
    };
}
