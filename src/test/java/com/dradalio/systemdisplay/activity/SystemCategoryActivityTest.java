/*
 * Each test opens SystemCategoryActivity with a SystemDisplayBean built in open() and passed as
 * the SystemDisplayBean extra. rows() turns each visible row into text, so a whole screen can be
 * compared as one list. tap() finds a row by that text and clicks the child at the same index. The
 * tall w360dp-h2000dp screen lets every row be laid out as a child, so child indexes match list
 * positions.
 */
package com.dradalio.systemdisplay.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ArouterHost;
import com.dradalio.systemdisplay.R;
import com.dradalio.systemdisplay.bean.SystemDisplayBean;

import java.util.ArrayList;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

/**
 * The categories of one system against the API stand-in (sys_show/query_category_sys_list): a
 * header, the groups with one open at a time, its systems three to a row, and a system that opens
 * its detail.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h2000dp")
public class SystemCategoryActivityTest {

    private SystemCategoryActivity mActivity;

    @Before
    public void setUp() {
        // The router host is bound again before each test.
        ArouterHost.rebind();
    }

    private void open(int id, String name) {
        SystemDisplayBean system = new SystemDisplayBean();
        system.setId(id);
        system.setName(name);
        // The picture path comes from the id; for example, id 1 gives "upload/system/1.png".
        system.setImages("upload/system/" + id + ".png");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SystemCategoryActivity.class)
                .putExtra("SystemDisplayBean", system);
        mActivity = Robolectric.buildActivity(SystemCategoryActivity.class, intent).setup().get();
    }

    private RecyclerView list() {
        return mActivity.findViewById(R.id.rcv);
    }

    /**
     * The rows on screen: the header as "header", a group as "name+" when open and "name-" when
     * closed, a system by its name.
     */
    private List<String> rows() {
        // Idling first lets layout and arrow rotation caused by an earlier click land before the
        // rows are read.
        ShadowLooper.idleMainLooper();
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list().getChildCount(); i++) {
            View row = list().getChildAt(i);
            TextView name = row.findViewById(R.id.tv);
            View arrow = row.findViewById(R.id.iv_arrow);
            // A header has no tv, a group has both tv and iv_arrow, and a system has only tv. A
            // group whose arrow is rotated 180 is open, so "数字会议" with a rotated arrow reads
            // "数字会议+".
            rows.add(name == null ? "header" : arrow == null ? name.getText().toString()
                    : name.getText() + (arrow.getRotation() == 180 ? "+" : "-"));
        }
        return rows;
    }

    private void tap(String row) {
        // The row must be on screen. Otherwise indexOf gives -1, getChildAt returns null and
        // performClick throws.
        list().getChildAt(rows().indexOf(row)).performClick();
    }

    @Test
    public void showsTheGroupsWithTheFirstOpenAndASystemOpensItsDetail() throws InterruptedException {
        open(1, "会议系统");
        // Five rows: the header, the open group with its two systems, and the closed group.
        ApiTestCalls.waitFor(() -> list().getChildCount() == 5);

        assertEquals("会议系统", ((TextView) mActivity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals(List.of("header", "数字会议+", "全数字会议讨论系统", "无线会议系统", "视频会议-"), rows());
        GridLayoutManager grid = (GridLayoutManager) list().getLayoutManager();
        // Three spans. Headers and groups take all 3 and systems take 1 each, so systems sit three
        // to a row.
        assertEquals(3, grid.getSpanCount());
        List<Integer> spans = new ArrayList<>();
        for (int i = 0; i < 5; i++) {
            spans.add(grid.getSpanSizeLookup().getSpanSize(i));
        }
        assertEquals(List.of(3, 3, 1, 1, 3), spans);

        tap("无线会议系统");

        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemDetailActivity.class.getName(), next.getComponent().getClassName());
        // "无线会议系统" is system 102 and is passed on as sid.
        assertEquals(102, next.getIntExtra("sid", -1));
    }

    @Test
    public void openingAGroupClosesTheOtherAndTappingItAgainClosesIt() throws InterruptedException {
        open(1, "会议系统");
        ApiTestCalls.waitFor(() -> list().getChildCount() == 5);

        // Opening "视频会议" closes "数字会议", leaving four rows.
        tap("视频会议-");
        ApiTestCalls.waitFor(() -> list().getChildCount() == 4);
        assertEquals(List.of("header", "数字会议-", "视频会议+", "高清视频会议系统"), rows());

        // Tapping the open group closes it, leaving only the header and the two closed groups.
        tap("视频会议+");
        ApiTestCalls.waitFor(() -> list().getChildCount() == 3);
        assertEquals(List.of("header", "数字会议-", "视频会议-"), rows());

        // Reopening the first group brings back the starting layout.
        tap("数字会议-");
        ApiTestCalls.waitFor(() -> list().getChildCount() == 5);
        assertEquals(List.of("header", "数字会议+", "全数字会议讨论系统", "无线会议系统", "视频会议-"), rows());
    }

    @Test
    public void aSystemWithoutCategoriesShowsTheEmptyState() throws InterruptedException {
        // System 3 has no categories, so the empty view with "暂无数据" shows.
        open(3, "公共广播系统");
        ApiTestCalls.waitFor(() -> mActivity.findViewById(com.belmeria.baseui.R.id.tv_empty) != null
                && mActivity.findViewById(com.belmeria.baseui.R.id.tv_empty).isShown());
        assertEquals("暂无数据", ((TextView) mActivity.findViewById(com.belmeria.baseui.R.id.tv_empty)).getText().toString());
    }
}
