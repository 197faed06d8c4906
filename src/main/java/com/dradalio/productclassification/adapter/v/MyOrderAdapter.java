/*
 * Renders the current user's OrderBean rows with the order number, submit time, product count, a
 * horizontal nested list of products and status-dependent controls. Statuses 0 and 1 show the
 * cancel button and hide the container named layout. Status 2 does the reverse. Taps on cancel and
 * delete go to OnOperateListener with the row position and bean. Taps inside the nested list go to
 * the inherited item click listener with the order's position. A payload refresh only reapplies
 * the visibility switch.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.MyOrderListItemViewItem;
import com.dradalio.productclassification.bean.OrderBean;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;

import java.util.List;

public class MyOrderAdapter extends BaseChildDifferDelegateAdapter<OrderBean> {

    /**
     * Optional. While it is null, taps on cancel and delete are ignored.
     */
    private MyOrderAdapter.OnOperateListener mOnOperateListener;

    public void setOnOperateListener(MyOrderAdapter.OnOperateListener onOperateListener) {
        this.mOnOperateListener = onOperateListener;
    }

    public MyOrderAdapter(Context context, List<OrderBean> data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
    }

    @Override
    protected boolean isItemsTheSame(@NonNull OrderBean oldData, @NonNull OrderBean newData) {
        return oldData.getId() == newData.getId();
    }

    @Override
    protected boolean isContentsTheSame(@NonNull OrderBean oldData, @NonNull OrderBean newData) {
        return oldData.equals(newData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapterlayout_my_order;
    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        BaseRecyclerView recyclerView = holder.findViewById(R.id.rcv_order);
        TextView orderNum;
        TextView orderTime;
        TextView orderCount;
        TextView cancel;
        TextView orderStatus;
        LinearLayout layout;
        TextView deleteTv;
        orderNum = holder.findViewById(R.id.tv_ordernum);
        orderTime = holder.findViewById(R.id.tv_ordertime);
        orderCount = holder.findViewById(R.id.tv_order_count);
        cancel = holder.findViewById(R.id.tv_order_cancel);
        layout = holder.findViewById(R.id.layout);
        orderStatus = holder.findViewById(R.id.tv_order_status);
        deleteTv = holder.findViewById(R.id.tv_order_delete);
        Context context = recyclerView.getContext();
        // The layout manager and, further down, the nested adapter are recreated on every bind, so
        // the product list is always rebuilt from the current bean.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        OrderBean data = getData(position);
        // Statuses 0 and 1 give the same controls. Any other value changes no visibility, so a
        // recycled holder keeps the previous row's state.
        switch (data.getOrderStatus()) {
            case 0://未确认
                cancel.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                break;
            case 1://已确认
                cancel.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                break;
            case 2://已取消
                cancel.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                break;
        }
        // The listeners are attached again on every bind and capture this bind's position and
        // bean. This replaces the listener left by the row that last used the view.
        cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnOperateListener) {
                    mOnOperateListener.onCancelClick(position, data);
                }
            }
        });
        // The delete tap is reported through onCancelDelete.
        deleteTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != mOnOperateListener) {
                    mOnOperateListener.onCancelDelete(position, data);
                }
            }
        });
        // The count is the size of the product list. For example, two products format order_count_
        // with 2.
        orderCount.setText(ViewUtils.getString(R.string.order_count_, data.getOrderProList().size()));
        orderNum.setText(ViewUtils.getString(R.string.order_num_, data.getOrderNumber()));
        orderTime.setText(data.getSubmitTime());
        // Each nested product is drawn by MyOrderListItemViewItem.
        BaseAdapter adapter = new BaseAdapter<>(context, data.getOrderProList(), new MyOrderListItemViewItem());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int itemPosition) {
                // reports the order's position, not the clicked product's
                if (null != mItemClickListener) {
                    // The outer holder and the nested RecyclerView are passed as the view
                    // arguments, together with the position captured at bind time.
                    mItemClickListener.onItemClick(holder, recyclerView, position);
                }
            }
        });
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Repeats the visibility switch from the full bind. Both switches must be changed
        // together.
        TextView cancel = holder.findViewById(R.id.tv_order_cancel);
        LinearLayout layout = holder.findViewById(R.id.layout);
        int status = getData(position).getOrderStatus();
        switch (status) {
            case 0://未确认
                cancel.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                break;
            case 1://已确认
                cancel.setVisibility(View.VISIBLE);
                layout.setVisibility(View.GONE);
                break;
            case 2://已取消
                cancel.setVisibility(View.GONE);
                layout.setVisibility(View.VISIBLE);
                break;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One order per line in this section.
        return new LinearLayoutHelper();
    }

    /**
     * Both callbacks receive the adapter position as it was when the row was last bound, plus that
     * row's bean.
     */
    public interface OnOperateListener {
        void onCancelClick(int position, OrderBean data);

        void onCancelDelete(int position, OrderBean data);
    }
}
