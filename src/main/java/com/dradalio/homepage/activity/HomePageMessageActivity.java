/*
 * Shows a message list whose title may carry a count from the launching intent, filled by a
 * presenter through the MessageView callbacks. Pull-to-refresh and the loading layout's retry
 * button both call loadData, which asks the presenter to query the list. The presenter then
 * answers through showLoading, reqQueryMessageList, refreshNoData or refreshFailed, and
 * dismissLoading. Each successful result is shown through one DelegateAdapter that is created on
 * first use and cleared on later results. Tapping an item opens a detail screen for its local
 * type, and the right-hand title icon opens a policy screen.
 */
package com.dradalio.homepage.activity;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.DelegateAdapter;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dradalio.homepage.R;
import com.dradalio.homepage.R2;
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

/**
 * 消息
 */
@Route(path = "/homepage/HomePageMessageActivity")
public class HomePageMessageActivity extends BaseMvpActivity<MessagePresenter> implements MessageView {

    @BindView(R2.id.rcv)
    BaseRecyclerView mRcv;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    /**
     * Created on the first result and kept afterwards, so later results clear it instead of
     * replacing it.
     */
    private DelegateAdapter mAdapter;
    private VirtualLayoutManager mVirtualLayoutManager;
    protected ImageView mIvRight;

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

        try{
            // The count arrives as a string extra; a missing extra or non-numeric text throws here
            // and the catch falls back to the plain title. For example "5" gives the message title
            // followed by "(5)", while "0" gives the plain title.
            int count = Integer.parseInt(getIntent().getStringExtra("xxcount"));
            if(count==0){
                setTitleText(getString(R.string.message));
            }else{
                setTitleText(getString(R.string.message)+"("+count+")");
            }
        }catch (Exception e){
            e.printStackTrace();
            setTitleText(getString(R.string.message));
        }


        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });

        // Must exist before reqQueryMessageList runs, because the DelegateAdapter is built on this
        // manager.
        mVirtualLayoutManager = new VirtualLayoutManager(mActivity);
        mRcv.setLayoutManager(mVirtualLayoutManager);
        RecyclerView.RecycledViewPool viewPool = new RecyclerView.RecycledViewPool();
        // Limits view type 0 to ten recycled views in a pool used only by this list.
        viewPool.setMaxRecycledViews(0, 10);
        mRcv.setRecycledViewPool(viewPool);
        // Looked up directly rather than through the view binding.
        mIvRight = (ImageView) findViewById(R.id.iv_right);
        mIvRight.setImageResource(R.mipmap.icon_set);
        mIvRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The title string is passed as an argument for the policy screen to display.
                Bundle bundle = new Bundle();
                    bundle.putString("title","隐私管理");
                ARouterUtils.startWithActivity(mActivity, "/app/PolicyActivity", bundle);
            }
        });
    }

    @Override
    protected void loadData() {
        // The presenter reports back through this class's MessageView callbacks.
        mPresenter.queryMessageList();
    }

    @Override
    public void reqQueryMessageList(List<MessageEntity> list) {
        if (mAdapter == null) {
            mAdapter = new DelegateAdapter(mVirtualLayoutManager, false);
        } else {
            mAdapter.clear();
        }

        //列表
        MessageListAdapter contentAdapter = new MessageListAdapter(mActivity, list);
        contentAdapter.setItemClickListener(new OnVItemClickListener() {
            @Override
            public void onItemClick(BaseViewHolder holder, View view, int position) {
                // Looks the clicked item up by position in the adapter's own list.
                MessageEntity bean = contentAdapter.getmList().get(position);
                Bundle params = new Bundle();
                // Types 1, 2 and 3 all open the same detail screen, passing the type as "type";
                // any other type does nothing on tap.
                switch (bean.getLocalMessageType()) {
                    case 1:
                        params.putInt("type", 1);
                        ARouterUtils.startWithContext(mActivity, "/me/MessageDetailActivity", params);
                        break;
                    case 2:
                        params.putInt("type", 2);
                        ARouterUtils.startWithContext(mActivity, "/me/MessageDetailActivity", params);
                        break;
                    case 3:
                        params.putInt("type", 3);
                        ARouterUtils.startWithContext(mActivity, "/me/MessageDetailActivity", params);
                        break;
                }
            }
        });
        mAdapter.addAdapter(contentAdapter);
        // The adapter is set again on each result so the list is rebound to the newly added
        // delegate.
        mRcv.setAdapter(mAdapter);

    }

    /**
     * Left empty: results are shown only through reqQueryMessageList.
     */
    @Override
    public void refreshSuccess(List<MessageEntity> list) {

    }

    @Override
    public void queryMessage() {

    }

    @Override
    public void refreshNoData(String msg) {
        // The empty state is shown first, then given the presenter's message.
        mLoadLayout.showEmpty();
        mLoadLayout.setEmptyText(msg);

    }

    @Override
    public void refreshFailed(String msg) {
        mLoadLayout.showError();
        mLoadLayout.setErrorText(msg);

    }

    @Override
    public void showLoading(int code) {
        mLoadLayout.showLoading();
    }

    @Override
    public void dismissLoading(int code) {
        // Stops the pull-to-refresh animation and switches the loading layout back to its content.
        mRefreshLayout.finishRefresh();
        mLoadLayout.showContent();

    }

}
