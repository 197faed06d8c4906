/*
 * Shows a ProductDetailBean's label list in a LabelsView, with each label's text taken from its
 * name, trimmed. Tapping a label shows that label's name in a centred toast. The labels and the
 * click listener are set again on every bind, so a recycled holder always reflects the current
 * bean.
 */
package com.dradalio.productclassification.adapter;

import android.widget.TextView;

import com.coder.zzq.smartshow.toast.SmartToast;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.ProductDetailBean;
import com.dradalio.productclassification.bean.ProductLabelBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.view.LabelsView;

public class ProductDetailLabelsViewItem extends SimpleIdViewItem<ProductDetailBean> {

    @Override
    public int getLayoutId() {
        return R.layout.labels_detail_viewitem_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ProductDetailBean data) {
        LabelsView lv = holder.findViewById(R.id.labelsview);
        lv.setLabels(data.getLableList(), new LabelsView.LabelTextProvider<ProductLabelBean>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ProductLabelBean data) {
                // Trimming affects only the displayed text. The toast below uses the untrimmed
                // name.
                return data.getName().trim();
            }
        });
        lv.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                // The listener receives the label data as a plain Object. Anything that is not a
                // ProductLabelBean is ignored and shows no toast.
                if (data instanceof ProductLabelBean) {
                    SmartToast.showInCenter(((ProductLabelBean) data).getName());
                }
            }
        });
    }
}
