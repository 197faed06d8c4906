/*
 * Shows product categories as a vertical tab list beside a three-column grid of the chosen
 * category's contents, driven through an MVP presenter. loadData requests the category index, and
 * queryProductIndex fills mProductIndexList and builds the tabs from it. The tab listener,
 * pull-to-refresh and the detail retry each call queryProductDetail with productIndexBean, and
 * queryProductClassfication hands the resulting rows to a diffing adapter. Two loading layouts
 * track the index and detail requests separately, switched by load type in showLoading and
 * dismissLoading. lastProductIndex, productIndexBean and isRefresh are shared with
 * ProductTabSelectedListener, which writes them directly.
 */
package com.dradalio.productclassification.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.GridLayoutManager;
import android.util.SparseArray;
import android.view.View;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.R2;
import com.dradalio.productclassification.adapter.ProductClassficationBannerViewItem;
import com.dradalio.productclassification.adapter.ProductClassficationTitleViewItem;
import com.dradalio.productclassification.adapter.ProductClassficationViewItem;
import com.dradalio.productclassification.bean.ProductClassificationBean;
import com.dradalio.productclassification.mvp.presenter.ProductionClassificationPresenter;
import com.dradalio.productclassification.mvp.view.ProductionClassificationView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.baseui.view.verticalindicator.DividerBean;
import com.belmeria.baseui.view.verticalindicator.VerticalTabLayout;
import com.belmeria.baseui.view.verticalindicator.adapter.SimpleTabAdapter;
import com.belmeria.baseui.view.verticalindicator.widget.ITabView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.base.adapter.NoDataViewItem;
import com.belmeria.core.base.fragment.BaseMvpFragment;
import com.belmeria.core.bean.ProductClassficationParentBean;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 产品分类fragment
 */

@Route(path = "/production/ProductionClassificationFragment")
public class ProductionClassificationFragment extends BaseMvpFragment<ProductionClassificationPresenter> implements ProductionClassificationView {


    @BindView(R2.id.verticaltablayout)
    VerticalTabLayout mVerticaltablayout;
    @BindView(R2.id.rcv)
    BaseRecyclerView mRcv;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;
    @BindView(R2.id.loadLayoutindex)
    LoadingLayout mLoadLayoutIndex;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    private BaseDifferAdapter<ProductClassificationBean> mAdapter;
    /**
     * Package-private so ProductTabSelectedListener can index it. It is refilled in place, and the
     * tab adapter reads it on each call, so the tabs follow its current contents.
     */
    List<ProductClassficationParentBean> mProductIndexList = new ArrayList<>();
    /**
     * Index of the selected tab. It is kept across reloads, so the same category stays selected
     * when the index comes back, unless the index is out of range.
     */
    int lastProductIndex = 0;
    /**
     * Set only by ProductTabSelectedListener; refresh and retry resend whatever category it holds
     * at that moment.
     */
    ProductClassficationParentBean productIndexBean;
    /**
     * Set true by the refresh and retry handlers and false by tab changes.
     */
    boolean isRefresh;

    @Override
    protected ProductionClassificationPresenter getPresenter() {
        return new ProductionClassificationPresenter(this);
    }

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_production_classification;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        mRcv.setAnimationDuration(0);

        // view types: -10 banner, 25 title, 0 product, 50 no data
        SparseArray viewSparseArray = new SparseArray<>();
        viewSparseArray.put(-10, new ProductClassficationBannerViewItem());
        viewSparseArray.put(25, new ProductClassficationTitleViewItem());
        viewSparseArray.put(0, new ProductClassficationViewItem());
        viewSparseArray.put(50, new NoDataViewItem());

        // The adapter starts empty; each submitList diffs the new list against the current one
        // using the two callbacks below.
        mAdapter = new BaseDifferAdapter<ProductClassificationBean>(mActivity, new ArrayList<>(), viewSparseArray) {
            @Override
            protected boolean isItemsTheSame(@NonNull ProductClassificationBean oldData, @NonNull ProductClassificationBean newData) {
                // Two rows count as the same item when their ids match, and any other change
                // between them is judged by isContentsTheSame.
                return oldData.getId() == newData.getId();
            }

            @Override
            protected boolean isContentsTheSame(@NonNull ProductClassificationBean oldData, @NonNull ProductClassificationBean newData) {
                return oldData.equals(newData);
            }

            @Override
            public int getItemViewType(int position) {
                // Each bean carries its own view type, which must be one of the keys put in
                // viewSparseArray above.
                return mAdapter.getData(position).getViewType();
            }
        };

