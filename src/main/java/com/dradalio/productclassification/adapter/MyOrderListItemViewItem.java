/*
 * Binds only the photo of an order row. The bean's images value goes through
 * HttpConstants.getShowPhoto and then getNetLoadPath, and the result is loaded into the single
 * ImageView. A placeholder drawable shows while loading and the main_top_red colour shows on
 * failure. No text is set from the bean.
 */
package com.dradalio.productclassification.adapter;

import android.widget.ImageView;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.MatcherOrderListBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

public class MyOrderListItemViewItem extends SimpleIdViewItem<MatcherOrderListBean> {
    @Override
    public int getLayoutId() {
        return R.layout.layout_mymatchorder_item_viewitem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MatcherOrderListBean data) {
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv);
        PicLoader.getInstance().loadPic(imageView.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data.getImages())))
                .setError(R.color.main_top_red)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .setImageView(imageView).build());
    }
}
