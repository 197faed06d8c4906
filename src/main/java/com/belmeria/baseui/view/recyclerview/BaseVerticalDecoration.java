package com.belmeria.baseui.view.recyclerview;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

/**
 * Divider below the rows of a vertical list with a {@link LinearLayoutManager}: the drawable is
 * drawn across the row width, less the two margins, at its intrinsic height (1 px when it has
 * none, as a colour has). Subclasses choose the rows with {@link #canDrawDecoration}.
 */
public class BaseVerticalDecoration extends RecyclerView.ItemDecoration {

    private final Drawable mDivider;
    private final int mMarginLeft;
    private final int mMarginRight;

    /**
     * @param divider     drawn below each chosen row
     * @param marginLeft  pixels left free at the left of the divider
     * @param marginRight pixels left free at the right of the divider
     */
    public BaseVerticalDecoration(Drawable divider, int marginLeft, int marginRight) {
        mDivider = divider;
        mMarginLeft = marginLeft;
        mMarginRight = marginRight;
    }

    /**
     * Whether the row {@code view} gets a divider below it; every row does unless overridden.
     */
    protected boolean canDrawDecoration(RecyclerView parent, View view, LinearLayoutManager linearLayoutManager,
                                        RecyclerView.Adapter adapter) {
        return true;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        // Offsets and drawing use the same test, so space is reserved exactly below the rows that
        // get a divider.
        if (hasDivider(parent, view)) {
            // The space is taken only at the bottom and matches the drawn height, so the divider
            // does not overlap the next row.
            outRect.set(0, 0, 0, dividerHeight());
        } else {
            outRect.setEmpty();
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        // Respects the list's padding as well as the divider margins.
        int left = parent.getPaddingLeft() + mMarginLeft;
        int right = parent.getWidth() - parent.getPaddingRight() - mMarginRight;
        int height = dividerHeight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            if (!hasDivider(parent, child)) {
                continue;
            }
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Follows the row while it is animated.
            int top = child.getBottom() + params.bottomMargin + Math.round(child.getTranslationY());
            mDivider.setBounds(left, top, right, top + height);
            mDivider.draw(c);
        }
    }

    private boolean hasDivider(RecyclerView parent, View view) {
        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        // Other layout managers get neither offsets nor dividers.
        return layoutManager instanceof LinearLayoutManager
                && canDrawDecoration(parent, view, (LinearLayoutManager) layoutManager, parent.getAdapter());
    }

    private int dividerHeight() {
        // A colour drawable reports -1 as its intrinsic height, so it gets 1 px.
        return Math.max(1, mDivider.getIntrinsicHeight());
    }
}
