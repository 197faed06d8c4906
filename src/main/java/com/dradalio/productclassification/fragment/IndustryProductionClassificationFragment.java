/*
 * Shows industries as a vertical tab list on the left and, for the selected one, a list of typed
 * rows on the right, with pull-to-refresh and retry. loadData asks the presenter for the industry
 * list; findAllScene fills mProductIndexList and installs the tab adapter, and the listener in
 * IndustryProductionClassificationFragment$3 builds rows from the selected bean. Tapping a type-4
 * row calls the presenter's findSceneById, whose callback opens the product list page with the
 * scene as JSON. Loading and error states are split between mLoadLayoutIndex for the tabs and
 * mLoadLayout for the content, keyed by request ids 17 and 33.
 */
package com.dradalio.productclassification.fragment;

import android.graphics.Typeface;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.vlayout.VirtualLayoutManager;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.R2;
import com.dradalio.productclassification.adapter.IndustryProductClassficationViewItem_cjyy;
import com.dradalio.productclassification.adapter.IndustryProductClassficationViewItem_cjyy_;
import com.dradalio.productclassification.adapter.IndustryProductClassficationViewItem_xtys;
import com.dradalio.productclassification.adapter.IndustryProductClassficationViewItem_xtys_;
import com.dradalio.productclassification.adapter.v.ProductSystemAdavantagesAdapter;
import com.dradalio.productclassification.bean.IndustryBean;
import com.dradalio.productclassification.bean.IndustryProductClassficationBean;
import com.dradalio.productclassification.bean.ProductSystemAdvantagesBean;
import com.dradalio.productclassification.mvp.presenter.IndustryProductionClassificationPresenter;
import com.dradalio.productclassification.mvp.view.IndustryProductionClassificationView;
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
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * IndustryProductionClassificationFragment
 * 行业产品分类 fragment
 */
@Route(path = "/production/IndustryProductionClassificationFragment")
public class IndustryProductionClassificationFragment extends BaseMvpFragment<IndustryProductionClassificationPresenter> implements IndustryProductionClassificationView {


    @BindView(R2.id.verticaltablayout)
    VerticalTabLayout mVerticaltablayout;
    @BindView(R2.id.rcv)
    BaseRecyclerView mRcv;
    @BindView(R2.id.loadLayoutindex)
    LoadingLayout mLoadLayoutIndex;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;


