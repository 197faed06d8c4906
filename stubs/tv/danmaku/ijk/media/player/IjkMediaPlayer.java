package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for ijkplayer's native player, a video decoder that is not rebuilt here: it decodes
 * nothing and draws nothing, but walks through the player states so the app's code runs.
 * {@link #prepareAsync} reports prepared at once, the first {@link #start} after it reports
 * {@link #MEDIA_INFO_VIDEO_RENDERING_START}; the duration is 0 and the position only moves by
 * {@link #seekTo}.
 */
public class IjkMediaPlayer implements IMediaPlayer {

    private String mDataSource;
    private boolean mPlaying;
    private boolean mRenderingReported;
    private long mPosition;

    private OnPreparedListener mOnPreparedListener;
    /**
     * Kept but never called here, unlike ijkplayer, which reports completion, buffer progress and
     * errors through them.
     */
    private OnCompletionListener mOnCompletionListener;
    private OnBufferingUpdateListener mOnBufferingUpdateListener;
    private OnErrorListener mOnErrorListener;
    private OnInfoListener mOnInfoListener;

    /**
     * Records the path or URL; nothing is read from it.
     */
    @Override
    public void setDataSource(String path) throws IOException {
        mDataSource = path;
    }

    @Override
    public void setDataSource(Context context, Uri uri) {
        mDataSource = uri == null ? null : uri.toString();
    }

    /**
     * Returns the path or URL last set, or null.
     */
    public String getDataSource() {
        return mDataSource;
    }

    /**
     * Calls the prepared listener at once.
     */
    @Override
    public void prepareAsync() {
        mRenderingReported = false;
        if (mOnPreparedListener != null) {
            mOnPreparedListener.onPrepared(this);
        }
    }

    /**
     * Marks the player playing; the first start after a prepare tells the info listener that
     * rendering started.
     */
    @Override
    public void start() {
        mPlaying = true;
        if (!mRenderingReported) {
            mRenderingReported = true;
            if (mOnInfoListener != null) {
                mOnInfoListener.onInfo(this, MEDIA_INFO_VIDEO_RENDERING_START, 0);
            }
        }
    }

    @Override
    public void pause() {
        mPlaying = false;
    }

    @Override
    public void stop() {
        mPlaying = false;
    }

    /**
     * Stops and drops the listeners.
     */
    @Override
    public void release() {
        reset();
        mOnPreparedListener = null;
        mOnCompletionListener = null;
        mOnBufferingUpdateListener = null;
        mOnErrorListener = null;
        mOnInfoListener = null;
    }

    /**
     * Back to no data source, stopped, at position 0; the listeners stay.
     */
    @Override
    public void reset() {
        mDataSource = null;
        mPlaying = false;
        mRenderingReported = false;
        mPosition = 0;
    }

    /**
     * Moves the position to {@code msec}, at least 0.
     */
    @Override
    public void seekTo(long msec) {
        mPosition = Math.max(0, msec);
    }

    /**
     * Ignored here; ijkplayer draws its frames on this holder.
     */
    @Override
    public void setDisplay(SurfaceHolder holder) {
    }

    @Override
    public void setSurface(Surface surface) {
    }

    @Override
    public long getCurrentPosition() {
        return mPosition;
    }

    /**
     * Always 0: nothing is decoded, so the length is not known.
     */
    @Override
    public long getDuration() {
        return 0;
    }

    @Override
    public boolean isPlaying() {
        return mPlaying;
    }

    /**
     * Does nothing: nothing is decoded, so nothing sounds.
     */
    @Override
    public void setVolume(float leftVolume, float rightVolume) {
    }

    @Override
    public void setOnPreparedListener(OnPreparedListener listener) {
        mOnPreparedListener = listener;
    }

    @Override
    public void setOnCompletionListener(OnCompletionListener listener) {
        mOnCompletionListener = listener;
    }

    @Override
    public void setOnBufferingUpdateListener(OnBufferingUpdateListener listener) {
        mOnBufferingUpdateListener = listener;
    }

    @Override
    public void setOnErrorListener(OnErrorListener listener) {
        mOnErrorListener = listener;
    }

    @Override
    public void setOnInfoListener(OnInfoListener listener) {
        mOnInfoListener = listener;
    }
}
