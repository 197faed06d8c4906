/*
 * Fills a category header row from system_category_header_item_layout with one picture and no
 * text. The URL is built by passing the bean's images value through HttpConstants.getNetLoadPath.
 */
package com.dradalio.systemdisplay.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.dradalio.systemdisplay.R;
import com.dradalio.systemdisplay.bean.SystemCategoryBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

public class SystemCategoryHeaderViewItem extends SimpleIdViewItem<SystemCategoryBean> {

    @Override
    public int getLayoutId() {
        return R.layout.system_category_header_item_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, SystemCategoryBean s) {
        ImageView headerView = holder.findViewById(R.id.iv_header);
        // Only the plain bind is overridden here, so the header picture is set up in this one
        // place. It uses the same placeholder and red error resources as the grid cells.
        PicLoader.getInstance().loadPic(headerView.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(s.getImages()))
                .setImageView(headerView)
                .setError(R.color.main_top_red)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .build());
    }
}
