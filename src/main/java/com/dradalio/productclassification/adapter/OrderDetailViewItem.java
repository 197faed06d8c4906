/*
 * Shows one line of an order's detail: the model number and title, the quantity, and the product
 * photo.
 */
package com.dradalio.productclassification.adapter;

import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.MatcherOrderListBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

public class OrderDetailViewItem extends SimpleIdViewItem<MatcherOrderListBean> {

    @Override
    public int getLayoutId() {
        return R.layout.adapterlayout_orderdetail;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MatcherOrderListBean data) {
        ImageView imageView = (ImageView) holder.findViewById(R.id.iv);
        TextView tv_order_title = (TextView) holder.findViewById(R.id.tv_order_title);//标题
        TextView tv_order_count = (TextView) holder.findViewById(R.id.tv_order_count);//数量

        // A full-width space, not an ASCII one, separates the model number from the title.
        tv_order_title.setText(data.getModelNum()+"　"+data.getTitle());
        // The quantity is prefixed with x, so a count of 3 reads x3.
        tv_order_count.setText("x"+data.getNum());

        // The photo address is built as in the other order items: getShowPhoto on the images
        // value, then getNetLoadPath. A placeholder drawable shows while loading and the
        // main_top_red colour on error.
        PicLoader.getInstance().loadPic(imageView.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data.getImages())))
                .setError(R.color.main_top_red)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .setImageView(imageView).build());
    }
}
