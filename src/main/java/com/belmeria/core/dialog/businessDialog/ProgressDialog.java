/*
 * A progress dialog that the user cannot cancel, with a circular progress view whose maximum is
 * 100 and a tip label. Callers push values through the chainable setters, and show() sets the
 * progress to 1 each time the dialog appears.
 */
package com.belmeria.core.dialog.businessDialog;

import android.app.Activity;
import android.widget.TextView;

import com.belmeria.baseui.view.CircleProgressView;
import com.belmeria.core.R;
import com.belmeria.core.dialog.base.BaseDialog;

/**
 * @Desc 进度
 */
public class ProgressDialog extends BaseDialog<String> {

    private CircleProgressView mCircleProgressView;
    private TextView mTextView;

    public ProgressDialog(Activity activity) {
        super(activity, R.style.dialog_style_dimunabled);
        setCancelable(false);
        setCanceledOnTouchOutside(false);
    }

    @Override
    protected int getContentLayout() {
        return R.layout.dialog_progress_layout;
    }

    @Override
    protected void initView() {

        mCircleProgressView = findViewById(R.id.view_progress);
        mCircleProgressView.setMaxProgress(100);
        mTextView = findViewById(R.id.tv);
    }

    @Override
    public void show() {
        super.show();
        // This runs after super.show(), so the view is bound by then. Later calls are expected in
        // the 0 to 100 range set by setMaxProgress.
        setProgress(1);
    }

    /**
     * Unlike setTip, this writes without a null check, so mCircleProgressView must already be
     * bound.
     */
    public ProgressDialog setProgress(int progress) {
        mCircleProgressView.setProgress(progress);
        return this;
    }

    public ProgressDialog setTip(String tip) {
        if (mTextView != null) {
            mTextView.setText(tip);
        }
        return this;
    }

}
