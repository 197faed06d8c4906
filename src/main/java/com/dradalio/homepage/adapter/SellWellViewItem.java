/*
 * Binds a product bean to a grid cell layout, writing only the product's title into the cell's
 * text view.
 */
package com.dradalio.homepage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.homepage.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.bean.ProductListBean;

public class SellWellViewItem extends SimpleIdViewItem<ProductListBean> {
    @Override
    public int getLayoutId() {
        return R.layout.homepage_grid_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ProductListBean bean) {
        // Both views are looked up by id in the cell layout; only the text view receives data.
        TextView tv = holder.findViewById(R.id.tv);
        ImageView iv=holder.findViewById(R.id.iv);
        holder.getAdapterPosition();
        tv.setText(bean.getTitle());
    }
}
