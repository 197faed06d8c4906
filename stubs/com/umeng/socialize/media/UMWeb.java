package com.umeng.socialize.media;

/**
 * Stand-in for Umeng's shared web link card: holds the link, title, description and thumbnail.
 * Only the members this app calls.
 */
public class UMWeb {

    private final String mUrl;
    private String mTitle;
    private String mDescription;
    private UMImage mThumb;

    public UMWeb(String url) {
        mUrl = url;
    }

    public void setTitle(String title) {
        mTitle = title;
    }

    public void setDescription(String description) {
        mDescription = description;
    }

    public void setThumb(UMImage thumb) {
        mThumb = thumb;
    }
}
