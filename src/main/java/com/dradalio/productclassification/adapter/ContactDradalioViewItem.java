/*
 * Fills a contact row from an SkSalesBean: the real name, sales area and phone number each go
 * straight into their own TextView, with no formatting or fallback for missing values.
 */
package com.dradalio.productclassification.adapter;

import android.widget.TextView;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.SkSalesBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;

public class ContactDradalioViewItem extends SimpleIdViewItem<SkSalesBean> {
    @Override
    public int getLayoutId() {
        return R.layout.adapterlayout_contact_dradalio;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SkSalesBean data) {
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
        TextView tv_address = (TextView) holder.findViewById(R.id.tv_address);
        TextView tv_phone = (TextView) holder.findViewById(R.id.tv_phone);

        // The sales area is shown in the view named for an address.
        tv_name.setText(data.getRealName());
        tv_address.setText(data.getSalesArea());
        tv_phone.setText(data.getpNum());
    }
}
