/*
 * Shows a web page: the title comes from the "title" extra, the "url" extra is loaded into the
 * WebView, and a client keeps followed links inside that WebView.
 */
package com.dradalio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.app.R;
import com.belmeria.core.base.activity.BaseActivityImpl;

@Route(path = "/app/WebViewActivity")
public class WebViewActivity extends BaseActivityImpl {

    @BindView(R.id.wv)
    WebView mWv;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_webview;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent, the WebView stays blank and no client is installed.
        if (intent != null) {
            String title = intent.getStringExtra("title");
            String content = intent.getStringExtra("content");
            String url = intent.getStringExtra("url");

            setTitleText(title);
            // The load starts before the client is set. Redirects that happen after
            // setWebViewClient still pass through it.
            mWv.loadUrl(url);
            mWv.setWebViewClient(new WebViewClient(){
                @Override
                public boolean shouldOverrideUrlLoading(WebView view, String url) {
                    // Loading the URL here and returning true keeps link navigation inside this
                    // activity instead of handing it to another app.
                    view.loadUrl(url);
                    return true;
                }
            });
        }
    }
}
