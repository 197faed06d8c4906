package com.tencent.smtt.sdk;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

/**
 * Stand-in for Tencent's X5 web view, whose kernel is a download that is not rebuilt here: a
 * FrameLayout (as X5's view is) holding the system android.webkit.WebView, which does the
 * work. Only the members this app calls.
 */
public class WebView extends FrameLayout {

    private final android.webkit.WebView mSystemWebView;
    private final WebSettings mSettings;

    public WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mSystemWebView = new android.webkit.WebView(context);
        mSettings = new WebSettings(mSystemWebView.getSettings());
        addView(mSystemWebView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
    }

    public void loadUrl(String url) {
        mSystemWebView.loadUrl(url);
    }

    public WebSettings getSettings() {
        return mSettings;
    }

    /**
     * The client is told of the links the page follows, with this view as the web view.
     */
    public void setWebViewClient(final WebViewClient client) {
        mSystemWebView.setWebViewClient(new android.webkit.WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(android.webkit.WebView view, String url) {
                return client.shouldOverrideUrlLoading(WebView.this, url);
            }
        });
    }
}
