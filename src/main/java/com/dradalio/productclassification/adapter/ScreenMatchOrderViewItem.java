/*
 * Puts a ScreenMyMatchOrderBean's string into a single text view. The layout and view id come from
 * the core module's R class, not this module's.
 */
package com.dradalio.productclassification.adapter;

import android.widget.TextView;

import com.dradalio.productclassification.bean.ScreenMyMatchOrderBean;
import com.belmeria.core.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;

public class ScreenMatchOrderViewItem extends SimpleIdViewItem<ScreenMyMatchOrderBean> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_commontext_viewitem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ScreenMyMatchOrderBean data) {
        TextView tv = holder.findViewById(R.id.tv);
        tv.setText(data.getStr());
    }
}
