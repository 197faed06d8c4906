/*
 * Adds a floating overlay view to a vlayout-based page. The view comes from a fixed layout, takes
 * no data and forms a single item. Its placement is set entirely by the FloatLayoutHelper built in
 * onCreateLayoutHelper.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.FloatLayoutHelper;
import com.dradalio.productclassification.R;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class ShowOrderAdapter extends BaseChildDelegateAdapter {

    public ShowOrderAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vlayout_showorder;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // offset is ViewUtils.dp2px(20), and it serves as the default x position. The y position
        // is offset >> 1, half of it (offset 40 gives y 20).
        int offset = ViewUtils.dp2px(20);
        FloatLayoutHelper floatLayoutHelper = new FloatLayoutHelper();
        floatLayoutHelper.setAlignType(3);
        floatLayoutHelper.setDefaultLocation(offset,offset>>1);
        return floatLayoutHelper;
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {

    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

    @Override
    public int getItemCount() {
        // One floating item, so a single overlay view is shown.
        return 1;
    }
}
