/*
 * Renders a share poster from a GeneratePosterBean passed in the arguments under POSTER_TAG: a
 * network picture, a title, body text and a QR code that encodes the share URL. initView fills
 * these views once. The save button then captures the scroll view as a bitmap and writes it as a
 * JPEG named after the title into the poster cache directory. It then toasts the outcome, asks the
 * album to rescan the file and closes the dialog.
 */
package com.belmeria.core.dialog.businessDialog;

import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.halos.catdrive.qrcode.QRCodeUtil;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.baseui.view.textview.CBAlignTextView;
import com.belmeria.core.R;
import com.belmeria.core.bean.GeneratePosterBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.dialog.base.BaseDialogFragment;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;
import com.belmeria.core.utils.BitmapTransferUtils;
import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.IntentUtils;
import com.belmeria.core.utils.ShotUtils;

import java.io.File;

/**
 * @Desc 生成海报dialog
 * 该dialog需要调用方传递参数,key为GeneratePosterFragment.POSTER_TAG,value 为 GeneratePosterBean
 */
public class GeneratePosterFragment extends BaseDialogFragment {

    /**
     * ShareDialog reads the same bean from its own arguments under this key.
     */
    public static final String POSTER_TAG = "GeneratePosterBean";

    //DATA
    private GeneratePosterBean mPosterBean;

    //VIEW
    private ScrollView mScrollView;
    private ImageView mIvPic;
    private ImageView mIvQrCode;
    private TextView mTvName;
    private TextView mTvSave;
    private CBAlignTextView mTvContent;

    @Override
    protected int createView() {
        return R.layout.fragment_generate_poster;
    }

    @Override
    protected void initView() {
        mScrollView = mContentView.findViewById(R.id.scrollView);
        mIvPic = mContentView.findViewById(R.id.iv_pic);
        mIvQrCode = mContentView.findViewById(R.id.iv_qrcode);
        mTvName = mContentView.findViewById(R.id.tv_name);
        mTvSave = mContentView.findViewById(R.id.tv_save);
        mTvContent = mContentView.findViewById(R.id.tv_content);

        // With no arguments or no bean, the views stay empty and mPosterBean stays null; the save
        // handler checks for that before using it.
        Bundle bundle = getArguments();
        if (bundle != null) {
            mPosterBean = bundle.getParcelable(POSTER_TAG);
            if (mPosterBean != null) {
                // The picture URL goes through HttpConstants.getNetLoadPath before loading. A
                // placeholder drawable shows while loading, and a colour resource shows on error.
                PicLoader.getInstance().loadPic(
                        mActivity,
                        new PicConfig.Builder()
                                .setImageView(mIvPic)
                                .setPlaceHolder(R.drawable.icon_placeholder)
                                .setError(R.color.main_top_red)
                                .setUrl(HttpConstants.getNetLoadPath(mPosterBean.getPicUrl()))
                                .build()
                );

                mTvName.setText(mPosterBean.getTitle());

                mTvContent.setText(mPosterBean.getContent());
                // The QR bitmap is built on the calling thread from the share URL, at 87dp
                // converted to pixels.
                Bitmap qrCodeBitmap = QRCodeUtil.createQRCodeBitmap(mPosterBean.getShareUrl(), ViewUtils.dp2px(87f));
                mIvQrCode.setImageBitmap(qrCodeBitmap);
            }
        }

        mTvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mPosterBean == null) {
                    toast(getString(R.string.poster_generate_failed));
                    return;
                }
                // The poster image is the ScrollView's content as captured by ShotUtils.
                Bitmap shotScrollView = ShotUtils.shotScrollView(mScrollView);
                // The file name is the title plus .jpg, so two posters with the same title write
                // to the same file in CacheUtils.mPosterDir.
                File bitmapFile = new File(CacheUtils.mPosterDir, mPosterBean.getTitle() + ".jpg");
                if (BitmapTransferUtils.saveBitmap(shotScrollView, bitmapFile)){
                    toast(getString(R.string.poster_generate_success));
                }else {
                    toast(getString(R.string.poster_generate_failed));
                }
                //刷新相册
                IntentUtils.refreshLocalAlbum(mActivity,bitmapFile);

                // The album refresh just above runs whether or not saving succeeded, and the
                // dialog closes in both cases.
                dismiss();
            }
        });
    }

    @Override
    protected void initListener() {

    }
}
