/*
 * Connects the collection activity's fields to views under a root view, and routes taps on
 * tv_choose to the activity's onClick through a debouncing listener. The one-argument constructor
 * uses the window's decor view as the root. unbind clears the fields and that listener and may run
 * only once.
 */
package com.dradalio.productclassification.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.productclassification.R;
import com.belmeria.core.view.ConfirmWhiteTextView;

public class ProductCollectActivity_ViewBinding implements Unbinder {
    private ProductCollectActivity target;
    private View tvChooseView;

    @UiThread
    public ProductCollectActivity_ViewBinding(ProductCollectActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public ProductCollectActivity_ViewBinding(ProductCollectActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws, naming the field, if the id is missing or the view has
        // another type.
        target.mTvDelete = Utils.findRequiredViewAsType(source, R.id.tv_delete, "field 'mTvDelete'", ConfirmWhiteTextView.class);
        view = Utils.findRequiredView(source, R.id.tv_choose, "field 'tvChoose' and method 'onClick'");
        target.tvChoose = Utils.castView(view, R.id.tv_choose, "field 'tvChoose'", TextView.class);
        // The view is kept so that unbind can remove its click listener.
        tvChooseView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick();
            }
        });
        target.tvChoosenumber = Utils.findRequiredViewAsType(source, R.id.tv_choosenumber, "field 'tvChoosenumber'", TextView.class);
        target.rlChoose = Utils.findRequiredViewAsType(source, R.id.rl_choose, "field 'rlChoose'", RelativeLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ProductCollectActivity target = this.target;
        // A second unbind throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvDelete = null;
        target.tvChoose = null;
        target.tvChoosenumber = null;
        target.rlChoose = null;

        // Removing the listener drops the debouncing listener, which holds the activity.
        tvChooseView.setOnClickListener(null);
        tvChooseView = null;
    }
}
