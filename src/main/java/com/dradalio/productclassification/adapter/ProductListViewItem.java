/*
 * Binds a ProductListBean into product_list_item_layout. The fields and image loading are the same
 * as in ProductListAdapter's rows, but as a view item it holds no list, diff or payload logic of
 * its own. The title joins the model number and the title with a full-width space.
 */
package com.dradalio.productclassification.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.productclassification.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

public class ProductListViewItem extends SimpleIdViewItem<ProductListBean> {

    @Override
    public int getLayoutId() {
        return R.layout.product_list_item_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ProductListBean data) {
        ImageView iv = holder.findViewById(R.id.iv);
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        TextView  tvContent =holder.findViewById(R.id.tv_info);
        tvTitle.setText(data.getModelNum() + "　" + data.getTitle());
        tvContent.setText(data.getContent());
        // The URL comes from getShowPhoto and then getNetLoadPath. Gray shows while loading and
        // red shows on failure.
        PicLoader.getInstance().loadPic(iv.getContext(),
                new PicConfig.Builder()
                        .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data.getImages())))
                        .setPlaceHolder(R.color.gray)
                        .setError(R.color.main_top_red)
                        .setImageView(iv)
                        .build());
    }
}
