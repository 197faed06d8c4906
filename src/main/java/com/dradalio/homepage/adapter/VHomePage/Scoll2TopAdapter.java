/*
 * Provides a single floating view that vlayout keeps fixed on screen, offset 20dp on both axes. It
 * shows only after its own place in the list has scrolled out of view. Nothing is bound to the
 * view here, so its content comes entirely from the floatscroll layout.
 */
package com.dradalio.homepage.adapter.VHomePage;

import android.content.Context;
import android.support.annotation.NonNull;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.ScrollFixLayoutHelper;
import com.dradalio.homepage.R;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class Scoll2TopAdapter extends BaseChildDelegateAdapter {



    public Scoll2TopAdapter(Context context) {
        super(context);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.vlayout_floatscroll;
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int i) {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        int offset = ViewUtils.dp2px(20);
        // 3 is passed as the alignment type, and the same pixel value from dp2px(20) serves as
        // both the x and y offsets.
        ScrollFixLayoutHelper scrollFixLayoutHelper = new ScrollFixLayoutHelper(3, offset, offset);
        scrollFixLayoutHelper.setShowType(ScrollFixLayoutHelper.SHOW_ON_LEAVE);
        return scrollFixLayoutHelper;
    }
    @Override
    public int getItemCount() {
        return 1;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> list) {

    }
}
