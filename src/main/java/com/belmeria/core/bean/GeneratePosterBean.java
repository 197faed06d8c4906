package com.belmeria.core.bean;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * Placeholder for core-a (compile-only): what a share or poster shows.
 */
public class GeneratePosterBean implements Parcelable {
    private String title;
    private String content;
    private String picUrl;
    private String shareUrl;

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getPicUrl() {
        return picUrl;
    }

    public String getShareUrl() {
        return shareUrl;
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

    protected GeneratePosterBean(Parcel in) {
        title = in.readString();
        content = in.readString();
        picUrl = in.readString();
        shareUrl = in.readString();
    }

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
