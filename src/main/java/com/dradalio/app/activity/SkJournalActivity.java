package com.dradalio.app.activity;

import android.support.v4.app.Fragment;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.belmeria.core.base.activity.BaseFragmentActivity;

/**
 * 期刊页面，内容为 SKJournalFragment（自带标题栏和年份选择）
 */
@Route(path = "/app/SkJournalActivity")
public class SkJournalActivity extends BaseFragmentActivity {

    @Override
    protected String getFragmentPath() {
        // This must equal the @Route path of SKJournalFragment, or no fragment is found to show.
        return "/app/SKJournalFragment";
    }

    @Override
    protected void beforeShowFragment(Fragment fragment) {
        // SKJournalFragment brings its own title bar, so activity_basefragment's (around tv_title) is hidden.
        ((View) mTvTitle.getParent().getParent()).setVisibility(View.GONE);
    }
}
