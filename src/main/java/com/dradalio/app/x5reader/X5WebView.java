/*
 * Provides only the two-argument constructor used when inflating from a layout. It turns on
 * JavaScript and sets a WebViewClient that handles every navigation itself.
 */
package com.dradalio.app.x5reader;

import android.content.Context;
import android.util.AttributeSet;

import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

/**
 * X5 内核网页控件：开启 JavaScript，页面中的链接仍在本控件中打开
 */
public class X5WebView extends WebView {

    public X5WebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        WebSettings settings = getSettings();
        settings.setJavaScriptEnabled(true);
        setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // The URL is loaded here and true is returned, so the navigation stays in this
                // view and is not passed to the system.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
