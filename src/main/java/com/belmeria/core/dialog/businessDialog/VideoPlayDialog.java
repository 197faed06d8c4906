/*
 * A full-screen video player dialog. initView forces landscape and reads the URL and a start
 * position from the arguments. It then reuses a player handed in through setVideoPlayer, or
 * creates one tied to this fragment's lifecycle. It moves that player's video view out of its
 * current parent into this dialog's container and starts playback. Closing through the back icon,
 * the back key or dismiss() pauses the player and notifies the OnDismissListener, and onDestroy
 * sets the activity back to portrait.
 */
package com.belmeria.core.dialog.businessDialog;

import android.arch.lifecycle.LifecycleObserver;
import android.content.DialogInterface;
import android.content.pm.ActivityInfo;
import android.os.Bundle;
import android.os.Handler;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import com.dradalio.smartcampus.ijkview.cotroll.VideoPlayerIJKImpl;
import com.dradalio.smartcampus.ijkview.interf.VideoPlayerIJK;
import com.dradalio.smartcampus.ijkview.view.CommonVideoPlayContorller;
import com.dradalio.smartcampus.ijkview.view.IjkVideoView;
import com.belmeria.core.R;
import com.belmeria.core.dialog.base.BaseDialogFragment;

public class VideoPlayDialog extends BaseDialogFragment  {



    public static final String PLAY_URL = "play_url";
    public static final String PLAY_CURRENTPOSITION = "play_currentposition";

    private String url;

    /**
     * A player set before initView runs is reused as is: this dialog does not apply the URL
     * argument to it or register it as a lifecycle observer.
     */
    private VideoPlayerIJK mVideoPlayer;

    private int currentPosition;

    private ImageView mIvBack;

    private RelativeLayout mVideoContainer;

    private CommonVideoPlayContorller mVideoPlayContorller;

    private Handler mHandler = new Handler();

private OnDismissListener mOnDismissListener;

public void setVideoPlayer(VideoPlayerIJK videoPlayer) {
        mVideoPlayer = videoPlayer;
    }

    public void setOnDismissListener(OnDismissListener onDismissListener) {
        mOnDismissListener = onDismissListener;
    }

    @Override
    protected int createView() {
        return R.layout.dialogfragment_videoplay_layout;
    }

    @Override
    protected int getDialogTheme(){
        return R.style.Dialog_FullScreen;
    }

    @Override
    protected void initView() {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        Bundle bundle = getArguments();

        // The arguments are read without a null check, so the dialog must be created with a
        // bundle.
        url = bundle.getString(PLAY_URL);
        currentPosition = bundle.getInt(PLAY_CURRENTPOSITION, 0);
        Log.d(TAG, "url:"+url + ",currentpostion:" + currentPosition);

        mIvBack = (ImageView) mContentView.findViewById(R.id.iv_back);
        mVideoContainer = (RelativeLayout) mContentView.findViewById(R.id.dialog_video_container);
        mVideoPlayContorller = (CommonVideoPlayContorller) mContentView.findViewById(R.id.dialog_videocontroller);
        mVideoPlayContorller.setAutoHideCroller(true);

        // Only a player created here receives the URL and the lifecycle registration. A player
        // that was passed in keeps whatever source it was already given.
        if (mVideoPlayer == null){
            mVideoPlayer = new VideoPlayerIJKImpl(mActivity);
            //VideoPlayerIJK 实现了 LifecycleObserver
            getLifecycle().addObserver((LifecycleObserver) mVideoPlayer);
            mVideoPlayer.setUrl(url);
        }
        mVideoPlayer.setVolume(1f,1f);
        IjkVideoView videoView = mVideoPlayer.getVideoView();
        videoView.setMediaController(mVideoPlayContorller);
        mVideoPlayContorller.init(getActivity(), mVideoPlayer);
        RelativeLayout.LayoutParams videoParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,ViewGroup.LayoutParams.MATCH_PARENT);
        videoParams.addRule(RelativeLayout.CENTER_IN_PARENT);

        // A view can have only one parent, so a video view reused from another screen is detached
        // first. It is then added at index 0, which draws it beneath the container's other
        // children.
        ViewGroup viewGroup = (ViewGroup) videoView.getParent();
        if (viewGroup != null){
            viewGroup.removeView(videoView);
        }
        mVideoContainer.addView(videoView,0,videoParams);
        mVideoPlayer.start();
    }

    /**
     * Resumes whichever player is in use, and does nothing if none has been set or created yet.
     */
    public void start() {
        if (mVideoPlayer != null) {
            mVideoPlayer.start();
        }
    }

    @Override
    protected void initListener() {
        mIvBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // Consumes the back key and sends it through this class's dismiss, so the player is paused
        // and the listener is notified. Other keys return false and get the default handling.
        getDialog().setOnKeyListener(new DialogInterface.OnKeyListener() {
            @Override
            public boolean onKey(DialogInterface dialog, int keyCode, KeyEvent event) {
                if (keyCode == KeyEvent.KEYCODE_BACK) {
                    //监听返回动作
                    dismiss();
                    return true;
                }
                return false;
            }
        });
    }

    @Override
    public void onDestroy() {
        // Sets portrait every time, whatever orientation the activity had before initView switched
        // it to landscape.
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        super.onDestroy();
    }

    @Override
    public void dismiss() {
        if (mVideoPlayer != null){
            mVideoPlayer.pause();
        }
        mHandler.removeCallbacks(null);
        if (mOnDismissListener != null){
            mOnDismissListener.onDismiss();
        }
        // The player is only paused, never released, so a player passed in through setVideoPlayer
        // is still a live instance after the dialog closes.
        super.dismiss();
    }



    public interface OnDismissListener{
        void onDismiss();
    }
}
