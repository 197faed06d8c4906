/*
 * A loading indicator with a text label that the user cannot cancel. It is built with the
 * dialog_style_dimenabled theme and the dialog_loading_layout content.
 */
package com.belmeria.core.dialog.businessDialog;

import android.app.Activity;
import android.widget.TextView;

import com.belmeria.core.R;
import com.belmeria.core.dialog.base.BaseDialog;

/**
 * Loading
 *
 */
public class LoadingDialog extends BaseDialog<String> {

    private TextView loadingTextView;

    public LoadingDialog(Activity activity) {
        super(activity,R.style.dialog_style_dimenabled);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_loading_layout;
    }

    @Override
    protected void initView() {
        loadingTextView = contentView.findViewById(R.id.loadingTextView);
    }

    /**
     * Writes straight to loadingTextView, so initView must already have run. It returns this so
     * calls can be chained after construction.
     */
    public LoadingDialog setLoadingTxt(String text) {
        loadingTextView.setText(text);
        return this;
    }

}
