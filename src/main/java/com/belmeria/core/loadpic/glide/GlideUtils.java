/*
 * Standalone Glide helpers that work on raw paths and views instead of PicConfig. One loads a
 * still image or a GIF depending on a type tag. A static helper fixes the view's height from the
 * image's aspect ratio once the image arrives. The others cancel a view's load and test whether a
 * URL ends in ".gif". The instance methods are reached through a lazily created singleton.
 */
package com.belmeria.core.loadpic.glide;

import android.content.Context;
import android.text.TextUtils;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.GlideDrawable;
import com.bumptech.glide.request.RequestListener;
import com.bumptech.glide.request.target.Target;

public class GlideUtils {

    private static GlideUtils instance;
    public static String LOAD_BITMAP = "GLIDEUTILS_GLIDE_LOAD_BITMAP";
    public static String LOAD_GIF="GLIDEUTILS_GLIDE_LOAD_GIF";

    /**
     * The instance is created on the first call and returned unchanged after that.
     */
    public static GlideUtils getInstance(){
        if(instance == null){
            synchronized (GlideUtils.class){
                if(instance == null){
                    instance = new GlideUtils();
                }
            }
        }
        return instance;
    }


    public void LoadContextBitmap(Context context,String locaPath,ImageView targetImg,int
            loadImg,int errorImg,String type){
        // A null type or LOAD_BITMAP loads a still image with placeholder, error and cross-fade.
        // LOAD_GIF loads a GIF without placeholder or error drawables. Any other type loads
        // nothing.
        if (type==null||type.equals(LOAD_BITMAP))
        {
            Glide.with(context)
                    .load(locaPath)
                    .placeholder(loadImg)
                    .error(errorImg)
                    .crossFade()
                    .into(targetImg);
        }else if (type.equals(LOAD_GIF))
        {
            Glide.with(context)
                    .load(locaPath)
                    .asGif()
                    .crossFade()
                    .into(targetImg);
        }
    }

    /**
     * @param errorImg          图片错误时显示的图片.
     * @param mPicConfig        目标imageView.
     */
    public static void loadIntoUseFitWidth(Context context, String imageUrl, int errorImg,ImageView mPicConfig) {
        Glide.with(context)
                .load(imageUrl)
                .diskCacheStrategy(DiskCacheStrategy.ALL)
                .listener(new RequestListener<String, GlideDrawable>() {

                    @Override
                    public boolean onException(Exception e, String s, Target<GlideDrawable> target, boolean b) {
                        // Returning false lets Glide go on to show the error drawable.
                        return false;
                    }

                    @Override
                    public boolean onResourceReady(GlideDrawable resource, String s, Target<GlideDrawable> target, boolean b, boolean b1) {
                        if(null == mPicConfig) {return false;}
                        // FIT_XY stretches the image to fill the box computed below, so the view's
                        // height has to match the image's aspect ratio.
                        if(mPicConfig.getScaleType() != ImageView.ScaleType.FIT_XY){
                            mPicConfig.setScaleType(ImageView.ScaleType.FIT_XY);
                        }
                        //按图片的比例自适应imageView的高度
                        ViewGroup.LayoutParams params = mPicConfig.getLayoutParams();
                        // Example: width 400 with 10 px padding on each side gives vw 380. A
                        // 760x500 image then gives scale 0.5, and with 8 px top and bottom padding
                        // vh = 250 + 16 = 266. If the view has not been laid out, its width is 0,
                        // so the height becomes just the vertical padding.
                        int vw = mPicConfig.getWidth() - mPicConfig.getPaddingLeft() - mPicConfig.getPaddingRight();
                        float scale = (float) vw / (float) resource.getIntrinsicWidth();
                        int vh = Math.round(resource.getIntrinsicHeight() * scale) + mPicConfig.getPaddingTop() + mPicConfig.getPaddingBottom();
                        params.height = vh;
                        mPicConfig.setLayoutParams(params);
                        // Returning false lets Glide still set the drawable into the view after
                        // the resize.
                        return false;
                    }
                })
                .dontAnimate()
                .error(errorImg)
                .into(mPicConfig);
    }

    /**
     * 清除View
     */
    public void clear(ImageView view){
        // Cancels any pending load for the view and releases what Glide holds for it.
        Glide.clear(view);
    }

    /**
     * 是不是动图
     */
    public boolean isGif(String url){
        if(TextUtils.isEmpty(url)){
            return false;
        }else{
            // The check is case-sensitive and covers only the end of the string, so ".GIF" or
            // "a.gif?x=1" returns false.
            return url.endsWith(".gif");
        }
    }
}
