/*
 * A row type that inflates an empty-state layout; its data is ignored and binding does nothing.
 */
package com.belmeria.core.base.adapter;

import com.belmeria.core.R;

public class NoDataViewItem extends SimpleIdViewItem<Object> {
    @Override
    public int getLayoutId() {
        return R.layout.layout_nodata_viewitem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, Object data) {
    }
}
