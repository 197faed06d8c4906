/*
 * Shows a single carousel row in a vlayout page. The one item hosts an XBanner that is given the
 * whole banner list, and each page's image is loaded as a rounded picture through PicLoader. The
 * list is held by reference, so setBannerList swaps it and rebinds the row, which sends the new
 * data to the banner.
 */
package com.dradalio.homepage.adapter.VHomePage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.BannerBean2;
import com.stx.xhb.xbanner.XBanner;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.ArrayList;
import java.util.List;

public class Banner2Adapter extends BaseChildDelegateAdapter {

    private int currentIndex;
    /**
     * Banner data source. The constructor and setBannerList replace this reference, and the page
     * loader below reads it when each page loads.
     */
    private List<BannerBean2> bannerList = new ArrayList<>();

    public Banner2Adapter(Context context, List<BannerBean2> bannerList) {
        super(context);
        this.bannerList = bannerList;
        currentIndex = 0;
    }


    @Override
    protected int getLayoutId() {
        return R.layout.vlayout_banner2;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> list) {

    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int i) {
        XBanner mBanner = holder.findViewById(R.id.banner);

        // Each bind hands the current list to the banner, so the rebind after setBannerList shows
        // the new pages.
        mBanner.setBannerData(bannerList);

        mBanner.loadImage(new XBanner.XBannerAdapter() {
            @Override
            public void loadBanner(XBanner banner, Object model, View view, int position) {
                currentIndex = banner.getBannerCurrentItem();
                // The URL comes from the bean's images value passed through getShowPhoto and then
                // getNetLoadPath. The page position indexes bannerList, so this list must match
                // the data given to setBannerData.
                PicLoader.getInstance().loadRoundPic(mContext, new PicConfig.Builder()
                        .setImageView((ImageView) view).setPlaceHolder(R.drawable.icon_placeholder)
                        .setError(R.color.main_top_red)
                        .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(bannerList.get(position).getImages())))
                        .build(),10);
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
        // Always one row, because every banner is a page inside the single XBanner rather than a
        // separate adapter item.
        return 1;
    }

    public void setBannerList(List<BannerBean2> bannerList) {
        this.bannerList = bannerList;
        notifyDataSetChanged();
    }
}
