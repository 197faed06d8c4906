package com.dradalio.smartcampus.ijkview.interf;

import com.dradalio.smartcampus.ijkview.view.IjkVideoView;

/**
 * A video player: plays one URL into its own {@link IjkVideoView}, which the screen places in
 * its layout. Times are in milliseconds.
 */
public interface VideoPlayerIJK {

    /**
     * Sets the video to play; a different URL drops the video opened before.
     */
    void setUrl(String url);

    /**
     * Registers the listener that receives the playback events.
     */
    void init(VideoStateListener listener);

    /**
     * The view the video is drawn into.
     */
    IjkVideoView getVideoView();

    /**
     * Starts or resumes playback; opens the video first if needed, and plays a finished video
     * from the beginning.
     */
    void start();

    void pause();

    /**
     * False before prepare, while paused, and after the end.
     */
    boolean isPlaying();

    /**
     * Whether playback reached the end and was not started again since.
     */
    boolean isPlayCompleted();

    /**
     * Position in milliseconds, 0 before the video is prepared.
     */
    int getCurrentPosition();

    /**
     * Length of the video, 0 while not known.
     */
    int getDuration();

    /**
     * Takes effect only on a prepared video.
     */
    void seekTo(int msec);

    /**
     * Sets the volume of each channel, 0 (silent) to 1 (full).
     */
    void setVolume(float leftVolume, float rightVolume);
}
