/*
 * Immutable description of a single image load, built through the nested Builder and read by the
 * loading strategies. The Builder collects the URL, the target view and optional resource ids,
 * then copies them once into a PicConfig. Nothing can change a config after build(), so one config
 * can be reused for repeated loads into the same view.
 */
package com.belmeria.core.loadpic;

import android.widget.ImageView;

public class PicConfig {
    /**
     * Both ids stay 0 unless set; the Glide strategy treats only -1 as "not set", so a 0 id is
     * still handed to Glide.
     */
    private int placeHolder;
    private int error;
    private ImageView mImageView;
    private ImageView.ScaleType scaleType;
    /**
     * 图片的URL地址
     */
    private String url;

    private PicConfig(Builder builder) {
        super();
        this.placeHolder = builder.placeHolder;
        this.error = builder.error;
        this.mImageView = builder.mImageView;
        this.url = builder.url;
        this.scaleType = builder.scaleType;
    }

    public ImageView.ScaleType getScaleType() {
        return scaleType;
    }

    public int getPlaceHolder() {
        return placeHolder;
    }

    public int getError() {
        return error;
    }

    public ImageView getImageView() {
        return mImageView;
    }

    /**
     * A null URL comes back as an empty string, so strategies never pass null to Glide.
     */
    public String getUrl() {
        return url == null ? "" : url;
    }

    public static final class Builder {
        private int placeHolder;// 默认显示图片
        private int error; //加载失败显示图片
        private ImageView mImageView;
        private String url;
        /**
         * Overwritten by setImageView, so this default only survives when no view is set.
         */
        private ImageView.ScaleType scaleType = ImageView.ScaleType.FIT_CENTER; //默认的缩放效果
        public Builder() {
        }

        public Builder setPlaceHolder(int placeHolder) {
            this.placeHolder = placeHolder;
            return this;
        }

        public Builder setError(int error) {
            this.error = error;
            return this;
        }

        public Builder setImageView(ImageView mImageView) {
            this.mImageView = mImageView;
            // The view's current scale type replaces the FIT_CENTER default here, so set the view
            // after it has its final scale type; a null view throws a NullPointerException on this
            // line.
            scaleType = mImageView.getScaleType();
            return this;
        }

        public Builder setUrl(String url) {
            this.url = url;
            return this;
        }

        public PicConfig build() {
            return new PicConfig(this);
        }
    }
}
