/*
 * Shows one header row whose text label comes from name. setName changes the label in place: it
 * stores the new text and notifies item 0 with the payload "refresh". onRefreshViewHolder, the
 * payload path, then sets the same text that onSetDataViewHolder sets on a full bind.
 */
package com.dradalio.homepage.adapter.VHomePage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.homepage.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class StickHotAdapter extends BaseChildDelegateAdapter {

    private String name;
    private boolean canScrollTop = false;

    public StickHotAdapter(Context context, String name,boolean canScrollTop) {
        super(context);
        this.name = name;
        this.canScrollTop = canScrollTop;
    }

    public void setName(String name) {
        this.name = name;
        // Item 0 is the only row. Passing a payload asks for a partial update instead of a full
        // rebind.
        notifyItemChanged(0, "refresh");
    }


    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int i) {
        TextView mTextView = holder.findViewById(R.id.tv);

        mTextView.setText(name);
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> list) {
        TextView mTextView = holder.findViewById(R.id.tv);
        mTextView.setText(name);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.vlayout_sticky;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        LinearLayoutHelper mLHelper = new LinearLayoutHelper();

        return mLHelper;
    }

    @Override
    public int getItemCount() {
        // Always one row, so position 0 used in setName is always valid.
        return 1;
    }

}
