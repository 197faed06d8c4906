package tv.danmaku.ijk.media.player;

import android.content.Context;
import android.net.Uri;
import android.view.Surface;
import android.view.SurfaceHolder;

import java.io.IOException;

/**
 * Stand-in for ijkplayer's media player interface, for a native video decoder that is not
 * rebuilt here: the calls, listeners and info codes that this app and its video view use.
 */
public interface IMediaPlayer {

    /** Info code: the first video frame was drawn. */
    int MEDIA_INFO_VIDEO_RENDERING_START = 3;
    /** Info code: playback paused to fill the buffer. */
    int MEDIA_INFO_BUFFERING_START = 701;
    /** Info code: the buffer is filled and playback goes on. */
    int MEDIA_INFO_BUFFERING_END = 702;

    void setDataSource(String path) throws IOException;

    void setDataSource(Context context, Uri uri);

    void prepareAsync();

    void start();

    void pause();

    void stop();

    void release();

    void reset();

    void seekTo(long msec);

    void setDisplay(SurfaceHolder holder);

    void setSurface(Surface surface);

    long getCurrentPosition();

    long getDuration();

    boolean isPlaying();

    /**
     * Volume of each channel, 0 (silent) to 1 (full).
     */
    void setVolume(float leftVolume, float rightVolume);

    void setOnPreparedListener(OnPreparedListener listener);

    void setOnCompletionListener(OnCompletionListener listener);

    void setOnBufferingUpdateListener(OnBufferingUpdateListener listener);

    void setOnErrorListener(OnErrorListener listener);

    void setOnInfoListener(OnInfoListener listener);

    interface OnPreparedListener {
        void onPrepared(IMediaPlayer mp);
    }

    interface OnCompletionListener {
        void onCompletion(IMediaPlayer mp);
    }

    interface OnBufferingUpdateListener {
        void onBufferingUpdate(IMediaPlayer mp, int percent);
    }

    interface OnErrorListener {
        /**
         * @return true if the error was handled
         */
        boolean onError(IMediaPlayer mp, int what, int extra);
    }

    interface OnInfoListener {
        /**
         * @return true if the info was handled
         */
        boolean onInfo(IMediaPlayer mp, int what, int extra);
    }
}
