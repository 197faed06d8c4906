/*
 * Shows a title, content text, a confirm button and a close icon. Confirm dismisses and then, when
 * a callback is set, calls mCallBack.onSure with an empty string; the close icon only dismisses.
 */
package com.belmeria.core.dialog.businessDialog;

import android.app.Activity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmeria.core.R;
import com.belmeria.core.dialog.base.BaseDialog;

public class ConfirmDialog extends BaseDialog<String> {

    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTVSure;
    private ImageView mIvClose;

    public ConfirmDialog(Activity activity) {
        super(activity);
        setWidHeight(0.7f);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_confirm_layout;
    }

    @Override
    protected void initView() {
        mTvTitle = contentView.findViewById(R.id.tv_title);
        mTvContent = contentView.findViewById(R.id.tv_content);
        mTVSure = contentView.findViewById(R.id.tv_sure);
        mIvClose = contentView.findViewById(R.id.iv_close);

        mTVSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onSure("");
                }
            }
        });

        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * Each setter returns this for chaining but acts only once initView has found its view; called
     * earlier, it does nothing.
     */
    public ConfirmDialog setTitleText(String text) {
        if (mTvTitle != null) {
            mTvTitle.setText(text);
        }
        return this;
    }

    public ConfirmDialog setContentText(String text) {
        if (mTvContent != null) {
            mTvContent.setText(text);
        }
        return this;
    }

    public ConfirmDialog setSureText(String text) {
        if (mTVSure != null) {
            mTVSure.setText(text);
        }
        return this;
    }
}
