/*
 * Fills a VerticalTabLayout with three titled tabs through an adapter, preselects the middle one,
 * and taps the third tab twice, recording the listener events in order. The expected list shows
 * three cases. The preselection is reported as a selection with no click. A tap on a new tab is
 * reported as click then select. A tap on the tab already selected is reported as click then
 * reselect.
 */
package com.belmeria.baseui.view.verticalindicator;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.belmeria.baseui.Gestures;
import com.belmeria.baseui.view.verticalindicator.adapter.SimpleTabAdapter;
import com.belmeria.baseui.view.verticalindicator.widget.ITabView;
import com.belmeria.baseui.view.verticalindicator.widget.TabView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * A tap on a tab reports the click, selects the tab and reports the selection; a second tap on
 * it reports a reselection.
 */
@RunWith(RobolectricTestRunner.class)
public class VerticalTabLayoutTest {

    @Test
    public void tapSelectsTheTabAndReportsIt() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        VerticalTabLayout tabs = new VerticalTabLayout(activity);
        activity.setContentView(tabs);
        final List<String> events = new ArrayList<>();
        final TabView[] selected = new TabView[1];
        tabs.setOnTabClickListener((tab, position) -> events.add("click" + position));
        tabs.addOnTabSelectedListener(new VerticalTabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabView tab, int position) {
                events.add("select" + position);
                selected[0] = tab;
            }

            @Override
            public void onTabReselected(TabView tab, int position) {
                events.add("reselect" + position);
            }
        });
        final List<String> titles = Arrays.asList("网关", "面板", "传感器");
        // Set before the adapter, so position 1 is selected when the tabs are built, which gives
        // the leading select1.
        tabs.setFirstSelectPosition(1).setTabAdapter(new SimpleTabAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public DividerBean getDividerBean(int position) {
                // A 1-pixel divider sits between tabs, which is why the taps below step 101 pixels
                // per tab.
                return new DividerBean(1, android.R.color.darker_gray);
            }

            @Override
            public ITabView.TabTitle getTitle(int position) {
                return new ITabView.TabTitle.Builder().setContent(titles.get(position)).build();
            }
        });
        tabs.setTabHeight(100);
        ShadowLooper.idleMainLooper();

        // With 100-pixel tabs and 1-pixel dividers, tab 2 starts at 2 × 101 = 202, so y = 252
        // lands in its middle.
        Gestures.tap(tabs, 50, 2 * 101 + 50);
        assertEquals("传感器", selected[0].getText().toString());
        assertTrue(selected[0].isSelected());
        Gestures.tap(tabs, 50, 2 * 101 + 50);
        assertEquals(Arrays.asList("select1", "click2", "select2", "click2", "reselect2"), events);
    }
}
