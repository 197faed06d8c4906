/*
 * A base for row types that only need a layout id and a full bind. It creates a plain
 * BaseViewHolder from that layout. The payload bind is empty here, so a payload-only rebind leaves
 * these rows unchanged unless a subclass overrides it.
 */
package com.belmeria.core.base.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import java.util.List;

public abstract class SimpleIdViewItem<T> extends BaseViewItem<BaseViewHolder,T> {

    @Override
    public BaseViewHolder onCreateViewHolder(LayoutInflater layoutInflater, Context context, ViewGroup parent) {

        // Inflates with attachToRoot false because RecyclerView adds the view to the parent
        // itself, while the parent still supplies the layout params.
        return new BaseViewHolder(
            layoutInflater.inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, T data, List<Object> payloads) {

    }

    public abstract int getLayoutId();
}
