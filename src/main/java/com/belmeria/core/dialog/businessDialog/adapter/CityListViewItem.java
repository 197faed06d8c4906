/*
 * Binds one CityBean to a city-list row: it shows the city name and shows the check icon only when
 * the bean is selected. Both bind overloads do the same work, so a full bind and a payload bind
 * give the same row.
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

public class CityListViewItem extends SimpleIdViewItem<CityBean> {


    @Override
    public int getLayoutId() {
        return R.layout.city_list_item_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, CityBean cityBean) {

        TextView tv = (TextView) baseViewHolder.findViewById(R.id.tv);
        ImageView iv = (ImageView) baseViewHolder.findViewById(R.id.iv);
        tv.setText(cityBean.getCityName());
        // GONE instead of INVISIBLE, so unselected rows keep no space for the icon.
        iv.setVisibility(cityBean.isSelect() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onBindViewHolder(BaseViewHolder baseViewHolder, CityBean cityBean, List<Object> list) {
        // The payload list is never read; after super runs, the whole row is rebound.
        super.onBindViewHolder(baseViewHolder, cityBean, list);
        TextView tv = (TextView) baseViewHolder.findViewById(R.id.tv);
        ImageView iv = (ImageView) baseViewHolder.findViewById(R.id.iv);
        tv.setText(cityBean.getCityName());
        iv.setVisibility(cityBean.isSelect() ? View.VISIBLE : View.GONE);
    }
}
