/*
 * A generic RecyclerView adapter that hands the creation and binding of each row to a
 * BaseViewItem, looked up in a SparseArray by view type. getItemViewType is not overridden here,
 * so it returns 0 unless a subclass changes it, and every row then uses the item at key 0. When a
 * holder is created, the item is attached to this adapter and the holder receives the adapter's
 * click listeners. Lifecycle callbacks are passed on to every item or to the holder's item. Edits
 * change mList in place and send per-row notifications with the payloads "add", "update" or
 * "remove".
 */
package com.belmeria.core.base.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.SparseArray;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.OnItemLongClickListener;
import com.belmeria.core.utils.CommonUtils;

import java.util.ArrayList;
import java.util.List;

public class BaseAdapter<T> extends RecyclerView.Adapter<BaseViewHolder> implements DiffiAdapterCap<T>{

    /**
     * Copied onto each holder only in onCreateViewHolder, so setting a listener later does not
     * reach holders that already exist.
     */
    private OnItemClickListener mOnItemClickListener;
    private OnItemLongClickListener mOnItemLongClickListener;

    public void setOnItemClickListener(OnItemClickListener onItemClickListener) {
        mOnItemClickListener = onItemClickListener;
    }

    public void setOnItemLongClickListener(OnItemLongClickListener onItemLongClickListener) {
        mOnItemLongClickListener = onItemLongClickListener;
    }


    /**
     * Maps a view type to the item that creates and binds rows of that type; every type returned
     * by getItemViewType needs an entry.
     */
    protected SparseArray<BaseViewItem> sparseArray;
    protected Context context;
    protected List<T> mList;

    private LayoutInflater mLayoutInflater;

    public BaseAdapter(Context context, List<T> datas, SparseArray<BaseViewItem> sparseArray) {
        this.context = context;
        this.mList = datas;
        this.sparseArray = sparseArray;
    }

    /**
     * Items are keyed by their argument order. For example, two items get keys 0 and 1, so
     * getItemViewType must return those indices.
     */
    public BaseAdapter(Context context, List<T> datas, BaseViewItem ... baseViewItems) {
        this.context = context;
        this.mList = datas;
        sparseArray = new SparseArray<>(baseViewItems.length);

        for (int i = 0; i < baseViewItems.length; i++) {
            sparseArray.put(i,baseViewItems[i]);
        }
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The inflater is created on the first holder and reused for later ones.
        if (mLayoutInflater == null) {
            mLayoutInflater = LayoutInflater.from(context);
        }

        BaseViewItem baseViewItem = sparseArray.get(viewType);
        // Gives the item a back-reference to this adapter, which items such as LoadMoreViewItem
        // use to request a refresh.
        baseViewItem.attachToAdapter(this);
        BaseViewHolder baseViewHolder = baseViewItem
            .onCreateViewHolder(mLayoutInflater, context, parent);
        baseViewHolder.setOnItemClickListener(mOnItemClickListener);
        baseViewHolder.setOnItemLongClickListener(mOnItemLongClickListener);

        // The holder is its own click target and passes clicks to the adapter-level listeners with
        // its layout position.
        baseViewHolder.itemView.setOnClickListener(baseViewHolder);
        baseViewHolder.itemView.setOnLongClickListener(baseViewHolder);

        return baseViewHolder;
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
        BaseViewItem baseViewItem = sparseArray.get(getItemViewType(position));
        baseViewItem.onBindViewHolder(holder,getData(position));
    }

    @Override
    public final void onBindViewHolder(@NonNull BaseViewHolder holder, int position,
        @NonNull List<Object> payloads) {

        // An empty payload list means a full rebind. Otherwise the item gets the payloads, for
        // example ["update"] from updateData.
        if (CommonUtils.isListEmpty(payloads)){
            BaseViewItem baseViewItem = sparseArray.get(getItemViewType(position));
            baseViewItem.onBindViewHolder(holder,getData(position));
        }else {
            BaseViewItem baseViewItem = sparseArray.get(getItemViewType(position));
            baseViewItem.onBindViewHolder(holder,getData(position),payloads);
        }


    }

