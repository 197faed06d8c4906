/*
 * Binds one JournalBean into a journal grid cell: the name, a time label from year and issue, the
 * page count, and a cover loaded through PicLoader from the poster path turned into a network URL.
 * The adapter inflates the layout from getLayoutId, then calls onBindViewHolder for each position.
 */
package com.dradalio.app.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.app.R;
import com.dradalio.app.bean.JournalBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

public class SkJournalViewItem extends SimpleIdViewItem<JournalBean> {

    @Override
    public void onBindViewHolder(BaseViewHolder holder, JournalBean item) {
        ImageView iv_cover = holder.findViewById(R.id.iv_cover);
        TextView tv_name = holder.findViewById(R.id.tv_name);
        TextView tv_time = holder.findViewById(R.id.tv_time);
        TextView tv_viewcount = holder.findViewById(R.id.tv_viewcount);

        tv_name.setText(item.getName());
        tv_time.setText(item.getYear() + item.getIssue());
        // Appending "" makes a String so the CharSequence overload of setText is used; an int
        // argument would be read as a string resource id.
        tv_viewcount.setText(item.getPageNum() + "");


        // The placeholder drawable shows until the cover arrives, and a failed load shows the red
        // colour instead.
        PicLoader.getInstance().loadPic(iv_cover.getContext(),
                new PicConfig.Builder()
                        .setUrl(HttpConstants.getNetLoadPath(item.getPoster()))
                        .setError(R.color.main_top_red)
                        .setPlaceHolder(R.drawable.icon_placeholder)
                        .setImageView(iv_cover)
                        .build());

    }


    @Override
    public int getLayoutId() {
        return R.layout.layout_skjournal_viewitem;
    }
}
