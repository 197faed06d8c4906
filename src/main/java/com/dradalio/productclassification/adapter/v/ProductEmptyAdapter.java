/*
 * Supplies one invisible filler row to the vlayout page. It inflates the download layout but marks
 * it INVISIBLE, so the row keeps its measured height and leaves blank space, where GONE would take
 * no space at all.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.dradalio.productclassification.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class ProductEmptyAdapter extends BaseChildDelegateAdapter {

    public ProductEmptyAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_download_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // SingleLayoutHelper lays out exactly the one item that getItemCount reports.
        return new SingleLayoutHelper();
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        holder.itemView.setVisibility(View.INVISIBLE);
    }

    @Override
    public int getItemCount() {
        // One row is needed so that the blank space is always reserved.
        return 1;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

}