    @Override public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onAttachedToRecyclerView(recyclerView);
        // Every registered item is told, even when the list holds no rows of its type.
        for (int i = 0; i < sparseArray.size(); i++) {
            sparseArray.valueAt(i).onAttachedToRecyclerView(recyclerView);
        }
    }

    @Override public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
        super.onDetachedFromRecyclerView(recyclerView);
        for (int i = 0; i < sparseArray.size(); i++) {
            sparseArray.valueAt(i).onDetachedFromRecyclerView(recyclerView);
        }
    }

    @Override public void onViewRecycled(@NonNull BaseViewHolder holder) {
        super.onViewRecycled(holder);
        BaseViewItem baseViewItem = sparseArray.get(holder.getItemViewType());
        // The null check skips holders whose view type has no registered item.
        if (baseViewItem != null){
            baseViewItem.onViewRecycled(holder);
        }

    }

    @Override public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
        BaseViewItem baseViewItem = sparseArray.get(holder.getItemViewType());
        if (baseViewItem != null){
            baseViewItem.onViewAttachedToWindow(holder);
        }
    }

    @Override public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);

        BaseViewItem baseViewItem = sparseArray.get(holder.getItemViewType());
        if (baseViewItem != null){
            baseViewItem.onViewDetachedFromWindow(holder);
        }
    }

    @Override
    public int getItemCount() {
        // A null list is treated as zero rows.
        return mList == null ? 0 : mList.size();
    }



    public void notifyRangeChanged() {
        notifyItemRangeChanged(0, getItemCount());
    }

    public void notifyRangeChanged(String payload) {
        notifyItemRangeChanged(0, getItemCount(),payload);
    }

    @Override
    public void submitList(List<T> list) {
        // Keeps the caller's list object itself rather than a copy, then redraws every row.
        mList = list;
        notifyDataSetChanged();
    }

    @Override
    public void addList(List<T> list){
        List<T> old = new ArrayList<>(getList());
        // Appends into a copy of the current list, then does a full refresh; this throws if the
        // list is null.
        old.addAll(list);

        submitList(old);
    }

    public void addData(T data,int position){
        // Negative positions and a null list are ignored. On a non-empty list, positions 0 to size
        // are accepted, and size means append.
        if (mList ==null || position < 0 || (!mList.isEmpty() && position > mList.size()))return;
        mList.add(position,data);
        notifyItemInserted(position);
        // After the insert, the new row is also marked changed with the "add" payload.
        notifyItemChanged(position,"add");
    }

    @Override
    public void addData(T data) {
        if (mList ==null)return;

        // Both branches give size, so a list of 3 items inserts at position 3, the end.
        addData(data,mList.isEmpty()?0:mList.size());
    }

    @Override
    public void updateData(T data, int position) {
        // On a non-empty list, only positions 0 to size-1 are accepted.
        if (mList ==null
            || position < 0
            || (!mList.isEmpty() && position > mList.size() -1))return;
        // Removing and then adding at the same index replaces the element, so the list size is
        // unchanged.
        mList.remove(position);
        mList.add(position, data);
        notifyItemChanged(position,"update");
    }

    public T getData(int position) {
        return mList != null ? mList.get(position) : null;
    }

    @Override
    public void removeData(T data) {
        if (mList !=null){
            // indexOf uses equals and returns -1 when the element is absent; removeData(int)
            // ignores negative positions.
            int index = mList.indexOf(data);
            removeData(index);
        }

    }

    @Override
    public void removeData(int position) {
        if (mList ==null)return;

        // Only the lower bound is checked; a position of size or more makes List.remove throw.
        if (position < 0 ) return;
        mList.remove(position);
        notifyItemRemoved(position);
        // Once the row is removed, this position holds the next element, which is marked changed
        // with "remove".
        notifyItemChanged(position,"remove");
    }

    public void notifyItemChanged(T data){
        List<T> list = getList();
        if (CommonUtils.isListEmpty(list))return;

        // Only the first element equal to data is refreshed.
        int index = list.indexOf(data);
        if (index >= 0 && index < list.size()){
            notifyItemChanged(index);
        }

    }
    public void notifyItemChanged(T data,String payload){
        List<T> list = getList();
        if (CommonUtils.isListEmpty(list))return;

        int index = list.indexOf(data);
        if (index >= 0 && index < list.size()){
            notifyItemChanged(index,payload);
        }

    }

    public List<T> getList() {
        return mList;
    }

    /**
     * Does the same as notifyRangeChanged; it is the DiffiAdapterCap version of that method.
     */
    public void notifyAllRangeChanged() {
        notifyItemRangeChanged(0, getItemCount());
    }

    public void notifyAllRangeChanged(String payload) {
        notifyItemRangeChanged(0, getItemCount(),payload);
    }

}
