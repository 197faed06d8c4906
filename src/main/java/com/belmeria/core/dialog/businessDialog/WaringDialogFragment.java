/*
 * A warning dialog that cannot be cancelled. It reads its title, message, confirm label and cancel
 * label from the arguments Bundle and reports the user's choice to an optional
 * DialogPopWindowCallBack. initListener uses the views that initView looks up, so initView has to
 * run first. Confirm and cancel both close the dialog and notify the callback, while the close
 * icon only closes it.
 */
package com.belmeria.core.dialog.businessDialog;

import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmeria.baseui.interf.DialogPopWindowCallBack;
import com.belmeria.core.R;
import com.belmeria.core.dialog.base.BaseDialogFragment;

public class WaringDialogFragment extends BaseDialogFragment {

    /**
     * May be null at any time; each click handler checks it before calling.
     */
    protected DialogPopWindowCallBack<String> mCallBack;
    private TextView mTvTitle;
    private TextView mTvContent;
    private TextView mTVSure;
    private TextView mTvCancel;
    private ImageView mIvClose;
    private String title;
    private String content;
    private String sure;
    private String cancel;


    public void setCallBack(DialogPopWindowCallBack<String> callBack) {
        mCallBack = callBack;
    }

    @Override
    protected int createView() {
        return R.layout.dialogfragment_waring_layout;
    }

    @Override
    protected void initView() {
        // Back presses and taps outside the dialog do nothing, so only the three views set up in
        // initListener can close it.
        setCancelable(false);
        mTvTitle = mContentView.findViewById(R.id.tv_title);
        mTvContent = mContentView.findViewById(R.id.tv_content);

        mTVSure = mContentView.findViewById(R.id.tv_sure);

        mTvCancel = mContentView.findViewById(R.id.tv_cancel);
        mIvClose = mContentView.findViewById(R.id.iv_close);

        // Without arguments the TextViews keep whatever text the layout gives them; a missing key
        // is shown as an empty string.
        Bundle arguments = getArguments();
        if (arguments != null) {
            title = arguments.getString("title", "");
            content = arguments.getString("content", "");
            sure = arguments.getString("sure", "");
            cancel = arguments.getString("cancel", "");
            mTvTitle.setText(title);
            mTvContent.setText(content);
            mTvCancel.setText(cancel);
            mTVSure.setText(sure);
        }
    }

    @Override
    protected void initListener() {
        mTVSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // dismiss is requested before the callback runs, so the callback can open another
                // dialog without this one still on screen.
                dismiss();
                if (mCallBack != null) {
                    // The dialog has no value to return, so onSure always gets an empty string.
                    mCallBack.onSure("");
                }
            }
        });
        mTvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
                if (mCallBack != null) {
                    mCallBack.onCancel();
                }
            }
        });
        mIvClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Closes the dialog without calling onSure or onCancel, so the caller is not told
                // anything.
                dismiss();
            }
        });
    }
}
