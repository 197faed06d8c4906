/*
 * Binds HtmlActivity's X5WebView field by id from a source view, and unbind sets that field back
 * to null.
 */
package com.dradalio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.app.R;
import com.dradalio.app.x5reader.X5WebView;

public class HtmlActivity_ViewBinding implements Unbinder {
    private HtmlActivity target;

    @UiThread
    public HtmlActivity_ViewBinding(HtmlActivity target) {
        // Delegates with the window's decor view as root, which needs the activity's layout
        // already inflated.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public HtmlActivity_ViewBinding(HtmlActivity target, View source) {
        this.target = target;

        target.mX5webview = Utils.findRequiredViewAsType(source, R.id.x5webview, "field 'mX5webview'", X5WebView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        HtmlActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // The stored target is nulled before the field is cleared, so calling unbind a second time
        // throws.
        this.target = null;

        target.mX5webview = null;
    }
}
