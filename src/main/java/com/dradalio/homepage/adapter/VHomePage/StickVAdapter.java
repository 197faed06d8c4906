/*
 * Supplies a one-row title block for a vlayout delegate list, laid out with a sticky layout
 * helper. The title is kept in a field; setName replaces it and notifies row 0 with a payload, and
 * the refresh hook then rewrites only the title text instead of rebinding the whole row.
 */
package com.dradalio.homepage.adapter.VHomePage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.StickyLayoutHelper;
import com.dradalio.homepage.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class StickVAdapter  extends BaseChildDelegateAdapter {
    private String name;
    private boolean canScrollTop = false;

    public StickVAdapter(Context mContext, String title, boolean canScrollTop) {
        super(mContext);
        this.name = title;
        this.canScrollTop = canScrollTop;
    }

    public void setName(String name) {
        this.name = name;
        notifyItemChanged(0, "refresh");
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vlayout_sticky;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // StickyLayoutHelper keeps this single row pinned to the start edge of the list while the
        // other content scrolls.
        return  new StickyLayoutHelper();
    }

    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tvName = holder.findViewById(R.id.tv);
        tvName.setText(name);
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        TextView tvName = holder.findViewById(R.id.tv);
        tvName.setText(name);
    }
}
