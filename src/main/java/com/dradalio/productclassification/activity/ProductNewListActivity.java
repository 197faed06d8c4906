/*
 * Opens the product list screen for one category. It reads the integer cId extra from the
 * launching intent, with 0 when the extra is absent, sets the title, and passes cId as arguments
 * to the fragment at the path it returns.
 */
package com.dradalio.productclassification.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.belmeria.core.base.activity.BaseFragmentActivity;

@Route(path = "/production/ProductNewListActivity")
public class ProductNewListActivity extends BaseFragmentActivity {

    private int cId;

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // cId is read before super.initEvent so it is already set if the base class shows the
        // fragment during that call.
        cId = getIntent().getIntExtra("cId", 0);
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.product_list));
    }

    @Override
    protected void beforeShowFragment(Fragment showFragment) {
        Bundle bundle = new Bundle();
        bundle.putInt("cId", cId);
        showFragment.setArguments(bundle);
    }

    @Override
    protected String getFragmentPath() {
        return "/production/ProductNewListFragment";
    }


}
