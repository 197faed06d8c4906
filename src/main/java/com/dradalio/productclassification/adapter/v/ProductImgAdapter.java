/*
 * Lists product images one per row, each loaded from a network path that
 * HttpConstants.getNetLoadPath builds from the item string. Items are plain strings, so diffing
 * treats two entries as the same row with the same content exactly when their strings are equal. A
 * new list therefore redraws only the images whose path changed.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dradalio.productclassification.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.List;

public class ProductImgAdapter extends BaseChildDifferDelegateAdapter<String> {
    public ProductImgAdapter(Context context, List<String> datas, RecyclerView recyclerView) {
        super(context, datas, recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_img_layout;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A grid with one column gives each image the full row width.
        return new GridLayoutHelper(1);
    }

    @Override
    protected boolean isItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        // TextUtils.equals is null-safe and treats two null strings as equal.
        return TextUtils.equals(oldItem, newItem);
    }

    @Override
    protected boolean isContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        // For a string item, identity and content are the same thing, so this check matches
        // isItemsTheSame.
        return TextUtils.equals(oldItem, newItem);
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView ivImg = holder.findViewById(R.id.iv_img);
        // The stored string is turned into a loadable address before loading, so the list holds
        // the raw value.
        String url = HttpConstants.getNetLoadPath(getData(position));
        // Uses the image view's own context and shows the placeholder while loading and a red
        // color if loading fails.
        PicLoader.getInstance().loadPic(ivImg.getContext(), new PicConfig.Builder()
                .setImageView(ivImg)
                .setError(R.color.main_top_red)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .setUrl(url)
                .build());
    }

}
