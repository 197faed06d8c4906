package com.dradalio.smartcampus.ijkview.cotroll;

import android.arch.lifecycle.Lifecycle;
import android.arch.lifecycle.LifecycleObserver;
import android.arch.lifecycle.OnLifecycleEvent;
import android.support.v4.app.FragmentActivity;
import android.text.TextUtils;

import com.dradalio.smartcampus.ijkview.interf.VideoPlayerIJK;
import com.dradalio.smartcampus.ijkview.interf.VideoStateListener;
import com.dradalio.smartcampus.ijkview.view.IjkVideoView;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

import java.io.IOException;

/**
 * The video player: an {@link IjkMediaPlayer} drawing into an {@link IjkVideoView}. The first
 * {@link #start} opens the URL and starts once the video is prepared; the player's events go on
 * to the {@link VideoStateListener} given to {@link #init}. Registered as an observer of a
 * screen's lifecycle, it pauses with the screen, resumes with it if it was playing, and is
 * released when the screen is destroyed.
 */
public class VideoPlayerIJKImpl implements VideoPlayerIJK, LifecycleObserver {

    private final IjkVideoView mVideoView;
    private IMediaPlayer mMediaPlayer;
    private VideoStateListener mListener;
    private String mUrl;

    private boolean mPrepared;
    private boolean mCompleted;
    /**
     * Playback was asked for, so a prepare that finishes starts the player.
     */
    private boolean mStartWhenPrepared;
    /**
     * Was playing when the screen paused, so it plays again when the screen resumes.
     */
    private boolean mResumeWithHost;
    /**
     * Volume of each channel, 0 to 1, set on every media player opened.
     */
    private float mLeftVolume = 1f;
    private float mRightVolume = 1f;

    /**
     * The constructor does not register with the activity's lifecycle. The caller must add this
     * observer to get the pause, resume and destroy handling.
     */
    public VideoPlayerIJKImpl(FragmentActivity activity) {
        mVideoView = new IjkVideoView(activity);
    }

    @Override
    public void setUrl(String url) {
        // Setting the same URL again, null included, keeps the opened player and its position.
        if (TextUtils.equals(url, mUrl)) {
            return;
        }
        // release also clears the start request, so after a new URL nothing plays until start is
        // called.
        release();
        mUrl = url;
    }

    @Override
    public void init(VideoStateListener listener) {
        mListener = listener;
    }

    @Override
    public IjkVideoView getVideoView() {
        return mVideoView;
    }

    @Override
    public void start() {
        // Set first so that an open, or a prepare still running, starts playback when ready.
        mStartWhenPrepared = true;
        if (mMediaPlayer == null) {
            // If open fails (no URL or a bad data source), no player is kept, so the next start
            // tries again.
            open();
            return;
        }
        if (!mPrepared) {
            // Still preparing: onPrepared starts it because of the flag set above.
            return;
        }
        // A finished video plays again from the beginning.
        if (mCompleted) {
            mMediaPlayer.seekTo(0);
            mCompleted = false;
        }
        mMediaPlayer.start();
    }

