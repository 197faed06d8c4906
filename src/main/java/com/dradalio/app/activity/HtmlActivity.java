/*
 * Opens a web page in an X5WebView, taking the title bar text and the URL from the launching
 * intent's extras.
 */
package com.dradalio.app.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.app.R;
import com.dradalio.app.x5reader.X5WebView;
import com.belmeria.core.base.activity.BaseActivityImpl;

@Route(path = "/app/HtmlActivity")
public class HtmlActivity extends BaseActivityImpl {
    @BindView(R.id.x5webview)
    X5WebView mX5webview;

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // With no intent, neither a title nor a page is loaded.
        if (intent != null) {
            String title = intent.getStringExtra("title");
            String url = intent.getStringExtra("url");
            setTitleText(title);
            mX5webview.loadUrl(url);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_html;
    }
}
