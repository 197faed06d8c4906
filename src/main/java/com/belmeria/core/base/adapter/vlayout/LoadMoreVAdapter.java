/*
 * Footer section of a vlayout list that shows one line of loading status. A state string picks the
 * text and visibility the item gets on each full bind. Callers change the state through
 * setLoadMoreType, which rebinds the single item.
 */
package com.belmeria.core.base.adapter.vlayout;

import android.content.Context;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.SingleLayoutHelper;
import com.belmeria.core.R;
import com.belmeria.core.base.adapter.BaseViewHolder;

import java.util.List;

public class LoadMoreVAdapter extends BaseChildDelegateAdapter {
    /**
     * Starts as "load_ing", so a new footer shows the loading text until another state is set.
     */
    private String loadMoreType = "load_ing";

    public LoadMoreVAdapter(Context context) {
        super(context);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new SingleLayoutHelper();
    }

    public void setLoadMoreType(String loadMoreType) {
        if (TextUtils.equals(this.loadMoreType, loadMoreType)) return;
        this.loadMoreType = loadMoreType;
        // No payload is passed, so the change goes through the full bind in onSetDataViewHolder.
        // Setting the current state again is skipped, which avoids a needless rebind.
        notifyItemChanged(0);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapter_loadmore_layout;
    }

    @Override
    public int getItemCount() {
        // Always one item: the footer stays in the list, and the states change only its text or
        // visibility.
        return 1;
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView mLoadView = holder.findViewById(R.id.tv_loadmore);
        switch (loadMoreType) {
            /**
             * 正在加载
             */
            case "load_ing":
                mLoadView.setVisibility(View.VISIBLE);
                mLoadView.setText(R.string.loadmore_ing);
                break;
            /**
             * 没有更多数据
             */
            case "no_data":
                mLoadView.setVisibility(View.VISIBLE);
                mLoadView.setText(R.string.loadmore_nomore);
                break;
            /**
             * 加载错误
             */
            case "load_error":
                mLoadView.setVisibility(View.VISIBLE);
                mLoadView.setText(R.string.loadmore_error);
                break;
            /**
             * 隐藏
             */
            case "hide_message":
                // INVISIBLE rather than GONE, so the footer keeps its space.
                mLoadView.setVisibility(View.INVISIBLE);
                break;
            /**
             * 显示当前文字
             */
            case "show_message":
                mLoadView.setVisibility(View.VISIBLE);
                // Keeps whatever text the view already holds, such as the text from an earlier
                // state.
                break;
            default:
                mLoadView.setVisibility(View.VISIBLE);
                mLoadView.setText(R.string.loadmore_ing);
                break;
        }
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }
}
