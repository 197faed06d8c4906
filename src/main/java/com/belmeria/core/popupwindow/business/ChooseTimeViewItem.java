/*
 * Binds one year chip for the year picker. The full bind writes the time followed by 年 and styles
 * the chip by its select flag: white text on the selected background, or grey text on the normal
 * one.
 */
package com.belmeria.core.popupwindow.business;

import android.support.annotation.NonNull;
import android.widget.TextView;

import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.bean.ChooseYearBean;

import java.util.List;

public class ChooseTimeViewItem extends SimpleIdViewItem<ChooseYearBean> {
    @Override
    public int getLayoutId() {
        return R.layout.layout_choosetime_viewitem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ChooseYearBean data) {
        TextView tv = holder.findViewById(R.id.tv);
        tv.setText(data.getTime() + "年");
        tv.setTextColor(ViewUtils.getColor(data.isSelect() ? R.color.white : R.color._999999));
        holder.itemView.setBackgroundResource(data.isSelect() ? R.drawable.choose_time_select_bg : R.drawable.choose_time_normal_bg);
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, ChooseYearBean data, @NonNull List<Object> payloads) {
        // After the base payload handling, only the colour and background are applied again. A
        // partial refresh after a selection change therefore restyles the chip without setting its
        // text again.
        super.onBindViewHolder(holder, data, payloads);
        TextView tv = holder.findViewById(R.id.tv);
        tv.setTextColor(ViewUtils.getColor(data.isSelect() ? R.color.white : R.color._999999));
        holder.itemView.setBackgroundResource(data.isSelect() ? R.drawable.choose_time_select_bg : R.drawable.choose_time_normal_bg);
    }
}
