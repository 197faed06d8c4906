/*
 * Opens My Consults from the Me page for a stub user with two questions, one of them answered. The
 * test scrolls to that row and checks its question and reply, then checks that the unanswered row
 * hides its reply label.
 */
package com.dradalio.me.activity;

import static org.junit.Assert.assertEquals;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.dradalio.me.MeTests;
import com.dradalio.me.R;
import com.dradalio.me.fragment.MeFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * My consults: the user's questions, newest first, with the salesman's reply under an answered one.
 */
@RunWith(RobolectricTestRunner.class)
public class MyConsultActivityTest {

    @Before
    public void setUp() {
        MeTests.before();
    }

    @Test
    public void listsMyConsultsWithTheirReplies() throws Exception {
        MeTests.login("13800000002");
        MeFragment me = MeTests.host(new MeFragment());
        MeTests.tap(me.getView().findViewById(R.id.tv_myconsult));
        MyConsultActivity consults = MeTests.start(MyConsultActivity.class, MeTests.assertRoutedTo("/me/MyConsultActivity"));
        assertEquals("我的咨询", MeTests.text(consults, R.id.tv_title));

        RecyclerView list = consults.findViewById(R.id.rcv);
        // The count of 2 matches this user's two stub consults.
        MeTests.waitFor(() -> list.getAdapter().getItemCount() == 2);
        list.scrollToPosition(1);
        // Settling after the scroll lets the row at position 1 be laid out, so findViewByPosition
        // does not return null.
        MeTests.settle();
        View answered = list.getLayoutManager().findViewByPosition(1);
        assertEquals("岩板餐桌有哪些尺寸？", ((TextView) answered.findViewById(R.id.tv_myconsult_mytip_content)).getText().toString());
        assertEquals("有1.4米和1.6米两种", ((TextView) answered.findViewById(R.id.tv_myconsult_ctip_content)).getText().toString());
        // The unanswered row's reply label is invisible, not gone, so it still takes up layout
        // space.
        assertEquals(View.INVISIBLE, list.getLayoutManager().findViewByPosition(0).findViewById(R.id.tv_myconsult_ctip).getVisibility());
    }
}
