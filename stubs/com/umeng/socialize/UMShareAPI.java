package com.umeng.socialize;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.umeng.socialize.bean.SHARE_MEDIA;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for Umeng's sign-in API, part of a sign-in/share service that is not rebuilt here.
 * A profile request answers at once with the profile a test set through
 * {@link #setNextAuthResult}, e.g. keys "openid" and "name" as LoginActivity reads them; with
 * none set it reports an error. Only the members this app calls, plus that setter.
 */
public class UMShareAPI {

    /** Action code passed to the listener for a profile request. */
    private static final int ACTION_GET_INFO = 2;

    private static final UMShareAPI INSTANCE = new UMShareAPI();
    private static Map<String, String> sNextAuthResult;

    private UMShareAPI() {
    }

    public static UMShareAPI get(Context context) {
        return INSTANCE;
    }

    /**
     * Sets the profile that the next {@link #getPlatformInfo} hands to its listener; it is used
     * once. Null clears it, so the next request fails.
     */
    public static void setNextAuthResult(Map<String, String> profile) {
        sNextAuthResult = profile == null ? null : new HashMap<>(profile);
    }

    /**
     * Reports onStart, then onComplete with the profile set by {@link #setNextAuthResult}, or
     * onError when none was set.
     */
    public void getPlatformInfo(Activity activity, SHARE_MEDIA platform, UMAuthListener listener) {
        Map<String, String> profile = sNextAuthResult;
        // Cleared before any callback, so a listener may set the profile for the next request.
        sNextAuthResult = null;
        listener.onStart(platform);
        if (profile != null) {
            listener.onComplete(platform, ACTION_GET_INFO, profile);
        } else {
            listener.onError(platform, ACTION_GET_INFO,
                    new UnsupportedOperationException("Sign-in with " + platform + " is not available here"));
        }
    }

    /**
     * Nothing to do: no external app is started, so no result comes back for this API.
     */
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
    }
}
