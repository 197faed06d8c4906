/*
 * A multi-type list adapter where convert switches on getItemType. Types 1 to 4 share
 * item_rightimage and are bound the same way, with text fields and one picture. TYPE_BANNER rows
 * use layout_information_banner and go to convertBanner, which builds a CustomBanner from the
 * comma-split images field. A tapped banner page reports its position to the listener set through
 * setBannerClientListener, and nothing happens if no listener is set.
 */
package com.dradalio.homepage.adapter;

import android.content.Context;
import android.view.View;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseMultiItemQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.InformationListBeans;
import com.dradalio.homepage.fragment.BannerClientListener;
import com.belmeria.baseui.view.custombanner.CustomBanner;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;
import com.belmeria.core.utils.CommonUtils;

import java.util.List;

/**
 * 一个资讯分类的列表。展示类型 1~4 的文章是一行标题、时间、作者、浏览数和第一张图；
 * 轮播文章（{@link InformationListBeans#TYPE_BANNER}）是一行轮播图，它的 images 是逗号分隔的各轮播图，
 * 点击时把当前页的位置交给 {@link BannerClientListener}。
 */
public class InformationDetailsAdapter extends BaseMultiItemQuickAdapter<InformationListBeans, BaseViewHolder> {

    /**
     * Stays null until setBannerClientListener is called; banner clicks are ignored until then.
     */
    private BannerClientListener mBannerClientListener;

    public InformationDetailsAdapter(List<InformationListBeans> data) {
        super(data);
        // Registering four types with one layout lets the server's type values 1 to 4 all show as
        // the same row.
        addItemType(1, R.layout.item_rightimage);
        addItemType(2, R.layout.item_rightimage);
        addItemType(3, R.layout.item_rightimage);
        addItemType(4, R.layout.item_rightimage);
        addItemType(InformationListBeans.TYPE_BANNER, R.layout.layout_information_banner);
    }

    public void setBannerClientListener(BannerClientListener bannerClientListener) {
        mBannerClientListener = bannerClientListener;
    }

    @Override
    protected void convert(BaseViewHolder helper, InformationListBeans item) {
        // The return keeps banner rows from being filled with the article text fields.
        if (item.getItemType() == InformationListBeans.TYPE_BANNER) {
            convertBanner(helper, item);
            return;
        }
        // The watch count is turned into a String with + "", because setText with an int argument
        // would treat it as a string resource id.
        helper.setText(R.id.tv_title, item.getTitle()).setText(R.id.tv_publishtime, item.getPublishTime())
                .setText(R.id.tv_author, item.getAuthor()).setText(R.id.tv_collection, item.getWatchCount() + "");
        // getShowPhoto picks the picture to show from the images field, and getNetLoadPath turns
        // it into a load address.
        ImageView iv = helper.getView(R.id.iv);
        PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(item.getImages())))
                .setPlaceHolder(R.color.gray)
                .setError(R.color.main_top_red)
                .setImageView(iv).build());
    }

    private void convertBanner(BaseViewHolder helper, InformationListBeans item) {
        CustomBanner<String> banner = helper.getView(R.id.banner);
        // For example, "a.jpg,b.jpg" gives two pages; split drops trailing empty entries, so
        // "a.jpg,b.jpg," also gives two.
        List<String> images = CommonUtils.array2List(item.getImages().split(","));
        // createView only makes an empty center-cropped ImageView for each page, and updateUI
        // loads that page's path into it. The indicator shows page numbers on the right, and the
        // banner turns every 5000 ms, that is, every 5 seconds.
        banner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                ImageView imageView = new ImageView(context);
                imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
                return imageView;
            }

            @Override
            public void updateUI(Context context, View view, int position, String data) {
                // Each page path passes through getNetLoadPath, just like the ordinary rows'
                // pictures.
                PicLoader.getInstance().loadPic(context, new PicConfig.Builder()
                        .setImageView((ImageView) view)
                        .setPlaceHolder(R.drawable.icon_placeholder)
                        .setError(R.color.main_top_red)
                        .setUrl(HttpConstants.getNetLoadPath(data))
                        .build());
            }
        }, images)
                .setIndicatorStyle(CustomBanner.IndicatorStyle.NUMBER)
                .setIndicatorGravity(CustomBanner.IndicatorGravity.RIGHT)
                .startTurning(5000L);
        // Only the page position is passed on; the tapped path in data is dropped.
        banner.setOnPageClickListener(new CustomBanner.OnPageClickListener<String>() {
            @Override
            public void onPageClick(int position, String data) {
                if (mBannerClientListener != null) {
                    mBannerClientListener.clientListener(position);
                }
            }
        });
    }
}
