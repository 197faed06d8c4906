/*
 * Plays a single video whose title and path come from the intent extras "file_open_title" and
 * "file_open_path". Playback starts as soon as initEvent runs. An IJK-based player is created and
 * registered as a lifecycle observer of the activity. Its video view is moved into the layout's
 * container and wired to the controller view. This activity is the player's VideoStateListener, so
 * buffering, info and error callbacks come back here; they log and show or hide the loading
 * overlay. The screen-on flag is held from initEvent until onDestroy.
 */
package com.dradalio.app.activity;

import android.arch.lifecycle.LifecycleObserver;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import butterknife.BindView;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.dradalio.app.R;
import com.dradalio.smartcampus.ijkview.cotroll.VideoPlayerIJKImpl;
import com.dradalio.smartcampus.ijkview.interf.VideoPlayerIJK;
import com.dradalio.smartcampus.ijkview.interf.VideoStateListener;
import com.dradalio.smartcampus.ijkview.view.CommonVideoPlayContorller;
import com.dradalio.smartcampus.ijkview.view.IjkVideoView;
import com.belmeria.core.base.activity.BaseActivityImpl;
import com.belmeria.core.utils.log.LogUtils;

import tv.danmaku.ijk.media.player.IMediaPlayer;

@Route(path = "/app/VideoPlayActivity")
public class VideoPlayActivity extends BaseActivityImpl implements
        VideoStateListener {

    @BindView(R.id.video_container)
    RelativeLayout mVideoContainer;
    @BindView(R.id.videocontroller)
    CommonVideoPlayContorller mVideocontroller;
    @BindView(R.id.loadingView)
    FrameLayout mLoadingView;
    private VideoPlayerIJK mVideoPlayer;

    private String mPath;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_video_play;
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {

        // The keep-screen-on flag set here is cleared in onDestroy under the same null check.
        if (mActivity != null) {
            mActivity.getWindow().addFlags(
                    WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }

        String title = getIntent().getStringExtra("file_open_title");
        mPath = getIntent().getStringExtra("file_open_path");
        setTitleText(title);

        mVideoPlayer = new VideoPlayerIJKImpl(mActivity);
        // The cast requires the VideoPlayerIJK implementation to also be a LifecycleObserver.
        // Otherwise it throws ClassCastException.
        mActivity.getLifecycle().addObserver((LifecycleObserver) mVideoPlayer);
        mVideoPlayer.setUrl(mPath);

        // The controller is configured and initialised with the activity and the player before it
        // is attached as the video view's media controller.
        mVideocontroller.setAutoHideCroller(true);
        IjkVideoView videoView = mVideoPlayer.getVideoView();
        mVideocontroller.init(mActivity, mVideoPlayer);
        videoView.setMediaController(mVideocontroller);

        RelativeLayout.LayoutParams p = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.MATCH_PARENT,
                RelativeLayout.LayoutParams.MATCH_PARENT
        );
        p.addRule(RelativeLayout.CENTER_IN_PARENT);
        // A view can have only one parent, and addView throws IllegalStateException while it is
        // still attached elsewhere, so it is detached first.
        ViewGroup rootView = (ViewGroup) videoView.getParent();
        if (rootView != null) {
            rootView.removeView(videoView);
        }
        // Index 0 places the video view beneath any other children of the container, and the
        // layout params fill and centre it.
        mVideoContainer.addView(videoView, 0, p);
        // init receives this activity, the VideoStateListener, before start is called.
        mVideoPlayer.init(this);
        mVideoPlayer.start();

    }

    @Override
    public void onDestroy() {
        if (mActivity != null) {
            mActivity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        }
        super.onDestroy();
    }

    @Override
    public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
        LogUtils.e(TAG, "缓冲中：" + percent);
    }

    @Override
    public void onCompletion(IMediaPlayer iMediaPlayer) {
        LogUtils.i(TAG, "onCompletion");
    }

    @Override
    public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
        LogUtils.e(TAG, "播放失败：what:" + what + ",extra:" + extra);
        toast("播放失败");
        // Returns false, reporting the error as not handled here, after logging the codes and
        // showing a toast.
        return false;
    }

    @Override
    public boolean onInfo(IMediaPlayer iMediaPlayer, int rending, int i1) {
        LogUtils.i(TAG, "onInfo rending:" + rending + ",i1:" + i1);
        // The first int is the info code. Start events show the loading overlay, and end or
        // rendering-start events hide it.
        switch (rending) {
            case IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START:
                mLoadingView.setVisibility(View.GONE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_START:
                mLoadingView.setVisibility(View.VISIBLE);
                break;
            case IMediaPlayer.MEDIA_INFO_BUFFERING_END:
                mLoadingView.setVisibility(View.GONE);
                break;
            // Two codes written as plain numbers follow the same show-then-hide pattern as the
            // named buffering constants.
            case 10005:
                mLoadingView.setVisibility(View.VISIBLE);
                break;
            case 10008:
                mLoadingView.setVisibility(View.GONE);
                break;
        }
        return false;
    }

    @Override
    public void onPrepared(IMediaPlayer iMediaPlayer) {
        LogUtils.i(TAG, "onPrepared");
    }

}
