/*
 * Opens the product list screen for one message. It reads the integer msgId extra from the
 * launching intent, with 0 when the extra is absent, sets the title, and passes msgId as arguments
 * to the fragment at the path it returns.
 */
package com.dradalio.productclassification.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.belmeria.core.base.activity.BaseFragmentActivity;

@Route(path = "/production/ProductNewMsgListActivity")
public class ProductNewMsgListActivity extends BaseFragmentActivity {

    private int msgId;

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // msgId is read before super.initEvent so it is already set if the base class shows the
        // fragment during that call.
        msgId = getIntent().getIntExtra("msgId", 0);
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.product_list));
    }

    @Override
    protected void beforeShowFragment(Fragment showFragment) {
        Bundle bundle = new Bundle();
        bundle.putInt("msgId", msgId);
        showFragment.setArguments(bundle);
    }

    @Override
    protected String getFragmentPath() {
        return "/production/ProductNewMsgListFragment";
    }


}
