/*
 * Connects the six views of IndividualCustomerActivity (three text views, two images and the
 * loading layout) to their fields by id, and releases them on unbind. Each lookup goes through
 * findRequiredViewAsType, which fails with the quoted field description if the id is missing or
 * the view has another type.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.loading.LoadingLayout;

public class IndividualCustomerActivity_ViewBinding implements Unbinder {
    private IndividualCustomerActivity target;

    @UiThread
    public IndividualCustomerActivity_ViewBinding(IndividualCustomerActivity target) {
        // With no explicit root, the search starts at the activity window's decor view, so the
        // content view must already be set.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public IndividualCustomerActivity_ViewBinding(IndividualCustomerActivity target, View source) {
        this.target = target;

        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvPosition = Utils.findRequiredViewAsType(source, R.id.tv_position, "field 'mTvPosition'", TextView.class);
        target.mIvPhoto = Utils.findRequiredViewAsType(source, R.id.iv_photo, "field 'mIvPhoto'", ImageView.class);
        target.mIvIdentification = Utils.findRequiredViewAsType(source, R.id.iv_identification, "field 'mIvIdentification'", ImageView.class);
        target.mLoadLayout = Utils.findRequiredViewAsType(source, R.id.loadLayout, "field 'mLoadLayout'", LoadingLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        IndividualCustomerActivity target = this.target;
        // unbind works only once. It drops the target first and then nulls each field, so a repeat
        // call finds no target and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvCompany = null;
        target.mTvPosition = null;
        target.mIvPhoto = null;
        target.mIvIdentification = null;
        target.mLoadLayout = null;
    }
}
