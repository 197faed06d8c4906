package com.belmeria.baseui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.belmeria.baseui.R;

/**
 * Progress ring: a full track circle with an arc over it that starts at the top and runs
 * clockwise in proportion to progress / max. Max defaults to 100; progress is kept between 0 and
 * max.
 */
public class CircleProgressView extends View {

    private final Paint mTrackPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint mArcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF mOval = new RectF();

    /**
     * Never below 1, so the sweep in onDraw is never divided by zero.
     */
    private int mMaxProgress = 100;
    private int mProgress;

    public CircleProgressView(Context context) {
        this(context, null);
    }

    public CircleProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = getResources().getDimension(R.dimen.baseui_circle_progress_stroke);
        mTrackPaint.setStyle(Paint.Style.STROKE);
        mTrackPaint.setStrokeWidth(stroke);
        mTrackPaint.setColor(ContextCompat.getColor(context, R.color.baseui_circle_progress_track));
        mArcPaint.setStyle(Paint.Style.STROKE);
        mArcPaint.setStrokeWidth(stroke);
        mArcPaint.setStrokeCap(Paint.Cap.ROUND);
        mArcPaint.setColor(ContextCompat.getColor(context, R.color.baseui_circle_progress_arc));
    }

    /**
     * Sets the value that fills the whole ring; values below 1 are taken as 1.
     */
    public void setMaxProgress(int maxProgress) {
        mMaxProgress = Math.max(1, maxProgress);
        // Lowering max pulls progress down with it, so the sweep never exceeds 360 degrees.
        mProgress = Math.min(mProgress, mMaxProgress);
        invalidate();
    }

    /**
     * Sets the progress made, clamped to 0..max, and redraws the arc.
     */
    public void setProgress(int progress) {
        // Clamped against the max in force now; raising max later does not bring back a value cut
        // here.
        mProgress = Math.max(0, Math.min(progress, mMaxProgress));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // Track and arc share one stroke width, so half of it insets both.
        float half = mTrackPaint.getStrokeWidth() / 2f;
        float left = getPaddingLeft();
        float top = getPaddingTop();
        float width = getWidth() - getPaddingLeft() - getPaddingRight();
        float height = getHeight() - getPaddingTop() - getPaddingBottom();
        // The ring fits the shorter side. In content 200 wide and 120 high the square is 120,
        // shifted 40 to the right.
        float size = Math.min(width, height);
        // A square centred in the content area, inset by half the stroke so the ring is not cut.
        mOval.set(left + (width - size) / 2f + half, top + (height - size) / 2f + half,
                left + (width + size) / 2f - half, top + (height + size) / 2f - half);
        canvas.drawOval(mOval, mTrackPaint);
        if (mProgress > 0) {
            // -90 degrees is the top. At 25 of 100 the sweep is 90 degrees, so the arc ends at the
            // right.
            canvas.drawArc(mOval, -90f, 360f * mProgress / mMaxProgress, false, mArcPaint);
        }
    }
}
