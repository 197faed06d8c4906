/*
 * A row type that shows a String in the TextView with id tv; payload binds do nothing, as
 * inherited from SimpleIdViewItem.
 */
package com.belmeria.core.base.adapter;

import android.widget.TextView;

import com.belmeria.core.R;

public class CommonTextViewItem extends SimpleIdViewItem<String> {
    @Override
    public int getLayoutId() {
        return R.layout.layout_commontext_viewitem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, String data) {
        holder.<TextView>findViewById(R.id.tv).setText(data);
    }
}
