/*
 * Shows one vlayout row per image path, each row loading its picture from the URL built by
 * getNetLoadPath. The list and the RecyclerView are handed to the differ-based base class at
 * construction, which holds and compares the data; this class only supplies the layout, the
 * binding and the item comparisons.
 */
package com.dradalio.homepage.adapter.ActivitieDetail;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.homepage.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.List;

public class ActivitieImageAdapter extends BaseChildDifferDelegateAdapter<String> {

    public ActivitieImageAdapter(Context context, List<String> data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
    }


    @Override
    protected int getLayoutId() {
        return R.layout.layout_activitie_item_image;
    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        ImageView imageView = holder.findViewById(R.id.iv_photo);
        // Unlike the banner rows, the path goes straight to getNetLoadPath without passing through
        // getShowPhoto.
        String url = HttpConstants.getNetLoadPath(getData(position));
        PicLoader.getInstance().loadPic(imageView.getContext(), new PicConfig.Builder()
                .setImageView(imageView)
                .setError(R.color.main_top_red)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .setUrl(url)
                .build());
    }

    /**
     * Returns false for every pair, so even two equal path strings never count as the same item in
     * the base class's comparison.
     */
    @Override
    protected boolean isItemsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return false;
    }

    /**
     * Also false for every pair, so no item's content is ever treated as unchanged.
     */
    @Override
    protected boolean isContentsTheSame(@NonNull String oldItem, @NonNull String newItem) {
        return false;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }



    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // Stacks the image rows one after another in a single linear column.
        return new LinearLayoutHelper();
    }
}
