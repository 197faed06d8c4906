/*
 * Fills a numbered list of advantage cards through BaseQuickAdapter, which calls convert once per
 * bean with a view holder. Each card gets a two-digit index, a title and an indented content text.
 * Text sizes are also set in code on every bind.
 */
package com.dradalio.productclassification.adapter.v;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.ProductSystemAdvantagesBean;

import java.util.List;

public class ProductSystemAdavantagesAdapter extends BaseQuickAdapter<ProductSystemAdvantagesBean, BaseViewHolder> {
    /**
     * @param layoutResId The layout resource id of each item.
     * @param data        The initial data.
     */
    public ProductSystemAdavantagesAdapter(@LayoutRes int layoutResId, @Nullable List<ProductSystemAdvantagesBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductSystemAdvantagesBean item) {

        // The index is position + 1, zero-padded below 10: position 0 gives "01", position 8 gives
        // "09", and position 9 gives "10". Content is prefixed with two tab characters to indent
        // its first line.
        helper.setText(R.id.tv_index,helper.getPosition()+1 < 10 ?"0"+(helper.getPosition()+1) :(helper.getPosition()+1)+"" )
                .setText(R.id.tv_title_adv,item.getTitle())
                .setText(R.id.tv_content_adv,"\t\t"+item.getContent());

        // Sizes are applied in code on each bind, overriding whatever the layout XML sets.
        // TextView.setTextSize(float) uses sp units, so the values are 18sp, 18sp and 16sp.
        TextView tv_index = (TextView)helper.getView(R.id.tv_index);
        TextView tv_content_adv = (TextView)helper.getView(R.id.tv_content_adv);
        TextView tv_title_adv = (TextView)helper.getView(R.id.tv_title_adv);
        tv_title_adv.setTextSize(18);
        tv_index.setTextSize(18);
        tv_content_adv.setTextSize(16);
    }
}
