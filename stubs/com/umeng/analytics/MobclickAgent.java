package com.umeng.analytics;

import android.content.Context;

/**
 * Stand-in for Umeng's analytics agent, a statistics service that is not rebuilt here: every
 * call is accepted and nothing is recorded or sent. Only the members this app calls.
 */
public final class MobclickAgent {

    private MobclickAgent() {
    }

    /**
     * How pages are collected; only the mode this app picks.
     */
    public enum PageMode {
        LEGACY_AUTO
    }

    public static void setPageCollectionMode(PageMode mode) {
    }

    public static void onPageStart(String pageName) {
    }

    public static void onPageEnd(String pageName) {
    }

    public static void onResume(Context context) {
    }

    public static void onPause(Context context) {
    }
}
