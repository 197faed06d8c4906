/*
 * Shows a single image from the path passed under PICPATH in a pinch-zoomable view, and closes
 * when the image is tapped.
 */
package com.belmeria.core.dialog.businessDialog;

import android.os.Bundle;
import android.view.View;

import com.belmeria.baseui.view.imageview.PinchImageView;
import com.belmeria.core.R;
import com.belmeria.core.dialog.base.BaseDialogFragment;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

public class PicBrowserDialog extends BaseDialogFragment {


    public static final String PICPATH = "picPath";

    private PinchImageView mPinchImageView;

    /**
     * Defaults to an empty string, so the loader still receives a non-null value when the
     * arguments or the path are missing.
     */
    private String picPath = "";

    @Override
    protected int createView() {
        return R.layout.dialogfragment_pic_browse_layout;
    }

    @Override
    protected void initView() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            picPath = bundle.getString(PICPATH, "");
        }

        mPinchImageView = mContentView.findViewById(R.id.iv);

        // The path goes to the loader unchanged, unlike the poster screens, which pass their URLs
        // through getNetLoadPath first. A placeholder shows while loading and a colour resource
        // shows on error.
        PicLoader.getInstance().loadPic(getActivity(), new PicConfig.Builder()
                .setUrl(picPath)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .setError(R.color.main_top_red)
                .setImageView(mPinchImageView)
                .build());

        mPinchImageView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


    }

    @Override
    protected void initListener() {

    }
}
