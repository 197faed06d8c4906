/*
 * Renders ProductListBean rows as one vertical linear section of a vlayout delegate adapter. The
 * differ treats two beans with the same id as the same row and uses equals to decide whether the
 * row must be rebound. A full bind fills the title, the content text and a remote image. The
 * payload refresh does nothing, so a payload-only update leaves the row exactly as it was last
 * bound.
 */
package com.dradalio.productclassification.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.List;

public class ProductListAdapter extends BaseChildDifferDelegateAdapter<ProductListBean> {

    public ProductListAdapter(Context context, List<ProductListBean> data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
    }

    @Override
    protected boolean isItemsTheSame(@NonNull ProductListBean oldData, @NonNull ProductListBean newData) {
        // A matching id lets the differ update or move a row instead of removing it and inserting
        // a new one.
        return oldData.getId() == newData.getId();
    }

    @Override
    protected boolean isContentsTheSame(@NonNull ProductListBean oldData, @NonNull ProductListBean newData) {
        // When this returns false for a pair with the same id, the differ rebinds that row.
        return oldData.equals(newData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_list_item_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // The section stacks its rows one per line.
        return new LinearLayoutHelper();
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView iv = holder.findViewById(R.id.iv);
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        TextView  tvContent =holder.findViewById(R.id.tv_info);
        // getData reads the bean at this position in the adapter's current list.
        ProductListBean data = getData(position);
        // The full-width space joins the model number and the title, the same as in the other
        // product rows.
        tvTitle.setText(data.getModelNum() + "　" + data.getTitle());
        tvContent.setText(data.getContent());
        // The image pipeline matches the view items: getShowPhoto, then getNetLoadPath, with a
        // gray placeholder and a red error colour.
        PicLoader.getInstance().loadPic(iv.getContext(),
                new PicConfig.Builder()
                        .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data.getImages())))
                        .setPlaceHolder(R.color.gray)
                        .setError(R.color.main_top_red)
                        .setImageView(iv)
                        .build());
    }

    /**
     * Left empty on purpose. Payload updates change nothing in this row.
     */
    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

}
