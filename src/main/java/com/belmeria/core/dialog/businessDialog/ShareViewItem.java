/*
 * Binds one ShareBean into a cell of share_item_layout by setting the label and icon from the
 * bean's resource ids.
 */
package com.belmeria.core.dialog.businessDialog;

import android.widget.ImageView;
import android.widget.TextView;

import com.belmeria.core.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.bean.ShareBean;

public class ShareViewItem extends SimpleIdViewItem<ShareBean> {


    @Override
    public int getLayoutId() {
        return R.layout.share_item_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ShareBean item) {
        TextView tv = holder.findViewById(R.id.tv);
        ImageView iv = holder.findViewById(R.id.iv);

        // setText with an int treats the value as a string resource id, so getTxtId must return
        // one.
        tv.setText(item.getTxtId());
        iv.setImageResource(item.getImgId());
    }
}
