/*
 * Draws one banner of the product classification screen: a picture from the bean's images value
 * over a text line, with a default banner image both while loading and on failure.
 */
package com.dradalio.productclassification.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.ProductClassificationBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

public class ProductClassficationBannerViewItem extends SimpleIdViewItem<ProductClassificationBean> {

    private int currentIndex = 0;

    public ProductClassficationBannerViewItem() {
        currentIndex = 0;
    }


    @Override
    public int getLayoutId() {
        return R.layout.product_classfication_bannerviewitem_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ProductClassificationBean data) {
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv);
        TextView textView = (TextView) holder.findViewById(R.id.tv);

        // Read once and used both to choose the text and as the picture address; the load runs
        // whether or not it is empty.
        String images = data.getImages();

        // The name is shown only when there is no image; with an image the text is cleared, so a
        // recycled view does not keep a name from an earlier row.
        if (TextUtils.isEmpty(images)) {
            textView.setText(data.getName());
        } else {
            textView.setText("");
        }


        //加载网络图片
        PicLoader.getInstance().loadPic(imageView.getContext(), new PicConfig.Builder().setImageView(imageView)
                .setUrl(HttpConstants.getNetLoadPath(images))
                .setPlaceHolder(R.mipmap.img_product_banner_default)
                .setError(R.mipmap.img_product_banner_default)
                .build());
    }
}
