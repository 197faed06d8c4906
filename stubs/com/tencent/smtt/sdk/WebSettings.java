package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 web view's settings: passes on to the system WebView's settings. Only the
 * members this app calls.
 */
public class WebSettings {

    private final android.webkit.WebSettings mSettings;

    WebSettings(android.webkit.WebSettings settings) {
        mSettings = settings;
    }

    public void setJavaScriptEnabled(boolean enabled) {
        mSettings.setJavaScriptEnabled(enabled);
    }
}
