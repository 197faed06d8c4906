/*
 * Supplies a one-row block for a vlayout delegate list, placed with a linear layout helper, that
 * shows a title and a clickable more link. The title lives in a field: a full bind writes it and
 * attaches the link's click handler, while setName stores a new title and notifies row 0 with a
 * payload so that the refresh hook rewrites only the text.
 */
package com.dradalio.homepage.adapter.VHomePage;

import android.app.Activity;
import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.homepage.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;
import com.belmeria.core.router.ARouterUtils;

import java.util.List;

public class StickNewAdapter extends BaseChildDelegateAdapter {
    private String name;
    private boolean canScrollTop = false;

    public StickNewAdapter(Context mContext, String title, boolean canScrollTop) {
        super(mContext);
        this.name = title;
        this.canScrollTop = canScrollTop;
    }

    public void setName(String name) {
        this.name = name;
        // Row 0 is the only row, since getItemCount is fixed at 1; the non-null payload asks for a
        // partial rebind instead of a full one.
        notifyItemChanged(0, "refresh");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vlayout_new;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tvName = holder.findViewById(R.id.tv);
        TextView tv_more = holder.findViewById(R.id.tv_more_new);
        tvName.setText(name);
        // The handler casts mContext to Activity, so this adapter must be built with an Activity
        // context or a click throws ClassCastException.
        tv_more.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                /**进入新品页面*/
                ARouterUtils.startWithActivity((Activity) mContext, "/production/ProductNewListActivity");
            }
        });
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        TextView tvName = holder.findViewById(R.id.tv);
        tvName.setText(name);
    }
}
