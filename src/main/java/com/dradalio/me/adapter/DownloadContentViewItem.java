/*
 * Shows a downloaded file's name and formatted size, and gives the last row a different background
 * drawable from every other row.
 */
package com.dradalio.me.adapter;

import android.widget.TextView;

import com.dradalio.me.R;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.utils.FileUtils;

import java.io.File;

public class DownloadContentViewItem extends SimpleIdViewItem<File> {
    @Override
    public int getLayoutId() {
        return R.layout.layout_downloadcontent_viewitem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, File file) {
        TextView tv_filename = (TextView) holder.findViewById(R.id.tv_filename);
        TextView tv_filesize = (TextView) holder.findViewById(R.id.tv_filesize);
        tv_filename.setText(file.getName());
        // file.length() is a byte count, which formatFileSize turns into display text.
        tv_filesize.setText(FileUtils.formatFileSize(file.length()));

        // With five items only adapter position 4 gets the white drawable; earlier rows keep the
        // other drawable until they are rebound, for example after items are added.
        if (holder.getAdapterPosition() == mBaseAdapter.getItemCount() - 1) {
            holder.itemView.setBackgroundResource(R.drawable.white_drawable);
        } else {
            holder.itemView.setBackgroundResource(R.drawable.drawable_white_bottomline1);
        }
    }
}
