/*
 * Lists the products of one category in a refreshable, pageable list and opens a product's detail
 * screen on tap. The category id is read from the fragment arguments while the list is set up.
 * queryParams then returns that id, with an empty title, as its parameter map.
 */
package com.dradalio.productclassification.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.ProductListViewItem;
import com.dradalio.productclassification.mvp.presenter.ProductListPresenter;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.base.fragment.BaseRefreshLoadMoreFragment;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.router.ARouterUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 分类产品列表
 */
@Route(path = "/production/ProductListFragment")
public class ProductListFragment extends BaseRefreshLoadMoreFragment<ProductListPresenter, ProductListBean> {
    private int cId;


    @Override
    protected void initRecyclerViewAndAdapter() {
        // getArguments() must be non-null here; a missing "cId" entry falls back to 0, which is
        // then sent as "0".
        cId = getArguments().getInt("cId", 0);
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new BaseDifferAdapter<ProductListBean>(mActivity, new ArrayList(), new ProductListViewItem()) {


            @Override
            protected boolean isItemsTheSame(@NonNull ProductListBean oldItem, @NonNull ProductListBean newItem) {
                // Despite the NonNull annotations, a null on either side counts as a different
                // item, so the differ never matches it.
                if (oldItem == null || newItem == null) {
                    return false;
                }
                // Rows are matched by id. isContentsTheSame below then compares the whole bean
                // with equals to decide whether a matched row needs rebinding.
                return ((oldItem.getId() == newItem.getId()));
            }

            @Override
            protected boolean isContentsTheSame(@NonNull ProductListBean oldItem, @NonNull ProductListBean newItem) {
                if (oldItem == null || newItem == null) {
                    return false;
                }
                return oldItem.equals(newItem);
            }
        };
        mRcv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ProductListBean bean = mAdapter.getData(position);
                Bundle bundle = new Bundle();
                // The detail screen receives the product id under "pId", the same key the
                // collection list uses.
                bundle.putLong("pId", bean.getId());
                ARouterUtils.startWithActivity(mActivity, "/production/ProductDetailActivity", bundle);
            }
        });

    }

    @Override
    protected ProductListPresenter getPresenter() {
        return new ProductListPresenter(this);
    }

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_product_list;
    }

    @Override
    public HashMap<String, String> queryParams() {

        HashMap<String, String> params = new HashMap<>();
        // The title is always sent empty; cId is turned into a string, so 12 becomes "12".
        params.put("title", "");
        params.put("cId", cId + "");
        return params;
    }
}
