/*
 * Shows one industry tile: the bean's name as the title, and its images value, turned into a full
 * address by HttpConstants.getNetLoadPath, loaded into the picture.
 */
package com.dradalio.productclassification.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.IndustryBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

public class IndustryProductClassficationViewItem_cjyy_ extends SimpleIdViewItem<IndustryBean> {
    @Override
    public int getLayoutId() {
        return R.layout.item_industry_cjyy_;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, IndustryBean data) {

        ImageView photo = (ImageView) holder.findViewById(R.id.tv_textpic_industry_iv);
        TextView title = (TextView) holder.findViewById(R.id.tv_textpic_industry_title);

        // Unlike the order items, the images value goes to getNetLoadPath directly, without
        // getShowPhoto. A placeholder drawable shows while loading, and plain white shows on
        // failure.
        title.setText(data.getName());

        //加载网络图片
        PicLoader.getInstance().loadPic(photo.getContext(), new PicConfig.Builder()
                .setImageView(photo).setUrl(HttpConstants.getNetLoadPath(data.getImages()))
                .setPlaceHolder(R.drawable.icon_placeholder).setError(R.color.white)
                .build());
    }

}
