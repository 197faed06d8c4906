/*
 * Shows the user's messages in a vlayout list with pull-to-refresh and a loading/empty/error
 * layout, under MVP with MessagePresenter. loadData asks the presenter for the list. The presenter
 * answers through the MessageView callbacks: reqQueryMessageList builds the list, refreshNoData
 * and refreshFailed switch the loading layout, and showLoading and dismissLoading toggle the
 * spinner and end the pull. Pull-to-refresh and the retry button both go through loadData.
 * initEvent must set the layout manager before the first list arrives, because the adapter is
 * built with it.
 */
package com.dradalio.productclassification.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dradalio.productclassification.R;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.message.MessageEntity;
import com.belmeria.core.message.MessageListAdapter;
import com.belmeria.core.message.MessagePresenter;
import com.belmeria.core.message.MessageView;
import com.belmeria.core.router.ARouterUtils;

import java.util.List;

@Route(path = "/production/ProductMessageActivity")
public class ProductMessageActivity extends BaseMvpActivity<MessagePresenter> implements MessageView {
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.rcv)
    BaseRecyclerView mRcv;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created on the first result and reused. Later results clear it and add a fresh sub-adapter.
     */
    private DelegateAdapter mAdapter;
    /**
     * Created in initEvent and passed to the DelegateAdapter when the adapter is first built.
     */
    private VirtualLayoutManager mVirtualLayoutManager;

    public ProductMessageActivity() {
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    public void queryMessage() {

    }

    @Override
    public void reqQueryMessageList(List<MessageEntity> contentList) {
        // The first result creates the adapter with the layout manager from initEvent.
        if (mAdapter == null) {
            mAdapter = new DelegateAdapter(mVirtualLayoutManager, false);
        }else{
            // Removes the previous sub-adapter, so each refresh replaces the list instead of
            // appending another copy below it.
            mAdapter.clear();
        }
        MessageListAdapter contentAdapter = new MessageListAdapter(mActivity, contentList);
        contentAdapter.setItemClickListener(new OnVItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder helper, View view, int position) {
                // Reads the tapped message from the sub-adapter's own list by position.
                MessageEntity messageEntity = contentAdapter.getmList().get(position);
                Bundle bundle = new Bundle();
                // Local types 1, 2 and 3 (consultation, new product, system) open detail types 1,
                // 2 and 3. Any other type opens nothing.
                switch (messageEntity.getLocalMessageType()) {
                    case 1:
                        bundle.putInt("type", 1);
                        ARouterUtils.startWithContext(mActivity, "/me/MessageDetailActivity", bundle);
                        break;
                    case 2:
                        bundle.putInt("type", 2);
                        ARouterUtils.startWithContext(mActivity, "/me/MessageDetailActivity", bundle);
                        break;
                    case 3:
                        bundle.putInt("type", 3);
                        ARouterUtils.startWithContext(mActivity, "/me/MessageDetailActivity", bundle);
                        break;
                }
            }
        });
        mAdapter.addAdapter(contentAdapter);
        // The adapter is set again on every result, which is harmless because the same instance is
        // reused.
        mRcv.setAdapter(mAdapter);
    }

    @Override
    public void refreshSuccess(List<MessageEntity> list) {
    }

    @Override
    protected MessagePresenter getPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initEvent(Bundle bundle) {
        // Base setup runs first, and the listeners below then route to loadData.
        super.initEvent(bundle);
        setTitleText("消息");
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadData();
            }
        });
        // Must exist before reqQueryMessageList first runs, since the DelegateAdapter is built
        // with it there.
        mVirtualLayoutManager = new VirtualLayoutManager(mActivity);
        mRcv.setLayoutManager(mVirtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Keeps up to 10 recycled views of view type 0.
        viewPool.setMaxRecycledViews(0, 10);
        mRcv.setRecycledViewPool(viewPool);
    }

    @Override
    protected void loadData() {
        // Results come back through the MessageView callbacks, not as a return value.
        mPresenter.queryMessageList();
    }

    @Override
    public void refreshNoData(String message) {
        mLoadLayout.showEmpty();
        // The empty state is shown first, then labelled with the presenter's message.
        mLoadLayout.setEmptyText(message);
    }

    @Override
    public void refreshFailed(String msg) {
        mLoadLayout.showError();
        mLoadLayout.setErrorText(msg);
    }

    @Override
    public void showLoading(int reqId) {
        // reqId is not read, so every request shows the same spinner.
        mLoadLayout.showLoading();
    }

    @Override
    public void dismissLoading(int reqId) {
        mLoadLayout.showContent();
        // Shows the list and ends any pull-to-refresh animation with zero delay.
        mRefreshLayout.finishRefresh(0);
    }


}
