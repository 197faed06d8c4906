/*
 * List row for a SimplePopBean that inflates a simple layout and shows the bean's name in its text
 * view.
 */
package com.belmeria.core.popupwindow;

import com.belmeria.core.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.bean.SimplePopBean;

public class SimplePopViewItem extends SimpleIdViewItem<SimplePopBean>{
    @Override
    public int getLayoutId() {
        return R.layout.simple_pop_item_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SimplePopBean item) {
        holder.setText(R.id.tv,item.getName());
    }
}
