/*
 * Extends BaseAdapter so that, while useDiffer is true, list changes are diffed on a background
 * thread by AsyncListDiffer instead of being notified row by row. Subclasses supply the identity
 * test, the content test and an optional change payload, which mItemCallback passes to DiffUtil.
 * Each edit copies the last submitted list, changes the copy and submits it. Because of that,
 * quick successive edits build on one another even before earlier diffs have finished. When
 * useDiffer is false, each method falls back to the in-place behaviour of BaseAdapter.
 */
package com.belmeria.core.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.recyclerview.extensions.AsyncDifferConfig;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;

import com.belmeria.core.utils.CampusListUpdateCallback;

import java.util.ArrayList;
import java.util.List;

public abstract class BaseDifferAdapter<T> extends BaseAdapter<T> {

    protected AsyncListDiffer<T> mDiffer;

    /**
     * Switching this changes whether getList reads the differ's list or mList; neither list is
     * copied into the other when it changes.
     */
    protected boolean useDiffer = true;

    /**
     * 最近一次提交的列表：差异是异步计算的，连续的增删改都以它为基础，而不是以已生效的列表为基础
     */
    private List<T> mSubmittedList;

    public BaseDifferAdapter(Context context, List<T> datas, BaseViewItem... baseViewItems) {
        super(context, datas, baseViewItems);
        // Field initialisers run before the constructor body, so mItemCallback is already set
        // here. The constructor's data is passed on through mList.
        resetDiffer(null);
    }

    public BaseDifferAdapter(Context context, List<T> datas,
        SparseArray<BaseViewItem> sparseArray) {
        super(context, datas, sparseArray);
        resetDiffer(null);
    }

    @Override
    public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // The differ is rebuilt on attach so updates go through the RecyclerView's callback; its
        // current list is carried over.
        resetDiffer(recyclerView);
    }

    private void resetDiffer(@Nullable RecyclerView recyclerView) {
        // On the first build there is no differ yet, so the constructor's list is carried over.
        // Later builds carry over the previous differ's current list.
        List<T> current = mDiffer != null ? mDiffer.getCurrentList() : mList;
        if (recyclerView != null) {
            // With a RecyclerView, the differ reports changes through CampusListUpdateCallback.
            // Without one, the two-argument constructor makes the differ notify this adapter
            // directly.
            mDiffer = new AsyncListDiffer<>(new CampusListUpdateCallback(recyclerView, this),
                new AsyncDifferConfig.Builder<>(mItemCallback).build());
        } else {
            mDiffer = new AsyncListDiffer<>(this, mItemCallback);
        }
        // Submitted as a copy, so the new differ does not share the old list object. A null or
        // empty list leaves the differ empty.
        if (current != null && !current.isEmpty()) {
            mDiffer.submitList(new ArrayList<>(current));
        }
    }
    /**
     * Bridges DiffUtil to the abstract comparison methods below.
     */
    private DiffUtil.ItemCallback<T> mItemCallback = new DiffUtil.ItemCallback<T>() {
        @Override
        public boolean areItemsTheSame(@NonNull T oldItem, @NonNull T newItem) {

            return isItemsTheSame(oldItem, newItem);
        }

        @Override
        public boolean areContentsTheSame(@NonNull T oldItem, @NonNull T newItem) {
            return isContentsTheSame(oldItem, newItem);
        }

        @Nullable
        @Override
        public Object getChangePayload(@NonNull T oldItem, @NonNull T newItem) {
            return getChangePayloads(oldItem, newItem);
        }
    };

    public void setUseDiffer(boolean useDiffer) {
        this.useDiffer = useDiffer;
    }

    protected abstract boolean isItemsTheSame(@NonNull T oldItem, @NonNull T newItem);

    protected abstract boolean isContentsTheSame(@NonNull T oldItem, @NonNull T newItem);

    @Nullable
    protected Object getChangePayloads(@NonNull T oldItem, @NonNull T newItem) {
        // A null payload makes DiffUtil notify the change without one, so BaseAdapter does a full
        // rebind of that row.
        return null;
    }

    @Override
    public int getItemCount() {
        // In differ mode, AsyncListDiffer returns an empty list rather than null before the first
        // submission, so the count is then 0.
        return getList().size();
    }

    @Override
    public List<T> getList() {
        return useDiffer ? mDiffer.getCurrentList() : mList;
    }

    @Override
    public void submitList(List<T> list) {
        if (useDiffer) {
            // Recorded before the asynchronous diff completes, so the next edit builds on this
            // list even if the differ has not applied it yet.
            mSubmittedList = list;
            mDiffer.submitList(list);
        } else {
            // The copy is taken before clear, so passing mList itself does not wipe the data.
            List<T> copy = new ArrayList<>(list);
            mList.clear();
            mList.addAll(copy);
            notifyDataSetChanged();
        }
    }

    @Override
    public void addData(T data) {
        if (useDiffer) {
            // The differ's current list cannot be changed, so every change is made on a copy of the
            // last submitted list and then submitted.
            List<T> old = new ArrayList<>(submittedList());
            old.add(data);
            submitList(old);
        } else {
            super.addData(data);
        }
    }

    @Override
    public void addData(T data, int position) {
        if (useDiffer) {
            List<T> old = new ArrayList<>(submittedList());
            // Unlike the base version, an index outside 0 to size makes List.add throw instead of
            // being ignored.
            old.add(position, data);
            submitList(old);
        } else {
            super.addData(data, position);
        }
    }

    @Override
    public void updateData(T data, int position) {
        if (useDiffer) {
            List<T> old = new ArrayList<>(submittedList());
            // Replaces in place. For example, set(1, x) on [a, b, c] gives [a, x, c], and the
            // differ then reports a change at position 1.
            old.set(position, data);
            submitList(old);
        } else {
            super.updateData(data, position);
        }
    }

    private List<T> submittedList() {
        // Falls back to the differ's current list until the first submitList call in differ mode.
        return mSubmittedList != null ? mSubmittedList : mDiffer.getCurrentList();
    }

    public T getData(int position) {
        // No null check: in non-differ mode this reads mList, and an out-of-range position throws.
        return getList().get(position);
    }


    @Override
    public void removeData(T data) {
        if (useDiffer) {
            List<T> old = new ArrayList<>(submittedList());
            // The index is taken from the latest submitted list, matching the list that
            // removeData(int) will copy.
            int index = old.indexOf(data);
            if (index >= 0) {
                removeData(index);
            }
        } else {
            super.removeData(data);
        }
    }

    @Override
    public void removeData(int position) {
        if (useDiffer) {
            List<T> old = new ArrayList<>(submittedList());
            old.remove(position);
            submitList(old);
        } else {
            super.removeData(position);
        }
    }
}
