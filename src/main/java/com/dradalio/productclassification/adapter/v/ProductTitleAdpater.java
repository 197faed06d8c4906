/*
 * Places one static heading row at the top of a vlayout-based page. All of its content comes from
 * the layout resource. No data is bound, and the row has no state.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class ProductTitleAdpater extends BaseChildDelegateAdapter {

    public ProductTitleAdpater(Context context) {
        super(context);
    }

    /**
     * 获取布局中用的布局id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        // The layout supplies everything this row shows; no views are looked up or filled in code.
        return R.layout.product_detail_title_layout;
    }

    /**
     * 创建layout helper
     *
     * @return
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A linear helper places the lone row in the page's vertical flow.
        return new LinearLayoutHelper();
    }

    /**
     * 设置数据
     *
     * @param holder
     * @param position
     */
    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {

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

        // Always one row, so the heading appears exactly once.
        return 1;
    }
}
