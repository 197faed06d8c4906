package com.dradalio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.app.R;

/**
 * Assigns the text view of TextActivity and clears it again on unbind.
 */
public class TextActivity_ViewBinding implements Unbinder {
    private TextActivity target;

    @UiThread
    public TextActivity_ViewBinding(TextActivity target) {
        // Binds against the whole decor view, so setContentView must already have run.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public TextActivity_ViewBinding(TextActivity target, View source) {
        this.target = target;

        // Throws with the field name if R.id.tv is absent or not a TextView.
        target.mTv = Utils.findRequiredViewAsType(source, R.id.tv, "field 'mTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        TextActivity target = this.target;
        // A binding can be cleared only once. A second unbind throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears the field so the activity no longer holds the TextView after unbind.
        target.mTv = null;
    }
}
