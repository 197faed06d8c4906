/*
 * Binds one ProductModelDataData item into a list cell: getLayoutId names the cell layout, and
 * onBindViewHolder writes the title into the text view and hands the image view to PicLoader with
 * a URL built from the item's images value.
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

public class ProductPartsViewItem extends SimpleIdViewItem<ProductModelDataData> {
    /**
     * The returned layout must contain views with ids iv and tv, because onBindViewHolder looks
     * them up and casts them to ImageView and TextView.
     */
    @Override
    public int getLayoutId() {
        return R.layout.product_detail_parts_viewitem_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ProductModelDataData data) {
        ImageView iv = (ImageView) holder.findViewById(R.id.iv);
        TextView tv = (TextView) holder.findViewById(R.id.tv);

        tv.setText(data.getTitle());
        // The images value may hold several photos; as in the related-product cell, the first is
        // picked via getShowPhoto.
        PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                .setImageView(iv)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .setError(R.color.main_top_red)
                .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data.getImages())))
                .build());
    }
}
