/*
 * Shows a single auto-turning carousel row built on CustomBanner. The one item creates an
 * ImageView for each page, loads each page's image from its BannerBean, and shows a right-aligned
 * number indicator. The page index seen during the latest image load is kept in currentIndex. It
 * becomes the start page when the row is rebound, for example after setBannerList replaces the
 * list and calls notifyDataSetChanged.
 */
package com.dradalio.homepage.adapter.VHomePage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.BannerBean;
import com.belmeria.baseui.view.custombanner.CustomBanner;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.ArrayList;
import java.util.List;

public class BannerAdapter extends BaseChildDelegateAdapter {

    /**
     * Page the banner was on during the latest image load. It starts at 0 and feeds setCurrentItem
     * on each bind.
     */
    private int currentIndex;
    private List<BannerBean> bannerList = new ArrayList<>();

    public BannerAdapter(Context context, List<BannerBean> bannerList) {
        super(context);
        this.bannerList = bannerList;
        currentIndex = 0;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.vlayout_banner;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> list) {

    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int i) {
        CustomBanner mBanner = holder.findViewById(R.id.banner);

        // setPages takes the view creator and the list. The chained calls then set the start page,
        // put the number indicator on the right, and call startTurning with 5000.
        mBanner.setPages(new CustomBanner.ViewCreator<BannerBean>() {
            @Override
            public View createView(Context context, int position) {
                ImageView mImageView = new ImageView(context);
                // Pages are plain ImageViews stretched with FIT_XY to the banner's bounds, so an
                // image's aspect ratio is not kept.
                mImageView.setScaleType(ImageView.ScaleType.FIT_XY);
                return mImageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, BannerBean data) {
                // Recorded on every page update, so a later rebind resumes at the page last in
                // view instead of page 0.
                currentIndex = mBanner.getCurrentItem();
                // The image URL comes from the bean's images value passed through getShowPhoto and
                // then getNetLoadPath.
                PicLoader.getInstance().loadPic(context, new PicConfig.Builder().setImageView((ImageView) view)
                        .setPlaceHolder(R.drawable.icon_placeholder).setError(R.color.main_top_red)
                        .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data.getImages()))).build());
            }
        }, bannerList).setCurrentItem(currentIndex).setIndicatorStyle(CustomBanner.IndicatorStyle.NUMBER)
                .setIndicatorGravity(CustomBanner.IndicatorGravity.RIGHT)
                .startTurning(5000);

        //设置点击监听
        mBanner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position,Object t) {
            }
        });
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public int getItemCount() {
        // Always one row, because every banner is a page inside the single CustomBanner.
        return 1;
    }

    public void setBannerList(List<BannerBean> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }
}
