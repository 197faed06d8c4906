/*
 * Lists journal issues for one year in a two-column grid and opens a tapped issue's file in the
 * screen chosen by its file type. The year starts as the current year and changes through a year
 * popup; showing the fragment again, pulling to refresh, retrying and picking a year all ask the
 * presenter for that year as a string. The presenter answers through the DradalioView callbacks:
 * showLoading and dismissLoading drive the loading layout and refresh indicator, and
 * refreshSuccess, refreshNoData or refreshFailed set the list, empty or error state.
 */
package com.dradalio.app.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.GridLayoutManager;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.app.R;
import com.dradalio.app.adapter.SkJournalViewItem;
import com.dradalio.app.bean.JournalBean;
import com.dradalio.app.mvp.presenter.DradaLioPresenter;
import com.dradalio.app.mvp.view.DradalioView;
import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.base.fragment.BaseMvpFragment;
import com.belmeria.core.bean.ChooseYearBean;
import com.belmeria.core.bean.FileTypeBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.popupwindow.business.ChooseYearPopupWindow;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.FileUtils;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

@Route(path = "/app/SKJournalFragment")
public class SKJournalFragment extends BaseMvpFragment<DradaLioPresenter>
        implements DradalioView {

    @BindView(R.id.rcv)
    BaseRecyclerView mRcv;
    @BindView(R.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;

    @BindView(R.id.tv_title)
    TextView mTvTitle;
    private BaseDifferAdapter<JournalBean> mAdapter;
    private ChooseYearPopupWindow mChooseYearPopupWindow;

    /**
     * Selected year; it is the value sent on every journal request.
     */
    private int year;


    @Override
    protected DradaLioPresenter getPresenter() {
        return new DradaLioPresenter(this);
    }

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_dradalio_layout;
    }

    @Override
    protected void loadData() {
        mPresenter.getJournalList(year + "");
    }

    /**
     * Reloads each time the fragment is shown again, including the first time, since isFirstInit
     * is not checked.
     */
    @Override
    protected void fragmentShowAgain(boolean isFirstInit) {
        super.fragmentShowAgain(isFirstInit);
        loadData();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        year = CommonUtils.getCurrentYear();
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRefreshLayout.setEnableRefresh(true);
        mRefreshLayout.setBackgroundResource(R.color.white);

        mRcv.setClipToPadding(false);
        // With clipToPadding off, the padding spaces the first row and the sides, but items still
        // scroll through the padded area.
        mRcv.setPadding(ViewUtils.dp2px(6), ViewUtils.dp2px(25), ViewUtils.dp2px(6), 0);

        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                loadData();
            }
        });

        // The adapter starts empty; rows are matched by id, and a matched row is rebound only when
        // equals reports a change.
        mAdapter = new BaseDifferAdapter<JournalBean>(
                mActivity, new ArrayList<>(), new SkJournalViewItem()) {
            @Override
            protected boolean isItemsTheSame(@NonNull JournalBean oldItem,
                                             @NonNull JournalBean newItem) {
                return oldItem.getId() == newItem.getId();
            }

            @Override
            protected boolean isContentsTheSame(@NonNull JournalBean oldItem,
                                                @NonNull JournalBean newItem) {
                return oldItem.equals(newItem);
            }
        };
        mRcv.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                JournalBean bean = mAdapter.getData(position);
                FileTypeBean typeBean = FileUtils.file2TypeBean(bean.getFile());
                String openAction = typeBean.getOpenAction();
                // A tap is refused with a toast naming the file when its type is the unknown
                // sentinel or has no open action to route to.
                if (typeBean == FileTypeBean.UNKNOW_FILE ||
                        TextUtils.isEmpty(openAction)) {
                    toast(getString(R.string.cannot_open_this_file) + "，文件名：" + bean.getFile());
                } else {
                    String url;
                    // Example: "docs/My File+1.pdf" encodes to "docs%2FMy+File%2B1.pdf", becomes
                    // "docs%2FMy%20File%2B1.pdf", then "docs/My%20File%2B1.pdf"; a literal plus
                    // stays as %2B because it was escaped before the replace.
                    try {
                        // Reserved characters in the file name are percent-escaped, with spaces as
                        // %20 and path separators kept, before it is appended to the base URL. If
                        // encoding fails, the raw name is used.
                        url = URLEncoder.encode(bean.getFile(), "UTF-8")
                                .replace("+", "%20").replace("%2F", "/");
                    } catch (UnsupportedEncodingException e) {
                        e.printStackTrace();
                        url = bean.getFile();
                    }
                    Bundle bundle = new Bundle();
                    bundle.putString("file_open_title", bean.getName());
                    // The viewer gets the issue name as title, the journal base URL followed by
                    // the encoded name, and the file size; the route is the type's open action.
                    bundle.putString("file_open_path", HttpConstants.JOURNAL_BASE_URL + url);
                    bundle.putLong("file_open_size", bean.getFileSize());
                    ARouterUtils.startWithActivity(mActivity, openAction, bundle);
                }
            }
        });
    }


    @Override
    public void showLoading(int type) {
        // The full-screen loading view appears only when the list is empty, so refreshing over
        // loaded issues keeps them visible.
        if (CommonUtils.isListEmpty(mAdapter.getList())) {
            mLoadLayout.showLoading();
        }
    }

    @Override
    public void dismissLoading(int type) {
        // The type argument is ignored; both the refresh indicator and the loading layout are
        // reset.
        mRefreshLayout.finishRefresh(0);
        mLoadLayout.showContent();
    }


    @OnClick(R.id.tv_time)
    public void onViewClicked() {
        // The popup is built once and reused; the stored year and a fresh callback are set on
        // every open, so it opens on the current selection.
        if (mChooseYearPopupWindow == null) {
            mChooseYearPopupWindow = new ChooseYearPopupWindow(mActivity);
        }
        mChooseYearPopupWindow.setCurrentYear(year);
        mChooseYearPopupWindow.setCallBack(new SimpleCallBack<ChooseYearBean>() {
            @Override
            public void onSure(ChooseYearBean t) {
                super.onSure(t);
                // The picked year is stored before the request, so later refreshes and retries use
                // it too.
                year = t.getTime();
                mPresenter.getJournalList(year + "");
            }
        });
        mChooseYearPopupWindow.showAsDropDown(mTvTitle);
    }

    @Override
    public void refreshSuccess(List<JournalBean> datas) {
        // submitList hands the new list to the differ, which uses the two comparison methods to
        // update only the rows that changed.
        mAdapter.submitList(datas);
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
}
