/*
 * Renders one order line in a list: a selection mark, the model number and title, a photo, and an
 * AddCountLayout quantity stepper. A full bind draws every part, while a bind with a payload
 * redraws only the mark or the count, chosen by the REFRESH_SELECT or REFRESH_NUM key. Count
 * changes from the stepper go out through the OnCountChange callback together with the row's bean.
 * The edit flag set by setEdit decides, for every row, whether the mark shows.
 */
package com.dradalio.productclassification.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.MatcherOrderListBean;
import com.belmeria.core.base.adapter.BaseViewHolder;
import com.belmeria.core.base.adapter.SimpleIdViewItem;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;
import com.belmeria.core.view.AddCountLayout;

import java.util.List;

public class AddMatchOrderViewItem extends SimpleIdViewItem<MatcherOrderListBean> {
    /**
     * Shared by every row this item binds, so a change shows only on rows bound or refreshed after
     * it.
     */
    private boolean isEdit;
    /**
     * Payload keys matched against the first payload's text in the partial bind: REFRESH_SELECT
     * redraws the mark and REFRESH_NUM redraws the count.
     */
    public static final String REFRESH_SELECT="REFRESH_SELECT";
    public static final String REFRESH_NUM="REFRESH_NUM";
    private OnCountChange mOnCountChange;

    public void setOnCountChange(OnCountChange onCountChange) {
        mOnCountChange = onCountChange;
    }

    public void setEdit(boolean edit) {
        isEdit = edit;
    }

    @Override
    public int getLayoutId() {
        return R.layout.layout_matchorder_viewitem;
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MatcherOrderListBean data) {
        ImageView iv_select = (ImageView) holder.findViewById(R.id.iv_select);
        if (isEdit) {
            iv_select.setVisibility(View.VISIBLE);
            // The checked state is read from the bean on each bind, so a recycled view never keeps
            // another row's mark.
            iv_select.setImageResource(data.isSelect()?R.mipmap.icon_selected:R.mipmap.icon_unselected);
        }else{
            iv_select.setVisibility(View.GONE);
        }

        TextView tv_title = (TextView) holder.findViewById(R.id.tv_title);
        ImageView iv_photo = (ImageView) holder.findViewById(R.id.iv_photo);
        AddCountLayout layout_addcount = (AddCountLayout) holder.findViewById(R.id.layout_addcount);

        // Model number on the first line, title on the second.
        tv_title.setText(data.getModelNum()+"\n"+data.getTitle());
        layout_addcount.setCurrentCount(data.getNum());
        // A new listener is set on every bind so that a recycled stepper reports counts against
        // the bean now shown, not the one bound before.
        layout_addcount.setOnCountChangeListener(new AddCountLayout.OnCountChangeListener() {
            @Override
            public void onCountChange(int count) {
                if (mOnCountChange!=null){
                    mOnCountChange.onCountChange(data,count);
                }
            }
        });

        PicLoader.getInstance().loadPic(iv_photo.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(data.getImages())))
                .setPlaceHolder(R.color.gray)
                .setError(R.color.main_top_red).setImageView(iv_photo).build());
    }

    @Override
    public void onBindViewHolder(BaseViewHolder holder, MatcherOrderListBean bean, List<Object> payloads) {
        super.onBindViewHolder(holder, bean, payloads);
        // Only the first payload is read, and its toString picks the branch; a key matching
        // neither case leaves the views as the super call left them.
        String key=payloads.get(0).toString();

        switch (key){
            case REFRESH_SELECT:
                ImageView iv_select = (ImageView) holder.findViewById(R.id.iv_select);
                if (isEdit) {
                    iv_select.setVisibility(View.VISIBLE);
                    iv_select.setImageResource(bean.isSelect()?R.mipmap.icon_selected:R.mipmap.icon_unselected);
                }else{
                    iv_select.setVisibility(View.GONE);
                }
                break;
            case REFRESH_NUM:
                AddCountLayout layout_addcount = (AddCountLayout) holder.findViewById(R.id.layout_addcount);
                layout_addcount.setCurrentCount(bean.getNum());
                break;
        }
    }

    public interface OnCountChange{
        void onCountChange(MatcherOrderListBean bean, int count);
    }
}
