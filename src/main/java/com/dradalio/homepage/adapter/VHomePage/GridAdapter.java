/*
 * Lays out product categories as a two-column grid section of a vlayout page, and each cell shows
 * the category name and image. When the list is replaced, the base differ adapter uses
 * isItemsTheSame and isContentsTheSame to work out which cells change. Cells are matched by id and
 * redrawn only when the old and new beans are not equal.
 */
package com.dradalio.homepage.adapter.VHomePage;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dradalio.homepage.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.bean.ProductClassficationParentBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.List;

public class GridAdapter extends BaseChildDifferDelegateAdapter<ProductClassficationParentBean> {

    public GridAdapter(Context context, List<ProductClassficationParentBean> list, RecyclerView recyclerView) {
        super(context, list, recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.homepage_grid_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Two columns. With auto expand off, a lone last item keeps its single-column width
        // instead of stretching across the row. For example, 5 categories give rows of 2, 2 and
        // then one half-width cell.
        GridLayoutHelper helper=new GridLayoutHelper(2);
        helper.setAutoExpand(false);
        return helper;
    }

    @Override
    protected boolean isItemsTheSame(@NonNull ProductClassficationParentBean oldItem, @NonNull ProductClassficationParentBean newItem) {
        // Matching by id lets a category that moved within the list be treated as the same cell,
        // not as a removal plus an insertion.
        return oldItem.getId()==newItem.getId();
    }

    @Override
    protected boolean isContentsTheSame(@NonNull ProductClassficationParentBean oldItem, @NonNull ProductClassficationParentBean newItem) {
        // Whether a matched cell is redrawn rests on the bean's equals.
        return oldItem.equals(newItem);
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        ProductClassficationParentBean item = getData(position);
        TextView tvModel = holder.findViewById(R.id.tv_model);
        TextView tvDesp= holder.findViewById(R.id.tv_title);
        ImageView iv = holder.findViewById(R.id.iv);

        // The model text view is hidden, so a category cell shows only its title and image.
        tvModel.setVisibility(View.GONE);
        tvDesp.setText(item.getName());
        // The image URL is built from the category's images value through getShowPhoto and then
        // getNetLoadPath.
        PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(item.getImages())))
                .setError(R.color.main_top_red).setPlaceHolder(R.drawable.icon_placeholder).setImageView(iv).build());
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }


}
