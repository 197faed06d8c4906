/*
 * Builds VideoPlayActivity with a title and a local video URL, then checks the player's data
 * source and the loading view. The second test calls the activity's onInfo and onError methods
 * directly with a null player, so only the codes passed drive the loading view and the failure
 * toast.
 */
package com.dradalio.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dradalio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import tv.danmaku.ijk.media.player.IMediaPlayer;
import tv.danmaku.ijk.media.player.IjkMediaPlayer;

/**
 * VideoPlayActivity plays its url in the player, shows its loading view while the player buffers
 * and tells of a failure.
 */
@RunWith(RobolectricTestRunner.class)
public class VideoPlayActivityTest {

    private static VideoPlayActivity play() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), VideoPlayActivity.class)
                .putExtra("file_open_title", "音王宣传片")
                .putExtra("file_open_path", "http://127.0.0.1/video/demo.mp4");
        return Robolectric.buildActivity(VideoPlayActivity.class, intent).setup().get();
    }

    @Test
    public void playsTheUrlAndHidesLoadingOnceRendering() {
        VideoPlayActivity activity = play();

        // Both fields are private and read by reflection: the activity's player and the
        // IjkMediaPlayer inside it. Renaming either one breaks the test.
        Object player = ReflectionHelpers.getField(activity, "mVideoPlayer");
        IjkMediaPlayer mediaPlayer = ReflectionHelpers.getField(player, "mMediaPlayer");
        // The path extra must have become the media player's data source.
        assertEquals("http://127.0.0.1/video/demo.mp4", mediaPlayer.getDataSource());
        // The player's stand-in reports rendering as soon as it plays.
        assertEquals(View.GONE, activity.findViewById(R.id.loadingView).getVisibility());
    }

    @Test
    public void loadingShowsWhileBufferingOrOpeningAndAFailureIsTold() {
        VideoPlayActivity activity = play();
        View loading = activity.findViewById(R.id.loadingView);

        // The player argument is null here, so these calls check only how each code changes the
        // loading view.
        activity.onInfo(null, IMediaPlayer.MEDIA_INFO_BUFFERING_START, 0);
        assertEquals(View.VISIBLE, loading.getVisibility());
        activity.onInfo(null, IMediaPlayer.MEDIA_INFO_BUFFERING_END, 0);
        assertEquals(View.GONE, loading.getVisibility());
        // 10005 must show the loading view and 10008 must hide it again, just as buffering start
        // and end do.
        activity.onInfo(null, 10005, 0);
        assertEquals(View.VISIBLE, loading.getVisibility());
        activity.onInfo(null, 10008, 0);
        assertEquals(View.GONE, loading.getVisibility());

        activity.onError(null, -10000, 0);
        // Idling lets the toast posted after the error appear before it is read.
        ShadowLooper.idleMainLooper();
        assertEquals("播放失败", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
    }
}