    @Override
    public void pause() {
        // Cleared so that a prepare finishing later does not start playback after a pause.
        mStartWhenPrepared = false;
        // Before prepare there is nothing playing to pause.
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.pause();
        }
    }

    @Override
    public boolean isPlaying() {
        return mMediaPlayer != null && mMediaPlayer.isPlaying();
    }

    @Override
    public boolean isPlayCompleted() {
        return mCompleted;
    }

    @Override
    public int getCurrentPosition() {
        // Reads 0 before prepare. The long is cut to int, which holds up to 2,147,483,647 ms
        // (about 24.8 days).
        return mMediaPlayer == null || !mPrepared ? 0 : (int) mMediaPlayer.getCurrentPosition();
    }

    @Override
    public int getDuration() {
        return mMediaPlayer == null || !mPrepared ? 0 : (int) mMediaPlayer.getDuration();
    }

    @Override
    public void seekTo(int msec) {
        if (mMediaPlayer != null && mPrepared) {
            mMediaPlayer.seekTo(msec);
            // A seek after the end leaves the completed state, so start no longer rewinds to 0.
            mCompleted = false;
        }
    }

    /**
     * Applied at once when the video is open, and kept for the media player opened next.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
        mLeftVolume = leftVolume;
        mRightVolume = rightVolume;
        if (mMediaPlayer != null) {
            mMediaPlayer.setVolume(leftVolume, rightVolume);
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
    void onHostResume() {
        // Cleared before start, so a later resume plays again only if the next pause set it.
        if (mResumeWithHost) {
            mResumeWithHost = false;
            start();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_PAUSE)
    void onHostPause() {
        // Also counts a start asked for while still preparing, so that one also resumes with the
        // screen.
        mResumeWithHost = isPlaying() || (mStartWhenPrepared && !mPrepared);
        if (mResumeWithHost) {
            // pause clears mStartWhenPrepared, and start on resume sets it again.
            pause();
        }
    }

    @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
    void onHostDestroy() {
        // release also clears mResumeWithHost, so nothing plays after the screen is gone.
        release();
        // The listener is usually the screen itself, which must not be held after it is gone.
        mListener = null;
    }

    /**
     * Creates the media player for the URL and prepares it; nothing without a URL.
     */
    private void open() {
        if (TextUtils.isEmpty(mUrl)) {
            return;
        }
        // A new player for each open. All listeners are set before prepareAsync so no event is
        // missed.
        IjkMediaPlayer player = new IjkMediaPlayer();
        player.setOnPreparedListener(new IMediaPlayer.OnPreparedListener() {
            @Override
            public void onPrepared(IMediaPlayer mp) {
                mPrepared = true;
                if (mListener != null) {
                    mListener.onPrepared(mp);
                }
                // Starts only the player that is still current, and only if start was asked for
                // and not paused since.
                if (mStartWhenPrepared && mp == mMediaPlayer) {
                    mp.start();
                }
            }
        });
        player.setOnCompletionListener(new IMediaPlayer.OnCompletionListener() {
            @Override
            public void onCompletion(IMediaPlayer mp) {
                mCompleted = true;
                if (mListener != null) {
                    mListener.onCompletion(mp);
                }
            }
        });
        player.setOnErrorListener(new IMediaPlayer.OnErrorListener() {
            @Override
            public boolean onError(IMediaPlayer mp, int what, int extra) {
                // Without a listener, the error counts as not handled (false).
                return mListener != null && mListener.onError(mp, what, extra);
            }
        });
        player.setOnInfoListener(new IMediaPlayer.OnInfoListener() {
            @Override
            public boolean onInfo(IMediaPlayer mp, int what, int extra) {
                return mListener != null && mListener.onInfo(mp, what, extra);
            }
        });
        player.setOnBufferingUpdateListener(new IMediaPlayer.OnBufferingUpdateListener() {
            @Override
            public void onBufferingUpdate(IMediaPlayer mp, int percent) {
                if (mListener != null) {
                    mListener.onBufferingUpdate(mp, percent);
                }
            }
        });
        // The volume kept from setVolume is applied to every new player.
        player.setVolume(mLeftVolume, mRightVolume);
        try {
            player.setDataSource(mUrl);
        } catch (IOException e) {
            // On a bad data source, the player is released and mMediaPlayer stays null.
            player.release();
            return;
        }
        // Stored and handed to the view only after setDataSource succeeded.
        mMediaPlayer = player;
        mVideoView.setMediaPlayer(player);
        player.prepareAsync();
    }

    /**
     * Releases the media player, if any; the next start opens the URL again.
     */
    private void release() {
        if (mMediaPlayer != null) {
            // Detached from the view and the display before it is released.
            mVideoView.setMediaPlayer(null);
            mMediaPlayer.setDisplay(null);
            mMediaPlayer.release();
            mMediaPlayer = null;
        }
        // The flags are reset even when there is no player, so the next open starts from a fresh
        // state.
        mPrepared = false;
        mCompleted = false;
        mStartWhenPrepared = false;
        mResumeWithHost = false;
    }
}
