/*
 * Glide-backed strategy that turns each PicConfig into a Glide request and sends the result into
 * the config's ImageView. Every method first validates the context, the config and the view, then
 * builds the request. Most methods apply the shared placeholder, error and no-animation settings
 * through loadHolderAndError, cache the transformed result on disk, and optionally add a
 * transformation or a cache signature. The listener variant also registers a progress callback
 * with ProgressInterceptor under the URL, and that callback is removed only when the image is
 * ready.
 */
package com.belmeria.core.loadpic.glide;

import android.content.Context;
import android.graphics.drawable.Drawable;

import com.bumptech.glide.DrawableTypeRequest;
import com.bumptech.glide.GifTypeRequest;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.animation.GlideAnimation;
import com.bumptech.glide.request.target.GlideDrawableImageViewTarget;
import com.bumptech.glide.signature.StringSignature;
import com.belmeria.core.loadpic.BasePicLoadStrategy;
import com.belmeria.core.loadpic.OnProgressChangeListener;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.glide.progress.ProgressInterceptor;
import com.belmeria.core.loadpic.glide.progress.ProgressListener;

public class GlidePicLoadStragety implements BasePicLoadStrategy {

    @Override
    public void loadPic(Context context, PicConfig mPicConfig) {
        // Throws before Glide.with is reached, so a bad config never starts a request.
        checkConfig(context, mPicConfig);
        DrawableTypeRequest request = Glide.with(context).load(mPicConfig.getUrl());
        loadHolderAndError(context,request,mPicConfig)
                .diskCacheStrategy(DiskCacheStrategy.RESULT) //缓存转换后的图片
                .into(new GlideDrawableImageViewTarget(mPicConfig.getImageView()) {
                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        //设置图片，保持ScaleType
                        mPicConfig.getImageView().setImageDrawable(resource);
                    }

                    // Only calls super; it has no effect of its own.
                    @Override
                    public void onStart() {
                        super.onStart();
                    }
                });
    }

    @Override
    public void loadCirclePic(Context context, PicConfig mPicConfig) {
        checkConfig(context, mPicConfig);
        DrawableTypeRequest request = Glide.with(context).load(mPicConfig.getUrl());
        loadHolderAndError(context,request,mPicConfig)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .bitmapTransform(new GlideTransformation.GlideCircleTransform(context))
                .into(mPicConfig.getImageView());
    }

    @Override
    public void loadRoundPic(Context context, PicConfig mPicConfig, int radius) {
        checkConfig(context, mPicConfig);
        // Zero or a negative radius falls back to 4: a radius of 0 becomes 4, and a radius of 10
        // stays 10.
        int realRadius = radius <= 0 ? 4 : radius;
        DrawableTypeRequest request = Glide.with(context).load(mPicConfig.getUrl());
        loadHolderAndError(context,request,mPicConfig)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .bitmapTransform(new GlideTransformation.GlideRoundTransform(context,realRadius))
                .into(mPicConfig.getImageView());
    }

    @Override
    public void loadBlurPic(Context context, PicConfig mPicConfig) {
        checkConfig(context, mPicConfig);
        DrawableTypeRequest request = Glide.with(context).load(mPicConfig.getUrl());
        loadHolderAndError(context,request,mPicConfig)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .bitmapTransform(new GlideTransformation.GlideBlurTransformation(context))
                .into(mPicConfig.getImageView());

    }

    @Override
    public void loadPicWithListener(final Context context, final PicConfig mPicConfig, final OnProgressChangeListener listener) {
        checkConfig(context, mPicConfig);
        //添加进度监听
        final String url = mPicConfig.getUrl();
        // Progress is matched to this request by URL string, so two concurrent loads of the same
        // URL share one entry in the interceptor.
        ProgressInterceptor.addListener(url, new ProgressListener() {
            @Override
            public void onProgress(int progress) {
                // A null listener is allowed; progress and start/end events are then dropped.
                if(listener != null){
                    listener.onProgressChange(progress);
                }
            }
        });
        DrawableTypeRequest request = Glide.with(context).load(url);
        loadHolderAndError(context,request,mPicConfig)
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(new GlideDrawableImageViewTarget(mPicConfig.getImageView()){
                    @Override
                    public void onLoadStarted(Drawable placeholder) {
                        super.onLoadStarted(placeholder);
                        if(listener != null){
                            listener.onLoadStart();
                        }
                    }

                    @Override
                    public void onLoadFailed(Exception e, Drawable errorDrawable) {
                        // Failure, clear and success all report onLoadEnd, so the listener cannot
                        // tell from that call alone whether the image arrived.
                        super.onLoadFailed(e, errorDrawable);
                        if(listener != null){
                            listener.onLoadEnd();
                        }
                    }

                    @Override
                    public void onLoadCleared(Drawable placeholder) {
                        super.onLoadCleared(placeholder);
                        if(listener != null){
                            listener.onLoadEnd();
                        }
                    }

                    @Override
                    public void onResourceReady(GlideDrawable resource, GlideAnimation<? super GlideDrawable> animation) {
                        super.onResourceReady(resource, animation);
                        mPicConfig.getImageView().setImageDrawable(resource);
                        //移除监听
                        ProgressInterceptor.removeListener(url);
                        if(listener != null){
                            listener.onLoadEnd();
                        }
                    }
                });
    }

    @Override
    public void loadGifPic(Context context, PicConfig mPicConfig) {
        checkConfig(context, mPicConfig);
        DrawableTypeRequest request = Glide.with(context).load(mPicConfig.getUrl());
        // The shared placeholder, error and dontAnimate settings are applied to the GIF request itself.
        GifTypeRequest gifRequest = request.asGif();
        // -1 means "no drawable", matching the check in loadHolderAndError.
        if(mPicConfig.getPlaceHolder() != -1){
            gifRequest.placeholder(mPicConfig.getPlaceHolder());
        }
        if(mPicConfig.getError() != -1){
            gifRequest.error(mPicConfig.getError());
        }
        gifRequest.dontAnimate()
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(mPicConfig.getImageView());
    }

    @Override
    public void loadRealTimeUpdatePic(Context context, PicConfig mPicConfig) {
        checkConfig(context, mPicConfig);
        // A new timestamp gives the request a different cache key, so cached results are not
        // reused and the image is fetched again. Two calls within the same millisecond share a
        // key, so the second may be served from cache.
        String key = String.valueOf(System.currentTimeMillis());
        DrawableTypeRequest request = Glide.with(context).load(mPicConfig.getUrl());
        loadHolderAndError(context,request,mPicConfig).signature(new StringSignature(key))
                .diskCacheStrategy(DiskCacheStrategy.RESULT)
                .into(mPicConfig.getImageView());
    }

    /**
     * 支持加载前效果以及加载后效果
     */
    private DrawableTypeRequest loadHolderAndError(Context context, DrawableTypeRequest request, PicConfig mPicConfig){
        // Only -1 skips a drawable; the Builder's default of 0 is passed through to Glide.
        if(mPicConfig.getPlaceHolder() != -1){  //设置默认加载图片
            request.placeholder(mPicConfig.getPlaceHolder());
        }
        if(mPicConfig.getError() != -1){        // 错误图片
            request.error(mPicConfig.getError());
        }
        // Applied to every request that goes through here, so no load fades in.
        request.dontAnimate();                  // 取消动画，保持统一性
        return request;
    }

    /**
     * 检查加载参数
     */
    protected void checkConfig(Context context ,PicConfig mPicConfig) {
        if (context == null) {
            throw new IllegalStateException("Context is required");
        }

        if (mPicConfig == null) {
            throw new IllegalStateException("GlideImageConfig is required");
        }

        if (mPicConfig.getImageView() == null) {
            throw new IllegalStateException("imageview is required");
        }
    }
}
