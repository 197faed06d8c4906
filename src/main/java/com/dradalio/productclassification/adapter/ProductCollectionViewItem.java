/*
 * Binds a CollectionBean into a collection row that shows the model number and title, the content
 * text, a remote image and an optional selection marker. The isSelect field decides whether the
 * marker is shown at all, while each bean's own isSelect flag picks the checked or unchecked icon.
 * The full bind sets every view. The payload bind calls the parent first and then redraws the
 * marker from the same two flags.
 */
package com.dradalio.productclassification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.CollectionBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.List;

public class ProductCollectionViewItem extends SimpleIdViewItem<CollectionBean> {
    /**
     * One flag covers every row this item binds. setSelect changes it, but rows already on screen
     * keep their old marker until they are bound again.
     */
    private boolean isSelect = false;

    public ProductCollectionViewItem(boolean isSelect) {
        this.isSelect = isSelect;
    }

    public void setSelect(boolean select) {
        isSelect = select;
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_collection_item_layout;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, CollectionBean data) {
        ImageView ivSelect = holder.findViewById(R.id.iv_select);
        // The marker needs both flags: the item flag decides visibility, and the bean flag picks
        // the icon only while the marker is visible.
        if (isSelect) {
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setImageResource(data.isSelect() ? R.mipmap.icon_selected : R.mipmap.icon_unselected);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
        ImageView iv = holder.findViewById(R.id.iv);
        TextView tvTitle = holder.findViewById(R.id.tv_title);
        TextView tvContent = holder.findViewById(R.id.tv_info);
        tvTitle.setText(data.getModelNum() + "　" + data.getTitle());
        tvContent.setText(data.getContent());
        // The URL comes from getShowPhoto applied to the bean's images and then passed through
        // getNetLoadPath. The gray colour shows while loading and the red colour shows if loading
        // fails.
        PicLoader.getInstance().loadPic(iv.getContext(),
                new PicConfig.Builder()
                        .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data.getImages())))
                        .setPlaceHolder(R.color.gray)
                        .setError(R.color.main_top_red)
                        .setImageView(iv)
                        .build());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, CollectionBean data, List<Object> payloads) {
        // The marker code repeats the full bind's logic so that a payload update gives the same
        // result as a full bind. Both copies must change together.
        super.onBindViewHolder(holder, data, payloads);
        ImageView ivSelect = holder.findViewById(R.id.iv_select);
        if (isSelect) {
            ivSelect.setVisibility(View.VISIBLE);
            ivSelect.setImageResource(data.isSelect() ? R.mipmap.icon_selected : R.mipmap.icon_unselected);
        } else {
            ivSelect.setVisibility(View.GONE);
        }
    }
}
