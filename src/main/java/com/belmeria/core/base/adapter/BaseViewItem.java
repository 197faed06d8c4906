/*
 * The base for one row type in BaseAdapter: it creates the holder for its layout and binds data to
 * it, with one method for full binds and one for payload binds. BaseAdapter attaches itself to the
 * item just before creating a holder, so mBaseAdapter is set from then on. The lifecycle hooks
 * only write debug logs by default; subclasses override them as needed.
 */
package com.belmeria.core.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class BaseViewItem<H extends BaseViewHolder,T> {
    /**
     * Holds the runtime subclass's simple name, so each log line names the concrete item.
     */
    protected String TAG = getClass().getSimpleName();
    /**
     * Null until the first holder of this type has been created.
     */
    protected BaseAdapter mBaseAdapter;

    protected void attachToAdapter(BaseAdapter baseAdapter){
        this.mBaseAdapter = baseAdapter;
    }

    public abstract BaseViewHolder onCreateViewHolder(LayoutInflater layoutInflater, Context context, ViewGroup parent);
    public abstract void onBindViewHolder(H holder, T data);
    /**
     * Called by BaseAdapter only when the payload list is non-empty.
     */
    public abstract void onBindViewHolder(H holder, T data, List<Object> payloads);

    protected void onViewRecycled(@NonNull BaseViewHolder holder) {
        Log.d(TAG,"onViewRecycled："+holder.getLayoutPosition());
    }

    protected void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        Log.d(TAG,"onViewAttachedToWindow："+holder.getLayoutPosition());
    }

    protected void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        Log.d(TAG,"onViewDetachedFromWindow："+holder.getLayoutPosition());
    }

    protected void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        Log.d(TAG,"onAttachedToRecyclerView："+"");
    }

    protected void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        Log.d(TAG,"onDetachedFromRecyclerView："+"");
    }
}
