/*
 * Shows one vlayout row with two CBAlignTextView blocks, filled from the synopsis and principle
 * strings given to the constructor. The strings are fixed for the adapter's lifetime, since no
 * setter replaces them.
 */
package com.dradalio.systemdisplay.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.systemdisplay.R;
import com.belmeria.baseui.view.textview.CBAlignTextView;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class SystemDetailIntroductionAapter extends BaseChildDelegateAdapter {

    private String synopsis;//简介
    private String principle;//原理

    public SystemDetailIntroductionAapter(Context context, String synopsis, String principle) {
        super(context);
        this.synopsis = synopsis;
        this.principle = principle;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.system_detail_introduction_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper linearLayoutHelper = new LinearLayoutHelper();
        return linearLayoutHelper;
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        TextView title = baseViewHolder.findViewById(R.id.tv_title);
        CBAlignTextView tvSynopsis = baseViewHolder.findViewById(R.id.tv_synopsis);
        CBAlignTextView tvPrinciple = baseViewHolder.findViewById(R.id.tv_principle);

        // reset() is called on each CBAlignTextView before setText. A reused holder therefore goes
        // through reset on every bind, before it receives its new text.
        tvSynopsis.reset();
        tvSynopsis.setText(synopsis);

        tvPrinciple.reset();
        tvPrinciple.setText(principle);
    }

    @Override
    public int getItemCount() {
        // The row count is fixed at 1 because both texts sit inside the same layout.
        return 1;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder baseViewHolder, int i, @NonNull List<Object> list) {

    }
}
