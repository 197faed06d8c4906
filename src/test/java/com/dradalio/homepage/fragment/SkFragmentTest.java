package com.dradalio.homepage.fragment;

import static com.dradalio.homepage.HomeTests.host;
import static com.dradalio.homepage.HomeTests.started;
import static com.dradalio.homepage.HomeTests.tap;
import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belmeria.core.router.RouteStandIn;
import com.dradalio.homepage.HomeTests;
import com.dradalio.homepage.R;
import com.dradalio.homepage.activity.ProjectCaseActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The company page: introduction, honours, projects, courses and videos, with its links to a
 * video, the case library and the journal.
 */
@RunWith(RobolectricTestRunner.class)
public class SkFragmentTest {

    @Before
    public void setUp() {
        HomeTests.setUp();
    }

    @After
    public void tearDown() {
        HomeTests.tearDown();
    }

    @Test
    public void showsTheCompanyAndOpensVideoCasesAndJournal() {
        // Both routes are stood in, so the video and journal taps each start StandInActivity.
        RouteStandIn.standIn("/app/VideoPlayActivity", "/app/SkJournalActivity");
        SkFragment company = host(new SkFragment());
        View page = company.getView();
        // When the page is hosted like this, its back arrow is hidden.
        assertEquals(View.GONE, page.findViewById(R.id.iv_back).getVisibility());
        assertEquals(company.getString(R.string.sk_introduction_new), HomeTests.text(page, R.id.tv_introduction));
        // Ten honour pages, thirteen projects, five courses and two video pages come from the
        // page's own data and the seed.
        assertEquals(10, ((ViewPager) page.findViewById(R.id.vp_special_honor)).getAdapter().getCount());
        assertEquals(13, ((RecyclerView) page.findViewById(R.id.rcv_project)).getAdapter().getItemCount());
        assertEquals(5, ((RecyclerView) page.findViewById(R.id.rcv_sh)).getAdapter().getItemCount());
        assertEquals(2, ((ViewPager) page.findViewById(R.id.vp_video)).getAdapter().getCount());

        // The cover of the video page the pager shows opens that video.
        tap(firstVideo(company).getView().findViewById(R.id.iv_cover));
        Intent video = started(RouteStandIn.StandInActivity.class);
        // The video's title and path reach the player as file_open_title and file_open_path.
        assertEquals("公司宣传片", video.getStringExtra("file_open_title"));
        assertEquals("https://files.example/video/company.mp4", video.getStringExtra("file_open_path"));

        tap(page.findViewById(R.id.tv_sk_projectcase));
        started(ProjectCaseActivity.class);
        tap(page.findViewById(R.id.tv_sk_journal));
        started(RouteStandIn.StandInActivity.class);
    }

    /**
     * Looks through the page's child fragments for the SkVideoFragment whose user-visible hint is
     * set, which is the page the pager shows; it fails if there is none.
     */
    private static Fragment firstVideo(SkFragment company) {
        for (Fragment child : company.getChildFragmentManager().getFragments()) {
            if (child instanceof SkVideoFragment && child.getUserVisibleHint()) {
                return child;
            }
        }
        throw new AssertionError("no video page");
    }
}
