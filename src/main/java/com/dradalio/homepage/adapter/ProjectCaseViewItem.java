package com.dradalio.homepage.adapter;

import android.widget.TextView;

import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.CaseListEntity;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;

/**
 * 项目案例的一行：案例名称，点击打开案例页面
 */
public class ProjectCaseViewItem extends SimpleIdViewItem<CaseListEntity> {

    /**
     * The layout must contain a TextView with id tv_title, because it is looked up on every bind.
     */
    @Override
    public int getLayoutId() {
        return R.layout.layout_projectcase_viewitem;
    }

    /**
     * Binds only the case name. getName() never returns null, so a missing name shows as blank
     * text.
     */
    @Override
    public void onBindViewHolder(BaseViewHolder holder, CaseListEntity item) {
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        tvTitle.setText(item.getName());
    }
}
