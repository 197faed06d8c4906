/*
 * Runs a product search screen with a saved-history panel. The search box, the keyboard's search
 * key and taps on history labels decide what is visible: the history panel shows while the box is
 * empty, and the product list stays hidden until a product load finishes. A search saves the key
 * through the presenter, reloads history and calls refresh. The base class then requests products
 * with queryParams and fills the list through the adapter from createLogiAdapter. The presenter
 * answers through the SearchView callbacks, and the type codes in showLoading and dismissLoading
 * pick which indicator to drive.
 */
package com.dradalio.productclassification.activity;

import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.text.Editable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.R2;
import com.dradalio.productclassification.adapter.ProductListAdapter;
import com.dradalio.productclassification.mvp.presenter.SearchPresenter;
import com.dradalio.productclassification.mvp.view.SearchView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.utils.SimpleTextWatcher;
import com.belmeria.core.base.activity.BaseRefreshLoadMoreActivity2;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.bean.SearchHistoryBean;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.KeyBoardUtils;
import com.belmeria.core.view.FoldLabelView;
import com.belmeria.core.view.LabelsView;

import java.util.HashMap;
import java.util.List;

@Route(path = "/production/SearchActivity")
public class SearchActivity extends BaseRefreshLoadMoreActivity2<SearchPresenter, ProductListBean> implements SearchView {

