/*
 * Binds a SystemDisplayBean into system_item_layout as a single picture. The bean's images value
 * goes first through HttpConstants.getShowPhoto and then through HttpConstants.getNetLoadPath, and
 * the result is the URL handed to PicLoader.
 */
package com.dradalio.systemdisplay.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;

import com.dradalio.systemdisplay.R;
import com.dradalio.systemdisplay.bean.SystemDisplayBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

public class SystemDisplayItemViewItem extends SimpleIdViewItem<SystemDisplayBean> {

    @Override
    public int getLayoutId() {
        return R.layout.system_item_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, SystemDisplayBean s) {
        ImageView iv = holder.findViewById(R.id.iv);
        // Unlike the category items, the images value is passed through getShowPhoto before the
        // path is built. The placeholder and error resources match the other items.
        PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(s.getImages())))
                .setImageView(iv)
                .setError(R.color.main_top_red)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .build());
    }
}
