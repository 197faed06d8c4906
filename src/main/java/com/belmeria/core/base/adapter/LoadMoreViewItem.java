/*
 * A footer row whose text reflects the current load-more state held in loadMoreType. Setting a new
 * state refreshes the adapter's last position, so the footer is expected to be the last row.
 */
package com.belmeria.core.base.adapter;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.belmeria.core.R;

public class LoadMoreViewItem<Object> extends SimpleIdViewItem<Object> {

    /**
     * Starts as "load_ing", so the loading text shows until another state is set.
     */
    private String loadMoreType = "load_ing";

    @Override
    public int getLayoutId() {
        return R.layout.adapter_loadmore_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, Object data) {
        TextView mTvLoadMore = holder.findViewById(R.id.tv_loadmore);
        switch (loadMoreType) {
            case "load_error":

                mTvLoadMore.setVisibility(View.VISIBLE);
                mTvLoadMore.setText(R.string.loadmore_error);
                break;
            case "hide_message":
                mTvLoadMore.setVisibility(View.INVISIBLE);
                break;
            // Makes the text visible but keeps whatever text it last had.
            case "show_message":
                mTvLoadMore.setVisibility(View.VISIBLE);
                break;
            case "load_ing":
                mTvLoadMore.setVisibility(View.VISIBLE);
                mTvLoadMore.setText(R.string.loadmore_ing);
                break;
            case "no_data":
                mTvLoadMore.setVisibility(View.VISIBLE);
                mTvLoadMore.setText(R.string.loadmore_nomore);
                break;
            // Any unrecognised state falls back to the loading text.
            default:
                mTvLoadMore.setVisibility(View.VISIBLE);
                mTvLoadMore.setText(R.string.loadmore_ing);
                break;
        }
    }

    public void setLoadMoreType(String loadMoreType) {
        // Setting the current state again does nothing, so no refresh is sent.
        if (TextUtils.equals(this.loadMoreType,loadMoreType))return;
        this.loadMoreType = loadMoreType;
        // Before any holder exists, the adapter is null, so the state is only stored and appears
        // on the next bind.
        if (mBaseAdapter!=null){
            mBaseAdapter.notifyItemChanged(mBaseAdapter.getItemCount()-1);
        }

    }
}
