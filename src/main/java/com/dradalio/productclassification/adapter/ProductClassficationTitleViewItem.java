/*
 * Shows a classification heading: the bean's name is written into the layout's tv view through the
 * holder's setText, and nothing else is bound.
 */
package com.dradalio.productclassification.adapter;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.ProductClassificationBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;

public class ProductClassficationTitleViewItem  extends SimpleIdViewItem<ProductClassificationBean> {
    @Override
    public int getLayoutId() {
        return R.layout.product_classfication_title_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ProductClassificationBean data) {
        holder.setText(R.id.tv,data.getName());
    }
}
