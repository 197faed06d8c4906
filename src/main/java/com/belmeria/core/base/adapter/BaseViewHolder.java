/*
 * A RecyclerView holder that caches child views by id and offers setters that return the holder,
 * so calls can be chained. BaseAdapter sets the holder as its item view's click and long-click
 * listener. Clicks are then passed to the item listeners along with the holder's layout position.
 */
package com.belmeria.core.base.adapter;

import android.support.annotation.ColorInt;
import android.support.annotation.DrawableRes;
import android.support.annotation.IdRes;
import android.support.annotation.StringRes;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.View;
import android.widget.Checkable;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.OnItemLongClickListener;

public class BaseViewHolder extends RecyclerView.ViewHolder implements View.OnClickListener, View.OnLongClickListener {
    /**
     * Lookup cache from view id to view, filled on the first findViewById for each id.
     */
    private final SparseArray<View> views;

    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }

    public BaseViewHolder(View itemView) {
        super(itemView);
        views = new SparseArray<>();
    }

    /**
     * The view is cast to the declared type, so an id that refers to another kind of view throws
     * ClassCastException.
     */
    public BaseViewHolder setText(@IdRes int viewId, CharSequence value) {
        TextView view = findViewById(viewId);
        view.setText(value);
        return this;
    }

    public BaseViewHolder setText(@IdRes int viewId, @StringRes int strId) {
        TextView view = findViewById(viewId);
        view.setText(strId);
        return this;
    }

    /**
     * Takes View.VISIBLE, View.INVISIBLE or View.GONE.
     */
    public BaseViewHolder setVisibility(@IdRes int viewId, int visible) {
        findViewById(viewId).setVisibility(visible);
        return this;
    }

    public BaseViewHolder setTextColor(@IdRes int viewId, @ColorInt int color) {
        TextView view = findViewById(viewId);
        view.setTextColor(color);
        return this;
    }

    public BaseViewHolder setImageResource(@IdRes int id, @DrawableRes int resId) {
        ImageView iv_img = findViewById(id);
        iv_img.setImageResource(resId);
        return this;
    }

    public BaseViewHolder setChecked(@IdRes int id, boolean checked) {
        // A view that does not implement Checkable is left unchanged, and the call still returns
        // the holder.
        View view = findViewById(id);
        // Only views implementing Checkable can be checked
        if (view instanceof Checkable) {
            ((Checkable) view).setChecked(checked);
        }
        return this;
    }

    public BaseViewHolder setEnabled(@IdRes int id, boolean enable) {
        findViewById(id).setEnabled(enable);
        return this;
    }

    @SuppressWarnings("unchecked")
    public <T extends View> T findViewById(@IdRes int viewId) {
        View view = views.get(viewId);
        // A missing id stores null, so that id is searched again on every call.
        if (view == null) {
            view = itemView.findViewById(viewId);
            views.put(viewId, view);
        }
        // The cast is unchecked, so the caller's target type decides T, and a mismatch fails where
        // the result is used.
        return (T) view;
    }

    @Override
    public void onClick(View v) {
        if (mOnItemClickListener != null) {
            // Uses the layout position, which can differ from the adapter position while a layout
            // is pending.
            mOnItemClickListener.onItemClick(v,getLayoutPosition());
        }
    }

    @Override
    public boolean onLongClick(View v) {
        // Returns the listener's result; without a listener it returns false, so the long click is
        // not consumed.
        if (mOnItemLongClickListener != null) {
            return mOnItemLongClickListener
                .onItemLongClick(v,getLayoutPosition());
        }
        return false;
    }
}
