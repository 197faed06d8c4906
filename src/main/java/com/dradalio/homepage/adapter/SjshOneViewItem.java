/*
 * Binds an ShBean to the first of two cell layouts, where the bean carries resource ids rather
 * than the content itself.
 */
package com.dradalio.homepage.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.ShBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;

public class SjshOneViewItem extends SimpleIdViewItem<ShBean> {
    @Override
    public int getLayoutId() {
        return R.layout.adapter_layout_sjsh_one;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ShBean bean) {
        ImageView iv = (ImageView) holder.findViewById(R.id.iv);
       TextView tv1=holder.findViewById(R.id.tv1);
       TextView tv2=holder.findViewById(R.id.tv2);
       // All three values are resource ids: setText with an int loads a string resource, so each
       // id must exist or Android throws Resources.NotFoundException.
       iv.setImageResource(bean.getImgId());
       tv1.setText(bean.getTitleId());
       tv2.setText(bean.getContentId());
    }
}
