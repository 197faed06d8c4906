/*
 * Shows one row with a heading and a wrapping set of label chips, one chip per
 * ProductModelDataData. The heading and the list are both fixed at construction, because the class
 * has no setter for either. Each chip's text is the item's name with surrounding whitespace
 * removed, and a click on a chip reaches a listener that checks the type of the clicked data.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.ProductModelDataData;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;
import com.belmeria.core.view.LabelsView;

import java.util.List;

public class ProductLabelsAdapter extends BaseChildDelegateAdapter {
    private String labelName;
    private List<ProductModelDataData> mLabelBeanList;

    public ProductLabelsAdapter(Context context, String labelName, List<ProductModelDataData> mLabelBeanList) {
        super(context);
        this.labelName = labelName;
        this.mLabelBeanList = mLabelBeanList;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_labels_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tvName = holder.findViewById(R.id.tv_name);
        LabelsView labelsView = holder.findViewById(R.id.labelsview);
        tvName.setText(labelName);
        // The provider is asked for the text of each chip, with that chip's position and data
        // item.
        labelsView.setLabels(mLabelBeanList, new LabelsView.LabelTextProvider<ProductModelDataData>() {
            @Override
            public CharSequence getLabelText(TextView label, int position, ProductModelDataData data) {
                // getName() must not return null here, because trim() is called on it; a name such
                // as " Steel " shows as "Steel".
                return data.getName().trim();
            }
        });
        labelsView.setOnLabelClickListener(new LabelsView.OnLabelClickListener() {
            @Override
            public void onLabelClick(TextView label, Object data, int position) {
                if (data instanceof ProductModelDataData) {
                }
            }
        });
    }

    @Override
    public int getItemCount() {
        // Always one row; every label sits inside the one LabelsView.
        return 1;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

}
