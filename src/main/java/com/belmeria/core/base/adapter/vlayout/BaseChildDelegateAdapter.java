/*
 * Base for one section of a vlayout DelegateAdapter list in which every item uses one layout and a
 * BaseViewHolder. A subclass supplies the layout, fills the views in onSetDataViewHolder and
 * handles partial refreshes in onRefreshViewHolder, and the payload-aware bind chooses between the
 * two. Each bind installs a click listener. That listener turns the holder's position in the whole
 * list into a position inside this section, using the offset recorded in
 * onBindViewHolderWithOffset.
 */
package com.belmeria.core.base.adapter.vlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.vlayout.DelegateAdapter;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.utils.CommonUtils;

import java.util.List;

/**
 * 子项目
 * ViewHolder为BaseViewHolder
 */
public abstract class BaseChildDelegateAdapter extends DelegateAdapter.Adapter<BaseViewHolder> {
    protected String TAG;
    protected Context mContext;
    protected OnVItemClickListener mItemClickListener;
    /**
     * Start of this section within the whole list. It is refreshed on each bind and read by every
     * click listener this adapter installs.
     */
    private int mPositionOffset;

    public void setItemClickListener(OnVItemClickListener itemClickListener) {
        mItemClickListener = itemClickListener;
    }

    public BaseChildDelegateAdapter(Context context) {
        mContext = context;
        TAG = getClass().getSimpleName();
    }

    @NonNull
    @Override
    public BaseViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The view type is ignored, so every item inflates getLayoutId(). Passing parent with
        // attachToRoot false gives the view the parent's layout params but leaves adding the view
        // to RecyclerView.
        return new BaseViewHolder(LayoutInflater.from(mContext).inflate(getLayoutId(), parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        Log.d(TAG, "onBindViewHolder=" + holder.getAdapterPosition() + "--" + position);
        // Subclass fills the views first; the click listener is then set on every bind, so a
        // recycled item view always carries the listener of its latest bind.
        onSetDataViewHolder(holder, position);
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                int currentPosition = getCurrentPosition(holder);
                if (null != mItemClickListener && currentPosition != RecyclerView.NO_POSITION) {
                    // The current position within this adapter is passed, so moves made
                    // without a rebind are taken into account.
                    mItemClickListener.onItemClick(holder, v, currentPosition);
                }
            }
        });
    }

    @Override
    public final void onBindViewHolder(@NonNull final BaseViewHolder holder, final int position, @NonNull List<Object> payloads) {
        Log.d(TAG, "onBindViewHolder_payloads=" + holder.getAdapterPosition() + "--" + position + "--" + payloads);
        if (CommonUtils.isListEmpty(payloads)) {
            onBindViewHolder(holder, position);
        } else {
            onRefreshViewHolder(holder, position, payloads);
            // The listener is set again after a partial refresh so that clicks report the current
            // position.
            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int currentPosition = getCurrentPosition(holder);
                    if (null != mItemClickListener && currentPosition != RecyclerView.NO_POSITION) {
                        mItemClickListener.onItemClick(holder, v, currentPosition);
                    }
                }
            });
        }
    }

    /**
     * 设置数据
     *
     * @param holder   holder
     * @param position position
     */
    protected abstract void onSetDataViewHolder(@NonNull final BaseViewHolder holder, final int position);

    /**
     * 局部刷新
     *
     * @param holder   holder
     * @param position position
     * @param payloads payloads
     */
    protected abstract void onRefreshViewHolder(@NonNull final BaseViewHolder holder, final int position, @NonNull List<Object> payloads);

    protected abstract int getLayoutId();

    @Override
    protected void onBindViewHolderWithOffset(BaseViewHolder holder, int position, int offsetTotal) {
        super.onBindViewHolderWithOffset(holder, position, offsetTotal);
        // offsetTotal is the position across all sections. Example: if this section starts at item
        // 5 of the whole list, binding local position 2 comes with offsetTotal 7, so the offset is
        // 5.
        mPositionOffset = offsetTotal - position;
    }

    private int getCurrentPosition(BaseViewHolder holder) {
        int adapterPosition = holder.getAdapterPosition();
        // Converts a whole-list position back to a position in this section: with offset 5, an
        // adapter position of 9 gives 4. NO_POSITION, reported while the holder has no valid
        // position, is passed through so the click is dropped.
        return adapterPosition == RecyclerView.NO_POSITION ? RecyclerView.NO_POSITION : adapterPosition - mPositionOffset;
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull BaseViewHolder holder) {
        super.onViewDetachedFromWindow(holder);
    }

    @Override
    public void onViewAttachedToWindow(@NonNull BaseViewHolder holder) {
        super.onViewAttachedToWindow(holder);
    }
}
