/*
 * Lists image paths as a one-column vlayout grid, one row per path, each loaded by PicLoader. The
 * data list and the diffing live in BaseChildDifferDelegateAdapter. This class supplies the row
 * binding and the two equality checks that the differ uses to match old and new lists.
 */
package com.dradalio.systemdisplay.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.widget.ImageView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.GridLayoutHelper;
import com.dradalio.systemdisplay.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.List;

public class SystemDetailImgAdapter extends BaseChildDifferDelegateAdapter<String> {

    public SystemDetailImgAdapter(Context context, List<String> datas, RecyclerView recyclerView) {
        super(context, datas, recyclerView);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.system_detail_img_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        // A span count of 1 makes this grid stack images vertically, one per row.
        GridLayoutHelper mGridLayoutHelper = new GridLayoutHelper(1);
        return mGridLayoutHelper;
    }

    @Override
    public void onSetDataViewHolder(@NonNull BaseViewHolder baseViewHolder, int i) {
        ImageView img = baseViewHolder.findViewById(R.id.iv_img);
        // getData(i) returns the path for row i from the base class's list. It is turned into a
        // URL with HttpConstants.getNetLoadPath before loading.
        String url = getData(i);
        PicLoader.getInstance().loadPic(img.getContext(), new PicConfig.Builder()
                .setImageView(img)
                .setError(R.color.main_top_red)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .setUrl(HttpConstants.getNetLoadPath(url))
                .build());
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder baseViewHolder, int i, @NonNull List<Object> list) {

    }

    @Override
    protected boolean isItemsTheSame(@NonNull String s, @NonNull String s2) {
        // A path string is its own identity, so two rows are the same item only when their strings
        // are equal. TextUtils.equals also treats two nulls as equal. Duplicate paths in a list
        // therefore count as the same item.
        return TextUtils.equals(s, s2);
    }

    @Override
    protected boolean isContentsTheSame(@NonNull String s, @NonNull String s2) {
        // Contents are compared the same way as identity, so any row the differ matches by path is
        // also treated as unchanged.
        return TextUtils.equals(s, s2);
    }
}
