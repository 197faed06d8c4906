/*
 * Shows a secondary heading as a single row in a vlayout-based list. The title is taken in the
 * constructor and can be replaced later through setTitle. setTitle triggers a rebind, so the new
 * text reaches the row's text view through onSetDataViewHolder.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class ProductSecondTitleAapter extends BaseChildDelegateAdapter {

    /**
     * Heading text read on each bind; it is the only state the row depends on.
     */
    private String title;

    public ProductSecondTitleAapter(Context context,String title) {
        super(context);
        this.title = title;
    }

    /**
     * Stores the new title, then notifies the adapter so the single row is rebound and shows it.
     * Without the notify call, the old text would stay until the row was bound again for another
     * reason.
     */
    public void setTitle(String title){
        this.title = title;
        notifyDataSetChanged();
    }

    /**
     * 获取布局中用的布局id
     *
     * @return
     */
    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_title_second_layout;
    }

    /**
     * 创建layout helper
     *
     * @return
     */
    @Override
    public LayoutHelper onCreateLayoutHelper() {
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

        // The text view is looked up and filled on every bind, so a recycled view always ends up
        // with the current title.
        TextView tv_title_sec = (TextView)holder.findViewById(R.id.tv_title_second);
        tv_title_sec.setText(title);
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
        // Exactly one row, whatever the title value, including null.
        return 1;
    }
}
