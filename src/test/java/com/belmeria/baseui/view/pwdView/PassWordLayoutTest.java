/*
 * Attaches a PassWordLayout, taps it, then types keys through dispatchKeyEvent while recording
 * each listener callback in order. The expected list checks four things: a delete that empties the
 * boxes reports onNull, each digit reports the code typed so far, the digit that fills the last
 * box reports onFinished instead of onChange, and a further digit adds nothing.
 */
package com.belmeria.baseui.view.pwdView;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.KeyEvent;

import com.belmeria.baseui.Gestures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Digits typed into the code boxes are reported as they come, the full code as finished, and
 * digits past the last box are dropped.
 */
@RunWith(RobolectricTestRunner.class)
public class PassWordLayoutTest {

    @Test
    public void typedCodeIsReportedFinishedOnTheLastDigit() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        PassWordLayout layout = new PassWordLayout(activity);
        activity.setContentView(layout);
        final List<String> events = new ArrayList<>();
        layout.setPwdChangeListener(new PassWordLayout.pwdChangeListener() {
            @Override
            public void onChange(String pwd) {
                events.add("change" + pwd);
            }

            @Override
            public void onNull() {
                events.add("null");
            }

            @Override
            public void onFinished(String pwd) {
                events.add("finished" + pwd);
            }
        });
        ShadowLooper.idleMainLooper();
        Gestures.tap(layout, 20, 20);

        for (int keyCode : new int[]{KeyEvent.KEYCODE_1, KeyEvent.KEYCODE_DEL, KeyEvent.KEYCODE_2,
                KeyEvent.KEYCODE_3, KeyEvent.KEYCODE_4, KeyEvent.KEYCODE_5, KeyEvent.KEYCODE_6,
                KeyEvent.KEYCODE_7, KeyEvent.KEYCODE_8}) {
            // Each key goes in as a down followed by an up, as a keyboard sends it.
            layout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, keyCode));
            layout.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, keyCode));
        }
        // After DEL clears the 1, the digits 2 to 7 fill six boxes. The 7 completes 234567 and
        // reports only finished. The 8 after it produces no event and is not kept in the code.
        assertEquals(Arrays.asList("change1", "null", "change2", "change23", "change234", "change2345",
                "change23456", "finished234567"), events);
        assertEquals("234567", layout.getPassString());
    }
}
