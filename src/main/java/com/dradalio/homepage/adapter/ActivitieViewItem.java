/*
 * Binds one ActivitieBean into layout_activitie_viewitem. The row shows the title, a date range
 * made by passing the start and end dates through CommonUtils.formatDateStr and joining them with
 * "~", a location line and a picture. The picture URL comes from HttpConstants.getShowPhoto on the
 * images field, turned into a load address by getNetLoadPath.
 */
package com.dradalio.homepage.adapter;

import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.ActivitieBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;
import com.belmeria.core.utils.CommonUtils;

/**
 * 活动列表的一行：封面（第一张图）、标题、起止日期和地点
 */
public class ActivitieViewItem extends SimpleIdViewItem<ActivitieBean> {

    @Override
    public int getLayoutId() {
        return R.layout.layout_activitie_viewitem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ActivitieBean item) {
        ImageView iv = holder.findViewById(R.id.iv);
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        TextView tvTime = holder.findViewById(R.id.tv_time);
        TextView tvLocation = holder.findViewById(R.id.tv_location);
        tvTitle.setText(item.getTitle());
        tvTime.setText(CommonUtils.formatDateStr(item.getStartDate()) + "~" + CommonUtils.formatDateStr(item.getEndDate()));
        // 与详情页一致：城市和地址之间是一个全角空格
        String cityName = item.getCityName();
        tvLocation.setText(TextUtils.isEmpty(cityName) ? item.getAddress() : cityName + "　" + item.getAddress());
        // PicLoader shows icon_placeholder while the picture loads and main_top_red if loading
        // fails.
        PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(item.getImages())))
                .setError(R.color.main_top_red).setPlaceHolder(R.drawable.icon_placeholder).setImageView(iv).build());
    }
}
