/*
 * One page of the video pager. It reads the SkVideoBean that SkFragment puts in its arguments and
 * loads that bean's poster into the cover image. When the cover is tapped, it opens the video-play
 * route with the title and a file path.
 */
package com.dradalio.homepage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.homepage.R;
import com.dradalio.homepage.R2;
import com.dradalio.homepage.bean.SkVideoBean;
import com.belmeria.core.base.fragment.BaseFragment;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;
import com.belmeria.core.router.ARouterUtils;

// 视频封面页，点击封面播放视频
@Route(path = "/homepage/SkVideoFragment")
public class SkVideoFragment extends BaseFragment {

    @BindView(R2.id.iv_cover)
    ImageView mIvCover;

    @BindView(R2.id.iv_play)
    ImageView mIvPlay;

    /**
     * Set from the arguments in initEvent and read again when the cover is clicked.
     */
    private SkVideoBean mSkVideoBean;

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_sk_video;
    }

    @Override
    protected void initEvent(@Nullable Bundle savedInstanceState) {
        // The key must match the one SkFragment's pager adapter uses, so this fragment expects to
        // be created with those arguments.
        mSkVideoBean = getArguments().getParcelable("SkVideoBean");

        // The poster path goes through HttpConstants.getNetLoadPath. The placeholder shows while
        // the image loads, and the red colour shows on failure.
        PicLoader.getInstance().loadPic(mActivity, new PicConfig.Builder()
                .setUrl(HttpConstants.getNetLoadPath(mSkVideoBean.getPoster()))
                .setError(R.color.main_top_red)
                .setPlaceHolder(R.drawable.icon_placeholder)
                .setImageView(mIvCover)
                .build());

        mIvCover.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Bundle extras = new Bundle();
                extras.putString("file_open_title", mSkVideoBean.getTitle());
                // The video path is joined to a fixed base address, and these two extras keys are
                // what the play route receives.
                extras.putString("file_open_path", "https://files.example/" + mSkVideoBean.getVideo());
                ARouterUtils.startWithActivity(mActivity, "/app/VideoPlayActivity", extras);
            }
        });
    }
}
