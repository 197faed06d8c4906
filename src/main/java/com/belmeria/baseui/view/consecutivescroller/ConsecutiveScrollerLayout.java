package com.belmeria.baseui.view.consecutivescroller;

import android.content.Context;
import android.support.v4.widget.NestedScrollView;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

/**
 * Vertical layout whose children scroll as one. The children are stacked top to bottom, each at
 * its full height (a list child with wrap_content shows all of its rows), and the whole stack
 * scrolls in this layout.
 * <p>
 * It is a scroll view holding one vertical column: children given to it, from XML or addView, go
 * into that column in order.
 */
public class ConsecutiveScrollerLayout extends NestedScrollView {

    /**
     * Told whenever the layout scrolls vertically.
     */
    public interface OnScrollChangeListener {
        /**
         * @param scrollerView this layout
         * @param scrollY      scroll distance from the top in pixels, after the change
         * @param oldScrollY   the distance before the change
         */
        void onScrollChange(View scrollerView, int scrollY, int oldScrollY);
    }

    /** The single direct child; every child given to this layout lives in it. */
    private final LinearLayout mColumn;

    /**
     * Null while no listener is set.
     */
    private OnScrollChangeListener mOnVerticalScrollChangeListener;

    public ConsecutiveScrollerLayout(Context context) {
        this(context, null);
    }

    public ConsecutiveScrollerLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Made in the constructor, before inflation adds any XML children. Those children then
        // arrive through addView and land in this column.
        mColumn = new LinearLayout(context);
        mColumn.setOrientation(LinearLayout.VERTICAL);
        // super.addView, so the column becomes the scroll view's own child instead of its own
        // first row.
        super.addView(mColumn, -1, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    /**
     * Sets the listener told of every vertical scroll, including scrollTo calls.
     */
    public void setOnVerticalScrollChangeListener(OnScrollChangeListener listener) {
        mOnVerticalScrollChangeListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // Only the vertical values are passed on, since this layout scrolls only vertically.
        super.onScrollChanged(l, t, oldl, oldt);
        if (mOnVerticalScrollChangeListener != null) {
            mOnVerticalScrollChangeListener.onScrollChange(this, t, oldt);
        }
    }

    @Override
    public void addView(View child) {
        // Every addView overload goes to the column, so NestedScrollView, which accepts one direct
        // child, never sees a second.
        mColumn.addView(child);
    }

    @Override
    public void addView(View child, int index) {
        mColumn.addView(child, index);
    }

    @Override
    public void addView(View child, ViewGroup.LayoutParams params) {
        // Converted because the column needs LinearLayout parameters, and XML children arrive with
        // this layout's.
        mColumn.addView(child, toColumnParams(params));
    }

    @Override
    public void addView(View child, int index, ViewGroup.LayoutParams params) {
        mColumn.addView(child, index, toColumnParams(params));
    }

    /**
     * Children from XML come with this layout's FrameLayout parameters; the column keeps their
     * size, margins and layout_gravity.
     */
    private static LinearLayout.LayoutParams toColumnParams(ViewGroup.LayoutParams params) {
        if (params instanceof LinearLayout.LayoutParams) {
            // Already column parameters, so they are used as they are, weight included.
            return (LinearLayout.LayoutParams) params;
        }
        LinearLayout.LayoutParams columnParams;
        if (params instanceof MarginLayoutParams) {
            // The margin constructor keeps the margins; the plain one keeps only width and height.
            columnParams = new LinearLayout.LayoutParams((MarginLayoutParams) params);
        } else {
            columnParams = new LinearLayout.LayoutParams(params);
        }
        if (params instanceof LayoutParams) {
            // Neither constructor copies layout_gravity, so it is copied here. In a vertical
            // column it acts only horizontally.
            columnParams.gravity = ((LayoutParams) params).gravity;
        }
        return columnParams;
    }
}
