/*
 * Lists browsing-history entries in a linear layout, diffing them by product id and drawing each
 * row with the product's image, model number, title and content. A selection mode, switched with
 * setSelect, shows a selection icon on each row that reflects that bean's own selected flag. The
 * full bind sets text, image, selection icon and click listener; the refresh path redraws only the
 * selection icon and reattaches the click listener, so a selection change need not reload
 * pictures.
 */
package com.dradalio.me.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.me.R;
import com.dradalio.me.bean.BrowseHistoryBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.List;

public class BrowseHistoryAdapter extends BaseChildDifferDelegateAdapter<BrowseHistoryBean> {

    /**
     * When true, every bound row shows its selection icon; when false, the icons are hidden.
     * Setting it does not redraw rows by itself, so callers must notify the adapter afterwards.
     */
    private boolean isSelect = false;

    public BrowseHistoryAdapter(Context context, List<BrowseHistoryBean> dataList, RecyclerView recyclerView) {
        super(context, dataList, recyclerView);
    }

    @Override
    protected boolean isItemsTheSame(@NonNull BrowseHistoryBean oldItem, @NonNull BrowseHistoryBean newItem) {
        // Identity is the product id; entries without a product fall back to bean equality.
        if (oldItem.getProd() == null || newItem.getProd() == null) {
            return oldItem.equals(newItem);
        }
        // Two beans with the same product id are the same row even if other fields differ;
        // isContentsTheSame then decides whether that row is rebound.
        return oldItem.getProd().getId().equals(newItem.getProd().getId());
    }

    @Override
    protected boolean isContentsTheSame(@NonNull BrowseHistoryBean oldItem, @NonNull BrowseHistoryBean newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.browsehistory_item_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    public void onSetDataViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        final BrowseHistoryBean data = getData(position);
        ImageView iv_select = (ImageView) holder.findViewById(R.id.iv_select);
        if (isSelect) {
            iv_select.setVisibility(View.VISIBLE);
            // The icon follows the bean's own flag, so each row can be selected on its own.
            iv_select.setImageResource(data.isSelect() ? R.mipmap.icon_selected : R.mipmap.icon_unselected);
        } else {
            iv_select.setVisibility(View.GONE);
        }
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv);
        TextView tv_title = (TextView) holder.findViewById(R.id.tv_title);
        TextView tv_info = (TextView) holder.findViewById(R.id.tv_info);
        // Rows whose entry has no product get no text, image or click listener set here.
        if (data.getProd() != null) {
            // Model number and title are joined by a full-width space.
            tv_title.setText(data.getProd().getModelNum() + "　" + data.getProd().getTitle());
            tv_info.setText(data.getProd().getContent());
            // The product's image list is reduced to one photo path by getShowPhoto and expanded
            // to a full address; gray shows while loading, the red color if loading fails.
            PicLoader.getInstance().loadPic(imageView.getContext(), new PicConfig.Builder()
                    .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data.getProd().getImages())))
                    .setPlaceHolder(R.color.gray).setError(R.color.main_top_red)
                    .setImageView(imageView).build());

            holder.itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if(mItemClickListener!=null){
                        // position is the value captured when this bind ran and is passed to the
                        // listener as it is.
                        mItemClickListener.onItemClick(holder,holder.itemView,position);
                    }
                }
            });
        }
    }

    @Override
    protected void onRefreshViewHolder(@NonNull final BaseViewHolder holder, final int position, @NonNull List<Object> payloads) {
        BrowseHistoryBean data = getData(position);
        ImageView iv_select = (ImageView) holder.findViewById(R.id.iv_select);
        if (isSelect) {
            iv_select.setVisibility(View.VISIBLE);
            iv_select.setImageResource(data.isSelect() ? R.mipmap.icon_selected : R.mipmap.icon_unselected);
        } else {
            iv_select.setVisibility(View.GONE);
        }

        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if(mItemClickListener!=null){
                    mItemClickListener.onItemClick(holder,holder.itemView,position);
                }
            }
        });

    }

    /**
     * Only stores the flag; the next bind or refresh applies it.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }
}
