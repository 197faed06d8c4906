/*
 * Only inflates activity_policy and sets the title bar from the "title" extra; if that extra is
 * absent, null is passed.
 */
package com.dradalio.app.activity;

import android.os.Bundle;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.app.R;
import com.belmeria.core.base.activity.BaseActivityImpl;

/**
 * 隐私管理：标题取自 title，显示隐私政策
 */
@Route(path = "/app/PolicyActivity")
public class PolicyActivity extends BaseActivityImpl {

    @Override
    protected int getContentViewId() {
        return R.layout.activity_policy;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        setTitleText(getIntent().getStringExtra("title"));
    }
}
