/*
 * Click callback that receives the holder as well as the clicked view and its position.
 */
package com.belmeria.core.base.adapter;

import android.view.View;

public interface OnVItemClickListener {
    void onItemClick(BaseViewHolder viewHolder,View view,int position);
}
