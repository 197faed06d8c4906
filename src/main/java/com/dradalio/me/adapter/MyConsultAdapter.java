/*
 * Adapter for consultation entries in a linear layout, using the same row layout as the message
 * consultation item. Rows are matched across list updates by id and counted unchanged when equals
 * holds.
 */
package com.dradalio.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.me.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.bean.ConsultBean;

import java.util.List;

public class MyConsultAdapter extends BaseChildDifferDelegateAdapter<ConsultBean> {

    public MyConsultAdapter(Context context, List<ConsultBean> dataList, RecyclerView recyclerView) {
        super(context, dataList, recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapterlayout_message_consult_item;
    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv_photo);
    }

    @Override
    protected boolean isItemsTheSame(@NonNull ConsultBean oldItem, @NonNull ConsultBean newItem) {
        // Two beans with the same id, say 7 and 7, count as the same row, so an update rebinds or
        // moves it rather than removing and re-adding it.
        return oldItem.getId()==newItem.getId();
    }

    @Override
    protected boolean isContentsTheSame(@NonNull ConsultBean oldItem, @NonNull ConsultBean newItem) {
        // Decides whether a row matched by id needs its contents rebound.
        return oldItem.equals(newItem);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Stacks the rows in a single vertical column.
        return new LinearLayoutHelper();
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }
}
