/*
 * Binds one classification tile: the bean's name as the caption and a picture loaded from its
 * images value.
 */
package com.dradalio.productclassification.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.ProductClassificationBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

public class ProductClassficationViewItem extends SimpleIdViewItem<ProductClassificationBean> {

    @Override
    public int getLayoutId() {
        return R.layout.product_classfication_item_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ProductClassificationBean data) {
        ImageView photo = (ImageView) holder.findViewById(R.id.iv);
        TextView title = (TextView) holder.findViewById(R.id.tv);

        // Set before the picture request, so the caption shows at once while the image loads. The
        // same icon_placeholder drawable is used while loading and on failure, and the images
        // value goes to getNetLoadPath without getShowPhoto.
        title.setText(data.getName());

        //加载网络图片

        PicLoader.getInstance().loadPic(photo.getContext(), new PicConfig.Builder().setImageView(photo)
                .setUrl(HttpConstants.getNetLoadPath(data.getImages()))
                .setPlaceHolder(R.drawable.icon_placeholder).setError(R.drawable.icon_placeholder).build());
    }
}
