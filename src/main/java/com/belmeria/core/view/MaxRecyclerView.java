/*
 * A BaseRecyclerView that measures its height against a near-unbounded AT_MOST limit, so its
 * height is not held to the space the parent offers.
 */
package com.belmeria.core.view;

import android.content.Context;
import android.support.annotation.Nullable;
import android.util.AttributeSet;

import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;

/**
 * 让recycleView高度最高，可以自适应所有内容
 */

public class MaxRecyclerView extends BaseRecyclerView {
    public MaxRecyclerView(Context context) {
        super(context);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxRecyclerView(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The parent's width spec passes through unchanged. Only the height is replaced, using the
        // same 30-bit maximum size as MaxLinearLayout.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
