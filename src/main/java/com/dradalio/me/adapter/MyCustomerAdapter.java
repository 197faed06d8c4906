/*
 * Lists customers in a linear layout, filling each row with name, area, phone, email, company, a
 * circular profile photo and a badge picked from the user type. Rows are matched across list
 * updates by id and treated as unchanged when equals holds.
 */
package com.dradalio.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.me.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.bean.CustomerBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.List;

public class MyCustomerAdapter extends BaseChildDifferDelegateAdapter<CustomerBean> {

    public MyCustomerAdapter(Context context, List<CustomerBean> dataList, RecyclerView recyclerView) {
        super(context, dataList, recyclerView);
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapterlayout_my_customer;
    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        // The bean at this position supplies every field of the row; the view lookups below use
        // ids from the customer row layout.
        CustomerBean data = getData(position);
        TextView tv_name = (TextView) holder.findViewById(R.id.tv_name);
        TextView tv_address = (TextView) holder.findViewById(R.id.tv_address);
        TextView tv_phone = (TextView) holder.findViewById(R.id.tv_phone);
        TextView tv_email = (TextView) holder.findViewById(R.id.tv_email);
        TextView tv_company = (TextView) holder.findViewById(R.id.tv_company);
        ImageView iv_photo = (ImageView) holder.findViewById(R.id.iv_photo);
        ImageView iv_identification = (ImageView) holder.findViewById(R.id.iv_identification);

        tv_name.setText(data.getRealName());
        tv_address.setText(data.getAreaName());
        tv_phone.setText(data.getpNum());
        tv_email.setText(data.getEmail());
        tv_company.setText(data.getCompanyName());
        // The photo path is expanded to a full address; the default avatar shows while loading and
        // when loading fails.
        PicLoader.getInstance().loadCirclePic(iv_photo.getContext(), new PicConfig.Builder()
                .setImageView(iv_photo)
                .setUrl(HttpConstants.getNetLoadPath(data.gethPhoto()))
                .setError(R.mipmap.icon_photo_default)
                .setPlaceHolder(R.mipmap.icon_photo_default).build());

        // Types 1 to 4 choose the individual, individual VIP, business and business VIP badges in
        // that order; any other value leaves the badge view untouched.
        switch (data.getuType()){
            case 1:
                iv_identification.setImageResource(R.mipmap.icon_individual);
                break;
            case 2:
                iv_identification.setImageResource(R.mipmap.icon_individual_vip);
                break;
            case 3:
                iv_identification.setImageResource(R.mipmap.icon_business);
                break;
            case 4:
                iv_identification.setImageResource(R.mipmap.icon_business_vip);
                break;
        }
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

    @Override
    protected boolean isItemsTheSame(@NonNull CustomerBean oldItem, @NonNull CustomerBean newItem) {
        // Customers with equal ids are the same row across list updates, so the row is rebound or
        // moved instead of replaced.
        return oldItem.getId()==newItem.getId();
    }

    @Override
    protected boolean isContentsTheSame(@NonNull CustomerBean oldItem, @NonNull CustomerBean newItem) {
        // A matched row is rebound only when equals reports a change.
        return oldItem.equals(newItem);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Stacks the customer rows in a single vertical column.
        return new LinearLayoutHelper();
    }
}
