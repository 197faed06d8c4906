/*
 * Supplies one static row from product_detail_download_layout in a delegate adapter, with a
 * single-row layout helper and a fixed count of 1. The bind and refresh hooks do nothing, so the
 * row's content comes only from the layout file, and no click handling is attached here.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dradalio.productclassification.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class ProductAddMatchOrderAdapter extends BaseChildDelegateAdapter {

    public ProductAddMatchOrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_download_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // Always exactly one row, whatever data the surrounding screen holds.
        return 1;
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {

    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }
}
