/*
 * Flow layout of labels. setLabels creates one styled TextView per item, with the item as its tag.
 * onMeasure packs children into left-to-right rows that wrap when the next label would exceed the
 * content width, and onLayout repeats that wrapping to place them. Rows beyond mMaxLines add no
 * height and get zero size. Clicks reach the listener with the label's data and child index.
 */
package com.belmeria.core.view;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmeria.baseui.utils.ViewUtils;

import java.util.List;

/**
 * 标签：每个数据一个 TextView，从左到右排列，一行放不下时换行；点击标签回调
 * {@link OnLabelClickListener}，带上该标签的数据和位置。
 */
public class LabelsView extends ViewGroup implements View.OnClickListener {

    /**
     * 最多显示的行数，0 为不限
     */
    protected int mMaxLines = 0;

    /**
     * Gap between labels on a row and between rows: 8dp, converted to pixels once.
     */
    private final int mSpace = ViewUtils.dp2px(8);

    private OnLabelClickListener mLabelClickListener;

    public LabelsView(Context context) {
        this(context, null);
    }

    public LabelsView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * 设置标签，替换原有标签
     *
     * @param labels   标签数据
     * @param provider 每个数据显示的文字
     */
    public <T> void setLabels(List<T> labels, LabelTextProvider<T> provider) {
        // Old labels are removed first, so a null list simply empties the view.
        removeAllViews();
        if (labels == null) {
            return;
        }
        for (int i = 0; i < labels.size(); i++) {
            T data = labels.get(i);
            TextView label = new TextView(getContext());
            label.setGravity(Gravity.CENTER);
            label.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
            label.setTextColor(Color.parseColor("#666666"));
            label.setBackgroundColor(Color.parseColor("#F2F2F2"));
            // Horizontal padding is 1.5 gaps and vertical padding is half a gap, which is 12dp and
            // 4dp.
            label.setPadding(mSpace + mSpace / 2, mSpace / 2, mSpace + mSpace / 2, mSpace / 2);
            label.setTag(data);
            label.setText(provider.getLabelText(label, i, data));
            label.setOnClickListener(this);
            addView(label);
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        mLabelClickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (mLabelClickListener != null) {
            // The child index matches the list position while the children are those added by
            // setLabels, in order.
            mLabelClickListener.onLabelClick((TextView) v, v.getTag(), indexOfChild(v));
        }
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        boolean unlimited = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.UNSPECIFIED;
        int maxWidth = unlimited ? Integer.MAX_VALUE : MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
        // Children are capped at the content width, so a label wider than a row wraps its text
        // instead of overflowing.
        int childWidthSpec = unlimited ? MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED)
                : MeasureSpec.makeMeasureSpec(Math.max(0, maxWidth), MeasureSpec.AT_MOST);
        int lineWidth = 0;
        int lineHeight = 0;
        int usedWidth = 0;
        int height = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            child.measure(childWidthSpec, MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            int w = child.getMeasuredWidth();
            // Wrap test: with maxWidth 300px, a 24px gap and labels 100px wide, the second label
            // fits (100+24+100=224) but the third starts a new line (224+24+100=348).
            if (lines == 0 || lineWidth + mSpace + w > maxWidth) {
                if (mMaxLines > 0 && lines == mMaxLines) {
                    // Stopping here leaves the remaining children unmeasured in this pass and
                    // keeps their rows out of the height.
                    break;
                }
                // Height gains the finished line plus a gap only when an earlier line exists.
                height += lines == 0 ? 0 : lineHeight + mSpace;
                lines++;
                lineWidth = w;
                lineHeight = child.getMeasuredHeight();
            } else {
                lineWidth += mSpace + w;
                lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
            }
            usedWidth = Math.max(usedWidth, lineWidth);
        }
        // The last open line is added here; with no children, only the padding remains.
        height += lineHeight + getPaddingTop() + getPaddingBottom();
        setMeasuredDimension(resolveSize(usedWidth + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int maxRight = r - l - getPaddingRight();
        int x = getPaddingLeft();
        int y = getPaddingTop();
        int lineHeight = 0;
        int lines = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            int w = child.getMeasuredWidth();
            // x already includes the gap after the previous label, so this matches the wrap test
            // in the measure pass.
            if (lines == 0 || x + w > maxRight && x > getPaddingLeft()) {
                if (lines > 0) {
                    x = getPaddingLeft();
                    y += lineHeight + mSpace;
                    lineHeight = 0;
                }
                lines++;
            }
            // Hidden labels stay children, so click positions don't change, and they don't affect
            // x or lineHeight.
            if (mMaxLines > 0 && lines > mMaxLines) {
                // 超出行数的标签不显示
                child.layout(0, 0, 0, 0);
                continue;
            }
            child.layout(x, y, x + w, y + child.getMeasuredHeight());
            x += w + mSpace;
            lineHeight = Math.max(lineHeight, child.getMeasuredHeight());
        }
    }

    /**
     * 标签显示的文字
     */
    public interface LabelTextProvider<T> {
        /**
         * Called once per item while labels are created; the new label view, not yet added, is
         * passed too.
         */
        CharSequence getLabelText(TextView label, int position, T data);
    }

    /**
     * 标签点击
     */
    public interface OnLabelClickListener {
        void onLabelClick(TextView label, Object data, int position);
    }
}
