/*
 * Tests the article detail screen. It checks the title, author line, time and the HTML body loaded
 * into the WebView. It checks that collecting while logged out goes to the login route, and that
 * after login collecting toggles and liking counts once. It also covers an article already
 * collected by the user and an id with no article. Collect state is checked both on screen and
 * through the service's own collect-state call.
 */
package com.dradalio.info.activity;

import static com.dradalio.homepage.HomeTests.start;
import static com.dradalio.homepage.HomeTests.started;
import static com.dradalio.homepage.HomeTests.tap;
import static com.dradalio.homepage.HomeTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.webkit.WebView;

import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.router.RouteStandIn;
import com.dradalio.homepage.HomeTests;
import com.dradalio.info.R;
import com.dradalio.info.http.InfoHttpService;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

/**
 * The article: its title, author, time and text; collecting and taking it back; liking.
 */
@RunWith(RobolectricTestRunner.class)
public class InfoDetailActivityTest {

    @Before
    public void setUp() {
        // Login is left to each test, because the first test must start logged out.
        HomeTests.setUp();
    }

    @After
    public void tearDown() {
        HomeTests.tearDown();
    }

    @Test
    public void showsTheArticleAndCollectsLikesAfterLogin() {
        // Swaps the login route for RouteStandIn's activity, so that a tap needing login starts
        // StandInActivity, as the test checks after the collect tap.
        RouteStandIn.standIn("/login/LoginActivity");
        // The "title" extra differs from the title checked below, because the shown title comes
        // from the server's article 5.
        InfoDetailActivity article = start(InfoDetailActivity.class, new Intent().putExtra("id", 5).putExtra("title", "标题"));
        View page = article.getWindow().getDecorView();
        assertEquals("无线话筒行业动态（5）", text(page, R.id.tv_article_title));
        assertEquals("市场部　2021-03-23 10:00:00", text(page, R.id.tv_info));
        // Robolectric's WebView shadow keeps the last HTML passed to loadDataWithBaseURL, so the
        // article body can be checked without rendering it.
        assertTrue(Shadows.shadowOf((WebView) article.findViewById(R.id.wv)).getLastLoadDataWithBaseURL().data
                .contains("无线话筒行业动态（5）。正文内容。"));
        assertEquals("点赞 0", text(page, R.id.tv_like));
        tap(article.findViewById(R.id.tv_collect));
        started(RouteStandIn.StandInActivity.class);

        // Logging in while the screen is already open lets the next collect tap go to the server
        // instead of the login route.
        HomeTests.login();
        tap(article.findViewById(R.id.tv_collect));
        assertEquals("已收藏", text(page, R.id.tv_collect));
        // Reads the collect state back from the server, so the label change is shown to match what
        // was stored.
        assertTrue(collected(5));
        tap(article.findViewById(R.id.tv_collect));
        assertEquals("收藏", text(page, R.id.tv_collect));
        assertFalse(collected(5));

        // The first like raises the count from 0 to 1 and marks the button selected.
        tap(article.findViewById(R.id.tv_like));
        assertEquals("点赞 1", text(page, R.id.tv_like));
        assertTrue(article.findViewById(R.id.tv_like).isSelected());
        // A second tap leaves the count at 1, so a like is not taken back.
        tap(article.findViewById(R.id.tv_like));
        assertEquals("点赞 1", text(page, R.id.tv_like));
    }

    /** An article the user has collected opens as collected. */
    @Test
    public void opensWithTheUsersCollectState() {
        HomeTests.login();
        HashMap<String, String> params = new HashMap<>();
        params.put("articleId", "6");
        // Article 6 is collected before the screen starts, so the screen must load the user's
        // state to show the collected label.
        service().collectArticle(params).blockingFirst();
        InfoDetailActivity article = start(InfoDetailActivity.class, new Intent().putExtra("id", 6));
        assertEquals("已收藏", text(article.getWindow().getDecorView(), R.id.tv_collect));
        service().collectArticle(params).blockingFirst();
    }

    @Test
    public void unknownArticleShowsNoData() {
        // No article has id 999, so the screen shows its empty view with the not-found text.
        InfoDetailActivity article = start(InfoDetailActivity.class, new Intent().putExtra("id", 999));
        assertEquals("文章不存在或已删除", text(article.getWindow().getDecorView(), R.id.tv_empty));
    }

    private static boolean collected(int id) {
        HashMap<String, String> params = new HashMap<>();
        params.put("articleId", id + "");
        // getData is unboxed to boolean, so it must be non-null.
        return service().findArticleCollectState(params).blockingFirst().getData();
    }

    private static InfoHttpService service() {
        return RetrofitClient.getInstance().create(InfoHttpService.class);
    }
}
