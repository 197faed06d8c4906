/*
 * Renders a related-product cell from a ProductModelDataData item, binding it the same way as
 * ProductPartsViewItem and differing only in the layout resource returned by getLayoutId.
 */
package com.dradalio.productclassification.adapter.v.viewitem;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.ProductModelDataData;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

/**
 * 相关产品
 */
public class ProductRelatedViewItem extends SimpleIdViewItem<ProductModelDataData> {
    @Override
    public int getLayoutId() {
        return R.layout.product_detail_related_viewitem_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ProductModelDataData data) {
        ImageView iv = (ImageView) holder.findViewById(R.id.iv);
        TextView tv = (TextView) holder.findViewById(R.id.tv);

        tv.setText(data.getTitle());
        // The URL is built in two steps: getShowPhoto reduces the images value, then
        // getNetLoadPath turns that result into the URL given to PicLoader; the placeholder
        // drawable and the error color are set on the same config.
        PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                .setImageView(iv)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .setError(R.color.main_top_red)
                .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data.getImages())))
                .build());
    }
}
