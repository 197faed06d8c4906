/*
 * Shows one summary row per message category in a vlayout linear section, binding each
 * MessageEntity from the list given at construction. The row's title, icon and unread badge are
 * chosen by the entity's local message type, which MessagePresenter sets to 1, 2 or 3 when it
 * flattens MessageListBean. The list reference is kept as given, and setmList does not notify, so
 * a caller that swaps the list must call notifyDataSetChanged itself to redraw.
 */
package com.belmeria.core.message;

import android.content.Context;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.belmeria.core.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDelegateAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * 消息推送列表 adapter
 * Description: MessageListAdapter
 */

public class MessageListAdapter extends BaseChildDelegateAdapter {

    /**
     * Row source for the whole adapter; getItemCount reads its size directly, so it must not be
     * null.
     */
    private List<MessageEntity> mList = new ArrayList<>();

    private int currentIndex = 0;

    public List<MessageEntity> getmList() {
        return mList;
    }

    public void setmList(List<MessageEntity> mList) {
        this.mList = mList;
    }

    /**
     * 初始化操作
     * @param context
     * @param mList
     */
    public MessageListAdapter(Context context, List<MessageEntity> mList){
        super(context);
        this.mList = mList;
        notifyDataSetChanged();
        currentIndex = 0;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.adapterlayout_message_item;
    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {

        // Entry at the same position as the row; its fields are read directly in every branch
        // below.
        final MessageEntity entity = mList.get(position);

        ImageView ivPhoto = holder.findViewById(R.id.iv_photo);
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvTime = holder.findViewById(R.id.tv_time);
        TextView tvContent = holder.findViewById(R.id.tv_content);
        TextView tvNum = holder.findViewById(R.id.tv_num);

        // Type 1, 2 or 3 picks the title and icon; those three branches bind push time, content
        // and badge in the same way.
        switch (entity.getLocalMessageType()){
            case 1:
                //业务咨询
                tvName.setText("业务咨询");
                tvTime.setText(entity.getPushTime());
                tvContent.setText(entity.getContent());
                // The badge shows only for a non-null, non-zero count: null or 0 hides it, 5 shows
                // "5". Concatenating with an empty string turns the Integer into text.
                if(entity.getUnreadCount() != null && entity.getUnreadCount() !=0){
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText("" + entity.getUnreadCount());
                }else {
                    tvNum.setVisibility(View.GONE);
                }
                ivPhoto.setImageResource(R.mipmap.ywzx_icon);
                break;
            case 2:
                //新品发布
                tvName.setText("新品发布");
                tvTime.setText(entity.getPushTime());
                tvContent.setText(entity.getContent());
                if(entity.getUnreadCount() != null && entity.getUnreadCount() !=0){
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText("" + entity.getUnreadCount());
                }else {
                    tvNum.setVisibility(View.GONE);
                }
                ivPhoto.setImageResource(R.mipmap.xpfb_icon);
                break;
            case 3:
                //系统通知
                tvName.setText("系统通知");
                tvTime.setText(entity.getPushTime());
                tvContent.setText(entity.getContent());
                if(entity.getUnreadCount() != null && entity.getUnreadCount() !=0){
                    tvNum.setVisibility(View.VISIBLE);
                    tvNum.setText("" + entity.getUnreadCount());
                }else {
                    tvNum.setVisibility(View.GONE);
                }
                ivPhoto.setImageResource(R.mipmap.xttz_icon);
                break;
            // Any other type sets just the consulting icon and leaves the text views and badge as
            // they are.
            default:
                ivPhoto.setImageResource(R.mipmap.ywzx_icon);
                break;
        }

    }

    /**
     * Partial payload updates do nothing, so rows change only through a full bind.
     */
    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }
}
