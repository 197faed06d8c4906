/*
 * Opens the contact screen and the message list through their routes, then checks their rows and
 * the activities their taps start. Rows are read through ProductTests.row, which lays out the list
 * before looking up the row. The contact test runs without a signed-in user, while the message
 * test signs in first.
 */
package com.dradalio.productclassification.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ARouterUtils;
import com.dradalio.me.activity.MessageDetailActivity;
import com.dradalio.productclassification.ProductTests;
import com.dradalio.productclassification.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;

/**
 * Contact sales (the salespeople, a tap offers the call) and the messages (each kind opens the
 * message detail of its kind).
 */
@RunWith(RobolectricTestRunner.class)
public class ContactAndMessagesTest {

    @Before
    public void setUp() {
        ProductTests.host();
    }

    @Test
    public void salespeopleWithAreaAndPhoneOfferTheCall() throws InterruptedException {
        ARouterUtils.startWithContext(RuntimeEnvironment.getApplication(), "/production/ContactDradalioActivity");
        ContactDradalioActivity activity = Robolectric.buildActivity(ContactDradalioActivity.class,
                ProductTests.started(ContactDradalioActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv);
        // The list fills in asynchronously, so the test waits until its adapter holds the single
        // salesperson.
        ApiTestCalls.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        assertEquals("王业务", text(list, R.id.tv_name));
        assertEquals("华南区", text(list, R.id.tv_address));
        assertEquals("13800000001", text(list, R.id.tv_phone));

        ProductTests.row(list, 0).performClick();
        // The row tap shows a confirmation dialog. Only its confirm button starts the dial intent,
        // which carries the phone number as a tel: URI.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent call = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:13800000001"), call.getData());
    }

    @Test
    public void eachMessageKindOpensItsDetail() throws InterruptedException {
        ProductTests.login(ProductTests.USER, ProductTests.PASSWORD);
        ARouterUtils.startWithContext(RuntimeEnvironment.getApplication(), "/production/ProductMessageActivity");
        ProductMessageActivity activity = Robolectric.buildActivity(ProductMessageActivity.class,
                ProductTests.started(ProductMessageActivity.class)).setup().get();
        ApiTestCalls.waitFor(() -> activity.mRcv.getAdapter() != null && activity.mRcv.getAdapter().getItemCount() == 3);
        // Rows 0 to 2 hold kinds 1 to 3. Each tap must start the message detail with its kind as
        // the type extra; a missing extra would read as the default 0 and fail.
        for (int kind = 1; kind <= 3; kind++) {
            ProductTests.row(activity.mRcv, kind - 1).performClick();
            assertEquals(kind, ProductTests.started(MessageDetailActivity.class).getIntExtra("type", 0));
        }

        // A pull-to-refresh is started in code, and the wait ends only when that refresh
        // completes.
        activity.mRefreshLayout.autoRefresh();
        ApiTestCalls.waitFor(() -> !activity.mRefreshLayout.isRefreshing());
    }

    /**
     * Lays out the list and reads a view from its first row.
     */
    private static String text(RecyclerView list, int id) {
        return ((TextView) ProductTests.row(list, 0).findViewById(id)).getText().toString();
    }
}
