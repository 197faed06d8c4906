/*
 * Displays a plain-text page whose title and body come from the launching intent's "title" and
 * "content" extras, applied once in initEvent.
 */
package com.dradalio.app.activity;

import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.app.R;
import com.belmeria.core.base.activity.BaseActivityImpl;

@Route(path = "/app/TextActivity")
public class TextActivity extends BaseActivityImpl {

    @BindView(R.id.tv)
    TextView mTv;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_text;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // Without an intent, the title and text keep whatever the layout provides.
        if (intent != null) {
            String title = intent.getStringExtra("title");
            String content = intent.getStringExtra("content");
            String url = intent.getStringExtra("url");

            setTitleText(title);
            // A missing "content" extra passes null, which TextView shows as empty text.
            mTv.setText(content);
        }
    }
}
