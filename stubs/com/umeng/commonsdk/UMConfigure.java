package com.umeng.commonsdk;

import android.content.Context;

/**
 * Stand-in for Umeng's SDK setup, a statistics service that is not rebuilt here: setup is
 * accepted and does nothing. Only the members this app calls.
 */
public final class UMConfigure {

    /** Device type for phones. */
    public static final int DEVICE_TYPE_PHONE = 1;

    private UMConfigure() {
    }

    public static void init(Context context, int deviceType, String pushSecret) {
    }

    public static void setLogEnabled(boolean enabled) {
    }
}
