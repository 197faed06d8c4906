/*
 * Shows one area as its city names joined by hyphens, and passes delete-icon clicks to the view
 * holder, which acts as the click listener.
 */
package com.dradalio.me.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.me.R;
import com.dradalio.me.bean.AreaBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.bean.CityBean;

import java.util.List;

public class AreaViewItem extends SimpleIdViewItem<AreaBean> {
    @Override
    public int getLayoutId() {
        return R.layout.layout_area_viewitem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, AreaBean data) {
        TextView tv = (TextView) holder.findViewById(R.id.tv);
        ImageView iv_del = (ImageView) holder.findViewById(R.id.iv_del);
        List<CityBean> cityBeanList = data.getCityBeanList();
        StringBuilder sb = new StringBuilder();
        int size = cityBeanList.size();
        // For cities A, B and C the loop yields A-B-C; a single city gets no hyphen, and an empty
        // list gives empty text.
        for (int i = 0; i < size; i++) {
            CityBean cityBean = cityBeanList.get(i);
            sb.append(cityBean.getCityName());
            if (i < size - 1) {
                sb.append("-");
            }
        }
        tv.setText(sb.toString());
        // The holder receives the click, so this item does not handle deletion itself.
        iv_del.setOnClickListener(holder);
    }
}
