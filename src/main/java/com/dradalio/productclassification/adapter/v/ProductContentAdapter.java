/*
 * Shows the product's text description as one row in an aligned text view and makes that text
 * selectable, with custom selection and cursor-handle colors. setContent replaces the text and
 * notifies a change, so the row is redrawn.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.belmeria.baseui.view.textview.CBAlignTextView;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;
import com.belmeria.core.view.textselect.SelectableTextHelper;

import java.util.List;

public class ProductContentAdapter extends BaseChildDelegateAdapter {
    private String content;
    SelectableTextHelper mSelectableTextHelper;
    Context context;

    public ProductContentAdapter(Context context, String content) {
        super(context);
        this.context = context;
        this.content = content;
    }

    public void setContent(String content) {
        this.content = content;
        notifyDataSetChanged();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_content_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        CBAlignTextView tvContent = holder.findViewById(R.id.tv_content);
        // reset() runs before setText on every bind, so a reused view is cleared before it takes
        // the new text.
        tvContent.reset();
        tvContent.setText(content);
        // A new selection helper is built on every bind and replaces the one kept from the
        // previous bind; cursor handles are 20 dp, and both colors come from the context's
        // resources.
        mSelectableTextHelper = new SelectableTextHelper
                .Builder(tvContent)
                .setSelectedColor(context.getResources().getColor(R.color.black_10))
                .setCursorHandleSizeInDp(20)
                .setCursorHandleColor(context.getResources().getColor(R.color._666666)).build();
    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the length of the content.
        return 1;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

}
