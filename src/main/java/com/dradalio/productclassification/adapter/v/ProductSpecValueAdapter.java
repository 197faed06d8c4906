/*
 * Lists specification name/value pairs, one row per bean, under a linear vlayout section. The base
 * class receives the list and the RecyclerView and uses the two comparison methods to tell rows
 * apart. onSetDataViewHolder fills each row from getData(position). Only the first row shows a top
 * divider.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.ProductSpecValueBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;

import java.util.List;

public class ProductSpecValueAdapter extends BaseChildDifferDelegateAdapter<ProductSpecValueBean> {

    public ProductSpecValueAdapter(Context context, List<ProductSpecValueBean> dataList, RecyclerView recyclerView) {
        super(context, dataList, recyclerView);
    }

    /**
     * Rows match by id, so a bean whose id is unchanged keeps its row even if its name or value
     * changed.
     */
    @Override
    protected boolean isItemsTheSame(@NonNull ProductSpecValueBean item1, @NonNull ProductSpecValueBean item2) {
        return item1.getId() == item2.getId();
    }

    /**
     * For rows with equal ids, equals decides whether the content changed and the row needs
     * rebinding; this relies on the bean's equals covering the shown fields.
     */
    @Override
    protected boolean isContentsTheSame(@NonNull ProductSpecValueBean item1, @NonNull ProductSpecValueBean item2) {
        return item1.equals(item2);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_spec_value_layout;
    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {

        ProductSpecValueBean bean = getData(position);
        View view_top_line = holder.findViewById(R.id.line_top);
        TextView tv_spec_name = (TextView)holder.findViewById(R.id.tv_spec_name);
        TextView tv_spec_value = (TextView)holder.findViewById(R.id.tv_spec_value);
        // Only position 0 draws the top divider, so the list has a single line above it. GONE must
        // be set explicitly in the else branch: a recycled holder that was once at position 0
        // would otherwise keep its line visible further down.
        if(position == 0){
            view_top_line.setVisibility(View.VISIBLE);
        }else{
            view_top_line.setVisibility(View.GONE);
        }

        // Name and value are both written on every bind, so no text from a previous bean survives
        // recycling.
        tv_spec_name.setText(bean.getName());
        tv_spec_value.setText(bean.getValue());

    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }
}
