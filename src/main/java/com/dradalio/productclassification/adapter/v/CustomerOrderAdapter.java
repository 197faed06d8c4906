/*
 * Renders CustomerOrderBean rows as a vertical linear section. Each row shows the customer's name,
 * city and company, a badge chosen by user type, then the order number, submit time, status text,
 * product count and a horizontal nested list of the order's products. The differ matches rows by
 * id and compares content with equals. A payload refresh rewrites only the status text, so a
 * status change updates the row without rebuilding the nested list. Taps on any nested product go
 * to the inherited item click listener.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.MyOrderListItemViewItem;
import com.dradalio.productclassification.bean.CustomerOrderBean;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.recyclerview.BaseRecyclerView;
import com.belmeria.core.base.OnItemClickListener;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;

import java.util.List;

public class CustomerOrderAdapter extends BaseChildDifferDelegateAdapter<CustomerOrderBean> {

    public CustomerOrderAdapter(Context context, List<CustomerOrderBean> data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
    }

    @Override
    protected boolean isItemsTheSame(@NonNull CustomerOrderBean oldData, @NonNull CustomerOrderBean newData) {
        return oldData.getId() == newData.getId();
    }

    @Override
    protected boolean isContentsTheSame(@NonNull CustomerOrderBean oldData, @NonNull CustomerOrderBean newData) {
        return oldData.equals(newData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapterlayout_customer_order;
    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        CustomerOrderBean data = getData(position);
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvAddress = holder.findViewById(R.id.tv_address);
        TextView tvCompany = holder.findViewById(R.id.tv_company);
        ImageView ivIdentification = holder.findViewById(R.id.iv_identification);
        tvName.setText(data.getRealName());
        tvAddress.setText(data.getCity());
        tvCompany.setText(data.getCompanyName());
        // User types 1 to 4 select the individual, individual VIP, business and business VIP
        // icons. Any other value sets nothing, so the badge keeps whatever image the recycled
        // holder showed before.
        switch (data.getUserTypeId()) {
            case 1:
                ivIdentification.setImageResource(R.mipmap.icon_individual);
                break;
            case 2:
                ivIdentification.setImageResource(R.mipmap.icon_individual_vip);
                break;
            case 3:
                ivIdentification.setImageResource(R.mipmap.icon_business);
                break;
            case 4:
                ivIdentification.setImageResource(R.mipmap.icon_business_vip);
                break;
        }



        TextView orderStatus;
        TextView orderCount;
        // Each order row holds its own RecyclerView for that order's products.
        BaseRecyclerView recyclerView = holder.findViewById(R.id.rcv_order);
        TextView orderNum;
        TextView orderTime;
        orderNum = holder.findViewById(R.id.tv_ordernum);
        orderTime = holder.findViewById(R.id.tv_ordertime);
        orderStatus = holder.findViewById(R.id.tv_order_status);
        orderCount = holder.findViewById(R.id.tv_order_count);
        Context context = recyclerView.getContext();
        // A new horizontal layout manager and a new adapter are created on every bind, so the
        // nested list is rebuilt whenever the row binds.
        recyclerView.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
        // Only statuses 0 to 2 have text. Any other value leaves the previous row's status text in
        // the recycled view.
        switch (data.getOrderStatus()) {
            case 0://未确认
                orderStatus.setText(ViewUtils.getString(R.string.need_confirm));
                break;
            case 1://已确认
                orderStatus.setText(ViewUtils.getString(R.string.already_confirmed));
                break;
            case 2://已取消
                orderStatus.setText(ViewUtils.getString(R.string.already_canceled));
                break;
        }
        // The count is the size of the product list. For example, three products format
        // order_count_ with 3.
        orderCount.setText(ViewUtils.getString(R.string.order_count_, data.getOrderProList().size()));
        orderNum.setText(ViewUtils.getString(R.string.order_num_, data.getOrderNumber()));
        orderTime.setText(data.getSubmitTime());
        // Each product in the nested list is drawn by MyOrderListItemViewItem.
        BaseAdapter adapter = new BaseAdapter<>(context, data.getOrderProList(), new MyOrderListItemViewItem());
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(View view, int itemPosition) {
                // reports the order's position, not the clicked product's
                if (null != mItemClickListener) {
                    // The outer holder and the nested RecyclerView are passed as the view
                    // arguments, and the position is the one captured when this row was bound.
                    mItemClickListener.onItemClick(holder, recyclerView, position);
                }
            }
        });
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // Repeats the status switch from the full bind. Both switches must be changed together
        // when a status code is added.
        TextView orderStatus = holder.findViewById(R.id.tv_order_status);
        int status = getData(position).getOrderStatus();
        switch (status) {
            case 0://未确认
                orderStatus.setText(ViewUtils.getString(R.string.need_confirm));
                break;
            case 1://已确认
                orderStatus.setText(ViewUtils.getString(R.string.already_confirmed));
                break;
            case 2://已取消
                orderStatus.setText(ViewUtils.getString(R.string.already_canceled));
                break;
        }
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One row per line in this section.
        return new LinearLayoutHelper();
    }

}
