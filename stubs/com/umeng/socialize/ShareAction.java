package com.umeng.socialize;

import android.app.Activity;

import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMWeb;

/**
 * Stand-in for Umeng's share request, part of a share service that is not rebuilt here: it
 * cannot share, so {@link #share} reports onStart and then onError to the callback. Only the
 * members this app calls.
 */
public class ShareAction {

    private SHARE_MEDIA mPlatform;
    private UMWeb mMedia;
    private UMShareListener mListener;

    public ShareAction(Activity activity) {
    }

    public ShareAction setPlatform(SHARE_MEDIA platform) {
        mPlatform = platform;
        return this;
    }

    public ShareAction withMedia(UMWeb media) {
        mMedia = media;
        return this;
    }

    public ShareAction setCallback(UMShareListener listener) {
        mListener = listener;
        return this;
    }

    /**
     * Tells the callback, if any, that sharing started and then failed, since there is no share
     * service here.
     */
    public void share() {
        if (mListener == null) {
            return;
        }
        mListener.onStart(mPlatform);
        mListener.onError(mPlatform, new UnsupportedOperationException(
                "Sharing to " + mPlatform + " is not available here"));
    }
}
