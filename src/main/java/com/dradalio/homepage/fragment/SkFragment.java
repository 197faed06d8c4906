/*
 * Home page section that shows a fixed introduction, a pager of ten honor images, a two-column
 * grid of thirteen project cases and a list of five items in two layouts, plus a pager of videos
 * fetched through SkPresenter. initEvent fills the static parts once through initStaticData.
 * loadData, the retry button and every fragmentShowAgain call ask the presenter for the video
 * list. The SkView callbacks switch the loading layout between loading, content, empty and error
 * states, and build the video pager. Views come from ButterKnife: they are bound in onCreateView
 * and released in onDestroyView.
 */
package com.dradalio.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentStatePagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.LinearLayoutManager;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.homepage.R;
import com.dradalio.homepage.R2;
import com.dradalio.homepage.adapter.SjshOneViewItem;
import com.dradalio.homepage.adapter.SjshTwoViewItem;
import com.dradalio.homepage.adapter.sk.SkProjectViewItem;
import com.dradalio.homepage.bean.ShBean;
import com.dradalio.homepage.bean.SkHornorBean;
import com.dradalio.homepage.bean.SkProjectBean;
import com.dradalio.homepage.bean.SkVideoBean;
import com.dradalio.homepage.mvp.presenter.SkPresenter;
import com.dradalio.homepage.mvp.view.SkView;
import com.belmeria.baseui.loading.LoadingLayout;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.base.adapter.BasePagerAdapter;
import com.belmeria.core.base.fragment.BaseMvpFragment;
import com.belmeria.core.router.ARouterUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Registered under this path so ARouter can create it by route, the same way refreshSuccess
 * creates each SkVideoFragment page.
 */
@Route(path = "/homepage/SkFragment")
public class SkFragment extends BaseMvpFragment<SkPresenter> implements SkView {

    @BindView(R2.id.tv_introduction)
    TextView mTvIntroduction;

    @BindView(R2.id.vp_special_honor)
    ViewPager mVpSpecialHornor;

    /**
     * Filled once in initStaticData; the adapters read these lists by position, so they must keep
     * their size while shown.
     */
    private List<SkHornorBean> mSpecialHornorList;
    private List<SkProjectBean> mSkProjectBeanList;
    private List<ShBean> mShList;

    @BindView(R2.id.rcv_sh)
    BaseRecyclerView mRcvSh;

    @BindView(R2.id.rcv_project)
    BaseRecyclerView mRcvProject;

    @BindView(R2.id.vp_video)
    ViewPager mVpVideo;

    @BindView(R2.id.loadLayout)
    LoadingLayout mLoadLayout;

    /**
     * Replaced by a new adapter on every successful video load.
     */
    private FragmentStatePagerAdapter mFragmentStatePagerAdapter;

    @Override
    protected SkPresenter getPresenter() {
        // Hands this fragment to the presenter as its SkView, the interface whose callbacks below
        // drive the loading layout and the video pager.
        return new SkPresenter(this);
    }

    @Override
    protected void loadData() {
        // Only the video list is loaded remotely; everything else on the page is static and set in
        // initEvent.
        mPresenter.queryVideoList();
    }

