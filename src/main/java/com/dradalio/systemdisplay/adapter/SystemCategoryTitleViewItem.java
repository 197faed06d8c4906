/*
 * Binds a collapsible category title row. The bean's name is shown in a TextView, and an arrow is
 * rotated to match the bean's isExpand() flag. Both bind overloads repeat this work, so a
 * payload-driven rebind also refreshes the name and arrow.
 */
package com.dradalio.systemdisplay.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.systemdisplay.R;
import com.dradalio.systemdisplay.bean.SystemCategoryBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;

import java.util.List;

public class SystemCategoryTitleViewItem extends SimpleIdViewItem<SystemCategoryBean> {

    @Override
    public int getLayoutId() {
        return R.layout.system_category_title_item_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull SystemCategoryBean systemCategoryBean) {
        TextView tvTitle = holder.findViewById(R.id.tv);
        ImageView ivArrow = holder.findViewById(R.id.iv_arrow);

        tvTitle.setText(systemCategoryBean.getName());
        // The arrow is animated over 200 ms to 180 degrees when the bean is expanded, or back to 0
        // when it is not. The animation starts from whatever rotation the view currently has, so a
        // recycled row turns from its previous state.
        ivArrow.animate().setDuration(200).rotation(systemCategoryBean.isExpand() ? 180 : 0).start();
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull SystemCategoryBean item, @NonNull List<Object> list) {
        super.onBindViewHolder(holder, item, list);
        TextView tvTitle = holder.findViewById(R.id.tv);
        ImageView ivArrow = holder.findViewById(R.id.iv_arrow);

        tvTitle.setText(item.getName());
        // Same animation as the plain bind, driven by the item's current expand flag after the
        // superclass has handled the payload list.
        ivArrow.animate().setDuration(200).rotation(item.isExpand() ? 180 : 0).start();
    }
}
