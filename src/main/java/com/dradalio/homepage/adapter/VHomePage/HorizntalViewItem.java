/*
 * Binds one ProductListBean into the homepage item layout. The model number and title go into the
 * two text views, and the image is loaded from the bean's images value. HorizontalVAdapter uses it
 * as the item view in each showcase row's horizontal list.
 */
package com.dradalio.homepage.adapter.VHomePage;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.homepage.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

public class HorizntalViewItem extends SimpleIdViewItem<ProductListBean> {

    @Override
    public int getLayoutId() {
        return R.layout.homepage_item_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ProductListBean item) {
        TextView tvModel = holder.findViewById(R.id.tv_model);
        TextView tvDesp= holder.findViewById(R.id.tv_title);
        ImageView iv = holder.findViewById(R.id.iv);
        tvModel.setText(item.getModelNum());
        tvDesp.setText(item.getTitle());
        // The URL is built with getShowPhoto and then getNetLoadPath. The placeholder drawable and
        // the red error color are set on the request.
        PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(item.getImages())))
                .setError(R.color.main_top_red).setPlaceHolder(R.drawable.icon_placeholder).setImageView(iv).build());
    }
}
