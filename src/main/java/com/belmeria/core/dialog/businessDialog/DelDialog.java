/*
 * Shows a confirm or cancel prompt sized through setWidHeight(0.7f) that cannot be closed by the
 * back key or an outside tap, so the user must press one of its two buttons; each button dismisses
 * the dialog and then reports the choice through the inherited mCallBack, if one is set.
 */
package com.belmeria.core.dialog.businessDialog;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.belmeria.core.R;
import com.belmeria.core.dialog.base.BaseDialog;

public class DelDialog extends BaseDialog<String> {
    private TextView tvSure;
    private TextView tvCanel;

    public DelDialog( Activity activity) {
        super(activity);
       setWidHeight(0.7f);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_layout;
    }

    @Override
    protected void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        tvSure = contentView.findViewById(R.id.tv_sure);
        tvCanel = contentView.findViewById(R.id.tv_cancel);

        tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed before the callback runs. onSure receives an empty
                // string because this dialog has no value to return.
                dismiss();
                if (mCallBack != null){
                    mCallBack.onSure("");
                }
            }
        });
        tvCanel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null){
                    mCallBack.onCancel();
                }
            }
        });
    }
}
