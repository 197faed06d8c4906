/*
 * Shows the home screen as an MVP view fragment. initEvent wires pull-to-refresh and a scroll
 * listener that shrinks the search box margins and toggles a back-to-top button. loadData fills a
 * banner, three horizontal lists and a two-column grid from lists it builds in place, then ends
 * the refresh indicator. Each pull-to-refresh runs loadData again, so the adapters and click
 * listeners are rebuilt every time. Item clicks open other screens through ARouter paths, and
 * header clicks are all dispatched by onViewClicked.
 */
package com.dradalio.homepage.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.homepage.R;
import com.dradalio.homepage.R2;
import com.dradalio.homepage.adapter.HomePageItemViewItem;
import com.dradalio.homepage.adapter.SellWellViewItem;
import com.dradalio.homepage.bean.HomePageDataBean;
import com.dradalio.homepage.mvp.presenter.HomePagePresenter;
import com.dradalio.homepage.mvp.view.HomePageView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.consecutivescroller.ConsecutiveScrollerLayout;
import com.belmeria.baseui.view.custombanner.CustomBanner;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.base.fragment.BaseMvpFragment;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.router.ARouterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registers the fragment under this ARouter path so other modules can look it up by string rather
 * than by a compile-time class reference.
 */
@Route(path = "/homepage/HomePageFragment")
public class HomePageFragment extends BaseMvpFragment<HomePagePresenter> implements HomePageView {
    /**
     * ButterKnife fills these fields from R2 ids when the view is bound and sets them to null
     * again on unbind, so they are usable only between those two points.
     */
    @BindView(R2.id.rcv1)
    BaseRecyclerView mRcv1;
    @BindView(R2.id.rcv2)
    BaseRecyclerView mRcv2;
    @BindView(R2.id.rcv3)
    BaseRecyclerView mRcv3;
    @BindView(R2.id.rcv4)
    BaseRecyclerView mRcv4;
    @BindView(R2.id.consecutivelayout)
    ConsecutiveScrollerLayout mConsecutivelayout;
    @BindView(R2.id.tv_sellwell)
    TextView mTvSellwell;
    @BindView(R2.id.iv_scrolltop)
    ImageView mIvScrolltop;
    @BindView(R2.id.iv_logo)
    ImageView mIvLogo;
    @BindView(R2.id.top)
    ConstraintLayout mTop;
    @BindView(R2.id.refreshLayout)
    SmartRefreshLayout mRefreshLayout;
    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadingLayout;
    @BindView(R2.id.banner)
    CustomBanner mBanner;
    @BindView(R2.id.et_search)
    EditText mEtSearch;
    /**
     * All three carousel adapters are rebuilt on every loadData call, and all three receive the
     * same list instance.
     */
    private BaseAdapter<HomePageDataBean> mAdapter, mAdapter2, mAdapter3;
    private BaseAdapter<ProductListBean> mSellWellAdapter;


