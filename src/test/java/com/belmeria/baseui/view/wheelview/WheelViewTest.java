package com.belmeria.baseui.view.wheelview;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.belmeria.baseui.Gestures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A drag of about two rows brings the wheel to rest two items on, which it reports.
 */
@RunWith(RobolectricTestRunner.class)
public class WheelViewTest {

    @Test
    public void dragSettlesOnARowAndReportsItsItem() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WheelView wheel = new WheelView(activity);
        activity.setContentView(wheel);
        final List<String> selected = new ArrayList<>();
        // Starts on index 0, so a two-row drag should land on index 2.
        wheel.setItems(Arrays.asList("2019", "2020", "2021", "2022", "2023"), 0);
        wheel.setOnItemSelectedListener((index, item) -> selected.add(index + ":" + item));
        Gestures.frames(wheel, 100);

        // A row is 40dp; 90 pixels is a little more than two rows.
        Gestures.drag(wheel, 100, 150, 60);
        // 500 ms of frames for the wheel to come to rest on a row.
        Gestures.frames(wheel, 500);
        // Exactly one report, made once the wheel rests, none while dragging.
        assertEquals(Arrays.asList("2:2021"), selected);
        assertEquals("2021", wheel.getSelectedItem());
    }
}
