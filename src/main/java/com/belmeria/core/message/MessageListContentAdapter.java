/*
 * Lists the messages of a single category in a vlayout linear section, with both layout and
 * binding chosen by the type fixed at construction: 1 for consulting, 2 for new-product picture
 * cards and 3 for system notices. Items are held by the base differ adapter, which also receives
 * the RecyclerView. Both diff callbacks return false, so on every update each item is treated as
 * new and every row is rebound.
 */
package com.belmeria.core.message;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.v7.widget.CardView;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belmeria.core.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.view.ConfirmWhiteTextView;

import java.util.List;

/**
 * MessageListContentAdapter
 */

public class MessageListContentAdapter extends BaseChildDifferDelegateAdapter<MessageEntity> {

    /**
     * Category code from the constructor; getLayoutId and onSetDataViewHolder must agree on it,
     * since each case looks up view ids that exist only in its own layout.
     */
    int type;

    public MessageListContentAdapter(Context context, List<MessageEntity> list, RecyclerView recyclerView, int type) {
        super(context,list, recyclerView);
        this.type = type;
    }

    @Override
    public int getLayoutId() {
        switch (type){
            case 1:
                return R.layout.adapterlayout_message_consult_item;
            case 2:
                return R.layout.adapterlayout_textpic;
            case 3:
                return R.layout.adapterlayout_message_system_item;
            // Unknown types get the consulting layout, but onSetDataViewHolder has no matching
            // case for them, so such rows are left unbound.
            default:
                return R.layout.adapterlayout_message_consult_item;
        }
    }

    @Override
    protected boolean isItemsTheSame(@NonNull MessageEntity oldItem, @NonNull MessageEntity newItem) {
        return false;
    }

    @Override
    protected boolean isContentsTheSame(@NonNull MessageEntity oldItem, @NonNull MessageEntity newItem) {
        return false;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    /**
     * 设置元素
     *
     * @param holder
     * @param position
     */
    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {

        // Item for this row, read from the list the base class manages.
        final MessageEntity data = getData(position);


        switch (type){
            case 1:
                TextView tvMyconsultTime = holder.findViewById(R.id.tv_myconsult_time);
                TextView tvMyconsultContent = holder.findViewById(R.id.tv_myconsult_mytip_content);
                ConfirmWhiteTextView tvReply = holder.findViewById(R.id.tv_reply);
                tvMyconsultTime.setText(data.getPushTime());
                tvMyconsultContent.setText(data.getContent());
                break;
            case 2:
                TextView tvTextpicTime = holder.findViewById(R.id.tv_textpic_time);
                TextView tvTextpicTitle = holder.findViewById(R.id.tv_textpic_title);
                ImageView ivTextpicIv = holder.findViewById(R.id.tv_textpic_iv);
                CardView layoutTextpic = holder.findViewById(R.id.tv_textpic_layout);
                tvTextpicTime.setText(data.getPushTime());
                tvTextpicTitle.setText(data.getContent());
                // The image path goes through HttpConstants.getNetLoadPath before loading; the
                // placeholder shows while loading and white is shown if loading fails.
                PicLoader.getInstance().loadPic(ivTextpicIv.getContext(),
                        new PicConfig.Builder().setImageView(ivTextpicIv)
                                .setUrl(HttpConstants.getNetLoadPath(data.getImages()))
                                .setPlaceHolder(R.drawable.icon_placeholder)
                                .setError(R.color.white)
                                .build());
                // Tapping the card opens the new-product message list route and passes this item's
                // id under the key msgId. mContext is cast to Activity, so the adapter must be
                // built with an Activity context or the click throws ClassCastException.
                layoutTextpic.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Bundle bundle = new Bundle();
                        bundle.putInt("msgId",data.getId());
                        ARouterUtils.startWithActivity((Activity) mContext, "/production/ProductNewMsgListActivity",bundle);
                    }
                });
                break;
            case 3:
                TextView tvSystemTime = holder.findViewById(R.id.tv_system_time);
                TextView tvSystemContent = holder.findViewById(R.id.tv_system_content);
                // Concatenating with an empty string makes a missing push time print as "null"
                // rather than passing null to setText.
                tvSystemTime.setText(""+data.getPushTime());
                tvSystemContent.setText(data.getContent());
                break;
        }
    }

    /**
     * Payload-based partial updates are ignored.
     */
    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }
}
