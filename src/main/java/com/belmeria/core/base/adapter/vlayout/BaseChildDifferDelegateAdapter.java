/*
 * Section adapter that keeps its items in an AsyncListDiffer, so each list change is diffed off
 * the main thread and applied as item-level updates. Subclasses define item identity, content
 * equality and an optional change payload, and the ItemCallback forwards these to the differ.
 * Edits copy the most recently submitted list, change the copy and submit it. Reads such as
 * getData and getItemCount use the list the differ has already applied.
 */
package com.belmeria.core.base.adapter.vlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.recyclerview.extensions.AsyncDifferConfig;
import android.support.v7.recyclerview.extensions.AsyncListDiffer;
import android.support.v7.util.DiffUtil;
import android.support.v7.widget.RecyclerView;

import com.belmeria.core.base.adapter.DiffiAdapterCap;
import com.belmeria.core.utils.CampusListUpdateCallback;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/**
 * 基于AsyncListDiffer的子适配器
 *
 * @param <T> 数据类型
 */
public abstract class BaseChildDifferDelegateAdapter<T extends Object> extends BaseChildDelegateAdapter implements DiffiAdapterCap<T> {
    /**
     * Built as a field initializer, so it exists before the constructor hands it to the differ
     * config. The differ calls its methods while it computes the diff on a background thread.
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

    /**
     * 需要用到的AsyncListDiffer类
     */
    protected AsyncListDiffer<T> mDiffer;

    /**
     * 最近一次提交的列表：差异是异步计算的，连续的增删改都以它为基础，而不是以已生效的列表为基础
     */
    private List<T> mSubmittedList;

    public BaseChildDifferDelegateAdapter(Context context, List<T> datas, RecyclerView recyclerView) {
        super(context);
        mDiffer = new AsyncListDiffer<>(new CampusListUpdateCallback(recyclerView, this), new AsyncDifferConfig.Builder<T>(mItemCallback).build());
        mSubmittedList = datas;
        mDiffer.submitList(datas);
    }

    @Override
    public void submitList(List<T> datas) {
        // Diffing is asynchronous, so getList and getItemCount reflect the new list only after the
        // differ has applied it; the edits below build on the submitted list instead.
        mSubmittedList = datas;
        mDiffer.submitList(datas);
    }

    @Override
    public void addData(T data) {
        addList(Collections.singletonList(data));
    }

    @Override
    public void addList(List<T> datas) {
        // A fresh copy is needed because AsyncListDiffer ignores a submitted list that is the same
        // instance as its current one, so an in-place change would show nothing.
        List<T> oldList = new ArrayList<>(submittedList());
        oldList.addAll(datas);
        submitList(oldList);
    }

    @Override
    public T getData(int position) {
        return  getList().get(position);
    }

    @Override
    public void updateData(T data, int positon) {
        List<T> oldList = new ArrayList<>(submittedList());
        // Throws IndexOutOfBoundsException when positon is outside the submitted list.
        oldList.set(positon, data);
        submitList(oldList);
    }

    @Override
    public void removeData(T data) {
        // indexOf matches by equals. An absent item gives -1, which removeData(int) rejects, so
        // nothing changes.
        removeData(submittedList().indexOf(data));
    }

    @Override
    public void removeData(int position) {
        List<T> list = new ArrayList<>(submittedList());
        if (position < 0 || position >= list.size()) {
            return;
        }
        list.remove(position);
        submitList(list);
    }

    private List<T> submittedList() {
        // Falls back to the applied list when nothing has been submitted, for example when the
        // constructor received a null list.
        return mSubmittedList != null ? mSubmittedList : getList();
    }

    @Override
    public int getItemCount() {
        return getList().size();
    }

    @Override
    public List<T> getList() {
        return mDiffer.getCurrentList();
    }

    @Override
    public void notifyAllRangeChanged() {
        notifyItemRangeChanged(0, getItemCount());
    }

    @Override
    public void notifyAllRangeChanged(String tag) {
        // The tag is sent as the payload, so each bound item goes through onRefreshViewHolder
        // instead of a full bind.
        notifyItemRangeChanged(0, getItemCount(), tag);
    }

    protected abstract boolean isItemsTheSame(@NonNull T oldItem, @NonNull T newItem);

    protected abstract boolean isContentsTheSame(@NonNull T oldItem, @NonNull T newItem);

    /**
     * 局部刷新相关
     *
     * @param oldItem 旧数据
     * @param newItem 新数据
     * @return 局部刷新的payload，默认为null
     */
    protected Object getChangePayloads(@NonNull T oldItem, @NonNull T newItem) {
        // A null payload makes a changed item rebind fully through onSetDataViewHolder.
        return null;
    }
}
