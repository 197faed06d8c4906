/*
 * A configurable warning prompt with a title, a message, confirm and cancel buttons and a close
 * icon, which the user cannot close with the back key or an outside tap. Confirm and cancel
 * dismiss the dialog and then report through mCallBack, while the close icon only dismisses. The
 * setters change the texts once initView has bound the views, and they return this for chaining.
 */
package com.belmeria.core.dialog.businessDialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmeria.core.R;
import com.belmeria.core.dialog.base.BaseDialog;

public class WaringDialog extends BaseDialog<String> {
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTVSure;
    private TextView mTvCancel;
    private ImageView mIvClose;

    public WaringDialog( Activity activity) {
        super(activity);
       setWidHeight(0.7f);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_waring_layout;
    }

    @Override
    protected void initView() {
        setCancelable(false);
        setCanceledOnTouchOutside(false);
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mTvContent = contentView.findViewById(R.id.tv_content);
        mTVSure = contentView.findViewById(R.id.tv_sure);
        mTvCancel = contentView.findViewById(R.id.tv_cancel);
        mIvClose = contentView.findViewById(R.id.iv_close);

        mTVSure.setOnClickListener(new View.OnClickListener() {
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
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null){
                    mCallBack.onCancel();
                }
            }
        });

        // Closing through the icon skips mCallBack entirely, so a caller waiting on onSure or
        // onCancel receives neither.
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each setter does nothing if it is called before initView has bound its view, so texts set
     * too early are lost without any error.
     */
    public WaringDialog setTitleText(String title){
        if (mTvTitle != null) {
            mTvTitle.setText(title);
        }
        return this;
    }

    public WaringDialog setContentText(String content){
        if (mTvContent != null){
            mTvContent.setText(content);
        }
        return this;
    }

    public WaringDialog setSureText(String sure){
        if (mTVSure != null){
            mTVSure.setText(sure);
        }
        return this;
    }

    public WaringDialog setCancelText(String cancel){
        if (mTvCancel != null){
            mTvCancel.setText(cancel);
        }
        return this;
    }
}
