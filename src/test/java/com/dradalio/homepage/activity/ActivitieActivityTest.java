package com.dradalio.homepage.activity;

import static com.dradalio.homepage.HomeTests.lastToast;
import static com.dradalio.homepage.HomeTests.start;
import static com.dradalio.homepage.HomeTests.started;
import static com.dradalio.homepage.HomeTests.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.DialogFragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belmeria.baseui.Gestures;
import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.core.base.adapter.BaseAdapter;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.utils.gson.GsonUtils;
import com.dradalio.homepage.HomeTests;
import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.ActivitieBean;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The activities: the recent and past tabs each list their own, and an activity's detail shows
 * its banner, dates, place and pictures.
 */
@RunWith(RobolectricTestRunner.class)
public class ActivitieActivityTest {

    @Before
    public void setUp() {
        HomeTests.setUp();
    }

    @After
    public void tearDown() {
        HomeTests.tearDown();
    }

    @Test
    public void recentAndPastTabsListTheirOwnActivities() {
        // start runs create through resume and then settles, so the first tab's request has
        // already been answered.
        ActivitieActivity activities = start(ActivitieActivity.class, new Intent());
        TabLayout tabs = activities.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        RecyclerView list = activities.findViewById(R.id.mRcv);
        // titles reads the adapter's backing beans rather than drawn rows, so the result does not
        // depend on how many rows are laid out.
        assertEquals("[专业音响技术交流会, 新品体验日]", titles(list).toString());

        tabs.getTabAt(1).select();
        HomeTests.settle();
        assertEquals("[经销商培训营, 会议系统巡展]", titles(list).toString());
        // Going back to the first tab shows only the recent activities again, not the past ones
        // with the recent ones added.
        tabs.getTabAt(0).select();
        HomeTests.settle();
        assertEquals("[专业音响技术交流会, 新品体验日]", titles(list).toString());
    }

    @Test
    public void detailShowsBannerDatesPlaceAndPictures() {
        ActivitieActivity activities = start(ActivitieActivity.class, new Intent());
        tapRow(activities.findViewById(R.id.mRcv), 0);
        // started consumes the intent the row tap fired, and the detail is built from exactly
        // those extras.
        ActivitieDetailActivity detail = start(ActivitieDetailActivity.class, started(ActivitieDetailActivity.class));

        RecyclerView sections = detail.findViewById(R.id.rcv);
        // One banner row, one content row, and a row for each of the two pictures give four.
        assertEquals(1 + 1 + 2, sections.getAdapter().getItemCount());
        View content = row(sections, 1);
        assertEquals("专业音响技术交流会", HomeTests.text(content, R.id.tv_title));
        assertEquals("2026-12-20~2026-12-21", HomeTests.text(content, R.id.tv_time));
        // The city and the place are joined by a full-width space.
        assertEquals("广州　天河区会展中心", HomeTests.text(content, R.id.tv_location));

        // Row 3 is the second picture. It opens a dialog fragment tagged pic_browser whose picPath
        // is the full URL built by getNetLoadPath.
        HomeTests.tap(row(sections, 3));
        DialogFragment browser = (DialogFragment) detail.getSupportFragmentManager().findFragmentByTag("pic_browser");
        assertEquals(HttpConstants.getNetLoadPath("upload/activity/1d.jpg"), browser.getArguments().getString("picPath"));
    }

    /** A banner tap only tells that it is to come, and pull to refresh closes its header. */
    @Test
    public void bannerTapAndPullToRefresh() {
        // Only the id is set on the bean; the detail loads everything else itself.
        ActivitieDetailActivity detail = start(ActivitieDetailActivity.class, detailOf(1));
        RecyclerView sections = detail.findViewById(R.id.rcv);
        View banner = row(sections, 0).findViewById(R.id.banner);
        // The banner is tapped through a touch gesture at its centre rather than performClick.
        Gestures.tap(banner, banner.getWidth() / 2f, banner.getHeight() / 2f);
        // The toast is a fixed prefix followed by the tapped picture's relative path.
        assertEquals("待开发：upload/activity/1a.jpg", lastToast());

        SmartRefreshLayout refresh = detail.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // Two seconds of looper clock let the refresh finish. A count that is still 4 shows that
        // reloading replaces the sections instead of appending to them.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(refresh.isRefreshing());
        assertEquals(4, sections.getAdapter().getItemCount());
    }

    @Test
    public void unknownActivityShowsNoData() {
        ActivitieDetailActivity detail = start(ActivitieDetailActivity.class, detailOf(99));
        // No seeded activity has id 99, so the detail falls back to its empty view.
        assertEquals("暂无数据", HomeTests.text(detail.getWindow().getDecorView(), R.id.tv_empty));
    }

    /**
     * Parses JSON holding only the id, so every other field of the bean keeps its Gson default.
     * The bean is put under the extra key the detail screen reads.
     */
    private static Intent detailOf(int id) {
        ActivitieBean bean = GsonUtils.getGson(true).fromJson("{\"id\":" + id + "}", ActivitieBean.class);
        return new Intent().putExtra("ActivitieBean", bean);
    }

    /**
     * Scrolls first because findViewHolderForAdapterPosition returns null for a row that is not
     * laid out, and that would fail here with a NullPointerException.
     */
    private static View row(RecyclerView list, int position) {
        list.scrollToPosition(position);
        HomeTests.settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /**
     * The cast assumes the list's adapter is a BaseAdapter of ActivitieBean.
     */
    @SuppressWarnings("unchecked")
    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (ActivitieBean bean : ((BaseAdapter<ActivitieBean>) list.getAdapter()).getList()) {
            titles.add(bean.getTitle());
        }
        return titles;
    }
}