    /**
     * Package-private so the tab listener can submit rows; it is created in initEvent and is null
     * before that.
     */
    BaseDifferAdapter<IndustryBean> mAdapter;
    /**
     * Industries behind both the tabs and the listener's lookups; findAllScene replaces the
     * contents in place, so the tab adapter, which reads this list live, sees new data.
     */
    List<IndustryProductClassficationBean> mProductIndexList = new ArrayList<>();
    IndustryProductClassficationBean productIndexBean;
    /**
     * Index of the last chosen tab, kept across reloads so findAllScene can reopen the same tab
     * while it is still in range.
     */
    int lastProductIndex = 0;
    /**
     * Set true by pull-to-refresh and the content retry, and back to false whenever a tab is
     * selected.
     */
    boolean isRefresh = false;
    private RecyclerView rcvSysadv;
    private List<ProductSystemAdvantagesBean> productSystemAdvantagesBeanList;
    private ProductSystemAdavantagesAdapter sAdapter;

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_industry_production_classification;
    }

    @Override
    protected IndustryProductionClassificationPresenter getPresenter() {
        return new IndustryProductionClassificationPresenter(this);
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        mRefreshLayout.setEnableOverScrollBounce(false);
        mRefreshLayout.setEnableOverScrollDrag(false);
        //初始化系统优势adapter
        rcvSysadv = getView().findViewById(R.id.rcv_sysadv);
        mRcv.setAnimationDuration(0);
        // Keys are the view types the tab listener assigns: 1 and 2 for the system-advantage
        // header and content, 3 and 4 for the scene header and scene rows, 0 for the no-data row.
        SparseArray mItemTypes = new SparseArray<>();
        mItemTypes.put(1, new IndustryProductClassficationViewItem_xtys());
        mItemTypes.put(2, new IndustryProductClassficationViewItem_xtys_());//Content:只有一个content
        mItemTypes.put(3, new IndustryProductClassficationViewItem_cjyy());
        mItemTypes.put(4, new IndustryProductClassficationViewItem_cjyy_());//content:可能有很多item
        mItemTypes.put(0, new NoDataViewItem());
        mAdapter = new BaseDifferAdapter<IndustryBean>(mActivity, new ArrayList<>(), mItemTypes) {
            @Override
            protected boolean isItemsTheSame(@NonNull IndustryBean oldItem, @NonNull IndustryBean newItem) {
                // Row identity is the bean's id; content equality is left to IndustryBean.equals.
                return oldItem.getId() == newItem.getId();
            }

            @Override
            protected boolean isContentsTheSame(@NonNull IndustryBean oldItem, @NonNull IndustryBean newItem) {
                return oldItem.equals(newItem);
            }

            @Override
            public int getItemViewType(int position) {
                // The view type comes straight from each bean, which is why the tab listener tags
                // every row before submitting.
                return mAdapter.getData(position).getViewType();
            }
        };
        VirtualLayoutManager layoutManager = new VirtualLayoutManager(mActivity);
        mRcv.setLayoutManager(layoutManager);
        mRcv.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View v, int position) {
                IndustryBean item = mAdapter.getData(position);
                // Only scene rows respond; headers, the advantage block and the no-data row ignore
                // taps.
                if (item.getViewType() == 4) {
                    //查询场景下的商品列表
                    mPresenter.findSceneById(item.getId());
                }
            }
        });

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        rcvSysadv.setLayoutManager(linearLayoutManager);
        productSystemAdvantagesBeanList = new ArrayList<>();
        // Starts with an empty list; the footer is inflated against the recycler's parent without
        // attaching it, so it takes its layout params from that parent.
        sAdapter = new ProductSystemAdavantagesAdapter(R.layout.adapterlayout_text_systemadvantages, productSystemAdvantagesBeanList);
        //脚布局
        View view = LayoutInflater.from(getContext()).inflate(R.layout.item_footer, (ViewGroup) rcvSysadv.getParent(), false);
        sAdapter.addFooterView(view);
        rcvSysadv.setAdapter(sAdapter);

        // The listener writes into mAdapter and mRcv, both set up above.
        mVerticaltablayout.addOnTabSelectedListener(new IndustryProductionClassificationFragment$3(this));

        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Content retry and pull-to-refresh both mark a refresh and reload the whole
                // industry list, not only the current tab's rows.
                isRefresh = true;
                loadData();
            }
        });
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                isRefresh = true;
                loadData();
            }
        });

        mLoadLayoutIndex.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The tab retry reloads without setting isRefresh.
                loadData();
            }
        });

    }


    /**
     * <br> ClassName:   IndustryProductionClassificationFragment
     * <br> Description: 查询行业产品数据
     * <br>
     */
    @Override
    protected void loadData() {
        mPresenter.queryProductIndexList();
    }

    @Override
    protected void fragmentShowAgain(boolean isNoHasView) {
        super.fragmentShowAgain(isNoHasView);
        // Each time the fragment is shown again the industry list is fetched anew.
        loadData();
    }

    @Override
    public void showLoading(int requestId) {
        switch (requestId) {
            case 17:
                //左侧行业分类
                mLoadLayoutIndex.showLoading();
                break;
            case 33:
                //右侧内容
                if (CommonUtils.isListEmpty(mAdapter.getList())) {
                    mLoadLayout.showLoading();
                }
                break;
        }
    }

    @Override
    public void dismissLoading(int requestId) {
        switch (requestId) {
            case 17:
                //左侧行业分类
                mRefreshLayout.finishRefresh(0);
                mLoadLayoutIndex.showContent();
                break;
            case 33:
                //右侧内容
                mRefreshLayout.finishRefresh(0);
                mLoadLayout.showContent();
                break;
        }
    }

    @Override
    public void findAllScene(List<IndustryProductClassficationBean> productIndexBeans) {
        //左侧数据分类
        mProductIndexList.clear();
        mProductIndexList.addAll(productIndexBeans);
        //下标越界时重置为第一项
        if (lastProductIndex == 0 || lastProductIndex > productIndexBeans.size() - 1) {
            lastProductIndex = 0;
        }
        // Selects lastProductIndex as the first tab and installs an adapter whose count and titles
        // read mProductIndexList on each call.
        mVerticaltablayout.setFirstSelectPosition(lastProductIndex)
                .setTabAdapter(new SimpleTabAdapter() {
                    @Override
                    public int getCount() {
                        return mProductIndexList.size();
                    }

                    @Override
                    public DividerBean getDividerBean(int position) {
                        // Each tab gets a white divider whose size is the space_1 dimension in
                        // pixels.
                        return new DividerBean(ViewUtils.getDimenPixInt(R.dimen.space_1), R.color.white);
                    }

                    @Override
                    public ITabView.TabTitle getTitle(int position) {
                        return new ITabView.TabTitle.Builder()
                                .setContent(mProductIndexList.get(position).getName())
                                .setTextSize(20, 16)
                                .setTextColor(
                                        ContextCompat.getColor(mActivity, R.color.black),
                                        ContextCompat.getColor(mActivity, R.color._999999))
                                .setTypeface(Typeface.DEFAULT_BOLD, Typeface.DEFAULT).build();
                    }

                });
        mVerticaltablayout.setTabHeight(200);
    }

    @Override
    public void findAllSceneEmpty(String msg) {
        //空view
        mLoadLayoutIndex.showEmpty();
        mLoadLayoutIndex.setEmptyText(msg);
    }

    @Override
    public void findAllSceneFailed(String msg) {
        //查询所有场景失败
        mLoadLayoutIndex.setErrorText(msg);
        mLoadLayoutIndex.showError();
    }

    @Override
    public void findSceneById(IndustryProductClassficationBean sceneBean) {
        Bundle bundle = new Bundle();
        // The scene reaches the next page as a JSON string under the key "item".
        bundle.putString("item", GsonUtils.getGson(true).toJson(sceneBean));

        //查询行业下的某个商品分类列表
        ARouterUtils.startWithActivity(mActivity, "/production/ProductListActivty3", bundle);
    }

    @Override
    public void findAllProBySceneId(List<IndustryProductClassficationBean> list) {

    }

    @Override
    public void findAllProBySceneIdEmpty(String msg) {
    }

    @Override
    public void findAllProBySceneIdFailed(String msg) {
        //有错误处理
        mLoadLayout.showError();
        // Failures of the per-scene product query show on the right-hand content layout, not on
        // the tab layout.
        mLoadLayout.setErrorText(msg);
    }

    @OnClick(R2.id.etsearch)
    public void onViewClicked() {
        //跳转搜索页面
        ARouterUtils.startWithActivity(mActivity, "/production/SearchActivity");
    }

}
