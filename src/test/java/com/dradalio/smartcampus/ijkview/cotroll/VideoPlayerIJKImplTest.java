/*
 * Builds a plain FragmentActivity and registers the VideoPlayerIJKImpl on its lifecycle so that
 * pause and resume reach the player. Then it sets the url and calls init with a listener that
 * records each callback's name in events, and the player passed to onPrepared in players. After
 * start() the test checks the order of the callbacks, the player's data source and whether it
 * plays, then pauses and resumes the activity.
 */
package com.dradalio.smartcampus.ijkview.cotroll;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.support.v4.app.FragmentActivity;

import com.dradalio.smartcampus.ijkview.interf.VideoStateListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * start() opens the url in the player and plays once prepared, the player's events reach the
 * listener, and the player pauses and resumes with the screen.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayerIJKImplTest {

    @Test
    public void startPlaysTheUrlAndPassesEventsOn() {
        ActivityController<FragmentActivity> screen = Robolectric.buildActivity(FragmentActivity.class).setup();
        VideoPlayerIJKImpl player = new VideoPlayerIJKImpl(screen.get());
        screen.get().getLifecycle().addObserver(player);
        final List<String> events = new ArrayList<>();
        final List<IMediaPlayer> players = new ArrayList<>();
        player.setUrl("http://127.0.0.1/demo.mp4");
        player.init(new VideoStateListener() {
            @Override
            public void onPrepared(IMediaPlayer iMediaPlayer) {
                events.add("prepared");
                players.add(iMediaPlayer);
            }

            @Override
            public void onCompletion(IMediaPlayer iMediaPlayer) {
                events.add("completion");
            }

            @Override
            public boolean onError(IMediaPlayer iMediaPlayer, int what, int extra) {
                events.add("error");
                // Returning false leaves the error unhandled by the listener.
                return false;
            }

            @Override
            public boolean onInfo(IMediaPlayer iMediaPlayer, int what, int extra) {
                // Each info event is recorded with its what code, so rendering start is told apart
                // from other info events.
                events.add("info" + what);
                return false;
            }

            @Override
            public void onBufferingUpdate(IMediaPlayer iMediaPlayer, int percent) {
                events.add("buffering");
            }
        });

        player.start();
        // The assertion runs straight after start() with no wait. The events must be exactly
        // prepared followed by rendering start, with no buffering, completion or error in between.
        assertEquals(Arrays.asList("prepared", "info" + IMediaPlayer.MEDIA_INFO_VIDEO_RENDERING_START), events);
        // The player passed to onPrepared is cast to IjkMediaPlayer to read the url it opened.
        assertEquals("http://127.0.0.1/demo.mp4", ((IjkMediaPlayer) players.get(0)).getDataSource());
        assertTrue(players.get(0).isPlaying());

        screen.pause();
        // Pausing the activity pauses the player, and resuming plays it again.
        assertFalse(player.isPlaying());
        screen.resume();
        assertTrue(player.isPlaying());
    }
}
