/*
 * Shows a vertical list of attachment rows, each with a name and a readable file size, as one
 * section of a vlayout page. Rows are matched by item id and redrawn only when equals reports a
 * change, so a new list updates just the rows that differ. Each row has a divider line below it,
 * and the last row hides its divider.
 */
package com.dradalio.productclassification.adapter.v;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.android.vlayout.LayoutHelper;
import com.alibaba.android.vlayout.layout.LinearLayoutHelper;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.ProductModelDataData;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.vlayout.BaseChildDifferDelegateAdapter;
import com.belmeria.core.utils.FileUtils;

import java.util.List;

public class ProductAttachmentAdapter extends BaseChildDifferDelegateAdapter<ProductModelDataData> {
    public ProductAttachmentAdapter(Context context, List<ProductModelDataData> datas, RecyclerView recyclerView) {
        super(context, datas, recyclerView);
    }

    @Override
    protected boolean isItemsTheSame(@NonNull ProductModelDataData oldItem, @NonNull ProductModelDataData newItem) {
        // Two entries with the same id count as the same row even if other fields differ;
        // isContentsTheSame then decides whether that row is redrawn.
        return oldItem.getId() == newItem.getId();
    }

    @Override
    protected boolean isContentsTheSame(@NonNull ProductModelDataData oldItem, @NonNull ProductModelDataData newItem) {
        return oldItem.equals(newItem);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.product_detail_attachment_layout;
    }

    @Override
    protected void onRefreshViewHolder(@NonNull BaseViewHolder holder, int position, @NonNull List<Object> payloads) {

    }

    @Override
    protected void onSetDataViewHolder(@NonNull BaseViewHolder holder, int position) {
        TextView tvName = holder.findViewById(R.id.tv_name);
        TextView tvFileSize = holder.findViewById(R.id.tv_filesize);
        ImageView ivDownload = holder.findViewById(R.id.iv_download);
        View viewBaseLine = holder.findViewById(R.id.view_base_line);
        ProductModelDataData bean = getData(position);
        tvName.setText(bean.getName());
        // The raw size value goes through FileUtils.formatFileSize, so the row shows formatted
        // text rather than the bare number.
        tvFileSize.setText(FileUtils.formatFileSize(bean.getFileSize()));
        // With 3 rows, positions 0 and 1 show the divider and position 2 (getItemCount() - 1)
        // hides it; INVISIBLE rather than GONE keeps the line's space, so the last row is as tall
        // as the others.
        viewBaseLine.setVisibility(position == getItemCount() - 1 ? View.INVISIBLE : View.VISIBLE);
    }

    @Override
    public LayoutHelper onCreateLayoutHelper() {
        return new LinearLayoutHelper();
    }

}
