/*
 * Shows a specification section heading as one row in a vlayout-based list. The title is fixed at
 * construction and copied into the row's text view on each bind.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dradalio.productclassification.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class ProductSpecTitleAdapter extends BaseChildDelegateAdapter {

    /**
     * Heading text; set only by the constructor.
     */
    private String title;

    public ProductSpecTitleAdapter(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.prodtcu_detail_spec_title_layout;
    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {

        TextView tv_title = (TextView)holder.findViewById(R.id.tv_title);
        tv_title.setText(title);
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A single-item helper matches getItemCount, which always reports one row. Returning more
        // rows here would not fit this helper's one-item layout.
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Fixed at one row regardless of the title.
        return 1;
    }
}
