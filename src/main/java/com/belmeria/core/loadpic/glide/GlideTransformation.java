/*
 * Glide bitmap transformations that draw the source through a shader paint onto a bitmap taken
 * from Glide's BitmapPool. They produce a circle cut from the centered square, a rectangle with
 * rounded corners, and a blur made by shrinking the image and stretching it back. All three ignore
 * outWidth and outHeight and size the result from the source bitmap. Each getId feeds Glide's
 * cache key, so transformations that draw differently need different ids.
 */
package com.belmeria.core.loadpic.glide;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 的图片变换：圆形、圆角、模糊
 */
public class GlideTransformation {

    /**
     * 取一块 width x height 的位图，先从 BitmapPool 复用
     */
    private static Bitmap obtain(BitmapPool pool, int width, int height) {
        // When the pool has no matching bitmap, a new ARGB_8888 bitmap of the same size is
        // created, so callers always get a non-null result.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        if (result == null) {
            result = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        }
        return result;
    }

    private static Paint shaderPaint(Bitmap source) {
        Paint paint = new Paint();
        // CLAMP repeats the edge pixels beyond the source bounds. Anti-aliasing smooths the curved
        // edges drawn with this paint.
        paint.setShader(new BitmapShader(source, BitmapShader.TileMode.CLAMP, BitmapShader.TileMode.CLAMP));
        paint.setAntiAlias(true);
        return paint;
    }

    /**
     * 圆形：取图片中间的正方形，裁成圆
     */
    public static class GlideCircleTransform extends BitmapTransformation {

        public GlideCircleTransform(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            // For example, a 300x200 source gives size 200, x 50 and y 0. The middle 200x200
            // square is kept and drawn as a circle of radius 100.
            int size = Math.min(toTransform.getWidth(), toTransform.getHeight());
            int x = (toTransform.getWidth() - size) / 2;
            int y = (toTransform.getHeight() - size) / 2;
            Bitmap squared = Bitmap.createBitmap(toTransform, x, y, size, size);
            Bitmap result = obtain(pool, size, size);
            float r = size / 2f;
            new Canvas(result).drawCircle(r, r, r, shaderPaint(squared));
            return result;
        }

        @Override
        public String getId() {
            return getClass().getName();
        }
    }

    /**
     * 圆角：radius 单位为 dp
     */
    public static class GlideRoundTransform extends BitmapTransformation {

        private final float radius;

        public GlideRoundTransform(Context context, int radius) {
            super(context);
            // Converts dp to pixels with the system display density; at density 3, a radius of 8
            // becomes 24 px. The context argument plays no part in this.
            this.radius = Resources.getSystem().getDisplayMetrics().density * radius;
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            Bitmap result = obtain(pool, toTransform.getWidth(), toTransform.getHeight());
            RectF rectF = new RectF(0f, 0f, toTransform.getWidth(), toTransform.getHeight());
            new Canvas(result).drawRoundRect(rectF, radius, radius, shaderPaint(toTransform));
            return result;
        }

        @Override
        public String getId() {
            // The rounded pixel radius is part of the id, so images with different radii are
            // cached separately.
            return getClass().getName() + Math.round(radius);
        }
    }

    /**
     * 模糊：缩小到 1/8 后再放大回原尺寸
     */
    public static class GlideBlurTransformation extends BitmapTransformation {

        /**
         * Shrink factor applied to each side before stretching back; a larger value gives a
         * stronger blur.
         */
        private static final int SAMPLING = 8;

        public GlideBlurTransformation(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            int width = toTransform.getWidth();
            int height = toTransform.getHeight();
            // Math.max(1, ...) keeps the scaled bitmap at least 1x1 when a side is under 8 px. For
            // example, 100x60 becomes 12x7.
            Bitmap small = Bitmap.createScaledBitmap(toTransform,
                    Math.max(1, width / SAMPLING), Math.max(1, height / SAMPLING), true);
            Bitmap result = obtain(pool, width, height);
            Canvas canvas = new Canvas(result);
            // The canvas scale stretches the small bitmap back over the full result; for 12x7 back
            // to 100x60, the factors are about 8.33 and 8.57. FILTER_BITMAP_FLAG blends the
            // enlarged pixels smoothly, which produces the blur.
            canvas.scale((float) width / small.getWidth(), (float) height / small.getHeight());
            canvas.drawBitmap(small, 0, 0, new Paint(Paint.FILTER_BITMAP_FLAG));
            return result;
        }

        @Override
        public String getId() {
            return getClass().getName();
        }
    }
}
