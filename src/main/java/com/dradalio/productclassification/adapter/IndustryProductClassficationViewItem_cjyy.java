/*
 * Supplies the item_industry_cjyy layout for IndustryBean rows; binding writes nothing from the
 * bean, so each row shows only what the layout itself holds.
 */
package com.dradalio.productclassification.adapter;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.IndustryBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;

public class IndustryProductClassficationViewItem_cjyy extends SimpleIdViewItem<IndustryBean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_industry_cjyy;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, IndustryBean data) {


    }

}
