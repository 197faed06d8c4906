package com.tencent.smtt.sdk;

/**
 * Stand-in for the X5 web view's client: told when the page follows a link. Only the members
 * this app overrides.
 */
public class WebViewClient {

    /**
     * @return true if the client handled the link itself; by default the view loads it
     */
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
