/*
 * Supplies one static row from product_detail_empty_layout inside a vlayout delegate adapter.
 * getItemCount is fixed at 1 and the section uses SingleLayoutHelper, so wherever it is added it
 * takes exactly one row. Both bind hooks are empty, so only the layout's own static content is
 * shown, and changing it means editing the layout file.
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

public class ProdtcuEmptyAdapter extends BaseChildDelegateAdapter {


    public ProdtcuEmptyAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_empty_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    @Override
    public int getItemCount() {
        // The row count is fixed and does not depend on any data, so this section cannot be
        // emptied.
        return 1;
    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }
}
