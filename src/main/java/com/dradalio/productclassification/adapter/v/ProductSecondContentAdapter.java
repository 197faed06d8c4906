/*
 * Shows one fixed block of text as a single row in a vlayout-based list. The string given to the
 * constructor is stored once, and no setter changes it. It is written into the layout's aligned
 * text view each time the row is bound.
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

import java.util.List;

public class ProductSecondContentAdapter extends BaseChildDelegateAdapter {

    /**
     * Text shown in the row; set only by the constructor, so every bind shows the same string.
     */
    private String secondContent;

    public ProductSecondContentAdapter(Context context,String secondContent) {
        super(context);
        this.secondContent = secondContent;
    }

    /**
     * 获取布局中用的布局id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_secondcontent_layout;
    }

    /**
     * 创建layout helper
     *
     * @return
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper stacks this adapter's rows vertically; with one row it simply places the
        // block after the previous section.
        return new LinearLayoutHelper();
    }

    /**
     * 设置数据
     *
     * @param holder
     * @param position
     */
    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {

        CBAlignTextView tv_content = (CBAlignTextView) holder.findViewById(R.id.tv_content);
        // reset() runs before setText on every bind, so the new text is applied from the widget's
        // reset state rather than on top of whatever an earlier bind of the same view left.
        tv_content.reset();
        tv_content.setText(secondContent);
    }

    /**
     * 更新item中的内容
     *
     * @param holder
     * @param position
     * @param payloads
     */
    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

    @Override
    public int getItemCount() {
        // Always one row, whatever the text holds, including null or empty text.
        return 1;
    }
}