    @BindView(R2.id.et_search)
    EditText mEtSearch;
    @BindView(R2.id.tv_cancel)
    TextView mTvCancel;
    @BindView(R2.id.labelview)
    FoldLabelView mLabelview;
    @BindView(R2.id.layout_histroy)
    ConstraintLayout mLayoutHistroy;
    @BindView(R2.id.searchloadLayout)
    LoadingLayout mSearchloadLayout;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected SearchPresenter getPresenter() {
        return new SearchPresenter(this, this);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // The shared list layout is put in its content state here but hidden at the end of this
        // method; it becomes visible again only when a product load of type 273 finishes.
        mLoadLayout.showContent();
        mEtSearch.setOnEditorActionListener(new TextView.OnEditorActionListener() {

            @Override
            public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
                // Only the search action is handled; any other editor action falls through
                // unchanged.
                if (actionId == EditorInfo.IME_ACTION_SEARCH) {
                    KeyBoardUtils.hideKeyboard(mActivity);
                    mLayoutHistroy.setVisibility(View.INVISIBLE);
                    // saveSearchKey works from getSearchKey, so the trimmed box text is what gets
                    // saved; history is then requested again to refresh the labels.
                    mPresenter.saveSearchKey();
                    mPresenter.getSearchHistory();
                    refresh();
                }
                // Returning false leaves the event unconsumed, so the editor's default handling
                // still runs.
                return false;
            }
        });
        mEtSearch.addTextChangedListener(new SimpleTextWatcher() {

            @Override
            public void afterTextChanged(Editable s) {
                super.afterTextChanged(s);
                // Emptying the box brings history back and hides the results. Non-empty text hides
                // only the history, because the results reappear only after a load.
                if (TextUtils.isEmpty(s)) {
                    mLayoutHistroy.setVisibility(View.VISIBLE);
                    mLoadLayout.setVisibility(View.INVISIBLE);
                } else {
                    mLayoutHistroy.setVisibility(View.INVISIBLE);
                }
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                super.onTextChanged(s, start, before, count);
            }
        });
        mLabelview.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                KeyBoardUtils.hideKeyboard(mActivity);
                // The cast holds because the labels were set from a list of SearchHistoryBean in
                // getSearchHistory.
                String key = ((SearchHistoryBean)data).getName();
                mLayoutHistroy.setVisibility(View.INVISIBLE);
                // setText fires afterTextChanged, which for a non-empty key only hides the history
                // again.
                mEtSearch.setText(key);
                // Puts the cursor after the last character; for example, the key "shoes" gives
                // position 5.
                mEtSearch.setSelection(key.length());
                refresh();
            }
        });
        mSearchloadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry on the history panel's error state reloads history only, not products.
                mPresenter.getSearchHistory();
            }
        });
        mLayoutHistroy.setVisibility(View.VISIBLE);
        mLoadLayout.setVisibility(View.INVISIBLE);
    }

    @Override
    protected void loadData() {
        // The first load fetches only search history; products are requested only through refresh
        // once a key is chosen.
        mPresenter.getSearchHistory();
    }

    @Override
    public HashMap<String, String> queryParams() {
        HashMap<String, String> map = new HashMap<>();
        // title is the trimmed box text, and cId is always sent as the string 0 from this screen.
        map.put("title", getSearchKey());
        map.put("cId", "0");
        return map;
    }

    // 1: search history, 2: clearing history, 273/289: product list handled by the base class
    @Override
    public void showLoading(int type) {
        // Any code not listed here shows no indicator.
        switch (type) {
            case 273:
            case 289:
                super.showLoading(type);
                break;
            case 1:
                mSearchloadLayout.showLoading();
                break;
            case 2:
                showLoadingDialog(getString(R.string.clearing));
                break;
        }
    }

    @Override
    public void dismissLoading(int type) {
        switch (type) {
            case 273:
                super.dismissLoading(type);
                // The result list is hidden while history is shown, so a finished 273 load is the
                // point where it becomes visible; 289 only forwards to the base class.
                mLoadLayout.setVisibility(View.VISIBLE);
                break;
            case 289:
                super.dismissLoading(type);
                break;
            case 1:
                mSearchloadLayout.showContent();
                break;
            case 2:
                dismissLoadingDialog();
                break;
        }
    }

    @Override
    protected BaseChildDifferDelegateAdapter<ProductListBean> createLogiAdapter(List<ProductListBean> list) {
        ProductListAdapter adapter = new ProductListAdapter(mActivity, list, mRcv);
        adapter.setItemClickListener(new OnVItemClickListener() {

            @Override
            public void onItemClick(BaseViewHolder holder, View subView, int position) {
                // The item is read from mLogicAdapter by position, and its id is passed as the
                // long pId to the detail screen.
                ProductListBean productListBean = mLogicAdapter.getData(position);
                Bundle bundle = new Bundle();
                bundle.putLong("pId", productListBean.getId());
                ARouterUtils.startWithActivity(mActivity, "/production/ProductDetailActivity", bundle);
            }
        });
        return adapter;
    }

    @OnClick({R2.id.tv_cancel, R2.id.iv_del})
    public void onViewClicked(View view) {
        int id = view.getId();
        // Ids are compared with R.id at runtime; R2.id appears only in the annotation.
        if (id == R.id.tv_cancel) {
            finish();
        } else if (id == R.id.iv_del) {
            // This only requests the clear; the labels are emptied in clearSearchHistorySuccess
            // when the presenter reports success.
            mPresenter.clearSearchHistory();
        }
    }

    @Override
    public String getSearchKey() {
        // Trimmed, so a box holding only spaces gives an empty key.
        return mEtSearch.getText().toString().trim();
    }

    @Override
    public void getSearchHistory(List<SearchHistoryBean> list) {
        // Replaces the shown labels with this list, each showing the entry's name with surrounding
        // spaces removed.
        mLabelview.setLabels(list, 2, new LabelsView.LabelTextProvider<SearchHistoryBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, SearchHistoryBean data) {
                return data.getName().trim();
            }
        });
    }

    @Override
    public void getSearchHistoryEmpty() {
        // The empty and error states appear in the history panel's own loading layout, separate
        // from the product list's mLoadLayout.
        mSearchloadLayout.setEmptyText(getString(R.string.no_searchhistory));
        mSearchloadLayout.showEmpty();
    }

    @Override
    public void getSearchHistoryError() {
        mSearchloadLayout.setErrorText(getString(R.string.click_toretry));
        mSearchloadLayout.showError();
    }

    @Override
    public void clearSearchHistorySuccess() {
        mLabelview.clear();
    }
}
