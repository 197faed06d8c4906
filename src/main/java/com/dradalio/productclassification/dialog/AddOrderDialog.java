/*
 * Shows a dialog anchored to the bottom of the screen that lets the user choose how many of one
 * product to add to an order. The product comes from the fragment arguments and supplies the cover
 * image, model number, title and unit. The count picker updates currentCount. Tapping the add
 * button closes the dialog and hands that count to the registered callback; the close icon
 * dismisses without reporting anything.
 */
package com.dradalio.productclassification.dialog;

import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.ProductDetailBean2;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.dialog.base.BaseDialogFragment;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;
import com.belmeria.core.view.AddCountLayout;

public class AddOrderDialog extends BaseDialogFragment {

    private ImageView mIvCover;
    private ImageView mivClose;
    private TextView mTvAddorder;
    private AddCountLayout mAddCountLayout;
    private TextView mTvTitle;
    private TextView mTvUnits;
    private ProductDetailBean2 mProductListBean;
    private OnCountCallBack mOnCountCallBack;
    /**
     * Starts at 1 and is pushed into the picker in initView, so it is the count reported when the
     * user never changes the picker.
     */
    private int currentCount = 1;


    @Override
    protected int createView() {
        return R.layout.dialogfragment_addorder_layout;
    }

    @Override
    protected void initView() {
        setCancelable(true);
        initGravity(Gravity.BOTTOM);
        mIvCover = mContentView.findViewById(R.id.iv_photo);
        mivClose = mContentView.findViewById(R.id.iv_close);
        mTvAddorder = mContentView.findViewById(R.id.tv_addorder);
        mAddCountLayout = mContentView.findViewById(R.id.layout_addcount);
        mTvTitle = mContentView.findViewById(R.id.tv_title);
        mTvUnits = mContentView.findViewById(R.id.tv_units);
        // The dialog must be created with arguments holding a Parcelable under "ProductListBean";
        // without them getArguments() is null and this line throws.
        mProductListBean = getArguments().getParcelable("ProductListBean");
        // The model number goes on the first line and the title on the second.
        mTvTitle.setText(mProductListBean.getModelNum()+"\n"+mProductListBean.getTitle());
        mTvUnits.setText(mProductListBean.getUnit());
        // The image path is converted to a displayable URL through HttpConstants; gray is shown
        // while loading and red if loading fails.
        PicLoader.getInstance().loadPic(mIvCover.getContext(), new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(HttpConstants.getShowPhoto(mProductListBean.getImages())))
                .setPlaceHolder(R.color.gray)
                .setError(R.color.main_top_red)
                .setImageView(mIvCover)
                .build());
        mAddCountLayout.setCurrentCount(currentCount);
    }

    @Override
    protected void initListener() {
        mAddCountLayout.setOnCountChangeListener(new AddCountLayout.OnCountChangeListener() {
            @Override
            public void onCountChange(int count) {
                currentCount = count;
            }
        });
        mTvAddorder.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The dialog is dismissed first, but the callback is still invoked because the
                // listener reference stays in the field.
                dismiss();
                if (mOnCountCallBack != null){
                    mOnCountCallBack.onCount(currentCount);
                }
            }
        });
        mivClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    /**
     * 设置加入订单的数量
     */
    public interface OnCountCallBack {
        void onCount(int count);
    }

    /**
     * Register this before the user taps add; with no callback set, the chosen count is dropped.
     */
    public void setOnCountCallBack(OnCountCallBack onCountCallBack) {
        mOnCountCallBack = onCountCallBack;
    }
}
