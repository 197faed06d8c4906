package com.belmeria.baseui.loading;

import android.content.Context;
import android.support.annotation.LayoutRes;
import android.util.AttributeSet;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.belmeria.baseui.R;

/**
 * Frame that shows one of four states over the same area: its own children (the content, from
 * XML or added in code), a loading view, an empty view or an error view. Only one state is
 * visible at a time; the content shows until another state is asked for.
 * <p>
 * The three state views are inflated from layout resources the first time they are shown, so
 * {@link #setLoading}, {@link #setEmpty} and {@link #setError} can swap them beforehand. The empty
 * and error texts go to a TextView with id {@code tv_empty} / {@code tv_error} when the state
 * layout has one, and may be set before or after the state is shown. A tap on the error view runs
 * the retry listener; the empty view does not retry.
 */
public class LoadingLayout extends FrameLayout {

    private int mLoadingLayoutId = R.layout.baseui_loading_layout;
    private int mEmptyLayoutId = R.layout.baseui_empty_layout;
    private int mErrorLayoutId = R.layout.baseui_error_layout;

    /**
     * State views inflated so far, keyed by their layout id.
     */
    private final SparseArray<View> mLayouts = new SparseArray<>();

    /**
     * Null until set, then applied to every empty / error view shown.
     */
    private String mEmptyText;
    private String mErrorText;

    private OnClickListener mRetryListener;

    public LoadingLayout(Context context) {
        this(context, null);
    }

    public LoadingLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Replaces the loading view by the given layout; it is inflated on the next
     * {@link #showLoading()} and then found in {@link #getLayouts()} under the same id.
     */
    public void setLoading(@LayoutRes int layoutId) {
        mLoadingLayoutId = replaceLayout(mLoadingLayoutId, layoutId);
    }

    /**
     * Replaces the empty view by the given layout, inflated on the next {@link #showEmpty()}.
     */
    public void setEmpty(@LayoutRes int layoutId) {
        mEmptyLayoutId = replaceLayout(mEmptyLayoutId, layoutId);
    }

    /**
     * Replaces the error view by the given layout, inflated on the next {@link #showError()}.
     */
    public void setError(@LayoutRes int layoutId) {
        mErrorLayoutId = replaceLayout(mErrorLayoutId, layoutId);
    }

    /**
     * @return the state views inflated so far, keyed by layout id; a state not shown yet has no
     * entry
     */
    public SparseArray<View> getLayouts() {
        return mLayouts;
    }

    /**
     * Text of the empty view, kept for later empty views too.
     */
    public void setEmptyText(String text) {
        mEmptyText = text;
        // Before the first showEmpty there is no view yet, so this only stores the text and
        // showEmpty applies it.
        applyText(mLayouts.get(mEmptyLayoutId), R.id.tv_empty, text);
    }

    /**
     * Text of the error view, kept for later error views too.
     */
    public void setErrorText(String text) {
        mErrorText = text;
        applyText(mLayouts.get(mErrorLayoutId), R.id.tv_error, text);
    }

    /**
     * Listener run when the error view is tapped; the view is passed as its argument.
     */
    public void setRetryListener(OnClickListener listener) {
        mRetryListener = listener;
    }

    public void showLoading() {
        show(stateView(mLoadingLayoutId));
    }

    public void showEmpty() {
        View view = stateView(mEmptyLayoutId);
        applyText(view, R.id.tv_empty, mEmptyText);
        show(view);
    }

    public void showError() {
        View view = stateView(mErrorLayoutId);
        applyText(view, R.id.tv_error, mErrorText);
        show(view);
    }

    /**
     * Hides the state views and shows the children the layout was given.
     */
    public void showContent() {
        show(null);
    }

    /**
     * Drops the inflated view of the old layout when the layout changes.
     *
     * @return the new layout id
     */
    private int replaceLayout(int oldId, int newId) {
        // The same id keeps the view already inflated, with its text and click listener.
        if (oldId != newId) {
            View old = mLayouts.get(oldId);
            if (old != null) {
                removeView(old);
                mLayouts.remove(oldId);
            }
        }
        return newId;
    }

    /**
     * The view of a state layout, inflated and added on first use. The error view gets the tap
     * that runs the retry listener.
     */
    private View stateView(int layoutId) {
        View view = mLayouts.get(layoutId);
        if (view == null) {
            // Not attached here, so the root's layout params are built for this FrameLayout;
            // addView below puts the view last, drawn over the content.
            view = LayoutInflater.from(getContext()).inflate(layoutId, this, false);
            if (layoutId == mErrorLayoutId) {
                // The listener is read at tap time, so setRetryListener works before or after the
                // error view exists.
                view.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (mRetryListener != null) {
                            mRetryListener.onClick(v);
                        }
                    }
                });
            }
            mLayouts.put(layoutId, view);
            addView(view);
        }
        return view;
    }

    /**
     * Makes {@code shown} the only visible child; null shows the content children instead.
     */
    private void show(View shown) {
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Anything not in mLayouts counts as content, which is why replaceLayout also removes
            // a dropped state view as a child; left attached, it would show along with the
            // content. indexOfValue compares by identity.
            boolean isState = mLayouts.indexOfValue(child) >= 0;
            // With null, every child outside mLayouts becomes visible and every state view GONE;
            // otherwise only shown is visible and the content goes GONE.
            boolean visible = shown == null ? !isState : child == shown;
            child.setVisibility(visible ? VISIBLE : GONE);
        }
    }

    private static void applyText(View stateView, int textId, String text) {
        // A null text leaves whatever the view already shows; it does not clear a text set earlier
        // on an existing view.
        if (stateView == null || text == null) {
            return;
        }
        View textView = stateView.findViewById(textId);
        // A missing id, or one that is not a TextView, leaves the view as inflated.
        if (textView instanceof TextView) {
            ((TextView) textView).setText(text);
        }
    }
}
