/*
 * Wraps a ScrollView holding 2000 pixels of content in a SmartRefreshLayout and drives it with
 * drags and drawn frames, recording the listener's calls in order. A pull down at the top starts a
 * refresh that holds until finishRefresh. A pull up in the middle only scrolls. A pull up at the
 * bottom shifts the content up and loads more until finishLoadMore. A last pull down shows that
 * refresh starts again once both have finished.
 */
package com.belmeria.baseui.refreshlayout;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.support.annotation.NonNull;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ScrollView;

import com.belmeria.baseui.Gestures;
import com.belmeria.baseui.refreshlayout.api.RefreshLayout;
import com.belmeria.baseui.refreshlayout.listener.OnRefreshLoadMoreListener;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A pull down at the top refreshes, a pull up at the end of the content loads more, and each
 * stays open until it is finished.
 */
@RunWith(RobolectricTestRunner.class)
public class SmartRefreshLayoutTest {

    @Test
    public void pullRefreshesAndPullAtEndLoadsMoreUntilFinished() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        SmartRefreshLayout layout = new SmartRefreshLayout(activity);
        ScrollView content = new ScrollView(activity);
        View tall = new View(activity);
        tall.setMinimumHeight(2000);
        content.addView(tall);
        layout.addView(content, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        activity.setContentView(layout);
        final List<String> calls = new ArrayList<>();
        layout.setOnRefreshLoadMoreListener(new OnRefreshLoadMoreListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                calls.add("refresh");
            }

            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                calls.add("loadMore");
            }
        });
        // Lets layout and the first frames pass before any gesture.
        Gestures.frames(layout, 100);

        Gestures.drag(layout, 100, 50, 400);
        assertTrue(layout.isRefreshing());
        // A delay of 0 ends the refresh at once. The 600 ms of frames then let the header slide
        // back so the content's translation returns to 0.
        layout.finishRefresh(0);
        Gestures.frames(layout, 600);
        assertFalse(layout.isRefreshing());
        assertEquals(0f, content.getTranslationY(), 0f);

        // Away from the end a pull up only scrolls the content.
        Gestures.drag(layout, 100, 400, 50);
        assertTrue(content.getScrollY() > 0);
        assertEquals(Arrays.asList("refresh"), calls);

        // ScrollView clamps 2000 to its scroll range, which puts the content at its bottom, the
        // only place where a pull up reaches load more.
        content.scrollTo(0, 2000);
        Gestures.drag(layout, 100, 400, 50);
        assertTrue(content.getTranslationY() < 0);
        layout.finishLoadMore(0);
        Gestures.frames(layout, 600);
        assertEquals(0f, content.getTranslationY(), 0f);

        content.scrollTo(0, 0);
        Gestures.drag(layout, 100, 50, 400);
        // Each pull is reported once, and refresh fires again after the earlier refresh and load
        // more were finished.
        assertEquals(Arrays.asList("refresh", "loadMore", "refresh"), calls);
    }
}
