package com.dradalio.smartcampus.ijkview.interf;

import tv.danmaku.ijk.media.player.IMediaPlayer;

/**
 * Playback events of a {@link VideoPlayerIJK}, passed on from its media player as they come.
 */
public interface VideoStateListener {

    /**
     * The video is ready; playback starts right after if it was asked for.
     */
    void onPrepared(IMediaPlayer iMediaPlayer);

    /**
     * Playback reached the end.
     */
    void onCompletion(IMediaPlayer iMediaPlayer);

    /**
     * Playback failed.
     *
     * @return true if the error was handled
     */
    boolean onError(IMediaPlayer iMediaPlayer, int what, int extra);

    /**
     * Info such as {@link IMediaPlayer#MEDIA_INFO_VIDEO_RENDERING_START} or the buffering
     * start/end codes.
     *
     * @return true if the info was handled
     */
    boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra);

    /**
     * How much of the video is buffered, in percent.
     */
    void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent);
}
