/*
 * Lists the products attached to one news message, identified by the "msgId" argument, using
 * ProductNewMsgListPresenter. Rows use the shared product layout, diff by id and equals, and open
 * the product detail screen on tap. queryParams returns msgId with an empty title instead of a
 * category id.
 */
package com.dradalio.productclassification.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.ProductListViewItem;
import com.dradalio.productclassification.mvp.presenter.ProductNewMsgListPresenter;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.base.fragment.BaseRefreshLoadMoreFragment;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.router.ARouterUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 最新资讯产品列表
 */
@Route(path = "/production/ProductNewMsgListFragment")
public class ProductNewMsgListFragment extends BaseRefreshLoadMoreFragment<ProductNewMsgListPresenter, ProductListBean> {
    private int msgId;

    @Override
    protected void initRecyclerViewAndAdapter() {
        // getArguments() must be non-null; a missing "msgId" gives 0, which requests then send as
        // "0".
        msgId=getArguments().getInt("msgId",0);
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new BaseDifferAdapter<ProductListBean>(mActivity, new ArrayList(),new ProductListViewItem()) {
            @Override
            protected boolean isItemsTheSame(@NonNull ProductListBean oldItem, @NonNull ProductListBean newItem) {
                // Null beans never count as the same item, so the differ treats them as removed
                // and inserted.
                if (oldItem == null || newItem == null) {
                    return false;
                }
                // Rows pair up by product id; the equals check below decides whether a paired row
                // needs rebinding.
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
                // The detail screen receives the product id under "pId", not the message id.
                bundle.putLong("pId",bean.getId());
                ARouterUtils.startWithActivity(mActivity,"/production/ProductDetailActivity",bundle);
            }
        });

    }
    @Override
    protected ProductNewMsgListPresenter getPresenter() {
        return new ProductNewMsgListPresenter(this);
    }
    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_product_list;
    }
    @Override
    public HashMap<String, String> queryParams() {

        HashMap<String,String> params =new HashMap<>();
        params.put("title","");
        // msgId is sent as text, for example 3 as "3", alongside an always-empty title.
        params.put("msgId",msgId+"");
        return params;
    }
}
