/*
 * Supplies a single list row holding an auto-turning image banner for a vlayout-based page. Each
 * bind rebuilds the banner's pages from bannerList, turns every 5000 ms and shows a numeric page
 * indicator on the right. While pages are drawn, currentIndex records the banner's current page,
 * and the next bind starts from that page, so calling setBannerList, which triggers a rebind, does
 * not jump back to the first image. Tapping a page only shows a centred toast carrying that page's
 * data.
 */
package com.dradalio.homepage.adapter.ActivitieDetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.dradalio.homepage.R;
import com.belmeria.baseui.view.custombanner.CustomBanner;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.ArrayList;
import java.util.List;

public class ActivitieBannerAdapter extends BaseChildDelegateAdapter {

    private List<String> bannerList = new ArrayList<>();

    /**
     * Last page the banner reported while drawing; zero until the first page is drawn.
     */
    private int currentIndex = 0;

    public ActivitieBannerAdapter(Context context, List<String> bannerList) {
        super(context);
        // Keeps the caller's list itself rather than a copy, so changes the caller later makes to
        // it are shown on the next bind.
        this.bannerList = bannerList;
        currentIndex = 0;
    }

    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
        // Rebinds the single row, which calls setPages again with the new list and the saved
        // currentIndex.
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.layout_activitie_banner;
    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        CustomBanner mBanner = holder.findViewById(R.id.banner);
        mBanner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return imageView;
            }

            @Override
            public void updateUI(@NonNull Context context, View view, int position, String data) {
                // Refreshed on every page draw so the position survives the banner being rebuilt
                // on the next bind.
                currentIndex = mBanner.getCurrentItem();
                // The stored path goes through getShowPhoto and then getNetLoadPath to form the
                // URL; a placeholder icon shows while loading and a red colour if the load fails.
                PicLoader.getInstance().loadPic(context, new PicConfig.Builder()
                        .setImageView((ImageView) view)
                        .setPlaceHolder(R.drawable.icon_placeholder)
                        .setError(R.color.main_top_red)
                        .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data)))
                        .build());
            }
        }, bannerList)
                .setCurrentItem(currentIndex)
                .setIndicatorStyle(CustomBanner.IndicatorStyle.NUMBER)
                .setIndicatorGravity(CustomBanner.IndicatorGravity.RIGHT)
                .startTurning(5000L);

        mBanner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object data) {
                SmartToast.showInCenter("待开发：" + data);
            }
        });
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the size of bannerList, so even an empty list still yields the
        // banner row.
        return 1;
    }
}
