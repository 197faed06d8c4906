package com.belmeria.baseui.view.imageview;

import android.content.Context;
import android.graphics.Matrix;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatImageView;
import android.util.AttributeSet;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.ScaleGestureDetector;
import android.view.ViewParent;

/**
 * Image view for browsing one picture: the image starts fitted and centred, a pinch zooms it
 * between 1x and {@link #MAX_SCALE}, a double tap switches between 1x and
 * {@link #DOUBLE_TAP_SCALE} around the tapped point, and a zoomed image can be dragged. A single
 * tap is a click, so {@link #setOnClickListener} works as usual.
 */
public class PinchImageView extends AppCompatImageView {

    /**
     * Largest zoom, relative to the fitted image.
     */
    private static final float MAX_SCALE = 4f;
    /**
     * Zoom a double tap goes to from the fitted image.
     */
    private static final float DOUBLE_TAP_SCALE = 2f;

    /**
     * Fits the drawable into the view, centred; worked out again when the view or drawable size
     * changes.
     */
    private final Matrix mBaseMatrix = new Matrix();
    /**
     * The user's zoom and drag, applied on top of the fitted image.
     */
    private final Matrix mZoomMatrix = new Matrix();
    /**
     * Base followed by zoom, as handed to the image view. It is kept as a field so gestures do not
     * allocate.
     */
    private final Matrix mDrawMatrix = new Matrix();
    private final RectF mRect = new RectF();
    /**
     * Scratch array for getZoom.
     */
    private final float[] mValues = new float[9];

    private ScaleGestureDetector mScaleDetector;
    private GestureDetector mGestureDetector;

    public PinchImageView(Context context) {
        this(context, null);
    }

    public PinchImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The view places the image itself through the image matrix.
        super.setScaleType(ScaleType.MATRIX);
        mScaleDetector = new ScaleGestureDetector(context, new ScaleGestureDetector.SimpleOnScaleGestureListener() {
            @Override
            public boolean onScale(ScaleGestureDetector detector) {
                // The scale is applied around the fingers' focus point, so the spot under the
                // fingers stays put.
                zoomBy(detector.getScaleFactor(), detector.getFocusX(), detector.getFocusY());
                return true;
            }
        });
        mGestureDetector = new GestureDetector(context, new GestureDetector.SimpleOnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return true;
            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                // At 1x the image is fitted, and applyMatrix would pull any drag straight back, so
                // dragging is only taken while zoomed.
                if (getZoom() > 1f) {
                    // The scroll distance is previous minus current position, so it is negated to
                    // move the image with the finger.
                    mZoomMatrix.postTranslate(-distanceX, -distanceY);
                    applyMatrix();
                }
                return true;
            }

            @Override
            public boolean onSingleTapConfirmed(MotionEvent e) {
                performClick();
                return true;
            }

