/*
 * Shows the system entries in a pull-to-refresh list with a loading, empty and error overlay. The
 * presenter runs the query started by loadData and reports back through refreshSuccess,
 * refreshNoData, refreshFailed, showLoading and dismissLoading. A query starts on each showing
 * reported by fragmentShowAgain, on a pull-refresh and on a retry tap. A tapped row is parceled
 * under "SystemDisplayBean" and sent by route to the category activity.
 */
package com.dradalio.systemdisplay.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.view.View;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.systemdisplay.R;
import com.dradalio.systemdisplay.R2;
import com.dradalio.systemdisplay.adapter.SystemDisplayItemViewItem;
import com.dradalio.systemdisplay.bean.SystemDisplayBean;
import com.dradalio.systemdisplay.mvp.presenter.SystemDisplayPresenter;
import com.dradalio.systemdisplay.mvp.view.SystemDisplayView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.base.fragment.BaseMvpFragment;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

@Route(path = "/system/SystemDisplayFragment")
public class SystemDisplayFragment extends BaseMvpFragment<SystemDisplayPresenter> implements SystemDisplayView {

    /**
     * Views are filled in by ButterKnife from the R2 ids. They are only usable after binding,
     * which initEvent relies on.
     */
    @BindView(R2.id.system_rcv)
    BaseRecyclerView mRcv;
    @BindView(R2.id.system_load)
    LoadingLayout mLoadLayout;
    @BindView(R2.id.system_refresh)
    SmartRefreshLayout mRefreshLayout;

    private BaseDifferAdapter<SystemDisplayBean> mAdapter;

    @Override
    protected SystemDisplayPresenter getPresenter() {
        return new SystemDisplayPresenter(this);
    }

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_system_display;
    }

    @Override
    protected void loadData() {
        mPresenter.querySystemList();
    }

    @Override
    protected void fragmentShowAgain(boolean isFirst) {
        super.fragmentShowAgain(isFirst);
        loadData();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Turns off bounce and drag past the ends, so pulling down is only used for refresh.
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableRefresh(true);
        // Converts 13 dp to pixels for the top gap above the first row.
        mRcv.setPadding(0, ViewUtils.dp2px(13), 0, 0);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                loadData();
            }
        });
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        // Starts with an empty list, so showLoading shows the full overlay until the first result
        // arrives.
        mAdapter = new BaseDifferAdapter<SystemDisplayBean>(mActivity, new ArrayList<SystemDisplayBean>(),
                new SystemDisplayItemViewItem()) {
            @Override
            protected boolean isItemsTheSame(@NonNull SystemDisplayBean oldItem, @NonNull SystemDisplayBean newItem) {
                // Rows with the same id count as the same item. Their content then goes through
                // SystemDisplayBean.equals, so an edited name, descr or image rebinds the row in
                // place and does not remove and re-insert it.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            protected boolean isContentsTheSame(@NonNull SystemDisplayBean oldItem, @NonNull SystemDisplayBean newItem) {
                return oldItem.equals(newItem);
            }
        };
        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        mRcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Takes the bean at the clicked position from the adapter's current list. The key
                // "SystemDisplayBean" must match the one the category screen reads.
                SystemDisplayBean displayBean = mAdapter.getData(position);
                Bundle bundle = new Bundle();
                bundle.putParcelable("SystemDisplayBean", displayBean);
                ARouterUtils.startWithActivity(mActivity, "/system/SystemCategoryActivity", bundle);
            }
        });
    }

    @Override
    public void refreshSuccess(List<SystemDisplayBean> displayBeans) {
        // Hands the new list to the adapter, which diffs it against the current one with the two
        // callbacks above.
        mAdapter.submitList(displayBeans);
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
        // The full overlay appears only while the list is empty. A refresh with rows already shown
        // keeps them visible and relies on the pull header for progress.
        if (CommonUtils.isListEmpty(mAdapter.getList())) {
            mLoadLayout.showLoading();
        }
    }

    @Override
    public void dismissLoading(int type) {
        mLoadLayout.showContent();
        // A delay of 0 ends the pull-refresh animation at once. It is called even when the load
        // did not start from a pull.
        mRefreshLayout.finishRefresh(0);
    }
}
