/*
 * Binds a consultation in the user's own list: the question text, then the consult time with the
 * answer hidden, or, when a reply time exists, the reply time with the answer shown.
 */
package com.dradalio.me.adapter;

import android.view.View;
import android.widget.TextView;

import com.dradalio.me.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.bean.ConsultBean;

public class MyConsultViewItem extends SimpleIdViewItem<ConsultBean> {
    @Override
    public int getLayoutId() {
        return R.layout.adapterlayout_consult_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, ConsultBean data) {
        TextView tv1 = (TextView) holder.findViewById(R.id.tv_myconsult_mytip_content);
        TextView tv2 = (TextView) holder.findViewById(R.id.tv_myconsult_ctip);
        TextView tv3 = (TextView) holder.findViewById(R.id.tv_myconsult_ctip_content);
        TextView tv4 = (TextView) holder.findViewById(R.id.tv_myconsult_time);

        tv1.setText(data.getConsultContent());
        if (data.getConsultTime() != null && !"".equals(data.getConsultTime())) {
            tv4.setText(data.getConsultTime());
            // INVISIBLE hides the answer label and text while keeping their space in the row.
            tv2.setVisibility(View.INVISIBLE);
            tv3.setVisibility(View.INVISIBLE);
        }
        // Runs after the consult-time branch, so when both times are present the reply time
        // overwrites tv4 and the answer views become visible again.
        if (data.getReplyTime() != null && !"".equals(data.getReplyTime())) {
            tv4.setText(data.getReplyTime());
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv3.setText(data.getReplyContent());
        }
    }
}