    @Override
    protected HomePagePresenter getPresenter() {
        // The presenter receives this fragment as its HomePageView callback.
        return new HomePagePresenter(this);
    }

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_home_page;
    }


    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        // Starts hidden; the scroll listener shows it only past a scroll threshold.
        mIvScrolltop.setVisibility(View.GONE);
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Reloading ends the refresh indicator itself, because loadData calls
                // finishRefresh.
                loadData();
            }
        });
        mRefreshLayout.setHeaderInsetStart(100);

        // Computed once in pixels and captured by the listener: the search box rests 50dp from the
        // top, its right margin can grow to 40dp, and minTopMargin is the floor for the top
        // margin.
        final int oriTopMargin = ViewUtils.dp2px(50);
        final int maxRightMargin = ViewUtils.dp2px(40);
        final int minTopMargin = ViewUtils.dp2px(0);
        //滑动时调整搜索框边距，超过一定距离显示回到顶部按钮
        mConsecutivelayout.setOnVerticalScrollChangeListener(new ConsecutiveScrollerLayout.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View scrollerView, int scrollY, int oldScrollY) {
                Log.d("scroll", scrollY + "----" + oldScrollY);
                // The threshold is 600dp in pixels; at a density of 3 that is 1800 px, so the
                // button appears once scrollY reaches 1800.
                if (scrollY >= ViewUtils.dp2px(600)) {
                    mIvScrolltop.setVisibility(View.VISIBLE);
                } else {
                    mIvScrolltop.setVisibility(View.GONE);
                }

                // scrollRatio counts scrolled distance in 50dp units; at a density of 3, scrollY
                // 75 gives 75 / 150 = 0.5.
                float scrollRatio = scrollY * 1.0f / ViewUtils.dp2px(50);
                ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mEtSearch.getLayoutParams();
                // A zero or negative scroll, such as overscroll at the top, restores the resting
                // margins.
                if (scrollRatio <= 0) {
                    layoutParams.topMargin = oriTopMargin;
                    layoutParams.rightMargin = 0;
                } else {
                    // scrollRatio times dp2px(50) equals scrollY, so the top margin drops one
                    // pixel per pixel scrolled. At a density of 3, scrollY 75 gives a top margin
                    // of 150 - 75 = 75 and a right margin of 0.5 * 120 = 60. scrollY 300 gives
                    // -150, clamped to minTopMargin, and 240, capped at 120.
                    int newTopMargin = (int) (oriTopMargin - scrollRatio * ViewUtils.dp2px(50));
                    layoutParams.topMargin = newTopMargin < minTopMargin ? minTopMargin : newTopMargin;
                    int newRightMargin = (int) (scrollRatio * maxRightMargin);
                    layoutParams.rightMargin = newRightMargin > maxRightMargin ? maxRightMargin : newRightMargin;
                }
                // Changed layout params take effect only after a new layout pass is requested.
                mEtSearch.requestLayout();
            }
        });

    }

    @Override
    protected void loadData() {
        // Switches straight to content because no data here is loaded asynchronously.
        mLoadingLayout.showContent();
        //轮播图
        List<Integer> bannerList = new ArrayList<>();
        // Each banner page is a stretched ImageView, and updateUI treats each Integer item as a
        // drawable resource id.
        mBanner.setPages(new CustomBanner.ViewCreator<Integer>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, Integer data) {
                ((ImageView) view).setImageResource(data);
            }
        }, bannerList)
                .setIndicatorStyle(CustomBanner.IndicatorStyle.NUMBER)
                .setIndicatorGravity(CustomBanner.IndicatorGravity.RIGHT)
                .startTurning(5000);

        // Ends the pull-to-refresh animation at once; nothing below waits on the presenter.
        mRefreshLayout.finishRefresh();
        // Ten identical items; this one list object is handed to all three carousel adapters.
        List<HomePageDataBean> data = new ArrayList<>();
        for (int i = 0; i < 10; i++) {
            data.add(new HomePageDataBean("", "ARTOS"));
        }
        mAdapter = new BaseAdapter<>(mActivity, data, new HomePageItemViewItem());
        // Horizontal and not reversed, so items scroll left to right.
        mRcv1.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRcv1.setAdapter(mAdapter);

        mAdapter2 = new BaseAdapter<>(mActivity, data, new HomePageItemViewItem());
        mRcv2.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRcv2.setAdapter(mAdapter2);

        mAdapter3 = new BaseAdapter<>(mActivity, data, new HomePageItemViewItem());
        mRcv3.setLayoutManager(new LinearLayoutManager(mActivity, LinearLayoutManager.HORIZONTAL, false));
        mRcv3.setAdapter(mAdapter3);

        List<ProductListBean> sellWellData = new ArrayList<>();
        // Thirty products with only the title set feed the two-column grid.
        for (int x = 0; x < 30; x++) {
            ProductListBean bean = new ProductListBean();
            bean.setTitle("ARTOS");
            sellWellData.add(bean);
        }
        mSellWellAdapter = new BaseAdapter<>(mActivity, sellWellData, new SellWellViewItem());
        mRcv4.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRcv4.setAdapter(mSellWellAdapter);


        // All three carousels ignore position and open the same product list screen.
        mAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ARouterUtils.startWithActivity(mActivity, "/production/ProductListActivity");
            }
        });
        mAdapter2.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ARouterUtils.startWithActivity(mActivity, "/production/ProductListActivity");

            }
        });
        mAdapter3.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                ARouterUtils.startWithActivity(mActivity, "/production/ProductListActivity");

            }
        });

        mSellWellAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                Bundle bundle = new Bundle();
                // Looks up the tapped bean by adapter position and sends its id as a long under
                // the key pId.
                bundle.putLong("pId", mSellWellAdapter.getData(position).getId());
                ARouterUtils.startWithActivity(mActivity, "/production/ProductDetailActivity",bundle);
            }
        });

    }

    /**
     * The annotation needs R2 constants, but the body compares against R ids, because getId
     * returns the runtime R values.
     */
    @OnClick({R2.id.iv_scrolltop, R2.id.et_search, R2.id.ll_message, R2.id.ll_dradalio, R2.id.ll_huodong, R2.id.ll_order})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.iv_scrolltop) {
            // Jumps the consecutive scroller back to its top.
            mConsecutivelayout.scrollTo(0, 0);
        } else if (id == R.id.et_search) {
            ARouterUtils.startWithActivity(mActivity,"/production/SearchActivity");
        } else if (id == R.id.ll_message) {
            toast("消息：开发中");
        } else if (id == R.id.ll_dradalio) {
            toast("音王");
        } else if (id == R.id.ll_huodong) {
            toast("活动");
        } else if (id == R.id.ll_order) {
            toast("订单");
        }
    }


    @Override
    public void showLoading(int type) {

    }

    @Override
    public void dismissLoading(int type) {

    }

    @Override
    public void toastTip(String message) {

    }

    @Override
    public void refreshSuccess(String message) {

    }

    @Override
    public void refreshFailed(String message) {

    }

    @Override
    public void refreshNoData(String message) {

    }
}
