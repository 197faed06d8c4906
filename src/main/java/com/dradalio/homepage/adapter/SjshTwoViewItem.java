/*
 * Binds an ShBean into the second cell layout in the same way as the first variant; the two differ
 * only in their layout id.
 */
package com.dradalio.homepage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.ShBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;

public class SjshTwoViewItem extends SimpleIdViewItem<ShBean> {


    @Override
    public int getLayoutId() {
        return R.layout.adapter_layout_sjsh_two;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ShBean bean) {
        ImageView iv = (ImageView) holder.findViewById(R.id.iv);
        TextView tv1=holder.findViewById(R.id.tv1);
        TextView tv2=holder.findViewById(R.id.tv2);
        // The bean's ids are passed straight to resource-based setters, so the image and text ids
        // must name existing drawable and string resources.
        iv.setImageResource(bean.getImgId());
        tv1.setText(bean.getTitleId());
        tv2.setText(bean.getContentId());
    }
}
