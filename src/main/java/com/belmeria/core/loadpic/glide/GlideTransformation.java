package com.belmeria.core.loadpic.glide;

import android.content.Context;
import android.graphics.Bitmap;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

/**
 * Glide 图片变换：圆形、圆角、模糊
 */
public class GlideTransformation {

    /**
     * 圆形
     */
    public static class GlideCircleTransform extends Unchanged {
        public GlideCircleTransform(Context context) {
            super(context);
        }
    }

    /**
     * 圆角
     */
    public static class GlideRoundTransform extends Unchanged {
        public GlideRoundTransform(Context context, int radius) {
            super(context);
        }
    }

    /**
     * 模糊
     */
    public static class GlideBlurTransformation extends Unchanged {
        public GlideBlurTransformation(Context context) {
            super(context);
        }
    }

    static class Unchanged extends BitmapTransformation {
        Unchanged(Context context) {
            super(context);
        }

        @Override
        protected Bitmap transform(BitmapPool pool, Bitmap toTransform, int outWidth, int outHeight) {
            return toTransform;
        }

        @Override
        public String getId() {
            return getClass().getName();
        }
    }
}
