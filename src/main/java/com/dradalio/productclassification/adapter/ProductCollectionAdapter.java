/*
 * Lists the user's collected products in a vlayout section, each row with an optional selection
 * mark, the model number and title, a description and a photo. List updates are diffed through
 * isItemsTheSame, which matches rows by id, and isContentsTheSame, which compares them with
 * equals. A full bind draws everything and wires the row click to the inherited item listener. A
 * payload refresh redraws only the mark and rewires the click, using the select mode set by
 * setSelect.
 */
package com.dradalio.productclassification.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.CollectionBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.OnVItemClickListener;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.List;

public class ProductCollectionAdapter extends BaseChildDifferDelegateAdapter<CollectionBean> {

    /**
     * Select mode for every row; when false, the marks are hidden whatever each bean's own
     * isSelect says.
     */
    private boolean isSelect=false;

    public ProductCollectionAdapter(Context context, List<CollectionBean> data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
    }

    /**
     * Only stores the flag; rows change on their next bind or refresh.
     */
    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    protected boolean isItemsTheSame(@NonNull CollectionBean oldData, @NonNull CollectionBean newData) {
        return oldData.getId()==newData.getId();
    }

    @Override
    protected boolean isContentsTheSame(@NonNull CollectionBean oldData, @NonNull CollectionBean newData) {
        // Relies on CollectionBean.equals to tell whether a row with the same id must be redrawn.
        return oldData.equals(newData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_collection_item_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // One LinearLayoutHelper places the rows in a single column.
        return new LinearLayoutHelper();
    }

    @Override
    public void onSetDataViewHolder(@NonNull final BaseViewHolder holder, final int position) {
        final CollectionBean data=getData(position);
        ImageView iv_select = (ImageView) holder.findViewById(R.id.iv_select);
        if (isSelect){
            iv_select.setVisibility(View.VISIBLE);
            iv_select.setImageResource(data.isSelect()?R.mipmap.icon_selected:R.mipmap.icon_unselected);
        }else{
            iv_select.setVisibility(View.GONE);
        }

        ImageView iv_photo = (ImageView) holder.findViewById(R.id.iv);
        TextView tv_title = (TextView) holder.findViewById(R.id.tv_title);//标题
        TextView tv_info = (TextView) holder.findViewById(R.id.tv_info);//内容

        // Model number and title are joined by a full-width space.
        tv_title.setText(data.getModelNum()+"　"+data.getTitle());//型号 标题
        tv_info.setText(data.getContent());//描述内容

        PicLoader.getInstance().loadPic(iv_photo.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data.getImages())))
                .setPlaceHolder(R.color.gray)
                .setError(R.color.main_top_red).setImageView(iv_photo).build());

        // The listener is read at click time, not at bind time, so a listener set later still
        // receives clicks; the position passed is the value captured at this bind.
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener!=null){
                    OnVItemClickListener listener = mItemClickListener;
                    listener.onItemClick(holder,holder.itemView,position);
                }
            }
        });
    }

    @Override
    protected void onRefreshViewHolder(@NonNull final BaseViewHolder holder,final int position, @NonNull List<Object> payloads) {
        final CollectionBean data=getData(position);
        ImageView iv_select = (ImageView) holder.findViewById(R.id.iv_select);
        if (isSelect){
            iv_select.setVisibility(View.VISIBLE);
            iv_select.setImageResource(data.isSelect()?R.mipmap.icon_selected:R.mipmap.icon_unselected);
        }else{
            iv_select.setVisibility(View.GONE);
        }
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mItemClickListener!=null){
                    OnVItemClickListener listener = mItemClickListener;
                    listener.onItemClick(holder,holder.itemView,position);
                }
            }
        });
    }
}
