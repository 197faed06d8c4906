package com.belmeria.baseui.view;

import android.content.Context;
import android.graphics.Canvas;
import android.support.v4.content.ContextCompat;
import android.util.AttributeSet;
import android.view.View;

import com.belmeria.baseui.R;

/**
 * Backdrop for popups: stands in for a live blur of what lies behind the view by covering it
 * with the translucent colour {@code baseui_blur_overlay}, so content behind is muted rather
 * than blurred.
 */
public class RealtimeBlurView extends View {

    private final int mOverlayColor;

    public RealtimeBlurView(Context context) {
        this(context, null);
    }

    public RealtimeBlurView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Read once here, so the overlay keeps the colour the resource had at construction.
        mOverlayColor = ContextCompat.getColor(context, R.color.baseui_blur_overlay);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // drawColor blends the translucent colour over the whole canvas, padding included, on top
        // of the view's background.
        canvas.drawColor(mOverlayColor);
    }
}
