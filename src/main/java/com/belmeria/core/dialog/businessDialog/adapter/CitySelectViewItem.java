/*
 * Binds CityBean rows for a city selection list. The icon depends on the row's position and not on
 * the bean: it shows only on the last item of mBaseAdapter. Both bind overloads do the same work.
 */
package com.belmeria.core.dialog.businessDialog.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmeria.core.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.bean.CityBean;

import java.util.List;

public class CitySelectViewItem extends SimpleIdViewItem<CityBean> {

    @Override
    public int getLayoutId() {
        return R.layout.city_select_item_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, CityBean cityBean) {

        TextView tv = (TextView) baseViewHolder.findViewById(R.id.tv);
        ImageView iv = (ImageView) baseViewHolder.findViewById(R.id.iv);
        tv.setText(cityBean.getCityName());
        // Example with 3 items: position 2 equals 3 - 1 and shows the icon, while positions 0 and
        // 1 hide it. A position of -1 hides it unless the adapter is empty.
        int adapterPosition = baseViewHolder.getAdapterPosition();
        if (mBaseAdapter.getItemCount() - 1 == adapterPosition) {
            iv.setVisibility(View.VISIBLE);
        } else {
            // INVISIBLE instead of GONE, so every row keeps the icon's space and the text lines up
            // across rows.
            iv.setVisibility(View.INVISIBLE);
        }
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, CityBean cityBean, List<Object> list) {
        // The payload list is never read; the name and the last-item check are done again in full.
        super.onBindViewHolder(baseViewHolder, cityBean, list);
        TextView tv = (TextView) baseViewHolder.findViewById(R.id.tv);
        ImageView iv = (ImageView) baseViewHolder.findViewById(R.id.iv);
        tv.setText(cityBean.getCityName());
        int adapterPosition = baseViewHolder.getAdapterPosition();
        if (mBaseAdapter.getItemCount() - 1 == adapterPosition) {
            iv.setVisibility(View.VISIBLE);
        } else {
            iv.setVisibility(View.INVISIBLE);
        }
    }
}
