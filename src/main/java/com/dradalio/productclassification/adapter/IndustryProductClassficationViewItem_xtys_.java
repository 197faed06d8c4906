/*
 * Builds a numbered, styled list of an IndustryBean's system advantages and shows it in a TextView
 * that folds at showLength characters. Each bind reloads the arrow drawables, finds the views and
 * calls checkLength. checkLength builds the text through getContent and either shows it whole, or
 * folds it and wires the toggle. toOpen and toClose flip the bean's open flag and swap the text,
 * label and arrow.
 */
package com.dradalio.productclassification.adapter;

import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.IndustryBean;
import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.utils.SpanUtils;

import java.util.List;

/**
 * Collapsible list of system advantages. Views and the bean are kept in fields, so they point to
 * the last row bound. The toggle of each row points them back at its own row before acting.
 */
public class IndustryProductClassficationViewItem_xtys_ extends SimpleIdViewItem<IndustryBean> {
    TextView tvContent, tvOpenClose;
    SpanUtils spanUtils;
    Drawable mUp, mDown;
    IndustryBean bean;
    /**
     * Character count of the built text above which the row folds; the count includes the numbers,
     * separators and newlines, not just the advantage text.
     */
    int showLength = 200;

    @Override
    public int getLayoutId() {
        return R.layout.item_industry_xtys_;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, IndustryBean data) {
        bean = data;
        mUp = BaseUtils.getApp().getResources().getDrawable(R.mipmap.arrow_up_icon);
        // Bounds must be set because setCompoundDrawables draws with the drawable's own bounds;
        // here they match its minimum size.
        mUp.setBounds(0, 0, mUp.getMinimumWidth(), mUp.getMinimumHeight());

        mDown = BaseUtils.getApp().getResources().getDrawable(R.mipmap.arrow_down_icon);
        mDown.setBounds(0, 0, mDown.getMinimumWidth(), mDown.getMinimumHeight());

        tvContent = (TextView) holder.findViewById(R.id.tv);
        tvOpenClose = (TextView) holder.findViewById(R.id.tv_open_close);

        //设置行距,前一个为行距，后一个为行距占字高的百分比
        tvContent.setLineSpacing(0, 1.5f);

        checkLength();
    }

    private SpanUtils getContent() {
        // A fresh SpanUtils is made on every call, so repeated calls never append onto earlier
        // text.
        spanUtils = new SpanUtils(BaseUtils.getApp());
        List<IndustryBean.XTYSBean> content = bean.getSystemAdvantages();
        // A null list gives zero entries and an empty text.
        int length = content == null ? 0 : content.size();
        for (int i = 0; i < length; i++) {
            // Pads to two digits: index 0 gives 01, index 8 gives 09, index 9 gives 10.
            String num = i + 1 < 10 ? "0" + (i + 1) : String.valueOf(i + 1);
            spanUtils.append(num).setFontSize(22, true)
                    .setForegroundColor(BaseUtils.getApp().getResources().getColor(R.color.black))
                    .append(" / ").setFontSize(18, true)
                    .setForegroundColor(BaseUtils.getApp().getResources().getColor(R.color.black))
                    .append(content.get(i).getTitle()).setFontSize(20, true)
                    .setForegroundColor(BaseUtils.getApp().getResources().getColor(R.color.black))
                    .append("\n").append("        ")
                    .append(content.get(i).getContent()).setFontSize(16, true)
                    .setForegroundColor(BaseUtils.getApp().getResources().getColor(R.color.black_1))
                    .append("\n");
        }
        return spanUtils;
    }

    private void checkLength() {
        // Builds the whole text just to measure it; text of showLength characters or fewer is
        // shown whole with the toggle hidden.
        if (getContent().create().length() > showLength) {
            tvOpenClose.setVisibility(View.VISIBLE);
            // Every bind starts folded and resets the bean's open flag to false.
            toClose();
            final TextView rowContent = tvContent, rowOpenClose = tvOpenClose;
            final IndustryBean rowBean = bean;
            final Drawable rowUp = mUp, rowDown = mDown;
            tvOpenClose.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Points the shared fields back at this row before toOpen or toClose runs,
                    // since both read only the fields.
                    tvContent = rowContent;
                    tvOpenClose = rowOpenClose;
                    bean = rowBean;
                    mUp = rowUp;
                    mDown = rowDown;
                    if (bean.isOpen()) {
                        toClose();
                    } else {
                        toOpen();
                    }
                }
            });
        } else {
            tvOpenClose.setVisibility(View.GONE);
            tvContent.setText(getContent().create());
        }
    }

    private void toOpen() {
        bean.setOpen(true);
        tvContent.setText(getContent().create());
        tvOpenClose.setText("收起");
        tvOpenClose.setCompoundDrawables(null, null, mUp, null);
    }

    private void toClose() {
        bean.setOpen(false);

        // Reached only from the branch where the text is longer than showLength, so the range 0 to
        // 200 lies within it.
        tvContent.setText(getContent().create().subSequence(0, showLength));
        tvOpenClose.setText("查看详情");
        tvOpenClose.setCompoundDrawables(null, null, mDown, null);
    }
}
