/*
 * Runs keyword searches through NewsSearchPresenter, which sends results back through the
 * BaseRefreshLoadmoreView callbacks. search() stores the trimmed text in keyword, and queryParams
 * sends it as "title". Refresh results replace mList and load-more results are added to it, and
 * SearchAdapter displays mList directly. loadData is empty, so nothing is fetched on open; the
 * search button, the keyboard's search key and LoadingLayout's retry each call search().
 * LoadingLayout follows only refresh requests, while load-more progress stays in the adapter.
 */
package com.dradalio.homepage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradalio.homepage.R;
import com.dradalio.homepage.adapter.SearchAdapter;
import com.dradalio.homepage.bean.InformationListBeans;
import com.dradalio.homepage.mvp.presenter.NewsSearchPresenter;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmorePresenter;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmoreView;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.KeyBoardUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 资讯搜索：按标题关键字搜索资讯，滑到底加载更多，点击打开资讯详情
 */
@Route(path = "/homepage/SearchActivity")
public class SearchActivity extends BaseMvpActivity<NewsSearchPresenter>
        implements BaseRefreshLoadmoreView<RowsPageBean<InformationListBeans>> {

    private EditText mEtSearch;
    private LoadingLayout mLoadLayout;
    private RecyclerView mRcv;
    private SearchAdapter mAdapter;
    /**
     * SearchAdapter holds this same list, so each change here is followed by notifyDataSetChanged,
     * and a click position indexes it directly.
     */
    private final List<InformationListBeans> mList = new ArrayList<>();
    /** 当前搜索的关键字; */
    private String keyword = "";

    @Override
    protected int getContentViewId() {
        return R.layout.activity_news_search;
    }

    @Override
    protected NewsSearchPresenter getPresenter() {
        return new NewsSearchPresenter(this);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.news_search_title));
        mEtSearch = findViewById(R.id.et_search);
        mLoadLayout = findViewById(R.id.loadLayout);
        mRcv = findViewById(R.id.rcv);

        mRcv.setLayoutManager(new LinearLayoutManager(mActivity));
        mAdapter = new SearchAdapter(mList);
        mRcv.setAdapter(mAdapter);
        // Reaching the end of the list asks for the next page; the result arrives in
        // loadMoreSuccess, loadMoreNoData or loadMoreFailed.
        mAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                mPresenter.loadMore();
            }
        });
        mAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                InformationListBeans bean = mList.get(position);
                Bundle bundle = new Bundle();
                bundle.putInt("id", bean.getId());
                bundle.putString("url", bean.getDetailUrl());
                bundle.putString("title", bean.getTitle());
                bundle.putString("images", bean.getImages());
                // The detail page receives the id, detail URL, title and images under the keys
                // "id", "url", "title" and "images".
                ARouterUtils.startWithActivity(mActivity, "/info/InfoDetailActivity", bundle);
            }
        });

        findViewById(R.id.tv_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {
            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is consumed; for any other action, returning false leaves
                // the default handling in place.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    search();
                    return true;
                }
                return false;
            }
        });
        // Retry reads the input field again instead of reusing keyword, so if the field was
        // cleared, retry only shows the hint toast.
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search();
            }
        });
    }

    /**
     * 有关键字时从第一页搜索，否则提示输入
     */
    private void search() {
        String text = mEtSearch.getText().toString().trim();
        // For example, "  speaker " is searched as "speaker", while "   " trims to empty and only
        // shows the hint, leaving keyword unchanged.
        if (text.isEmpty()) {
            toast(getString(R.string.news_search_hint));
            return;
        }
        // keyword is updated before refresh, so queryParams returns the new text for that request.
        keyword = text;
        KeyBoardUtils.hideKeyboard(mActivity);
        // 新的搜索可以再次加载更多
        mAdapter.loadMoreComplete();
        // refresh requests the first page, and its result replaces the whole list in
        // refreshSuccess.
        mPresenter.refresh();
    }

    @Override
    protected void loadData() {
        // 等待输入关键字后再搜索
    }

    @Override
    public HashMap<String, String> queryParams() {
        HashMap<String, String> map = new HashMap<>();
        // keyword stays "" until the first search with non-empty input sets it.
        map.put("title", keyword);
        return map;
    }

    @Override
    public void refreshSuccess(RowsPageBean<InformationListBeans> bean) {
        // The old results are replaced and the list scrolls to the top, so the new results start
        // at their first item.
        mList.clear();
        mList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
        mRcv.scrollToPosition(0);
    }

    @Override
    public void refreshNoData(String message) {
        // Rows from the previous keyword are cleared before the empty view and its message are
        // shown.
        mList.clear();
        mAdapter.notifyDataSetChanged();
        mLoadLayout.showEmpty();
        mLoadLayout.setEmptyText(message);
    }

    @Override
    public void refreshFailed(String errMsg) {
        // The list is left as it was, and the error view's retry runs search() again.
        mLoadLayout.showError();
        mLoadLayout.setErrorText(errMsg);
    }

    @Override
    public void loadMoreSuccess(RowsPageBean<InformationListBeans> bean) {
        mList.addAll(bean.getList());
        mAdapter.notifyDataSetChanged();
        // loadMoreComplete lets the adapter request the next page when the end is reached again.
        mAdapter.loadMoreComplete();
    }

    @Override
    public void loadMoreNoData(String message) {
        // Marks that there are no more results so the adapter stops asking for pages; the message
        // itself is not shown.
        mAdapter.loadMoreEnd();
    }

    @Override
    public void loadMoreFailed(String errMsg) {
        // The footer goes back to its normal state so a later scroll to the end can ask again, and
        // the error is shown as a toast.
        mAdapter.loadMoreComplete();
        toast(errMsg);
    }

    @Override
    public void showLoading(int who) {
        // Only the first-page request drives the full-screen loading view; load-more progress is
        // left to the adapter.
        if (who == BaseRefreshLoadmorePresenter.REFRESH) {
            mLoadLayout.showLoading();
        }
    }

    @Override
    public void dismissLoading(int who) {
        if (who == BaseRefreshLoadmorePresenter.REFRESH) {
            mLoadLayout.showContent();
        }
    }
}
