/*
 * Renders product rows with BaseQuickAdapter. The caller passes in the row layout, which must
 * contain tv_title, tv_info and iv. convert joins the model number and title with a full-width
 * space, sets the content text and loads the image through PicLoader. Gray is the placeholder and
 * red is the error colour.
 */
package com.dradalio.productclassification.adapter;

import android.support.annotation.LayoutRes;
import android.support.annotation.Nullable;
import android.widget.ImageView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.dradalio.productclassification.R;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

import java.util.List;

public class ProductListAdapter1 extends BaseQuickAdapter<ProductListBean, BaseViewHolder> {

    public ProductListAdapter1(@LayoutRes int layoutResId, @Nullable List<ProductListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ProductListBean data) {


        // setText returns the helper, so the two text updates chain in a single statement.
        helper.setText(R.id.tv_title, data.getModelNum() + "　" + data.getTitle())
                .setText(R.id.tv_info, data.getContent());
        // The image view is fetched separately because PicLoader needs both its context and the
        // view itself.
        ImageView iv = helper.getView(R.id.iv);
        PicLoader.getInstance().loadPic(iv.getContext(),
                new PicConfig.Builder()
                        .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data.getImages())))
                        .setPlaceHolder(R.color.gray)
                        .setError(R.color.main_top_red)
                        .setImageView(iv)
                        .build());
    }
}
