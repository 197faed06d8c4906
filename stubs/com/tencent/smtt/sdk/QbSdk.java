package com.tencent.smtt.sdk;

import android.content.Context;

/**
 * Stand-in for Tencent's X5 browser kernel setup, a downloaded kernel that is not rebuilt here:
 * there is never an X5 kernel, so init reports the core done and the X5 view not available, and
 * nothing is downloaded. Only the members this app calls.
 */
public final class QbSdk {

    private QbSdk() {
    }

    /**
     * Told when kernel init is done.
     */
    public interface PreInitCallback {

        void onCoreInitFinished();

        /**
         * @param isX5 true if the X5 kernel is used, false if the system WebView is
         */
        void onViewInitFinished(boolean isX5);
    }

    /**
     * Accepted; no kernel is downloaded or installed, so the listener is never called.
     */
    public static void setTbsListener(TbsListener listener) {
    }

    /**
     * Ignored here; in X5 it allows kernel download over mobile data.
     */
    public static void setDownloadWithoutWifi(boolean allow) {
    }

    /**
     * Calls back at once: onCoreInitFinished, then onViewInitFinished(false).
     */
    public static void initX5Environment(Context context, PreInitCallback callback) {
        if (callback != null) {
            callback.onCoreInitFinished();
            callback.onViewInitFinished(false);
        }
    }
}
