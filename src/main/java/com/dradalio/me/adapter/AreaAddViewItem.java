/*
 * Supplies the layout for the add-area entry of an area list; binding sets nothing, so the row
 * shows only what that layout itself defines.
 */
package com.dradalio.me.adapter;

import com.dradalio.me.R;
import com.dradalio.me.bean.AreaBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;

public class AreaAddViewItem extends SimpleIdViewItem<AreaBean> {
    @Override
    public int getLayoutId() {
        return R.layout.layout_areaadd_viewitem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, AreaBean data) {

    }
}
