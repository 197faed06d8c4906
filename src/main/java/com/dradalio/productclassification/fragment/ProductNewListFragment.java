/*
 * Shows a product list for the category given by the "cId" argument, fetched through
 * ProductNewListPresenter. Layout, diffing, request parameters and tap-to-detail behaviour match
 * ProductListFragment; the presenter and route are what set it apart.
 */
package com.dradalio.productclassification.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.ProductListViewItem;
import com.dradalio.productclassification.mvp.presenter.ProductNewListPresenter;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.base.fragment.BaseRefreshLoadMoreFragment;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.router.ARouterUtils;

import java.util.ArrayList;
import java.util.HashMap;

@Route(path = "/production/ProductNewListFragment")
public class ProductNewListFragment extends BaseRefreshLoadMoreFragment<ProductNewListPresenter, ProductListBean> {
    private int cId;

    @Override
    protected void initRecyclerViewAndAdapter() {
        // getArguments() must be non-null at this point; without a "cId" entry the id is 0 and
        // requests carry "0".
        cId=getArguments().getInt("cId",0);
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new BaseDifferAdapter<ProductListBean>(mActivity, new ArrayList(),new ProductListViewItem()) {
            @Override
            protected boolean isItemsTheSame(@NonNull ProductListBean oldItem, @NonNull ProductListBean newItem) {
                // A null bean on either side is treated as a different item, so it is never paired
                // with an existing row.
                if (oldItem == null || newItem == null) {
                    return false;
                }
                // Identity is the product id; the bean's equals in isContentsTheSame decides
                // whether a paired row must be redrawn.
                return (oldItem.getId() ==newItem.getId());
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
                ProductListBean bean =mAdapter.getData(position);
                Bundle bundle =new Bundle();
                // The tapped product's id goes to the detail activity under "pId".
                bundle.putLong("pId",bean.getId());
                ARouterUtils.startWithActivity(mActivity,"/production/ProductDetailActivity",bundle);
            }
        });

    }
    @Override
    protected ProductNewListPresenter getPresenter() {
        return new ProductNewListPresenter(this);
    }
    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_product_list;
    }
    @Override
    public HashMap<String, String> queryParams() {

        HashMap<String,String> params =new HashMap<>();
        // The title is always empty and cId is sent as text, for example 7 as "7".
        params.put("title","");
        params.put("cId",cId+"");
        return params;
    }
}
