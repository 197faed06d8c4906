/*
 * Hosts the product list fragment under a route. It reads the int extra cId from the launching
 * intent and passes it to the fragment as an argument.
 */
package com.dradalio.productclassification.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.belmeria.core.base.activity.BaseFragmentActivity;

@Route(path = "/production/ProductListActivity")
/**
 * @class describe 产品列表
 * */
public class ProductListActivity extends BaseFragmentActivity {

    private int cId;
    @Override
    protected void initEvent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        // cId is read before super.initEvent, so it is already set if the fragment is shown during
        // that call. A missing extra gives 0.
        cId = intent.getIntExtra("cId",0);
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.product_list));
    }

    @Override
    protected void beforeShowFragment(Fragment fragment) {
        Bundle mBundle = new Bundle();
        mBundle.putInt("cId", cId);
        fragment.setArguments(mBundle);
    }

    @Override
    protected String getFragmentPath() {
        return "/production/ProductListFragment";
    }
}