        // Three columns in total; getSpanSize lets a product fill one cell and makes every other
        // row type fill a whole row. For example, a title row followed by four products lays out
        // as the title, then three products side by side, then the fourth starting a new row.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mActivity, 3);
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                // product items take one column, everything else the full row
                if (mAdapter.getData(position).getViewType() == 0) {
                    return 1;
                } else {
                    return 3;
                }
            }
        });
        mRcv.setLayoutManager(gridLayoutManager);
        mRcv.setAdapter(mAdapter);
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                // Only product rows (type 0) open the product list screen, passing the product id
                // as cId; taps on banner, title and placeholder rows do nothing here.
                ProductClassificationBean bean = mAdapter.getData(position);
                if (bean.getViewType() == 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("cId", bean.getId());
                    ARouterUtils.startWithActivity(mActivity, "/production/ProductListActivty2", bundle);
                }
            }
        });

        // The listener gets this fragment so it can update the selection fields and call the
        // presenter directly.
        mVerticaltablayout.addOnTabSelectedListener(new ProductTabSelectedListener(ProductionClassificationFragment.this));

        mLoadLayout.setRetryListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Retry on the detail layout re-requests the current category and marks the
                // request as a refresh.
                isRefresh = true;
                mPresenter.queryProductDetail(productIndexBean);
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                mPresenter.queryProductDetail(productIndexBean);
            }
        });

        // Retry on the index layout starts over through loadData, which rebuilds the tabs.
        mLoadLayoutIndex.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadData();
            }
        });
    }

    @Override
    protected void loadData() {
        // Only the category index is fetched here; a category's detail is requested through
        // queryProductDetail.
        mPresenter.queryProductIndexList();
    }

    @Override
    protected void fragmentShowAgain(boolean show) {
        super.fragmentShowAgain(show);
        // Every time the fragment is shown again, the index list is reloaded; lastProductIndex
        // keeps the earlier tab selected.
        loadData();
    }

    // load types: 33 product detail, 17 product index
    @Override
    public void showLoading(int loadType) {
        switch (loadType) {
            case 33:
                // The full-page loader appears only when the grid is empty, so a reload of a
                // category already on screen keeps its rows visible.
                if (CommonUtils.isListEmpty(mAdapter.getList())) {
                    mLoadLayout.showLoading();
                }
                break;
            case 17:
                mLoadLayoutIndex.showLoading();
                break;
        }
    }

    @Override
    public void dismissLoading(int loadType) {
        switch (loadType) {
            case 33:
                // Ends the pull-to-refresh state before revealing the content.
                mRefreshLayout.finishRefresh(0);
                mLoadLayout.showContent();
                break;
            case 17:
                mLoadLayoutIndex.showContent();
                break;
        }
    }

    @Override
    public void queryProductIndex(List<ProductClassficationParentBean> list) {
        mProductIndexList.clear();
        mProductIndexList.addAll(list);
        // Falls back to the first tab when the saved index is beyond the new list. For example, a
        // saved index of 5 with only 3 categories becomes 0, while a saved 2 is kept.
        if (lastProductIndex == 0 || lastProductIndex > (list.size() - 1)) {
            lastProductIndex = 0;
        }

        // The tab adapter reads mProductIndexList on each call rather than a copy, so the count
        // and titles match the list just refilled above.
        mVerticaltablayout.setFirstSelectPosition(lastProductIndex)
                .setTabAdapter(new SimpleTabAdapter() {
                    @Override
                    public int getCount() {
                        return mProductIndexList.size();
                    }

                    @Override
                    public DividerBean getDividerBean(int position) {
                        return new DividerBean(ViewUtils.getDimenPixInt(R.dimen.space_1), R.color.white);
                    }

                    @Override
                    public ITabView.TabTitle getTitle(int position) {
                        return new ITabView.TabTitle.Builder()
                                .setContent(mProductIndexList.get(position).getName())
                                .setTextSize(20, 16)
                                .setTextColor(ContextCompat.getColor(mActivity, R.color.black), ContextCompat.getColor(mActivity, R.color._999999))
                                .setTypeface(Typeface.DEFAULT_BOLD, Typeface.DEFAULT)
                                .build();
                    }
                });

        mVerticaltablayout.setTabHeight(200);
    }

    @Override
    public void queryProductIndexFailed(String message) {
        mLoadLayoutIndex.setErrorText(message);
        mLoadLayoutIndex.showError();
    }

    @Override
    public void queryProductIndexEmpty(String message) {
        mLoadLayoutIndex.showEmpty();
        mLoadLayoutIndex.setEmptyText(message);
    }


    @Override
    public void queryProductClassfication(List<ProductClassificationBean> result) {
        //如果只有标题 添加空占位item
        if (result.size() == 1) {
            ProductClassificationBean bean = new ProductClassificationBean();
            bean.setViewType(50);
            // The placeholder row (type 50) is added to the list passed in, so that list must be
            // mutable; in this case the grid is not scrolled to the top.
            result.add(bean);
            mAdapter.submitList(result);
        } else {
            // An empty result also ends up here and is submitted as it is, with no placeholder;
            // any list is followed by a jump to the first row so a new category starts at its top.
            mAdapter.submitList(result);
            mRcv.scrollToPosition(0);
        }

    }

    @Override
    public void queryProductClassficationFailed(String message) {
        mLoadLayout.showError();
        mLoadLayout.setErrorText(message);
    }

    @Override
    public void queryProductClassficationEmpty(String message) {
        mLoadLayout.showEmpty();
        mLoadLayout.setEmptyText(message);
    }

    @OnClick(R2.id.etsearch)
    public void onViewClicked() {
        // The search entry opens the search screen with no extras.
        ARouterUtils.startWithActivity(mActivity, "/production/SearchActivity");
    }
}
