/*
 * Shows the logged-in user's browsing history as a paged list with pull-to-refresh and load-more,
 * and lets the user pick entries in an edit mode and delete them. The presenter loads pages using
 * queryParams, and reports a finished delete through cancelCollectSuccess. The fields isEdit and
 * selectList are shared with ItemClickListener, which toggles selection on row taps, and with
 * DeleteClickListener, which hands selectList to the presenter. Entering edit mode turns off
 * refresh and load-more. Leaving it (through the right button, back, or an emptied list) clears
 * every selection and turns them back on.
 */
package com.dradalio.me.activity;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.me.R;
import com.dradalio.me.adapter.BrowseHistoryAdapter;
import com.dradalio.me.bean.BrowseHistoryBean;
import com.dradalio.me.mvp.presenter.BrowseHistoryPresenter;
import com.dradalio.me.mvp.view.BrowseHistoryView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.base.activity.BaseRefreshLoadMoreActivity2;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.view.ConfirmWhiteTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/me/BrowseHistoryActivity")
public class BrowseHistoryActivity extends BaseRefreshLoadMoreActivity2<BrowseHistoryPresenter, BrowseHistoryBean>
        implements BrowseHistoryView {
    /**
     * Filled from the current user bean in initEvent and sent as the only query parameter this
     * class adds.
     */
    private String uId;
    /**
     * Package-private so ItemClickListener can read it to choose between toggling a selection and
     * opening product detail.
     */
    boolean isEdit = false;
    /**
     * Set false while editing so loadMore skips paging, which keeps the list fixed during
     * selection.
     */
    private boolean canLoadMore = true;
    /**
     * Entries chosen in edit mode, in tap order. Its size is shown in tvChoosenumber, and
     * DeleteClickListener passes it to the presenter. It is emptied on leaving edit mode and after
     * a successful delete.
     */
    List<BrowseHistoryBean> selectList = new ArrayList<>();

    @Override
    protected int getContentViewId() {
        return R.layout.fragment_browse_history;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Requires a logged-in user bean. The id is cached before any query is built.
        uId = CommonUtils.getUserBean().getId();
        setTitleText(getString(R.string.browsing_history));
        mTvRight.setVisibility(View.VISIBLE);
        setRightText(getString(R.string.edit_));
        mTvDelete.setOnClickListener(new DeleteClickListener(this));

        // The selection bar stays hidden until edit mode, and the "check" tag means the first tap
        // on tvChoose selects all.
        rlChoose.setVisibility(View.GONE);
        tvChoose.setTag("check");
        Drawable drawable = getResources().getDrawable(R.mipmap.icon_unselected);
        // setCompoundDrawables draws using the drawable's own bounds, so they must be set first or
        // the icon is not drawn at its size.
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvChoose.setCompoundDrawables(drawable, null, null, null);
    }
    @Override
    protected void loadMore() {
        if (canLoadMore) {
            super.loadMore();
        }
    }

    @Override
    protected void onRightClick() {
        super.onRightClick();
        // Entering edit mode is refused with a toast when there is no adapter or no loaded item.
        // Leaving edit mode is always allowed.
        if (!isEdit) {
            if (mLogicAdapter == null || CommonUtils.isListEmpty(mLogicAdapter.getList())) {
                toast(getString(R.string.nodate_to_edit));
                return;
            }
        }
        isEdit = !isEdit;
        setEditState(isEdit);
    }

    @Override
    protected void initRefreshUI() {
        super.initRefreshUI();
        mLoadLayout.setEmpty(R.layout.browsehistory_empty_layout);
        mLoadLayout.setError(R.layout.browsehistory_error_layout);
    }

    @Override
    protected BaseChildDifferDelegateAdapter<BrowseHistoryBean> createLogiAdapter(List<BrowseHistoryBean> data) {
        BrowseHistoryAdapter adapter = new BrowseHistoryAdapter(mActivity, data, mRcv);
        adapter.setItemClickListener(new ItemClickListener(this, adapter));
        return adapter;
    }

    @Override
    protected BrowseHistoryPresenter getPresenter() {
        return new BrowseHistoryPresenter(this, this);
    }

    @Override
    public HashMap<String, String> queryParams() {
        HashMap<String, String> maps = new HashMap<>();
        maps.put("uId", uId);
        return maps;
    }

    @Override
    public void showLoading(int showType) {
        // Type 16 shows the modal loading dialog. Every other type goes to the base refresh UI.
        if (showType == 16) {
            showLoadingDialogCommon();
        } else {
            super.showLoading(showType);
        }
    }

    @Override
    public void dismissLoading(int showType) {
        if (showType == 16) {
            dismissLoadingDialog();
        } else {
            super.dismissLoading(showType);
        }
    }


    @Override
    public void onBackPressed() {
        // While editing, back only leaves edit mode, so a second back is needed to close the
        // screen.
        if (isEdit) {
            isEdit = false;
            setEditState(isEdit);
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Switches the screen between modes. Leaving resets each bean's select flag, selectList, the
     * counter and the select-all toggle. Both paths then tell the adapter which mode it is in and
     * rebind every item with the "refresh" payload.
     */
    private void setEditState(boolean isEdit) {
        if (isEdit) {
            mRefreshLayout.setEnableRefresh(false);
            setRightText(ViewUtils.getString(R.string.compelete));
            rlChoose.setVisibility(View.VISIBLE);
            canLoadMore = false;
            mLoadMoreAdapter.setLoadMoreType("hide_message");
        } else {
            mRefreshLayout.setEnableRefresh(true);
            setRightText(ViewUtils.getString(R.string.str_manage));
            rlChoose.setVisibility(View.GONE);
            // Reads mLogicAdapter's list, so the adapter must exist whenever edit mode is left.
            for (BrowseHistoryBean bean : mLogicAdapter.getList()) {
                bean.setSelect(false);
            }
            selectList.clear();
            tvChoosenumber.setText("0");
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_unselected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvChoose.setCompoundDrawables(drawable, null, null, null);
            tvChoose.setTag("check");
            tvChoose.setText("全选");
            mLoadMoreAdapter.setLoadMoreType("show_message");
            canLoadMore = true;
            mHandler.sendEmptyMessage(100);
        }
        ((BrowseHistoryAdapter) mLogicAdapter).setSelect(isEdit);
        mLogicAdapter.notifyAllRangeChanged("refresh");
    }

    /**
     * Clearing first keeps repeated select-all from adding duplicates. Afterwards selectList holds
     * every loaded item in list order.
     */
    private void selectAll() {
        selectList.clear();
        for (BrowseHistoryBean bean : mLogicAdapter.getList()) {
            bean.setSelect(true);
            selectList.add(bean);
        }
    }

    private void cancelAll() {
        for (BrowseHistoryBean bean : mLogicAdapter.getList()) {
            bean.setSelect(false);
        }
        selectList.clear();
    }

    /**
     * Filled by ButterKnife.bind in onCreate.
     */
    @BindView(R.id.tv_delete)
    ConfirmWhiteTextView mTvDelete;

    @BindView(R.id.tv_choose)
    TextView tvChoose;
    @BindView(R.id.tv_choosenumber)
    TextView tvChoosenumber;
    @BindView(R.id.rl_choose)
    RelativeLayout rlChoose;

    @Override
    protected void onCreate(Bundle arg0) {
        super.onCreate(arg0);
        // Fills the @BindView fields and wires tvChoose's click to onClick through
        // BrowseHistoryActivity_ViewBinding.
        ButterKnife.bind(this);
    }

    /**
     * Both branches end by setting the counter from selectList. For example, with 12 loaded items
     * it shows 12 after select-all and 0 after clearing.
     */
    @OnClick({R.id.tv_choose})
    public void onClick() {
        // The tag records the next action: "check" (set in initEvent) means the tap selects all,
        // anything else clears the selection.
        if ("check".equals(tvChoose.getTag())) {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_selected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvChoose.setCompoundDrawables(drawable, null, null, null);

            tvChoose.setTag("ncheck");
            selectAll();
            tvChoose.setText("取消全选");
            // Posting defers the rebind to the view's message queue. The "" payload rebinds every
            // item in place.
            mRcv.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "");
                }
            });
        } else {
            Drawable drawable = getResources().getDrawable(R.mipmap.icon_unselected);
            drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
            tvChoose.setCompoundDrawables(drawable, null, null, null);

            tvChoose.setTag("check");
            cancelAll();
            tvChoose.setText("全选");
            mRcv.post(new Runnable() {
                @Override
                public void run() {
                    mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "");
                }
            });
        }
        tvChoosenumber.setText("" + selectList.size());
    }

    @Override
    public void cancelCollectSuccess(List<BrowseHistoryBean> selectList) {
        // Works on a copy so the submitted list is new. removeAll matches by equals, so with 5
        // items and 2 deleted, 3 are submitted.
        List list = new ArrayList<>(mLogicAdapter.getList());
        list.removeAll(selectList);
        mLogicAdapter.submitList(list);
        // The parameter shadows the field, so "this." is needed to clear the activity's own
        // selection.
        this.selectList.clear();
        tvChoosenumber.setText("0");
        mRcv.post(new Runnable() {
            @Override
            public void run() {
                mAdapter.notifyItemRangeChanged(0, mAdapter.getItemCount(), "");
            }
        });
        // When nothing is left, the screen shows the empty layout and drops out of edit mode,
        // restoring refresh and load-more.
        if (CommonUtils.isListEmpty(list)) {
            mLoadLayout.showEmpty();
            isEdit = false;
            setEditState(isEdit);
        }
    }
}
