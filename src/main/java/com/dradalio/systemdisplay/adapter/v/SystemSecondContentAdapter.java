/*
 * Shows one vlayout row with a CBAlignTextView holding the secondContent string passed to the
 * constructor. The text is set once per bind, and the adapter always reports a single row.
 */
package com.dradalio.systemdisplay.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.systemdisplay.R;
import com.belmeria.baseui.view.textview.CBAlignTextView;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class SystemSecondContentAdapter extends BaseChildDelegateAdapter {

    private String secondContent;

    public SystemSecondContentAdapter(Context context, String secondContent) {
        super(context);
        this.secondContent = secondContent;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.system_detail_secondcontent_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearSnapHelper = new LinearLayoutHelper();
        return linearSnapHelper;
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        CBAlignTextView tv = baseViewHolder.findViewById(R.id.tv_content);

        // As in the introduction row, reset() runs before setText. A reused holder therefore goes
        // through reset before it gets this adapter's text.
        tv.reset();
        tv.setText(secondContent);
    }

    @Override
    public int getItemCount() {
        // Returns 1, so the row is shown even when secondContent is null or empty.
        return 1;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder baseViewHolder, int i, @NonNull List<Object> list) {

    }
}
