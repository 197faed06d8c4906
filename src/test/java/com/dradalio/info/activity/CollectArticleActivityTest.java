/*
 * Tests the collected-articles screen from start to finish. Three articles are collected through
 * the HTTP service before the screen starts. The test then checks the list, opening a row, and
 * edit mode: deleting one chosen row, selecting all, and deleting the rest. The final checks read
 * the service again, because each deletion changes what the server holds and not only the adapter.
 */
package com.dradalio.info.activity;

import static com.dradalio.homepage.HomeTests.lastToast;
import static com.dradalio.homepage.HomeTests.start;
import static com.dradalio.homepage.HomeTests.started;
import static com.dradalio.homepage.HomeTests.tap;
import static com.dradalio.homepage.HomeTests.tapRow;
import static com.dradalio.homepage.HomeTests.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belmeria.core.http.util.RetrofitClient;
import com.dradalio.homepage.HomeTests;
import com.dradalio.info.R;
import com.dradalio.info.http.InfoHttpService;

import java.util.HashMap;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * The collected articles: the list, opening one, and in edit mode delete one, then select all and delete.
 */
@RunWith(RobolectricTestRunner.class)
public class CollectArticleActivityTest {

    @Before
    public void setUp() {
        // The shared environment has to be set up before login, because the session that the
        // collect calls and the screen use comes from login.
        HomeTests.setUp();
        HomeTests.login();
    }

    @After
    public void tearDown() {
        HomeTests.tearDown();
    }

    @Test
    public void listsOpensSelectsAllAndDeletes() throws InterruptedException {
        // Articles 10, 11 and 12 are collected. blockingFirst waits for each reply, so all three
        // exist before the screen loads its list.
        for (int id = 10; id <= 12; id++) {
            HashMap<String, String> params = new HashMap<>();
            params.put("articleId", id + "");
            service().collectArticle(params).blockingFirst();
        }
        CollectArticleActivity collected = start(CollectArticleActivity.class, new Intent());
        View page = collected.getWindow().getDecorView();
        RecyclerView list = collected.findViewById(R.id.rcv);
        // The adapter counts one item beyond the three collected articles.
        assertEquals(3 + 1, list.getAdapter().getItemCount());
        tapRow(list, 0);
        // Row 0 opens article 12, the last one collected, so the newest collection is listed
        // first.
        assertEquals(12, started(InfoDetailActivity.class).getIntExtra("id", 0));

        // Tapping tv_right turns on edit mode, which shows the rl_choose bar.
        tap(collected.findViewById(R.id.tv_right));
        assertEquals(View.VISIBLE, collected.findViewById(R.id.rl_choose).getVisibility());
        // Deleting with no row chosen is refused with the failure toast.
        tap(collected.findViewById(R.id.tv_delete));
        assertEquals("操作失败", lastToast());
        // In edit mode, tapping a row chooses it instead of opening it, so the chosen count goes
        // from 0 to 1.
        tapRow(list, 0);
        assertEquals("1", text(page, R.id.tv_choosenumber));
        // The delete button lets one tap through per 1.5 s of the device's (here the real) clock.
        Thread.sleep(1600);
        tap(collected.findViewById(R.id.tv_delete));
        assertEquals("操作成功", lastToast());
        assertEquals("0", text(page, R.id.tv_choosenumber));
        // One row is gone, leaving 2 articles plus the extra item.
        assertEquals(2 + 1, list.getAdapter().getItemCount());

        // Select-all chooses both remaining rows and switches its own label to the cancel text.
        tap(collected.findViewById(R.id.tv_choose));
        assertEquals("2", text(page, R.id.tv_choosenumber));
        assertEquals("取消全选", text(page, R.id.tv_choose));

        Thread.sleep(1600);
        tap(collected.findViewById(R.id.tv_delete));
        assertEquals("操作成功", lastToast());
        // The service is asked directly, to show the deletion reached the server and not just the
        // list.
        assertTrue(service().findCollectArticleList(new HashMap<>()).blockingFirst().getData().getList().isEmpty());
        assertEquals(View.GONE, collected.findViewById(R.id.rl_choose).getVisibility());
        assertEquals("还没有收藏的文章", text(page, R.id.tv_empty));

        // With nothing left, edit mode is refused with a toast.
        tap(collected.findViewById(R.id.tv_right));
        assertEquals("暂无可编辑的内容", lastToast());
    }

    /**
     * Each call builds an InfoHttpService proxy from the shared RetrofitClient instance.
     */
    private static InfoHttpService service() {
        return RetrofitClient.getInstance().create(InfoHttpService.class);
    }
}
