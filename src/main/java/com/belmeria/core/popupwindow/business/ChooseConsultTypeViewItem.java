/*
 * Binds one row of the consultation group picker by putting the bean's name into the row's text
 * view, so layout_chooseconsulttype_viewitem must hold a TextView with id tv.
 */
package com.belmeria.core.popupwindow.business;

import android.widget.TextView;

import com.belmeria.core.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.bean.ConsultTypeBean;

public class ChooseConsultTypeViewItem extends SimpleIdViewItem<ConsultTypeBean> {
    @Override
    public int getLayoutId() {
        return R.layout.layout_chooseconsulttype_viewitem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ConsultTypeBean data) {
        TextView tv = holder.findViewById(R.id.tv);
        tv.setText(data.getName());
    }
}
