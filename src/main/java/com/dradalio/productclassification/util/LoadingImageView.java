/*
 * Stacks an icon, a spinner and a "!" text, all centred in one frame; show records the state in
 * mState and leaves just the matching child visible, and the frame's own click handler reads
 * mState to pick a listener.
 */
package com.dradalio.productclassification.util;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

/**
 * An icon with three states, like LoadingLayout for one image: the icon (content), a spinner while
 * its state loads, and an error mark. A tap on the icon goes to the content click listener, a tap
 * on the error mark to the retry listener, and a tap while loading does nothing.
 */
public class LoadingImageView extends FrameLayout implements View.OnClickListener {
    /**
     * Values of mState; show maps each one to exactly one visible child.
     */
    private static final int CONTENT = 0;
    private static final int LOADING = 1;
    private static final int ERROR = 2;

    private ImageView mImageView;
    private ProgressBar mProgressBar;
    private TextView mErrorView;
    private int mState = CONTENT;
    private OnClickListener mRetryListener;
    private OnContentClickListener mOnContentClickListener;

    public LoadingImageView(Context context) {
        this(context, null);
    }

    public LoadingImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The first child takes params itself and each later child gets a copy, so no two views
        // share one LayoutParams object.
        LayoutParams params = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER);
        mImageView = new ImageView(context);
        addView(mImageView, params);
        mProgressBar = new ProgressBar(context);
        addView(mProgressBar, new LayoutParams(params));
        mErrorView = new TextView(context);
        mErrorView.setText("!");
        addView(mErrorView, new LayoutParams(params));
        // The frame itself is the click target; the plain child views are not clickable, so taps
        // on them fall through to onClick.
        setOnClickListener(this);
        showContent();
    }

    public void setImageResource(int resId) {
        mImageView.setImageResource(resId);
    }

    public void setRetryListener(OnClickListener retryListener) {
        mRetryListener = retryListener;
    }

    public void setOnContentClickListener(OnContentClickListener onContentClickListener) {
        mOnContentClickListener = onContentClickListener;
    }

    public void showContent() {
        show(CONTENT);
    }

    public void showLoading() {
        show(LOADING);
    }

    public void showError() {
        show(ERROR);
    }

    /**
     * GONE, not INVISIBLE, so the wrap-content frame measures only the child being shown.
     */
    private void show(int state) {
        mState = state;
        mImageView.setVisibility(state == CONTENT ? VISIBLE : GONE);
        mProgressBar.setVisibility(state == LOADING ? VISIBLE : GONE);
        mErrorView.setVisibility(state == ERROR ? VISIBLE : GONE);
    }

    @Override
    public void onClick(View v) {
        // The tap is dropped in LOADING, and in any state whose listener is null.
        if (mState == CONTENT && mOnContentClickListener != null) {
            // Passes this whole view, not the inner ImageView.
            mOnContentClickListener.onClick(this);
        } else if (mState == ERROR && mRetryListener != null) {
            mRetryListener.onClick(this);
        }
    }

    public interface OnContentClickListener {
        void onClick(View view);
    }
}
