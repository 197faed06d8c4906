package com.umeng.socialize.media;

import android.content.Context;

/**
 * Stand-in for Umeng's share image: holds the image URL. Only the members this app calls.
 */
public class UMImage {

    private final String mUrl;

    public UMImage(Context context, String url) {
        mUrl = url;
    }
}
