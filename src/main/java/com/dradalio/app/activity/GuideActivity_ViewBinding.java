/*
 * Binds GuideActivity's pager and confirm button by id from a source view, and unbind clears both
 * fields.
 */
package com.dradalio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v4.view.ViewPager;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.app.R;
import com.belmeria.core.view.ConfirmTextView;

public class GuideActivity_ViewBinding implements Unbinder {
    private GuideActivity target;

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target) {
        // The decor view is the lookup root, so setContentView must have run before this
        // constructor.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public GuideActivity_ViewBinding(GuideActivity target, View source) {
        this.target = target;

        target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
        target.mConfirm = Utils.findRequiredViewAsType(source, R.id.confirm, "field 'mConfirm'", ConfirmTextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GuideActivity target = this.target;
        // Clearing target first makes any later unbind throw rather than repeat.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mVp = null;
        target.mConfirm = null;
    }
}
