package com.belmeria.baseui.view.imageview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;

/**
 * Image view that shows its picture clipped to the largest circle centred in the view, for
 * avatars. The picture is placed by the scale type as usual; everything outside the circle is
 * left transparent.
 */
public class CircleImageView extends AppCompatImageView {

    /**
     * Clears the part of the drawn picture outside the circle.
     */
    private final Paint mMaskPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Everything outside the circle (inverse fill), rebuilt when the size changes.
     */
    private final Path mOutsidePath = new Path();

    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // CLEAR makes every pixel this paint covers transparent inside the layer.
        mMaskPaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        // With inverse winding, filling the path covers everything except the circle.
        mOutsidePath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        mOutsidePath.reset();
        // The radius is half the shorter side. For example, a 100x60 view gets a circle centred at
        // (50, 30) with radius 30.
        mOutsidePath.addCircle(w / 2f, h / 2f, Math.min(w, h) / 2f, Path.Direction.CW);
        mOutsidePath.setFillType(Path.FillType.INVERSE_WINDING);
    }

    @SuppressWarnings("deprecation")
    @Override
    protected void onDraw(Canvas canvas) {
        // The picture is drawn into a layer of its own, so clearing the corners does not touch
        // what lies behind the view. The flags form of saveLayer also runs below API 21.
        int count = canvas.saveLayer(0, 0, getWidth(), getHeight(), null, Canvas.ALL_SAVE_FLAG);
        super.onDraw(canvas);
        // Must come after super.onDraw, so it erases the drawn picture, and before restoreToCount,
        // which composites the layer.
        canvas.drawPath(mOutsidePath, mMaskPaint);
        canvas.restoreToCount(count);
    }
}
