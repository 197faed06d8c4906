/*
 * Shows the user's message list with pull-to-refresh and a retry button; both call loadData, which
 * asks the presenter for the list. The presenter delivers the list to reqQueryMessageList, which
 * rebuilds a vlayout DelegateAdapter holding one MessageListAdapter. A tap opens a detail screen
 * chosen by the message's local type. The title shows a count passed in the intent, and the
 * remaining view callbacks switch the LoadingLayout and end the refresh.
 */
package com.dradalio.me.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dradalio.me.R;
import com.dradalio.me.R2;
import com.dradalio.me.mvp.presenter.MessagePresenter;
import com.dradalio.me.mvp.view.MessageView;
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
import com.belmeria.core.router.ARouterUtils;

import java.util.List;

@Route(path = "/me/MessageActivity")
public class MessageActivity extends BaseMvpActivity<MessagePresenter> implements MessageView {

    @BindView(R2.id.rcv)
    BaseRecyclerView mRcv;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Set up in initEvent; reqQueryMessageList builds the DelegateAdapter on it, so initEvent must
     * run before the first list arrives.
     */
    private VirtualLayoutManager mVirtualLayoutManager;
    /**
     * Created when the first list arrives and reused for later ones.
     */
    private DelegateAdapter mAdapter;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_message;
    }

    @Override
    protected MessagePresenter getPresenter() {
        return new MessagePresenter(this);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        try {
            // The count arrives as a string extra. "5" gives the message title followed by "(5)"
            // and "0" gives the bare title. A missing or non-numeric extra makes parseInt throw,
            // which also falls back to the bare title.
            int count = Integer.parseInt(getIntent().getStringExtra("xxcount"));
            if(count!=0) {
                setTitleText(getString(R.string.message) + "(" + count + ")");
            }else {
                setTitleText(getString(R.string.message));
            }
        }catch (Exception e) {
            e.printStackTrace();
            setTitleText(getString(R.string.message));
        }

        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {//下拉刷新
                loadData();
            }
        });


        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        mVirtualLayoutManager = new VirtualLayoutManager(mActivity);
        mRcv.setLayoutManager(mVirtualLayoutManager);
        RecyclerView.RecycledViewPool mPool = new RecyclerView.RecycledViewPool();
        // Lets the pool keep up to 10 recycled holders of view type 0.
        mPool.setMaxRecycledViews(0, 10);
        mRcv.setRecycledViewPool(mPool);
    }

    @Override
    protected void loadData() {
        mPresenter.queryMessageList();
    }

    @Override
    public void queryMessage() {

    }

    @Override
    public void refreshSuccess(List<MessageEntity> list) {

    }

    @Override
    public void refreshNoData(String msg) {
        mLoadLayout.showEmpty();
        mLoadLayout.setEmptyText(msg);
    }

    @Override
    public void refreshFailed(String msg) {
        mLoadLayout.showError();
        mLoadLayout.setErrorText(msg);
    }

    @Override
    public void showLoading(int type) {
        mLoadLayout.showLoading();
    }

    @Override
    public void dismissLoading(int type) {
        // Ends the pull-to-refresh and then shows content, whichever loading form was active.
        mRefreshLayout.finishRefresh();
        mLoadLayout.showContent();
    }

    @Override
    public void reqQueryMessageList(List<MessageEntity> list) {
        // The first list creates the DelegateAdapter. Later lists clear its sub-adapters, so the
        // old section is dropped before the new one is added instead of a second copy stacking up.
        if(mAdapter==null) {
            mAdapter = new DelegateAdapter(mVirtualLayoutManager, false);
        }else {
            mAdapter.clear();
        }
        MessageListAdapter contentAdapter = new MessageListAdapter(mActivity, list);
        contentAdapter.setItemClickListener(new OnVItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, View view, int pos) {
                // The entity is read from this sub-adapter's own list at the reported position.
                MessageEntity entity = contentAdapter.getmList().get(pos);
                Bundle bundle = new Bundle();
                // Type 1 opens the consultation detail screen. Types 2 and 3 share
                // MessageDetailActivity and differ only in the type extra. Any other type does
                // nothing.
                switch (entity.getLocalMessageType()) {
                    case 1:{
                        bundle.putInt("type",1);
                        ARouterUtils.startWithContext(mActivity, "/me/MessageDetailConsultActivity", bundle);
                        break;
                    }
                    case 2:{
                        bundle.putInt("type",2);
                        ARouterUtils.startWithContext(mActivity, "/me/MessageDetailActivity", bundle);
                        break;
                    }
                    case 3:{
                        bundle.putInt("type",3);
                        ARouterUtils.startWithContext(mActivity, "/me/MessageDetailActivity", bundle);
                        break;
                    }
                }
            }
        });
        mAdapter.addAdapter(contentAdapter);
        // The adapter is set again for every list, including after a clear, so the view rebinds
        // from the new contents.
        mRcv.setAdapter(mAdapter);
    }
}
