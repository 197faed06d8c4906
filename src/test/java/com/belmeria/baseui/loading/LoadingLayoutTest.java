/*
 * Puts a text view inside a LoadingLayout attached to an activity and steps it through the
 * loading, error, empty and content states. After each switch it checks which view is shown and
 * that a text set before or after the switch appears. It also checks that a tap on the error view
 * calls the retry listener exactly once.
 */
package com.belmeria.baseui.loading;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.TextView;

import com.belmeria.baseui.Gestures;
import com.belmeria.baseui.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * LoadingLayout shows one state at a time, with the texts set before or after the state, and a
 * tap on the error state retries.
 */
@RunWith(RobolectricTestRunner.class)
public class LoadingLayoutTest {

    @Test
    public void switchesStatesAndRetriesOnTheErrorView() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        LoadingLayout layout = new LoadingLayout(activity);
        TextView content = new TextView(activity);
        layout.addView(content);
        activity.setContentView(layout);
        // A one-element array lets the lambda increment a count it captures.
        final int[] retries = {0};
        layout.setRetryListener(v -> retries[0]++);

        layout.showLoading();
        // Runs the queued main-looper work so the switch has taken effect before visibility is
        // checked.
        ShadowLooper.idleMainLooper();
        assertFalse(content.isShown());
        assertTrue(layout.getLayouts().get(R.layout.baseui_loading_layout).isShown());

        layout.showError();
        // Set after showError, so the text must reach an error view that already exists.
        layout.setErrorText("网络异常");
        ShadowLooper.idleMainLooper();
        TextView error = layout.findViewById(R.id.tv_error);
        assertTrue(error.isShown());
        assertEquals("网络异常", error.getText().toString());
        Gestures.tap(layout, 100, 100);
        assertEquals(1, retries[0]);

        // Set before showEmpty, the opposite order from the error text.
        layout.setEmptyText("暂无收藏");
        layout.showEmpty();
        ShadowLooper.idleMainLooper();
        TextView empty = layout.findViewById(R.id.tv_empty);
        assertTrue(empty.isShown());
        assertFalse(error.isShown());
        assertEquals("暂无收藏", empty.getText().toString());

        layout.showContent();
        assertTrue(content.isShown());
        assertFalse(empty.isShown());
    }
}
