package com.belmeria.baseui.view.wheelview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.OverScroller;

import com.belmeria.baseui.R;

import java.util.ArrayList;
import java.util.List;

/**
 * Picker wheel of text items. The item in the middle row, between two lines, is the selected one;
 * the user drags or flings the items and the wheel comes to rest on a whole row, or taps a row to
 * bring it to the middle. When the wheel comes to rest on another item the
 * {@link OnItemSelectedListener} is told; {@link #setItems(List, int)} tells nobody.
 */
public class WheelView extends View {

    /**
     * Told when the user has brought another item to the middle row.
     */
    public interface OnItemSelectedListener {
        /**
         * @param index index of the selected item in the list given to setItems
         * @param item  that item
         */
        void onItemSelected(int index, String item);
    }

    /** Rows shown at once; the middle one holds the selected item. */
    private static final int VISIBLE_ROWS = 5;

    /** Time of the scroll that brings the wheel to rest on a whole row, in milliseconds. */
    private static final int SETTLE_DURATION = 200;

    private final List<String> mItems = new ArrayList<>();
    /**
     * Stays within mItems while it has items, and is 0 when it is empty.
     */
    private int mSelectedIndex;

    /**
     * How far the items are scrolled, in pixels: the first item is in the middle row at 0, item i
     * at i times the row height.
     */
    private float mOffset;

    /**
     * This is also the unit of mOffset: one row equals mItemHeight pixels of offset.
     */
    private final int mItemHeight;
    private final float mTextSize;
    private final float mSelectedTextSize;
    private final int mTextColor;
    private final int mSelectedTextColor;
    private final Paint mTextPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mLinePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    private final OverScroller mScroller;
    /** True from the start of a fling or settle scroll until the wheel has taken its position. */
    private boolean mScrolling;
    private VelocityTracker mVelocityTracker;
    private final int mTouchSlop;
    private final int mMinFlingVelocity;
    private final int mMaxFlingVelocity;
    private float mDownY;
    private float mLastY;
    private boolean mDragging;

    private OnItemSelectedListener mOnItemSelectedListener;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mItemHeight = getResources().getDimensionPixelSize(R.dimen.baseui_wheel_item_height);
        mTextSize = getResources().getDimension(R.dimen.baseui_wheel_text_size);
        mSelectedTextSize = getResources().getDimension(R.dimen.baseui_wheel_text_size_selected);
        mTextColor = ContextCompat.getColor(context, R.color.baseui_wheel_text);
        mSelectedTextColor = ContextCompat.getColor(context, R.color.baseui_wheel_text_selected);
        mTextPaint.setTextAlign(Paint.Align.CENTER);
        mLinePaint.setColor(ContextCompat.getColor(context, R.color.baseui_wheel_line));
        mLinePaint.setStrokeWidth(getResources().getDimension(R.dimen.baseui_wheel_line_width));

