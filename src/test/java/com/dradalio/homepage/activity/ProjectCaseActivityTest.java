/*
 * Checks the case library: one tab per case group, whose list shows that group's cases, with the
 * first group holding two cases and the second one. Tapping a case routes to the web page screen,
 * which is stood in so its intent can be read.
 */
package com.dradalio.homepage.activity;

import static com.dradalio.homepage.HomeTests.start;
import static com.dradalio.homepage.HomeTests.started;
import static com.dradalio.homepage.HomeTests.tapRow;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v7.widget.RecyclerView;

import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.router.RouteStandIn;
import com.dradalio.homepage.HomeTests;
import com.dradalio.homepage.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The case library: a tab per case group listing its cases, a case opening its page.
 */
@RunWith(RobolectricTestRunner.class)
public class ProjectCaseActivityTest {

    @Before
    public void setUp() {
        HomeTests.setUp();
    }

    @After
    public void tearDown() {
        HomeTests.tearDown();
    }

    @Test
    public void eachGroupListsItsCasesAndACaseOpensItsPage() {
        // Stands in for the web page route so the case tap starts StandInActivity.
        RouteStandIn.standIn("/app/HtmlActivity");
        ProjectCaseActivity cases = start(ProjectCaseActivity.class, new Intent());
        TabLayout tabs = cases.findViewById(R.id.tablayout);
        assertEquals(2, tabs.getTabCount());
        RecyclerView list = cases.findViewById(R.id.mRcv);
        assertEquals(2, list.getAdapter().getItemCount());

        tabs.getTabAt(1).select();
        HomeTests.settle();
        assertEquals(1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        Intent page = started(RouteStandIn.StandInActivity.class);
        assertEquals("大剧院主舞台", page.getStringExtra("title"));
        // The page URL is BASE_URL followed by the case's relative path.
        assertEquals(HttpConstants.BASE_URL + "case/3.html", page.getStringExtra("url"));
    }
}
