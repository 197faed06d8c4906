/*
 * Shows a paged product list for one category, using the base refresh/load-more activity with a
 * ProductListPresenter and a ProductListAdapter. The category id comes from the launching intent
 * and is sent with each query through queryParams. Tapping a row opens the product detail screen
 * for that row.
 */
package com.dradalio.productclassification.activity;

import android.os.Bundle;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.ProductListAdapter;
import com.dradalio.productclassification.mvp.presenter.ProductListPresenter;
import com.belmeria.core.base.activity.BaseRefreshLoadMoreActivity2;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.router.ARouterUtils;

import java.util.HashMap;
import java.util.List;

@Route(path = "/production/ProductListActivty2")
public class ProductListActivty2 extends BaseRefreshLoadMoreActivity2<ProductListPresenter, ProductListBean> {

    /**
     * Category id from the "cId" intent extra, or 0 when the extra is absent.
     */
    private int cId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_list_activty2;
    }
    @Override
    protected ProductListPresenter getPresenter() {
        return new ProductListPresenter(this);
    }
    @Override
    protected void initEvent(Bundle bundle) {
        // Read before super.initEvent, so the id is already set if the base setup builds a query
        // during that call.
        cId = getIntent().getIntExtra("cId",0);
        super.initEvent(bundle);
        setTitleText(getString(R.string.product_list));
    }
    @Override
    protected BaseChildDifferDelegateAdapter<ProductListBean> createLogiAdapter(List<ProductListBean> list) {
        ProductListAdapter productListAdapter = new ProductListAdapter(mActivity, list, mRcv);
        productListAdapter.setItemClickListener(new OnVItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder helper, View view, int position) {
                ProductListBean items = mLogicAdapter.getData(position);
                Bundle bundle = new Bundle();
                // The detail screen receives the row's id as a long under "pId".
                bundle.putLong("pId", items.getId());
                ARouterUtils.startWithActivity(mActivity, "/production/ProductDetailActivity", bundle);
            }
        });
        return productListAdapter;
    }
    @Override
    public HashMap<String, String> queryParams() {
        HashMap<String, String> maps = new HashMap<>();
        // The title filter is always sent empty. cId is sent as its decimal text, so 12 becomes
        // "12", or "0" when no extra was given.
        maps.put("title", "");
        maps.put("cId", cId + "");

        return maps;
    }
}
