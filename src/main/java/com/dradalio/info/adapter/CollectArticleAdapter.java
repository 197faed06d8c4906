/*
 * Lists collected articles as one linear block of a vlayout delegate adapter. Rows are matched by
 * article id and compared by equals. A full bind fills the title, the author line and the picture,
 * then the selection mark. The adapter-wide isSelect flag decides whether any mark shows, and each
 * bean's own flag picks checked or unchecked.
 */
package com.dradalio.info.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.info.R;
import com.dradalio.info.bean.CollectArticleBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.List;

/**
 * 收藏的文章：标题、作者和发布时间、第一张图；编辑状态下每行显示选择标记。
 * 局部刷新（payload "refresh" 或 ""）只更新选择标记。
 */
public class CollectArticleAdapter extends BaseChildDifferDelegateAdapter<CollectArticleBean> {

    /**
     * 编辑状态：为 true 时每行显示选择标记，改变后需调用方刷新
     */
    private boolean isSelect = false;

    public CollectArticleAdapter(Context context, List<CollectArticleBean> data, RecyclerView recyclerView) {
        super(context, data, recyclerView);
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    protected boolean isItemsTheSame(@NonNull CollectArticleBean oldData, @NonNull CollectArticleBean newData) {
        // The same id means the same row, so a diff updates or moves the row instead of removing
        // and inserting it.
        return oldData.getId() == newData.getId();
    }

    @Override
    protected boolean isContentsTheSame(@NonNull CollectArticleBean oldData, @NonNull CollectArticleBean newData) {
        // Content sameness rests on the bean's equals; a change in a field that equals leaves out
        // will not redraw the row.
        return oldData.equals(newData);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.collect_article_item_layout;
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        CollectArticleBean data = getData(position);
        showSelect(holder, data);

        ImageView iv = holder.findViewById(R.id.iv);
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        TextView tvInfo = holder.findViewById(R.id.tv_info);
        tvTitle.setText(data.getTitle());
        tvInfo.setText(data.getAuthor() + "　" + data.getPublishTime());
        // The images field goes through getShowPhoto and then getNetLoadPath before loading; gray
        // shows while loading and the red colour shows on failure.
        PicLoader.getInstance().loadPic(iv.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data.getImages())))
                .setPlaceHolder(R.color.gray)
                .setError(R.color.main_top_red).setImageView(iv).build());
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {
        // The payload contents are ignored, so every partial rebind redraws only the selection
        // mark.
        showSelect(holder, getData(position));
    }

    private void showSelect(BaseViewHolder holder, CollectArticleBean data) {
        ImageView ivSelect = holder.findViewById(R.id.iv_select);
        if (isSelect) {
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setImageResource(data.isSelect() ? R.mipmap.icon_selected : R.mipmap.icon_unselected);
        } else {
            // GONE takes the mark out of the layout as well as out of sight.
            ivSelect.setVisibility(View.GONE);
        }
    }
}
