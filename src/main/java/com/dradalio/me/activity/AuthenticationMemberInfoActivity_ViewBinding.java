/*
 * Attaches the activity's annotated fields and click handler to views in the inflated layout, in
 * ButterKnife's binding form. The constructor looks up each view by id, casts it to the field's
 * type and stores it on the target. For the five clickable ids it installs a listener that
 * forwards to onViewClicked. unbind undoes this by nulling the target's fields and detaching those
 * listeners.
 */
package com.dradalio.me.activity;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.dradalio.me.R;
import com.belmeria.baseui.view.edittext.ClearEditText;
import com.belmeria.core.view.ConfirmTextView;

public class AuthenticationMemberInfoActivity_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind, which is how a second unbind is detected.
     */
    private AuthenticationMemberInfoActivity target;

    /**
     * Only clickable views are kept, so unbind can detach their listeners; views that are fields
     * only need no such handle.
     */
    private View llCompanyView;
    private View etAddressView;
    private View confirmView;
    private View llNameView;
    private View llResponseareaView;

    @UiThread
    public AuthenticationMemberInfoActivity_ViewBinding(AuthenticationMemberInfoActivity target) {
        // This form searches the window's whole decor view, so every id must be present somewhere
        // in the activity's layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AuthenticationMemberInfoActivity_ViewBinding(final AuthenticationMemberInfoActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is absent or has the wrong type; the quoted text
        // names the field in that error.
        target.mTvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'mTvName'", TextView.class);
        target.mTvCompany = Utils.findRequiredViewAsType(source, R.id.tv_company, "field 'mTvCompany'", TextView.class);
        target.mTvResponsearea = Utils.findRequiredViewAsType(source, R.id.tv_responsearea, "field 'mTvResponsearea'", TextView.class);

        // A view that is both a field and a click target is looked up once, then cast, so one
        // lookup serves both roles.
        View llCompanyView = Utils.findRequiredView(source, R.id.ll_company, "field 'mLlCompany' and method 'onViewClicked'");
        target.mLlCompany = Utils.castView(llCompanyView, R.id.ll_company, "field 'mLlCompany'", LinearLayout.class);
        this.llCompanyView = llCompanyView;
        // DebouncingOnClickListener drops clicks that come in before the previous one has been
        // released, so a fast double tap reaches onViewClicked once.
        llCompanyView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
        target.mTvResponseareaHint = Utils.findRequiredViewAsType(source, R.id.tv_responsearea_hint, "field 'mTvResponseareaHint'", TextView.class);
        target.etName = Utils.findRequiredViewAsType(source, R.id.et_name_, "field 'etName'", ClearEditText.class);
        target.etCompany = Utils.findRequiredViewAsType(source, R.id.et_company_, "field 'etCompany'", ClearEditText.class);
        target.etPhone = Utils.findRequiredViewAsType(source, R.id.et_phone_, "field 'etPhone'", ClearEditText.class);

        View etAddressView = Utils.findRequiredView(source, R.id.et_address_, "field 'etAddress' and method 'onViewClicked'");
        target.etAddress = Utils.castView(etAddressView, R.id.et_address_, "field 'etAddress'", ClearEditText.class);
        this.etAddressView = etAddressView;
        etAddressView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View confirmView = Utils.findRequiredView(source, R.id.confirm, "field 'mConfirm' and method 'onViewClicked'");
        target.mConfirm = Utils.castView(confirmView, R.id.confirm, "field 'mConfirm'", ConfirmTextView.class);
        this.confirmView = confirmView;
        confirmView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        // ll_name and ll_responsearea have no field on the activity, only the click listener.
        View llNameView = Utils.findRequiredView(source, R.id.ll_name, "method 'onViewClicked'");
        this.llNameView = llNameView;
        llNameView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });

        View llResponseareaView = Utils.findRequiredView(source, R.id.ll_responsearea, "method 'onViewClicked'");
        this.llResponseareaView = llResponseareaView;
        llResponseareaView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.onViewClicked(view);
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        AuthenticationMemberInfoActivity target = this.target;
        // A second unbind throws instead of quietly running again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mTvName = null;
        target.mTvCompany = null;
        target.mTvResponsearea = null;
        target.mLlCompany = null;
        target.mTvResponseareaHint = null;
        target.etName = null;
        target.etCompany = null;
        target.etPhone = null;
        target.etAddress = null;
        target.mConfirm = null;

        // Clearing the listeners stops these views from keeping a reference to the activity.
        llCompanyView.setOnClickListener(null);
        llCompanyView = null;
        etAddressView.setOnClickListener(null);
        etAddressView = null;
        confirmView.setOnClickListener(null);
        confirmView = null;
        llNameView.setOnClickListener(null);
        llNameView = null;
        llResponseareaView.setOnClickListener(null);
        llResponseareaView = null;
    }
}
