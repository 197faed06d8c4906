/*
 * Shows one news category: a banner row followed by a paged list of articles, with pull-to-refresh
 * and scroll-triggered loading. The category arrives as a Serializable argument, and its id is
 * sent as catId with both requests. On view creation the banner request and the page-1 article
 * request start together, and both write into the single list that the adapter renders. A refresh
 * clears that list and repeats both requests. Scroll loads page on until the loaded article count
 * reaches the server total. Taps open the detail activity.
 */
package com.dradalio.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dradalio.homepage.R;
import com.dradalio.homepage.adapter.InformationDetailsAdapter;
import com.dradalio.homepage.bean.InformationListBean;
import com.dradalio.homepage.bean.InformationListBeans;
import com.dradalio.homepage.http.HomePageHttpService;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshListener;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.RxUtils;
import com.belmeria.core.utils.log.LogUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 一个资讯分类的轮播和资讯，分类在 arguments 里
 */
public class InformationDetailsFragment extends Fragment {
    private InformationDetailsAdapter informationDetailsAdapter;
    /**
     * This is the list the adapter renders, so every change must be followed by a notify call; a
     * banner item sits at index 0 when one was loaded, followed by articles in page order.
     */
    private List<InformationListBeans> informationListBeans;
    private HomePageHttpService mService;
    /**
     * Holds the whole banner response; its first element is the row placed in the list and carries
     * every banner image joined, while banner click positions index into this list.
     */
    private List<InformationListBeans> bannerList;
    private InformationListBean informationListBean;
    private RecyclerView mRv;
    private SmartRefreshLayout mRefreshLayout;
    /**
     * Kept across onCreateView calls so an already inflated view tree is reattached instead of
     * inflated again.
     */
    protected ViewGroup mRootView;
    //是否是刷新
    private boolean isRefresh;
    /**
     * One-based number of the next page to request; it is reset to 1 for a new load or refresh and
     * goes up by one after each successful page.
     */
    private int page = 1;
    private int rows = 20;
    /**
     * Articles loaded so far, not counting the banner row; with a total of 45 and 20 rows per page
     * it reads 20, 40, then 45, and paging stops when it reaches the total.
     */
    private int mCurrentCounter = 0;
    private int TOTAL_COUNTER = 0;

    /**
     * 分类的页面（系统重建时用无参构造，分类从 arguments 恢复）
     */
    public static InformationDetailsFragment newInstance(InformationListBean informationListBean) {
        // The argument key must match the one read in onCreateView, which expects arguments to
        // have been set here.
        InformationDetailsFragment fragment = new InformationDetailsFragment();
        Bundle args = new Bundle();
        args.putSerializable("informationListBean", informationListBean);
        fragment.setArguments(args);
        return fragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle
            savedInstanceState) {
        informationListBean = (InformationListBean) getArguments().getSerializable("informationListBean");
        // A view left over from an earlier onCreateView is detached from its old parent first,
        // because a view can only have one parent.
        if (mRootView != null) {
            ViewGroup parent = (ViewGroup) mRootView.getParent();
            if (parent != null) {
                parent.removeView(mRootView);
            }
        } else {
            mRootView = (ViewGroup) inflater.inflate(R.layout.fragment_informationdetails, container, false);
        }
        //初始化布局
        initview(mRootView);
        //加载网络请求
        initservice();
        //设置获取轮播图
        initbanner();
        LogUtils.i("tag", "create:" + informationListBean.toString());

        // The page is reset so the first request asks for page 1. The banner and article requests
        // run at the same time, and the banner is inserted at index 0 whenever its reply arrives.
        page = 1;
        //获取数据
        initdata();

        return mRootView;
    }