    @Override
    protected void fragmentShowAgain(boolean isShow) {
        super.fragmentShowAgain(isShow);
        // Reloads the videos each time the fragment is shown again, whatever isShow is, so the
        // pager is rebuilt from fresh data.
        loadData();
    }

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_sk;
    }

    @Override
    protected void initEvent(@Nullable Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);

        // Sets the introduction, honors, project grid and item list once, since none of them need
        // network data.
        initStaticData();

        // 隐藏返回键
        mIvBack.setVisibility(View.GONE);

        // Retry from the empty or error layout runs the same query as loadData.
        mLoadLayout.setRetryListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                mPresenter.queryVideoList();
            }
        });

        // viewPager切换动画
        mVpSpecialHornor.setPageTransformer(false, new ScaleTransformer());
        // Both pagers get their own instance of the same shrink effect; false keeps the normal
        // drawing order.
        mVpVideo.setPageTransformer(false, new ScaleTransformer());
    }

    /**
     * Scale for pages one or more positions away from the centre; it equals what the linear
     * formulas below give at -1 and 1, so the scale has no jump there.
     */
    private static final float defaultScale = 0.9f; //两侧页面的缩放比
    /**
     * Divisor for the linear shrink, so a page loses a tenth of its size per page of offset.
     */
    private static final int SCALE_MAX = 10;
    /**
     * Scales each page by its offset from the centred page: 0 is the current page, and -1 and 1
     * are its neighbours.
     */
    public class ScaleTransformer implements ViewPager.PageTransformer {

        @Override
        public void transformPage(View page, float position) {
            // Pages further left than the left neighbour stay at the minimum scale.
            if (position < -1) {
                page.setScaleX(defaultScale);
                page.setScaleY(defaultScale);
            } else if (position <= 0) {
                // Covers the left neighbour and the current page moving left: position -0.5 gives
                // (10 - 0.5) / 10 = 0.95, and -1 gives 0.9. Because position is a float, this is
                // float division despite the int constant.
                float s = (SCALE_MAX + position) / SCALE_MAX;
                page.setScaleX(s);
                page.setScaleY(s);
            } else if (position <= 1) {
                // Mirror case on the right: position 0.3 gives 9.7 / 10 = 0.97. Position 0 is
                // caught by the branch above and gives 1.0.
                float s = (SCALE_MAX - position) / SCALE_MAX;
                page.setScaleX(s);
                page.setScaleY(s);
            } else {
                // Pages further right than the right neighbour.
                page.setScaleX(defaultScale);
                page.setScaleY(defaultScale);
            }
        }
    }

    @Override
    public void showLoading(int mode) {
        // The mode argument is ignored; every load shows the same loading view.
        mLoadLayout.showLoading();
    }

    @Override
    public void dismissLoading(int mode) {
        // Ending any load reveals the content, including the pager set by refreshSuccess.
        mLoadLayout.showContent();
    }

    @Override
    public void refreshSuccess(final List<SkVideoBean> data) {
        // Each success builds a new adapter around this call's list. Count and items both come
        // from that captured list, and the child fragment manager keeps the pages nested in this
        // fragment.
        mFragmentStatePagerAdapter = new FragmentStatePagerAdapter(getChildFragmentManager()) {
            @Override
            public Fragment getItem(int position) {
                SkVideoBean skVideoBean = data.get(position);
                // Each page is a new fragment created by route lookup. The argument key below must
                // match the one SkVideoFragment reads in initEvent.
                Fragment skVideoFragment = ARouterUtils.findFragment("/homepage/SkVideoFragment");
                Bundle bundle = new Bundle();
                bundle.putParcelable("SkVideoBean", skVideoBean);
                skVideoFragment.setArguments(bundle);
                return skVideoFragment;
            }

            @Override
            public int getCount() {
                return data.size();
            }
        };

        // Replaces the pages from any earlier load.
        mVpVideo.setAdapter(mFragmentStatePagerAdapter);
    }

    @Override
    public void refreshNoData(String errorMsg) {
        // Shows the empty state with the message given by the caller as its text.
        mLoadLayout.showEmpty();
        mLoadLayout.setEmptyText(errorMsg);
    }

    @Override
    public void refreshFailed(String errorMsg) {
        // Shows the error state with the caller's message. The retry listener set in initEvent can
        // then query again.
        mLoadLayout.showError();
        mLoadLayout.setErrorText(errorMsg);
    }

    @OnClick({R2.id.tv_sk_projectcase, R2.id.tv_sk_journal})
    public void onViewClicked(View view) {
        int id = view.getId();
        // The annotation uses R2 ids but the comparison uses R ids; the binding class looks up the
        // same two views through R.
        if (id == R.id.tv_sk_projectcase) {
            ARouterUtils.startWithContext(mActivity, "/homepage/ProjectCaseActivity");
        } else if (id == R.id.tv_sk_journal) {
            ARouterUtils.startWithContext(mActivity, "/app/SkJournalActivity");
        }
    }

    private void initStaticData() {
        // The introduction text comes from a string resource, not from the network.
        mTvIntroduction.setText(ViewUtils.getString(R.string.sk_introduction_new));

        // 特殊荣誉
        mSpecialHornorList = new ArrayList<>();
        mSpecialHornorList.add(new SkHornorBean(R.mipmap.img_special_honor1));
        mSpecialHornorList.add(new SkHornorBean(R.mipmap.img_special_honor2));
        mSpecialHornorList.add(new SkHornorBean(R.mipmap.img_special_honor3));
        mSpecialHornorList.add(new SkHornorBean(R.mipmap.img_special_honor4));
        mSpecialHornorList.add(new SkHornorBean(R.mipmap.img_special_honor5));
        mSpecialHornorList.add(new SkHornorBean(R.mipmap.img_special_honor6));
        mSpecialHornorList.add(new SkHornorBean(R.mipmap.img_special_honor7));
        mSpecialHornorList.add(new SkHornorBean(R.mipmap.img_special_honor8));
        mSpecialHornorList.add(new SkHornorBean(R.mipmap.img_special_honor9));
        mSpecialHornorList.add(new SkHornorBean(R.mipmap.img_special_honor10));

        // Each page is a new ImageView holding one honor image. The count follows the list, so
        // there are ten pages.
        mVpSpecialHornor.setAdapter(new BasePagerAdapter() {
            @Override
            protected View getView(ViewGroup container, int position) {
                ImageView ivBanner = new ImageView(mActivity);
                ivBanner.setImageResource(mSpecialHornorList.get(position).getImgId());
                return ivBanner;
            }

            @Override
            public int getCount() {
                return mSpecialHornorList.size();
            }
        });

        // 优秀案例
        mSkProjectBeanList = new ArrayList<>();
        mSkProjectBeanList.add(new SkProjectBean(R.mipmap.img_project_1, R.mipmap.icon_index1, R.string.project_1));
        mSkProjectBeanList.add(new SkProjectBean(R.mipmap.img_project_2, R.mipmap.icon_index2, R.string.project_2));
        mSkProjectBeanList.add(new SkProjectBean(R.mipmap.img_project_3, R.mipmap.icon_index3, R.string.project_3));
        mSkProjectBeanList.add(new SkProjectBean(R.mipmap.img_project_4, R.mipmap.icon_index4, R.string.project_4));
        mSkProjectBeanList.add(new SkProjectBean(R.mipmap.img_project_5, R.mipmap.icon_index5, R.string.project_5));
        mSkProjectBeanList.add(new SkProjectBean(R.mipmap.img_project_6, R.mipmap.icon_index6, R.string.project_6));
        mSkProjectBeanList.add(new SkProjectBean(R.mipmap.img_project_7, R.mipmap.icon_index7, R.string.project_7));
        mSkProjectBeanList.add(new SkProjectBean(R.mipmap.img_project_8, R.mipmap.icon_index8, R.string.project_8));
        mSkProjectBeanList.add(new SkProjectBean(R.mipmap.img_project_9, R.mipmap.icon_index9, R.string.project_9));
        mSkProjectBeanList.add(new SkProjectBean(R.mipmap.img_project_10, R.mipmap.icon_index10, R.string.project_10));
        mSkProjectBeanList.add(new SkProjectBean(R.mipmap.img_project_11, R.mipmap.icon_index11, R.string.project_11));
        mSkProjectBeanList.add(new SkProjectBean(R.mipmap.img_project_12, R.mipmap.icon_index12, R.string.project_12));
        mSkProjectBeanList.add(new SkProjectBean(R.mipmap.img_project_13, R.mipmap.icon_index13, R.string.project_13));

        // With two columns, the thirteen projects fill six full rows and one row with a single
        // item.
        mRcvProject.setLayoutManager(new GridLayoutManager(mActivity, 2));
        mRcvProject.setAdapter(new BaseAdapter<>(mActivity, mSkProjectBeanList, new SkProjectViewItem()));

        // 课程，10 和 20 为条目布局类型
        mShList = new ArrayList<>();
        mShList.add(new ShBean(R.mipmap.img_sj_sh_1, R.string.sj_sh_title1, R.string.sj_sh_content1, 10));
        mShList.add(new ShBean(R.mipmap.img_sj_sh_2, R.string.sj_sh_title2, R.string.sj_sh_content2, 20));
        mShList.add(new ShBean(R.mipmap.img_sj_sh_3, R.string.sj_sh_title3, R.string.sj_sh_content3, 10));
        mShList.add(new ShBean(R.mipmap.img_sj_sh_4, R.string.sj_sh_title4, R.string.sj_sh_content4, 20));
        mShList.add(new ShBean(R.mipmap.img_sj_sh_5, R.string.sj_sh_title5, R.string.sj_sh_content5, 10));

        // Maps each view type to its item layout. The only keys are 10 and 20, which are the only
        // types set on the beans above.
        SparseArray viewHolders = new SparseArray<>();
        viewHolders.put(10, new SjshOneViewItem());
        viewHolders.put(20, new SjshTwoViewItem());
        BaseAdapter baseAdapter = new BaseAdapter<ShBean>(mActivity, mShList, viewHolders) {
            @Override
            public int getItemViewType(int position) {
                // The type comes from the bean, so positions 0, 2 and 4 use SjshOneViewItem, and
                // positions 1 and 3 use SjshTwoViewItem.
                return mShList.get(position).getViewType();
            }
        };
        mRcvSh.setLayoutManager(new LinearLayoutManager(mActivity));
        mRcvSh.setAdapter(baseAdapter);
    }

    /**
     * Handle from ButterKnife.bind, kept so onDestroyView can release the bindings.
     */
    Unbinder unbinder;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = super.onCreateView(inflater, container, savedInstanceState);

        // Binds the annotated fields and the click handler against the root view returned by the
        // base class.
        unbinder = ButterKnife.bind(this, rootView);

        return rootView;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bindings made in onCreateView, after the base class has torn down its view.
        unbinder.unbind();
    }
}
