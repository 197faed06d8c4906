/*
 * Shows a single vlayout row whose TextView holds the title string given to the constructor. The
 * title cannot be changed afterwards, so a new title needs a new adapter.
 */
package com.dradalio.systemdisplay.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.systemdisplay.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class SystemDetailTitleAdapter extends BaseChildDelegateAdapter {

    private String title;

    public SystemDetailTitleAdapter(Context context, String title) {
        super(context);
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.system_detail_title_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        TextView viewById = baseViewHolder.findViewById(R.id.tv_title);
        // Sets the stored title on every bind, so a recycled holder always shows this adapter's
        // title.
        viewById.setText(title);
    }

    @Override
    public int getItemCount() {
        // The count is fixed at 1, giving exactly one title row.
        return 1;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder baseViewHolder, int i, @NonNull List<Object> list) {

    }
}