            @Override
            public boolean onDoubleTap(MotionEvent e) {
                // Any zoom above the fitted size goes straight back to fitted.
                if (getZoom() > 1f) {
                    mZoomMatrix.reset();
                    applyMatrix();
                } else {
                    zoomBy(DOUBLE_TAP_SCALE, e.getX(), e.getY());
                }
                return true;
            }
        });
    }

    /**
     * Ignored: the view always scales the image itself.
     */
    @Override
    public void setScaleType(ScaleType scaleType) {
    }

    @Override
    public void setImageDrawable(Drawable drawable) {
        super.setImageDrawable(drawable);
        if (mZoomMatrix == null) {
            // Called by the ImageView constructor for android:src, before the fields exist; the
            // size change that follows fits the image.
            return;
        }
        // A new picture starts fitted again.
        mZoomMatrix.reset();
        updateBaseMatrix();
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        updateBaseMatrix();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Both detectors see every event: the scale detector handles the pinch, the gesture
        // detector handles taps and drags.
        mScaleDetector.onTouchEvent(event);
        mGestureDetector.onTouchEvent(event);
        // While zoomed, the drag belongs to the image rather than to a scrolling parent.
        ViewParent parent = getParent();
        if (parent != null) {
            // Also claimed while several fingers are down, so a parent cannot take over a pinch
            // that starts at 1x.
            parent.requestDisallowInterceptTouchEvent(getZoom() > 1f || event.getPointerCount() > 1);
        }
        // Always true, so the view keeps getting the rest of the gesture.
        return true;
    }

    /**
     * Current zoom relative to the fitted image; 1 when not zoomed.
     */
    private float getZoom() {
        // MSCALE_X is the zoom because mZoomMatrix only ever gets uniform scales and translations,
        // never a rotation.
        mZoomMatrix.getValues(mValues);
        return mValues[Matrix.MSCALE_X];
    }

    /**
     * Zooms by {@code factor} around the point, kept between 1x and {@link #MAX_SCALE}.
     */
    private void zoomBy(float factor, float focusX, float focusY) {
        float zoom = getZoom();
        // For example, zoom 3 with factor 2 aims at 6, is held to 4, and 4/3 is applied. Zoom 1
        // with factor 0.5 stays at 1, so the image never shrinks below fitted.
        float target = Math.max(1f, Math.min(MAX_SCALE, zoom * factor));
        float applied = target / zoom;
        mZoomMatrix.postScale(applied, applied, focusX, focusY);
        applyMatrix();
    }

    /**
     * Fits the drawable inside the view, centred, and applies the result.
     */
    private void updateBaseMatrix() {
        Drawable drawable = getDrawable();
        int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
        int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
        mBaseMatrix.reset();
        // With no drawable, an unmeasured view, or a drawable without an intrinsic size such as a
        // colour, the base stays the identity.
        if (drawable != null && viewWidth > 0 && viewHeight > 0
                && drawable.getIntrinsicWidth() > 0 && drawable.getIntrinsicHeight() > 0) {
            RectF src = new RectF(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            RectF dst = new RectF(0, 0, viewWidth, viewHeight);
            mBaseMatrix.setRectToRect(src, dst, Matrix.ScaleToFit.CENTER);
        }
        applyMatrix();
    }

    /**
     * Keeps the image over the view (centred on an axis where it is smaller than the view, with
     * no gap at the edges where it is larger) and hands the combined matrix to the image view.
     */
    private void applyMatrix() {
        Drawable drawable = getDrawable();
        if (drawable != null) {
            // The correction is measured on the combined matrix but folded into mZoomMatrix, so
            // later gestures start from the corrected position.
            mDrawMatrix.set(mBaseMatrix);
            mDrawMatrix.postConcat(mZoomMatrix);
            mRect.set(0, 0, drawable.getIntrinsicWidth(), drawable.getIntrinsicHeight());
            mDrawMatrix.mapRect(mRect);
            int viewWidth = getWidth() - getPaddingLeft() - getPaddingRight();
            int viewHeight = getHeight() - getPaddingTop() - getPaddingBottom();
            float dx = correction(mRect.left, mRect.right, viewWidth);
            float dy = correction(mRect.top, mRect.bottom, viewHeight);
            mZoomMatrix.postTranslate(dx, dy);
        }
        // Combined again so the correction just added is included.
        mDrawMatrix.set(mBaseMatrix);
        mDrawMatrix.postConcat(mZoomMatrix);
        setImageMatrix(mDrawMatrix);
    }

    /**
     * Shift that brings the image span [start, end] into place within a view span of
     * {@code size}.
     */
    private static float correction(float start, float end, int size) {
        float length = end - start;
        if (length <= size) {
            // For example, an image 300 wide in a span of 500, starting at 40, moves by 60 so that
            // it starts at 100.
            return (size - length) / 2f - start;
        }
        // For example, a larger image starting at 20 moves left by 20. One ending at 450 in a span
        // of 500 moves right by 50.
        if (start > 0) {
            return -start;
        }
        if (end < size) {
            return size - end;
        }
        return 0;
    }
}
