/*
 * Binds DocViewActivity's reader view and loading layout by id from a source view, and unbind
 * clears both fields again.
 */
package com.dradalio.app.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.app.R;
import com.dradalio.app.x5reader.TxFileReadView;
import com.belmeria.baseui.loading.LoadingLayout;

public class DocViewActivity_ViewBinding implements Unbinder {
    private DocViewActivity target;

    @UiThread
    public DocViewActivity_ViewBinding(DocViewActivity target) {
        // Uses the window's decor view as the source, so the content layout must already be set or
        // the required-view lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DocViewActivity_ViewBinding(DocViewActivity target, View source) {
        this.target = target;

        target.mTxFileReaderView = Utils.findRequiredViewAsType(source, R.id.txFileReaderView, "field 'mTxFileReaderView'", TxFileReadView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DocViewActivity target = this.target;
        // Unbinding works only once; a second call throws instead of nulling again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTxFileReaderView = null;
        target.mLoadLayout = null;
    }
}
