package com.dradalio.smartcampus.ijkview.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.SurfaceHolder;
import android.view.SurfaceView;
import android.widget.FrameLayout;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * View a video is drawn into: a frame holding a surface that is handed to the media player
 * whenever it exists. The view can move between containers; the surface goes away while it is
 * detached and is handed over again when it comes back. A tap shows or hides the controller set
 * by {@link #setMediaController}.
 */
public class IjkVideoView extends FrameLayout {

    /**
     * Null while no surface exists; a player set then gets it in surfaceCreated.
     */
    private SurfaceHolder mSurfaceHolder;
    private IMediaPlayer mMediaPlayer;
    private CommonVideoPlayContorller mController;

    public IjkVideoView(Context context) {
        this(context, null);
    }

    public IjkVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        SurfaceView surfaceView = new SurfaceView(context);
        surfaceView.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                // Kept so that a player set after the surface exists can still be given it in
                // setMediaPlayer.
                mSurfaceHolder = holder;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                // Forgotten and detached here; a player set while the view is detached gets no
                // display until the surface comes back.
                mSurfaceHolder = null;
                if (mMediaPlayer != null) {
                    mMediaPlayer.setDisplay(null);
                }
            }
        });
        addView(surfaceView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT,
                Gravity.CENTER));
    }

    /**
     * Sets the player that draws into this view, or null when it is released.
     */
    public void setMediaPlayer(IMediaPlayer mediaPlayer) {
        mMediaPlayer = mediaPlayer;
        // Either order works: whichever of player and surface arrives second does the attaching.
        if (mediaPlayer != null && mSurfaceHolder != null) {
            mediaPlayer.setDisplay(mSurfaceHolder);
        }
    }

    /**
     * Sets the controller a tap on the video shows or hides.
     */
    public void setMediaController(CommonVideoPlayContorller controller) {
        mController = controller;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_UP) {
            performClick();
        }
        // True for every action, so the view keeps getting the gesture through ACTION_UP.
        // Returning false on ACTION_DOWN would stop the later events, and no tap would follow.
        return true;
    }

    @Override
    public boolean performClick() {
        boolean handled = super.performClick();
        // With a controller, the tap counts as handled even when no click listener is set.
        if (mController != null) {
            mController.toggleBar();
            return true;
        }
        return handled;
    }
}
