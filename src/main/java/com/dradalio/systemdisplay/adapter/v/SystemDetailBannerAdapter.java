/*
 * Supplies one vlayout row holding an auto-turning CustomBanner over a list of image paths. Each
 * page is an ImageView filled by PicLoader from HttpConstants.getNetLoadPath of its path. A page
 * click passes the page object's string form to an optional OnBannerItemClickListener. The adapter
 * remembers the banner's current page in a field, so a rebind reopens on the page last drawn.
 */
package com.dradalio.systemdisplay.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.systemdisplay.R;
import com.belmeria.baseui.view.custombanner.CustomBanner;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;
import com.belmeria.core.utils.OnBannerItemClickListener;

import java.util.List;

public class SystemDetailBannerAdapter extends BaseChildDelegateAdapter {

    private List<String> bannerList;
    /**
     * Holds the page index last reported by the banner during updateUI, and feeds setCurrentItem
     * on the next bind. It starts at 0, so the first bind opens on the first page.
     */
    private int currentIndex = 0;

    public SystemDetailBannerAdapter(Context context, List<String> bannerList) {
        super(context);
        this.bannerList = bannerList;
        currentIndex = 0;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.sysem_category_banner_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    /**
     * Read at click time rather than bind time, so the listener can be set before or after the row
     * is bound. While it is null, clicks do nothing.
     */
    private OnBannerItemClickListener<String> mOnBannerItemClickListener;

    public void setOnBannerItemClickListener(OnBannerItemClickListener<String> onBannerItemClickListener) {
        this.mOnBannerItemClickListener = onBannerItemClickListener;
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        CustomBanner mBanner = baseViewHolder.findViewById(R.id.banner);

        // The pages come from bannerList as passed to the constructor. If the list is empty, the
        // banner has no pages. The chain then restores currentIndex, shows a numeric indicator on
        // the right, and calls startTurning with 5000.
        mBanner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                // Each page gets a fresh ImageView with FIT_CENTER scaling, so a whole image fits
                // inside the page without cropping.
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int i, String s) {
                // Each time a page is drawn, the banner's current item is copied into
                // currentIndex. This is the value that setCurrentItem restores on the next
                // onSetDataViewHolder.
                currentIndex = mBanner.getCurrentItem();
                PicLoader.getInstance().loadPic(context, new PicConfig.Builder()
                        .setImageView((ImageView) view)
                        .setPlaceHolder(R.drawable.icon_placeholder)
                        .setError(R.color.main_top_red)
                        .setUrl(HttpConstants.getNetLoadPath(s))
                        .build());
            }
        }, bannerList).setCurrentItem(currentIndex)
                .setIndicatorStyle(CustomBanner.IndicatorStyle.NUMBER)
                .setIndicatorGravity(CustomBanner.IndicatorGravity.RIGHT)
                .startTurning(5000);

        mBanner.setOnPageClickListener(new CustomBanner.OnPageClickListener() {
            @Override
            public void onPageClick(int i, Object o) {
                if (mOnBannerItemClickListener != null) {
                    // The clicked page object is passed through toString(). For this banner's
                    // String pages, that gives back the image path itself, before getNetLoadPath
                    // is applied.
                    mOnBannerItemClickListener.onBannerItemClick(o.toString());
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Only one row is produced, no matter how many paths bannerList holds. The banner itself
        // pages through them.
        return 1;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder baseViewHolder, int i, @NonNull List<Object> list) {

    }
}
