/*
 * Hosts the industry product list fragment and passes it the category id from its own intent.
 */
package com.dradalio.productclassification.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.belmeria.core.base.activity.BaseFragmentActivity;

@Route(path = "/production/IndustryListActivity")
public class IndustryListActivity extends BaseFragmentActivity {


    private int cId;

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        // The id is read before super.initEvent, so it is already set if the base class shows the
        // fragment during that call. A missing extra gives 0.
        cId = getIntent().getIntExtra("cId",0);
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.industry_product_list));
    }

    @Override
    protected String getFragmentPath() {
        return "/production/IndustryProductionClassificationFragment";
    }

    @Override
    protected void beforeShowFragment(Fragment fragment) {
        // This replaces any arguments the fragment had with a bundle that holds only cId.
        Bundle dataBundle = new Bundle();
        dataBundle.putInt("cId", cId);
        fragment.setArguments(dataBundle);

    }
}
