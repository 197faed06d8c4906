/*
 * The one-argument constructor binds against the decor view. The other one finds R.id.iv_pic and
 * requires it to be a PinchImageView, throwing with the field name otherwise. unbind clears mIvPic
 * and drops the target, so it can run once only.
 */
package com.dradalio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.app.R;
import com.belmeria.baseui.view.imageview.PinchImageView;

/**
 * Assigns the picture view of PicLoadActivity and clears it on unbind.
 */
public class PicLoadActivity_ViewBinding implements Unbinder {
    private PicLoadActivity target;

    @UiThread
    public PicLoadActivity_ViewBinding(PicLoadActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PicLoadActivity_ViewBinding(PicLoadActivity target, View source) {
        this.target = target;

        target.mIvPic = Utils.findRequiredViewAsType(source, R.id.iv_pic, "field 'mIvPic'", PinchImageView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        PicLoadActivity target = this.target;
        // A second unbind finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mIvPic = null;
    }
}
