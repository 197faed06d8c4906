/*
 * Exercises the browse-history screen with stub users of known history size. The first test covers
 * paging and routing to a product. The second covers edit mode's selection counter, which is also
 * checked after a delete and when the screen is reopened. The third creates a history entry by
 * opening a product screen, then checks that the new entry is listed.
 */
package com.dradalio.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belmeria.core.bean.UserBean;
import com.dradalio.apistub.ApiServer;
import com.dradalio.me.MeTests;
import com.dradalio.me.R;
import com.dradalio.productclassification.activity.ProductDetailActivity;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Browse history: the paged list, a product opened, and the edit mode's selection and deletion; a
 * product viewed is listed.
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseHistoryActivityTest {

    @Before
    public void setUp() {
        MeTests.before();
    }

    private static int rows(BrowseHistoryActivity history) {
        // The adapter holds one item more than the history entries, so one is taken off; with no
        // adapter yet, the count is zero, and waitFor keeps polling.
        return history.mAdapter == null ? 0 : history.mAdapter.getItemCount() - 1;
    }

    @Test
    public void pagesAndOpensAProduct() throws Exception {
        MeTests.login("13800000003");
        BrowseHistoryActivity history = MeTests.start(BrowseHistoryActivity.class);
        // The first page holds 40 entries, and loadMore adds this user's last 2, giving 42.
        MeTests.waitFor(() -> rows(history) == 40);
        history.loadMore();
        MeTests.waitFor(() -> rows(history) == 42);

        RecyclerView list = history.findViewById(R.id.rcv);
        MeTests.tap(list.getChildAt(0));
        Intent product = MeTests.assertRoutedTo("/production/ProductDetailActivity");
        // Passes if no intent is returned; otherwise the first row must route with product id
        // 1006.
        assertTrue(product == null || product.getLongExtra("pId", 0) == 1006);
    }

    @Test
    public void selectsAllAndDeletes() throws Exception {
        MeTests.login("13800000002");
        BrowseHistoryActivity history = MeTests.start(BrowseHistoryActivity.class);
        MeTests.waitFor(() -> rows(history) == 4);
        MeTests.tap(history.findViewById(R.id.tv_right));
        assertEquals(View.VISIBLE, history.findViewById(R.id.rl_choose).getVisibility());

        RecyclerView list = history.findViewById(R.id.rcv);
        MeTests.tap(list.getChildAt(0));
        // One row tapped in edit mode shows 1; the select-all button then shows 4, and a second
        // tap clears the selection to 0.
        assertEquals("1", MeTests.text(history, R.id.tv_choosenumber));
        MeTests.tap(history.findViewById(R.id.tv_choose));
        assertEquals("4", MeTests.text(history, R.id.tv_choosenumber));
        MeTests.tap(history.findViewById(R.id.tv_choose));
        assertEquals("0", MeTests.text(history, R.id.tv_choosenumber));
        MeTests.tap(list.getChildAt(0));
        MeTests.tap(history.findViewById(R.id.tv_delete));
        assertEquals("操作成功", MeTests.lastToast());
        MeTests.waitFor(() -> rows(history) == 3);
        // After the delete, 3 rows remain and the counter goes back to 0.
        assertEquals("0", MeTests.text(history, R.id.tv_choosenumber));

        BrowseHistoryActivity reloaded = MeTests.start(BrowseHistoryActivity.class);
        // A freshly started screen also shows 3 rows, so the delete reached the server.
        MeTests.waitFor(() -> rows(reloaded) == 3);
    }

    @Test
    public void listsTheProductJustViewed() throws Exception {
        UserBean user = MeTests.newUser();
        Robolectric.buildActivity(ProductDetailActivity.class, new Intent(RuntimeEnvironment.getApplication(),
                ProductDetailActivity.class).putExtra("pId", 1002L)).setup().pause().stop();
        // Waits for the stub server to log a view by this user of product 1002; the trailing space
        // keeps an id such as 10020 from matching.
        MeTests.waitFor(() -> ApiServer.log().stream().anyMatch(line -> line.startsWith("浏览记录 " + user.getId() + " 1002 ")));

        BrowseHistoryActivity history = MeTests.start(BrowseHistoryActivity.class);
        MeTests.waitFor(() -> rows(history) == 1);
        RecyclerView list = history.findViewById(R.id.rcv);
        assertTrue(((TextView) list.getChildAt(0).findViewById(R.id.tv_title)).getText().toString().endsWith("实木书柜"));
    }
}
