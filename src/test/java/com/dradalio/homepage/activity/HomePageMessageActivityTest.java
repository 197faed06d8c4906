/*
 * Checks the messages screen. It shows three rows in a fixed order (consulting, new products,
 * system), each with the newest message of its kind and its unread badge, and its title carries
 * the count passed in xxcount. The expected values come from the same API call the screen makes,
 * so the test follows the seed data instead of fixing message texts. Both tests log in first
 * because the messages belong to a user.
 */
package com.dradalio.homepage.activity;

import static com.dradalio.homepage.HomeTests.start;
import static com.dradalio.homepage.HomeTests.started;
import static com.dradalio.homepage.HomeTests.tapRow;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.message.MessageEntity;
import com.belmeria.core.message.MessageListBean;
import com.belmeria.core.router.RouteStandIn;
import com.dradalio.homepage.HomeTests;
import com.dradalio.homepage.R;
import com.dradalio.homepage.http.HomePageHttpService;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * The messages: the newest of each of the three kinds with its unread count.
 */
@RunWith(RobolectricTestRunner.class)
public class HomePageMessageActivityTest {

    @Before
    public void setUp() {
        HomeTests.setUp();
    }

    @After
    public void tearDown() {
        HomeTests.tearDown();
    }

    @Test
    public void showsTheThreeKindsWithTheirUnreadCounts() {
        HomeTests.login();
        // With this route stood in, tapping a row starts StandInActivity, whose intent can then be
        // read.
        RouteStandIn.standIn("/me/MessageDetailActivity");
        // Calls the service directly and blocks for the first result, using the session cookie
        // that login stored.
        MessageListBean kinds = RetrofitClient.getInstance().create(HomePageHttpService.class)
                .findMsgMap().blockingFirst().getData();
        HomePageMessageActivity messages = start(HomePageMessageActivity.class, new Intent().putExtra("xxcount", "3"));
        // xxcount "3" gives the title "消息(3)"; without the extra the title is plain "消息", as the
        // second test shows.
        assertEquals("消息(3)", HomeTests.text(messages.getWindow().getDecorView(), R.id.tv_title));

        RecyclerView list = messages.findViewById(R.id.rcv);
        assertEquals(3, list.getAdapter().getItemCount());
        MessageEntity[] expected = {kinds.getConsulationMsg(), kinds.getNewProdMsg(), kinds.getSystemMsg()};
        String[] names = {"业务咨询", "新品发布", "系统通知"};
        for (int i = 0; i < 3; i++) {
            list.scrollToPosition(i);
            HomeTests.settle();
            View row = list.findViewHolderForAdapterPosition(i).itemView;
            assertEquals(names[i], HomeTests.text(row, R.id.tv_name));
            assertEquals(expected[i].getContent(), HomeTests.text(row, R.id.tv_content));
            int unread = expected[i].getUnreadCount();
            // The badge is hidden at zero unread; otherwise it shows the number.
            assertEquals(unread == 0 ? View.GONE : View.VISIBLE, row.findViewById(R.id.tv_num).getVisibility());
            if (unread > 0) {
                assertEquals(unread + "", HomeTests.text(row, R.id.tv_num));
            }
        }
        tapRow(list, 1);
        // Row 1, the new-product kind, opens the message detail with type 2.
        assertEquals(2, started(RouteStandIn.StandInActivity.class).getIntExtra("type", 0));
    }

    /** Pull to refresh loads again and closes the header. */
    @Test
    public void pullToRefreshFinishes() {
        HomeTests.login();
        HomePageMessageActivity messages = start(HomePageMessageActivity.class, new Intent());
        assertEquals("消息", HomeTests.text(messages.getWindow().getDecorView(), R.id.tv_title));
        SmartRefreshLayout refresh = messages.findViewById(R.id.refreshLayout);
        refresh.autoRefresh();
        // Two seconds of looper clock let the refresh request answer and the header close.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS);
        assertFalse(refresh.isRefreshing());
        assertEquals(3, ((RecyclerView) messages.findViewById(R.id.rcv)).getAdapter().getItemCount());
    }
}
