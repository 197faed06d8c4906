/*
 * Renders one row holding an auto-turning image carousel, plus a video button when a video name is
 * supplied. Each string in bannerList becomes a page whose image is loaded through PicLoader from
 * the path that HttpConstants.getNetLoadPath builds. currentIndex holds the page that was last
 * drawn, so a rebind starts at that page instead of page 0. A page click passes that page's string
 * to an optional listener. Tapping the video button opens a video screen through the router.
 */
package com.dradalio.productclassification.adapter.v;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.belmeria.baseui.view.custombanner.CustomBanner;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.OnBannerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class ProductBannerAdapter extends BaseChildDelegateAdapter {
    private List<String> bannerList = new ArrayList<>();
    private String videoUrl;
    /**
     * Carousel page index, updated in updateUI and passed to setCurrentItem on the next bind; the
     * constructor resets it to 0.
     */
    private int currentIndex = 0;
    private OnBannerItemClickListener<String> mOnBannerItemClickListener;

    public ProductBannerAdapter(Context context, List<String> bannerList, String video) {
        super(context);
        this.bannerList = bannerList;
        this.videoUrl = video;
        currentIndex = 0;

    }

    public void setOnBannerItemClickListener(OnBannerItemClickListener<String> onBannerItemClickListener) {
        mOnBannerItemClickListener = onBannerItemClickListener;
    }

    /**
     * Replaces the page list and notifies a change, so the single row is redrawn and setPages gets
     * the new list.
     */
    public void setBannerList(List<String> bannerList) {
        this.bannerList = bannerList;
        this.notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_banner_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        final CustomBanner mBanner = holder.findViewById(R.id.banner);
        // The video button appears only at position 0 and only when videoUrl is neither null nor
        // empty; in every other case it is set to GONE, which also hides it on a recycled view
        // that showed it before.
        if (position == 0 && videoUrl != null && !"".equals(videoUrl)) {
            holder.findViewById(R.id.banner_video).setVisibility(View.VISIBLE);
            holder.findViewById(R.id.banner_video).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    Bundle bundle = new Bundle();
                    // The video name is sent as the title, and with a fixed base prefix as the
                    // path the player opens.
                    bundle.putString("file_open_title", videoUrl);
                    bundle.putString("file_open_path", "https://files.example/" + videoUrl);
                    // mContext must be an Activity here, or the cast throws when the button is
                    // tapped.
                    ARouterUtils.startWithActivity((Activity) mContext, "/app/VideoPlayActivity", bundle);
                }
            });
        } else {
            holder.findViewById(R.id.banner_video).setVisibility(View.GONE);
        }

        mBanner.setPages(
                new CustomBanner.ViewCreator<String>() {
                    @Override
                    public View createView(Context context, int position) {
                        ImageView imageView = new ImageView(context);
                        // FIT_CENTER scales the image to fit the page and keeps its aspect ratio,
                        // so no part is cropped.
                        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                        return imageView;
                    }

                    @Override
                    public void updateUI(Context context, View view, int position, String data) {
                        // Runs each time a page is filled, so currentIndex follows the carousel as
                        // it turns.
                        currentIndex = mBanner.getCurrentItem();
                        // Shows the placeholder drawable while loading and a red color if loading
                        // fails.
                        PicLoader.getInstance().loadPic(context, new PicConfig.Builder()
                                .setImageView((ImageView) view)
                                .setPlaceHolder(R.drawable.icon_placeholder)
                                .setError(R.color.main_top_red)
                                .setUrl(HttpConstants.getNetLoadPath(data))
                                .build());
                    }
                }, bannerList)
                .setCurrentItem(currentIndex)
                .setIndicatorStyle(CustomBanner.IndicatorStyle.NUMBER)
                .setIndicatorGravity(CustomBanner.IndicatorGravity.RIGHT)
                .startTurning(5000);
        mBanner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int position, Object data) {
                if (mOnBannerItemClickListener != null) {
                    // data is the page's entry from bannerList, so toString() gives back that
                    // string; with no listener set, clicks do nothing.
                    mOnBannerItemClickListener.onBannerItemClick(data.toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row, because every image sits inside the single carousel.
        return 1;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

}
