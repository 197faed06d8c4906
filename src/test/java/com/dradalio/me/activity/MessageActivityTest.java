/*
 * Tests the message screens. The kind list is titled with the unread count passed in as xxcount
 * and shows each kind's own unread number. Opening a kind routes to its detail list by type, and a
 * refresh afterwards shows that kind as read. The consult inbox is tested with the salesman user:
 * a reply goes through the reply screen and then shows up in place of the reply button.
 */
package com.dradalio.me.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.dradalio.me.MeTests;
import com.dradalio.me.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Messages: the three kinds with their unread counts, the list of one kind (read from then on)
 * and a new-product message's products.
 */
@RunWith(RobolectricTestRunner.class)
public class MessageActivityTest {

    @Before
    public void setUp() {
        MeTests.before();
    }

    private static String row(RecyclerView list, int position, int id) {
        // Uses getChildAt, which indexes laid-out children, not adapter positions; the two match
        // here only because each list sits at its top.
        return ((TextView) list.getChildAt(position).findViewById(id)).getText().toString();
    }

    @Test
    public void listsKindsThenMessagesOfOneKind() throws Exception {
        MeTests.login("13800000002");
        MessageActivity messages = MeTests.start(MessageActivity.class, new Intent().putExtra("xxcount", "3"));
        // The count from the intent extra appears in brackets in the title, so "3" gives a
        // bracketed 3.
        assertEquals("消息(3)", MeTests.text(messages, R.id.tv_title));
        RecyclerView kinds = messages.findViewById(R.id.rcv);
        MeTests.waitFor(() -> kinds.getChildCount() == 3);
        assertEquals("业务咨询", row(kinds, 0, R.id.tv_name));
        // The first kind shows one unread message.
        assertEquals("1", row(kinds, 0, R.id.tv_num));
        assertEquals("新品发布：岩板系列", row(kinds, 1, R.id.tv_content));

        MeTests.tap(kinds.getChildAt(1));
        Intent detail = MeTests.assertRoutedTo("/me/MessageDetailActivity");
        // The second row (index 1) routes with type 2, the new-product kind.
        assertEquals(2, detail.getIntExtra("type", 0));
        MessageDetailActivity newProducts = MeTests.start(MessageDetailActivity.class, detail);
        assertEquals("新品发布", MeTests.text(newProducts, R.id.tv_title));
        RecyclerView list = newProducts.findViewById(R.id.rcv);
        MeTests.waitFor(() -> list.getChildCount() > 0);
        assertEquals("新品发布：岩板系列", row(list, 0, R.id.tv_textpic_title));
        // The text-and-picture block of a new-product message routes to that release's product
        // list.
        MeTests.tap(list.getChildAt(0).findViewById(R.id.tv_textpic_layout));
        MeTests.assertRoutedTo("/production/ProductNewMsgListActivity");

        SmartRefreshLayout refresh = messages.findViewById(R.id.refreshLayout);
        // The kind list is refreshed after the detail list was opened; the refresh must finish
        // before the counts are read.
        refresh.autoRefresh();
        MeTests.settle();
        assertFalse(refresh.isRefreshing());
        // The new-product kind's unread number is hidden, because opening its list marked its
        // messages read.
        assertEquals(View.GONE, kinds.getChildAt(1).findViewById(R.id.tv_num).getVisibility());
    }

    @Test
    public void consultInboxRepliesToACustomer() throws Exception {
        // The consult inbox is read as the salesman, whose first kind opens the consult screen.
        MeTests.login(MeTests.SALESMAN);
        MessageActivity messages = MeTests.start(MessageActivity.class, new Intent());
        RecyclerView kinds = messages.findViewById(R.id.rcv);
        MeTests.waitFor(() -> kinds.getChildCount() > 0);
        MeTests.tap(kinds.getChildAt(0));
        Intent inbox = MeTests.assertRoutedTo("/me/MessageDetailConsultActivity");

        MessageDetailConsultActivity consults = MeTests.start(MessageDetailConsultActivity.class, inbox);
        RecyclerView list = consults.findViewById(R.id.rcv);
        // Waits on the adapter count, since the reply check needs all three consults loaded.
        MeTests.waitFor(() -> list.getAdapter().getItemCount() == 3);
        assertEquals("沙发可以上门清洗吗？", row(list, 0, R.id.tv_myconsult_mytip_content));
        MeTests.tap(list.getChildAt(0).findViewById(R.id.tv_reply));
        Intent reply = MeTests.assertRoutedTo("/me/MY_REPLY_DETAIL");
        // The reply route carries the id of the customer who asked, here 3.
        assertEquals(3, reply.getIntExtra("consulterId", 0));

        MyReplyDetailActivity answer = MeTests.start(MyReplyDetailActivity.class, reply);
        MeTests.type(answer, R.id.et_my_reply, "可以，预约后上门");
        MeTests.tap(answer.findViewById(R.id.confirm));
        assertEquals("回复成功", MeTests.lastToast());

        consults = MeTests.start(MessageDetailConsultActivity.class, inbox);
        RecyclerView replied = consults.findViewById(R.id.rcv);
        // Waits for laid-out rows as well as the adapter count, because row() reads a child view.
        MeTests.waitFor(() -> replied.getAdapter().getItemCount() == 3 && replied.getChildCount() > 0);
        assertEquals("可以，预约后上门", row(replied, 0, R.id.tv_myconsult_ctip_content));
        // An answered consult shows the reply text and hides its reply button.
        assertEquals(View.GONE, replied.getChildAt(0).findViewById(R.id.tv_reply).getVisibility());
    }
}