        mScroller = new OverScroller(context);
        ViewConfiguration configuration = ViewConfiguration.get(context);
        mTouchSlop = configuration.getScaledTouchSlop();
        mMinFlingVelocity = configuration.getScaledMinimumFlingVelocity();
        mMaxFlingVelocity = configuration.getScaledMaximumFlingVelocity();
    }

    /**
     * Replaces the items and selects the one at index without telling the listener; an index
     * outside the list (such as -1) selects the first item.
     */
    public void setItems(List<String> items, int index) {
        // Stops a running scroll first. Otherwise computeScroll would later settle that old scroll
        // against the new list and could report a selection.
        mScroller.forceFinished(true);
        mScrolling = false;
        mItems.clear();
        if (items != null) {
            mItems.addAll(items);
        }
        // An empty list also gets index 0, which getSelectedItem guards against.
        mSelectedIndex = index >= 0 && index < mItems.size() ? index : 0;
        // Index 3 with 40 px rows gives offset 120.
        mOffset = mSelectedIndex * mItemHeight;
        invalidate();
    }

    /**
     * The item in the middle row, or null while the wheel has no items.
     */
    public String getSelectedItem() {
        return mItems.isEmpty() ? null : mItems.get(mSelectedIndex);
    }

    /**
     * Sets the listener told when the user selects another item.
     */
    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        mOnItemSelectedListener = listener;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int width = getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec);
        // Asks for five rows plus padding. With 40 px rows and no padding that is 200 px, and an
        // exact or at-most spec may give less.
        int height = resolveSize(mItemHeight * VISIBLE_ROWS + getPaddingTop() + getPaddingBottom(),
                heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getPaddingLeft();
        int right = getWidth() - getPaddingRight();
        int top = getPaddingTop();
        int bottom = getHeight() - getPaddingBottom();
        float centerX = (left + right) / 2f;
        float centerY = (top + bottom) / 2f;

        // The lines above and below the middle row.
        canvas.drawLine(left, centerY - mItemHeight / 2f, right, centerY - mItemHeight / 2f, mLinePaint);
        canvas.drawLine(left, centerY + mItemHeight / 2f, right, centerY + mItemHeight / 2f, mLinePaint);
        // The two lines are drawn even with no items.
        if (mItems.isEmpty()) {
            return;
        }

        canvas.save();
        // The clip keeps text out of the padding.
        canvas.clipRect(left, top, right, bottom);
        // Rows beyond this distance from the middle are out of sight (or fully faded).
        float maxDistance = (VISIBLE_ROWS / 2 + 1) * mItemHeight;
        int middle = Math.round(mOffset / mItemHeight);
        // One row beyond the visible ones on each side is drawn so partly shown rows appear while
        // scrolling. For example, middle 10 draws rows 7 to 13.
        int first = Math.max(0, middle - VISIBLE_ROWS / 2 - 1);
        int last = Math.min(mItems.size() - 1, middle + VISIBLE_ROWS / 2 + 1);
        for (int i = first; i <= last; i++) {
            // At offset 100 with 40 px rows, row 3 is centred 20 px below the middle.
            float itemCenterY = centerY + i * mItemHeight - mOffset;
            float distance = Math.abs(itemCenterY - centerY);
            if (distance >= maxDistance) {
                continue;
            }
            // The text shrinks from the selected size as a row leaves the middle, and fades out
            // towards the edges.
            float fraction = Math.min(1f, distance / mItemHeight);
            mTextPaint.setTextSize(mSelectedTextSize - (mSelectedTextSize - mTextSize) * fraction);
            // Only the row within half a row of the middle gets the selected colour.
            mTextPaint.setColor(distance < mItemHeight / 2f ? mSelectedTextColor : mTextColor);
            // Alpha is set after setColor because setColor also sets the alpha from the colour. It
            // runs from 255 at the middle to 0 at maxDistance.
            mTextPaint.setAlpha((int) (255 * (1f - distance / maxDistance)));
            Paint.FontMetrics metrics = mTextPaint.getFontMetrics();
            // The ascent is negative, so this puts the middle of the glyphs on itemCenterY.
            float baseline = itemCenterY - (metrics.ascent + metrics.descent) / 2f;
            canvas.drawText(mItems.get(i), centerX, baseline, mTextPaint);
        }
        canvas.restore();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning false for the down event means the rest of that gesture is not sent here.
        if (!isEnabled() || mItems.isEmpty()) {
            return false;
        }
        if (mVelocityTracker == null) {
            mVelocityTracker = VelocityTracker.obtain();
        }
        mVelocityTracker.addMovement(event);
        float y = event.getY();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // A touch stops a running fling where it is.
                mScroller.forceFinished(true);
                mScrolling = false;
                mDownY = y;
                mLastY = y;
                mDragging = false;
                if (getParent() != null) {
                    // Keeps parent scroll views from taking over the gesture.
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                break;
            case MotionEvent.ACTION_MOVE:
                // Movement within the slop is not applied, so a tap does not move the wheel.
                if (!mDragging && Math.abs(y - mDownY) > mTouchSlop) {
                    mDragging = true;
                }
                if (mDragging) {
                    // Moving the finger down lowers the offset and brings earlier items into view.
                    // The offset is clamped to 0..maxOffset.
                    mOffset = clampOffset(mOffset - (y - mLastY));
                    invalidate();
                }
                mLastY = y;
                break;
            case MotionEvent.ACTION_UP:
                if (mDragging) {
                    // Velocity is measured in pixels per second and capped at the system maximum.
                    mVelocityTracker.computeCurrentVelocity(1000, mMaxFlingVelocity);
                    int velocityY = (int) mVelocityTracker.getYVelocity();
                    if (Math.abs(velocityY) > mMinFlingVelocity) {
                        // The velocity is negated because the offset grows as the finger moves up.
                        // The fling stays within 0..maxOffset.
                        mScroller.fling(0, (int) mOffset, 0, -velocityY, 0, 0, 0, maxOffset());
                        mScrolling = true;
                        postInvalidateOnAnimation();
                    } else {
                        settle();
                    }
                } else {
                    // A tap brings the tapped row to the middle.
                    float centerY = (getPaddingTop() + getHeight() - getPaddingBottom()) / 2f;
                    // A tap 90 px below the middle with 40 px rows is round(2.25), which is 2 rows
                    // down.
                    int rows = Math.round((y - centerY) / mItemHeight);
                    int target = Math.round(mOffset / mItemHeight) + rows;
                    target = Math.max(0, Math.min(mItems.size() - 1, target));
                    scrollOffsetTo(target * mItemHeight);
                }
                // The tracker is released after every gesture and obtained again at the next
                // event.
                recycleVelocityTracker();
                break;
            case MotionEvent.ACTION_CANCEL:
                // A cancelled gesture still comes to rest on a whole row.
                settle();
                recycleVelocityTracker();
                break;
            default:
                break;
        }
        return true;
    }

    @Override
    public void computeScroll() {
        // The framework calls this on every draw, so it acts only while a fling or settle scroll
        // runs.
        if (!mScrolling) {
            return;
        }
        if (mScroller.computeScrollOffset()) {
            mOffset = mScroller.getCurrY();
            postInvalidateOnAnimation();
        }
        // When the scroller ends, settle either snaps and reports the selection or starts one more
        // scroll to a whole row.
        if (mScroller.isFinished()) {
            mScrolling = false;
            settle();
        }
    }

    /**
     * Brings the wheel to rest on the nearest whole row; once it rests there, that row's item is
     * selected.
     */
    private void settle() {
        if (mItems.isEmpty()) {
            return;
        }
        int index = Math.max(0, Math.min(mItems.size() - 1, Math.round(mOffset / mItemHeight)));
        int target = index * mItemHeight;
        // If the wheel is 1 px or more off a row, a settle scroll starts. Its end calls settle
        // again, which then snaps.
        if (Math.abs(mOffset - target) >= 1f) {
            scrollOffsetTo(target);
            return;
        }
        mOffset = target;
        invalidate();
        // The listener hears only a change of item, never the same item again.
        if (index != mSelectedIndex) {
            mSelectedIndex = index;
            if (mOnItemSelectedListener != null) {
                mOnItemSelectedListener.onItemSelected(index, mItems.get(index));
            }
        }
    }

    /**
     * Scrolls smoothly to the given offset; settle runs when the scroll ends.
     */
    private void scrollOffsetTo(int offset) {
        // The scroller works in ints, so 101.6 starts at 102.
        int start = Math.round(mOffset);
        mScroller.startScroll(0, start, 0, offset - start, SETTLE_DURATION);
        mScrolling = true;
        postInvalidateOnAnimation();
    }

    private int maxOffset() {
        // The max with 0 keeps the limit at 0 for an empty list.
        return Math.max(0, (mItems.size() - 1) * mItemHeight);
    }

    private float clampOffset(float offset) {
        return Math.max(0, Math.min(maxOffset(), offset));
    }

    private void recycleVelocityTracker() {
        if (mVelocityTracker != null) {
            mVelocityTracker.recycle();
            mVelocityTracker = null;
        }
    }
}