    private void initbanner() {
        Map<String, String> params = new HashMap<>();
        params.put("catId", informationListBean.getId() + "");
        RxUtils.rxThread(mService.findBannerArticleMobile(params)).subscribe(new Observer<BaseBean<List<InformationListBeans>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseBean<List<InformationListBeans>> resultBannerString) {
                // An empty banner response adds no row. Otherwise the images of all banners are
                // joined with commas into the first one, so banners with images a, b and c give
                // the first item a,b,c.
                if (resultBannerString.getData().size() > 0) {
                    bannerList = resultBannerString.getData();
                    InformationListBeans banneritem = resultBannerString.getData().get(0);
                    if (resultBannerString.getData().size() > 1) {
                        for (int i = 1; i < resultBannerString.getData().size(); i++) {
                            banneritem.setImages(banneritem.getImages() + "," + resultBannerString.getData().get(i).getImages());
                        }
                    }
                    // Only the first banner goes into the list, so it takes up one row ahead of
                    // the articles.
                    informationListBeans.add(0, resultBannerString.getData().get(0));
                    informationDetailsAdapter.notifyDataSetChanged();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed banner request is only printed; the article list stays as it is,
                // without a banner row.
                System.out.println("获取轮播图异常  === " + e.toString());
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 获取网络请求
     */
    private void initservice() {
        if (mService == null) {
            mService = RetrofitClient.getInstance().create(HomePageHttpService.class);
        }
    }

    /**
     * 获取数据
     */
    private void initdata() {
        // The page and row count are sent as strings along with the category id; rows is fixed at
        // 20.
        Map<String, String> params = new HashMap<>();
        params.put("page", page + "");
        params.put("rows", rows + "");
        params.put("catId", informationListBean.getId() + "");
        RxUtils.rxThread(mService.findInformationList(params)).subscribe(new Observer<BaseBean<RowsPageBean<InformationListBeans>>>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {

            }

            @Override
            public void onNext(@NonNull BaseBean<RowsPageBean<InformationListBeans>> resultBeanListString) {
                // isRefresh is true only for a pull-to-refresh request, and it is the only branch
                // that stops the refresh spinner. Scroll-triggered loads set it false.
                if (isRefresh) {
                    // The server total is read again from every page, so the end check always uses
                    // the latest count.
                    TOTAL_COUNTER = resultBeanListString.getData().getTotal();
                    informationListBeans.addAll(resultBeanListString.getData().getList());
                    informationDetailsAdapter.notifyDataSetChanged();
                    // For a refresh, the count is taken after the page is added. With a total of
                    // 15, the first page fills everything, and the footer is ended at once.
                    mCurrentCounter = articleCount();
                    page++;
                    informationDetailsAdapter.loadMoreComplete();
                    mRefreshLayout.finishRefresh();
                    if (mCurrentCounter >= TOTAL_COUNTER) {
                        informationDetailsAdapter.loadMoreEnd();
                    }
                } else {
                    TOTAL_COUNTER = resultBeanListString.getData().getTotal();
                    informationListBeans.addAll(resultBeanListString.getData().getList());
                    informationDetailsAdapter.notifyDataSetChanged();
                    mCurrentCounter = articleCount();
                    // A load-more reply does not check for the end here; the next scroll request
                    // compares the counts and ends the footer instead of sending a request.
                    page++;
                    informationDetailsAdapter.loadMoreComplete();
                }
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // A failed refresh keeps the cleared list and only stops the spinner; a failed
                // scroll load marks the adapter footer as failed and leaves page unchanged, so a
                // retry asks for the same page.
                if (isRefresh) {
                    informationDetailsAdapter.notifyDataSetChanged();
                    mRefreshLayout.finishRefresh();
                } else {
                    informationDetailsAdapter.loadMoreFail();
                }
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * 已加载的资讯条数，不含插在第 0 行的轮播
     */
    private int articleCount() {
        // The banner row is subtracted only while the first banner is really in the list; checking
        // isEmpty first keeps get(0) from running on an empty list, and if articles arrive before
        // the banner, the plain size is used.
        boolean hasBanner = !bannerList.isEmpty() && informationListBeans.contains(bannerList.get(0));
        return hasBanner ? informationListBeans.size() - 1 : informationListBeans.size();
    }

    /**
     * 初始化view
     */
    private void initview(ViewGroup mRootView) {
        //获取数据
        informationListBeans = new ArrayList<>();
        //获取轮播图数据
        bannerList = new ArrayList<>();
        //设置列表view
        mRv = (RecyclerView) mRootView.findViewById(R.id.mRv);
        //设置刷新view
        mRefreshLayout = (SmartRefreshLayout) mRootView.findViewById(R.id.refreshLayout1);
        mRv.setLayoutManager(new LinearLayoutManager(getContext()));
        //初始化适配器
        informationDetailsAdapter = new InformationDetailsAdapter(informationListBeans);
        mRv.setAdapter(informationDetailsAdapter);
        //加载更多不显示
        informationDetailsAdapter.loadMoreComplete();
        //加载更多
        informationDetailsAdapter.setOnLoadMoreListener(new BaseQuickAdapter.RequestLoadMoreListener() {
            @Override
            public void onLoadMoreRequested() {
                // The check runs after a 1500 ms delay. Clearing isRefresh sends the reply down
                // the load-more branch, and no request is made once the loaded count has reached
                // the total.
                mRv.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        isRefresh = false;
                        if (mCurrentCounter >= TOTAL_COUNTER) {
                            informationDetailsAdapter.loadMoreEnd();
                        } else {
                            initdata();
                        }
                    }
                }, 1500);//设置加载时间

            }
        });
        informationDetailsAdapter.setBannerClientListener(new BannerClientListener() {
            @Override
            public void clientListener(int position) {
                // The position indexes bannerList, not the article list, and nothing opens while
                // no banners are loaded.
                if (bannerList.size() > 0) {
                    Bundle bundle = new Bundle();
                    bundle.putInt("id", bannerList.get(position).getId());
                    bundle.putString("url", bannerList.get(position).getDetailUrl());
                    bundle.putString("title", bannerList.get(position).getTitle());
                    bundle.putString("images", bannerList.get(position).getImages());
                    ARouterUtils.startWithActivity(getActivity(), "/info/InfoDetailActivity", bundle);
                }
            }
        });

        //刷新监听
        mRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // The list is cleared and page reset before both requests are sent again, so the
                // new banner and page 1 take the place of the old rows; isRefresh lets the reply
                // stop the spinner.
                page = 1;
                informationListBeans.clear();
                isRefresh = true;
                //加载网络数据轮播图
                initbanner();
                initdata();
            }
        });
        //设置点击事件
        informationDetailsAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                Bundle bundle = new Bundle();
                // The position indexes informationListBeans directly, so row 0 is the banner item
                // whenever one was inserted.
                bundle.putInt("id", informationListBeans.get(position).getId());
                bundle.putString("url", informationListBeans.get(position).getDetailUrl());
                bundle.putString("title", informationListBeans.get(position).getTitle());
                bundle.putString("images", informationListBeans.get(position).getImages());
                ARouterUtils.startWithActivity(getActivity(), "/info/InfoDetailActivity", bundle);
            }
        });
    }
}
