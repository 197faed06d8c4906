/*
 * Shows one row with the product's price, name and title. All three values are fixed at
 * construction, because the class has no setter for them.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.List;

public class ProductPriceNameAdpater extends BaseChildDelegateAdapter {
    private String price;
    private String name;
    private String title;

    public ProductPriceNameAdpater(Context context, String price, String name, String title) {
        super(context);
        this.price = price;
        this.name = name;
        this.title = title;
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_price_name_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tvPrice = holder.findViewById(R.id.tv_price);
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        // The price is shown after a ¥ sign exactly as given, with no number formatting; by string
        // concatenation, a null price shows as "¥null".
        tvPrice.setText("¥" + price);
        tvName.setText(name);
        // Name and title are set as given; the layout decides how they look.
        tvTitle.setText(title);
    }

    @Override
    public int getItemCount() {
        // Always one row, since all three values sit in the same layout.
        return 1;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

}
