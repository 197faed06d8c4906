/*
 * Binds one SkProjectBean into a row of a shared adapter, using its three ints as resource ids for
 * an image, a text and a drawable drawn left of that text.
 */
package com.dradalio.homepage.adapter.sk;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.SkProjectBean;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;

public class SkProjectViewItem extends SimpleIdViewItem<SkProjectBean> {
    @Override
    public int getLayoutId() {
        return R.layout.layout_sk_project_viewitem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, SkProjectBean itemData) {
        /*主要项目*/
        TextView tv_company = holder.findViewById(R.id.tv_project);
        ImageView iv_company = holder.findViewById(R.id.iv_project);
        iv_company.setImageResource(itemData.getImgId());
        // setText(int) looks up a string resource, so txtId must be a valid string id or
        // Resources.NotFoundException is thrown.
        tv_company.setText(itemData.getTxtId());
        tv_company.setCompoundDrawablesWithIntrinsicBounds(ViewUtils.getDrawable(itemData.getIndexId()), null, null, null);
    }
}
