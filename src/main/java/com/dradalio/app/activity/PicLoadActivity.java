/*
 * Reads the "file_open_title" and "file_open_path" extras from the launching Intent and uses them
 * for the title bar and for PicLoader. PicLoader shows icon_placeholder while the image loads and
 * main_top_red if loading fails.
 */
package com.dradalio.app.activity;

import android.content.Intent;
import android.os.Bundle;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.app.R;
import com.belmeria.baseui.view.imageview.PinchImageView;
import com.belmeria.core.base.activity.BaseActivityImpl;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;

/**
 * 查看一张图片（可缩放）：营业执照、网页中点击的图片、图片类型的文件
 */
@Route(path = "/app/PicLoadActivity")
public class PicLoadActivity extends BaseActivityImpl {

    /**
     * Assigned by PicLoadActivity_ViewBinding, and used in initEvent as the load target.
     */
    @BindView(R.id.iv_pic)
    PinchImageView mIvPic;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_pic_load;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        Intent intent = getIntent();
        setTitleText(intent.getStringExtra("file_open_title"));
        // getStringExtra returns null when an extra is absent, so a missing title or path reaches
        // these calls as null.
        PicLoader.getInstance().loadPic(mActivity, new PicConfig.Builder()
                .setUrl(intent.getStringExtra("file_open_path"))
                .setPlaceHolder(R.drawable.icon_placeholder)
                .setError(R.color.main_top_red)
                .setImageView(mIvPic)
                .build());
    }
}
