/*
 * Binds a HomePageDataBean into homepage_item_layout: the name goes into tv_title, and the url
 * field is loaded into iv by PicLoader. The url passes only through HttpConstants.getNetLoadPath,
 * with no getShowPhoto step, so it is treated as a single picture path.
 */
package com.dradalio.homepage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.HomePageDataBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

/**
 * 旧版首页横向列表的一项：图片和名称
 */
public class HomePageItemViewItem extends SimpleIdViewItem<HomePageDataBean> {

    @Override
    public int getLayoutId() {
        return R.layout.homepage_item_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, HomePageDataBean item) {
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        ImageView iv = holder.findViewById(R.id.iv);
        tvTitle.setText(item.getName());
        // The loading context comes from the image view itself, so the item holds no context of
        // its own.
        PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(item.getUrl()))
                .setError(R.color.main_top_red).setPlaceHolder(R.drawable.icon_placeholder).setImageView(iv).build());
    }
}
