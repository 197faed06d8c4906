package com.belmeria.baseui.view.custombanner;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.belmeria.baseui.Gestures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The banner turns to the next item every interval, from the last back to the first, and
 * reports a tapped page with its item.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomBannerTest {

    @Test
    public void turnsThroughItemsAndReportsTheTappedOne() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        CustomBanner<String> banner = new CustomBanner<>(activity);
        activity.setContentView(banner, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 200));
        final List<String> clicks = new ArrayList<>();
        banner.setPages(new CustomBanner.ViewCreator<String>() {
            @Override
            public View createView(Context context, int position) {
                return new TextView(context);
            }

            @Override
            public void updateUI(Context context, View view, int position, String data) {
                ((TextView) view).setText(data);
            }
        }, Arrays.asList("一", "二", "三")).startTurning(5000);
        banner.setOnPageClickListener((position, data) -> clicks.add(position + data));

        // 5500 ms gives exactly one turn, from item 0 to 1.
        Gestures.frames(banner, 5500);
        assertEquals(1, banner.getCurrentItem());
        // Inside the 200 px high banner, so the tap lands on the current page.
        Gestures.tap(banner, 160, 100);

        // The tap started the interval again: two turns, the second from the last item to the first.
        Gestures.frames(banner, 10500);
        // 10500 ms after the tap: 1 to 2 at 5 s, then 2 wraps to 0 at 10 s.
        assertEquals(0, banner.getCurrentItem());
        Gestures.tap(banner, 160, 100);
        // Each entry is the position followed by its item.
        assertEquals(Arrays.asList("1二", "0一"), clicks);
    }
}
