package com.belmeria.baseui.view.textview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belmeria.baseui.R;

/**
 * Text view that doubles as a progress bar: the part of the view from the left edge up to
 * progress percent of its width is filled with {@code baseui_progress_text_fill}, and the text is
 * drawn over it.
 */
public class ProgressTextView extends AppCompatTextView {

    private final Paint mFillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Progress in percent, 0 to 100.
     */
    private int mProgress;

    public ProgressTextView(Context context) {
        this(context, null);
    }

    public ProgressTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mFillPaint.setColor(ContextCompat.getColor(context, R.color.baseui_progress_text_fill));
    }

    /**
     * Sets the filled share in percent; values outside 0..100 are clamped.
     */
    public void setProgress(int progress) {
        mProgress = Math.max(0, Math.min(100, progress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (mProgress > 0) {
            // Width 300 at 40 percent fills x from 0 to 120. Dividing by 100f keeps a fractional
            // edge, so small widths still show partial steps.
            canvas.drawRect(0, 0, getWidth() * mProgress / 100f, getHeight(), mFillPaint);
        }
        // The text is drawn after the fill so it sits on top. Drawing the text first would let the
        // fill cover it.
        super.onDraw(canvas);
    }
}
