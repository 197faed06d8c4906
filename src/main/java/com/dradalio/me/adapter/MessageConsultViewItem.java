/*
 * Binds one consultation message: always the user's question, then either a pending state with a
 * reply button or the received answer. The consult-time branch runs first and the reply-time
 * branch second, so when both times are set the reply time and answer win and the reply button is
 * hidden. The reply button opens the reply detail screen through the router, passing the
 * consultation's id.
 */
package com.dradalio.me.adapter;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.dradalio.me.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.bean.ConsultBean;
import com.belmeria.core.router.ARouterUtils;

public class MessageConsultViewItem extends SimpleIdViewItem<ConsultBean> {

    /**
     * Must be an Activity, because the click handler casts it to one before routing.
     */
    private Context mContext;

    public MessageConsultViewItem(Context context) {
        mContext = context;
    }

    @Override
    public int getLayoutId() {
        return R.layout.adapterlayout_message_consult_item;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, final ConsultBean data) {
        TextView tv1 = (TextView) holder.findViewById(R.id.tv_myconsult_mytip_content);
        TextView tv2 = (TextView) holder.findViewById(R.id.tv_myconsult_ctip);
        TextView tv3 = (TextView) holder.findViewById(R.id.tv_myconsult_ctip_content);
        TextView tv4 = (TextView) holder.findViewById(R.id.tv_myconsult_time);
        TextView tv_reply = (TextView) holder.findViewById(R.id.tv_reply);
        tv1.setText(data.getConsultContent());
        // With a consult time, tv4 shows it, the answer views are hidden but keep their space, and
        // the reply button appears.
        if (data.getConsultTime() != null && !"".equals(data.getConsultTime())) {
            tv4.setText(data.getConsultTime());
            tv2.setVisibility(View.INVISIBLE);
            tv3.setVisibility(View.INVISIBLE);
            tv_reply.setVisibility(View.VISIBLE);
            tv_reply.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Bundle bundle = new Bundle();
                    // The id travels under the key consulterId, so the receiving screen must read
                    // that same key.
                    bundle.putInt("consulterId", data.getId());
                    ARouterUtils.startWithActivity((Activity) mContext, "/me/MY_REPLY_DETAIL", bundle);
                }
            });
        }
        // A reply time overrides the consult-time state: tv4 switches to the reply time, the
        // answer becomes visible and the reply button is removed from the layout.
        if (data.getReplyTime() != null && !"".equals(data.getReplyTime())) {
            tv4.setText(data.getReplyTime());
            tv2.setVisibility(View.VISIBLE);
            tv3.setVisibility(View.VISIBLE);
            tv3.setText(data.getReplyContent());
            tv_reply.setVisibility(View.GONE);
        }
    }
}
