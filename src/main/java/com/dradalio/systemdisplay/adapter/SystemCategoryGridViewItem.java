/*
 * Binds a SystemCategoryBean into a grid cell built from system_category_grid_item_layout. The
 * bean's name goes into the TextView. Its images value, passed through
 * HttpConstants.getNetLoadPath, becomes the URL that PicLoader loads into the ImageView. The plain
 * bind and the payload bind do the same work, so both paths leave the cell showing the same name
 * and picture.
 */
package com.dradalio.systemdisplay.adapter;

import android.support.annotation.NonNull;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.systemdisplay.R;
import com.dradalio.systemdisplay.bean.SystemCategoryBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.List;

public class SystemCategoryGridViewItem extends SimpleIdViewItem<SystemCategoryBean> {

    @Override
    public int getLayoutId() {
        return R.layout.system_category_grid_item_layout;
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, SystemCategoryBean s) {
        TextView tv = holder.findViewById(R.id.tv);
        ImageView iv = holder.findViewById(R.id.iv);

        tv.setText(s.getName());

        // The load uses the ImageView's own context. The placeholder drawable shows while loading,
        // and the red colour resource replaces the picture if the load fails.
        PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(s.getImages()))
                .setImageView(iv)
                .setError(R.color.main_top_red)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .build());
    }

    @Override
    public void onBindViewHolder(@NonNull BaseViewHolder holder, @NonNull SystemCategoryBean item, @NonNull List<Object> list) {
        super.onBindViewHolder(holder, item, list);

        TextView tv = holder.findViewById(R.id.tv);
        ImageView iv = holder.findViewById(R.id.iv);

        tv.setText(item.getName());

        PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(item.getImages()))
                .setImageView(iv)
                .setError(R.color.main_top_red)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .build());
    }
}
