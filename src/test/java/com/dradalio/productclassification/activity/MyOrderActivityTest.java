/*
 * Drives MyOrderActivity under Robolectric after pointing ProductTests at its host and logging in.
 * row() finds an order's row in the rcv list by the text of its order number. Each step that
 * reaches the server is followed by ApiTestCalls.waitFor on a UI condition, because the list
 * changes when the reply arrives, not when the click happens. sure() taps tv_sure on the latest
 * dialog, so it has to come right after the click that opens a confirmation. In the detail test
 * the detail's result intent is handed back to the list by hand with receiveResult.
 */
package com.dradalio.productclassification.activity;

import android.app.Activity;
import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ARouterUtils;
import com.dradalio.productclassification.ProductTests;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.OrderBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;

/**
 * My orders: the date filter, cancelling and deleting an order, and its detail, whose change the
 * list takes back.
 */
@RunWith(RobolectricTestRunner.class)
public class MyOrderActivityTest {

    /**
     * FIRST is cancelled and then deleted. SECOND stays through the filter and is the order opened
     * in the detail. OLD is the order that the six-month filter removes.
     */
    private static final String FIRST = "配单号：PD202100000001";
    private static final String SECOND = "配单号：PD202100000002";
    private static final String OLD = "配单号：PD202100000003";

    private MyOrderActivity mActivity;
    private RecyclerView mList;

    @Before
    public void openMyOrders() throws InterruptedException {
        ProductTests.host();
        ProductTests.login(ProductTests.USER, ProductTests.PASSWORD);
        // The screen is started through its ARouter path first, so the intent returned by
        // started() carries whatever extras the routing put in.
        ARouterUtils.startWithContext(RuntimeEnvironment.getApplication(), "/production/MyMatchOrderActivity");
        mActivity = Robolectric.buildActivity(MyOrderActivity.class, ProductTests.started(MyOrderActivity.class)).setup().get();
        mList = mActivity.findViewById(R.id.rcv);
        // setup() returns before the order list arrives, so the tests only start once SECOND has a
        // row.
        ApiTestCalls.waitFor(() -> row(SECOND) != null);
    }

    @Test
    public void filterCancelAndDelete() throws InterruptedException {
        // OLD offers delete from the start, while FIRST is first cancelled and only then deleted.
        assertEquals(View.VISIBLE, row(OLD).findViewById(R.id.tv_order_delete).getVisibility());
        row(FIRST).findViewById(R.id.tv_order_cancel).performClick();
        sure();
        // The cancel button disappears only after the server has accepted the cancel, so the test
        // waits for GONE and does not check straight after the tap.
        ApiTestCalls.waitFor(() -> row(FIRST).findViewById(R.id.tv_order_cancel).getVisibility() == View.GONE);
        row(FIRST).findViewById(R.id.tv_order_delete).performClick();
        sure();
        // A deleted order leaves the list, so row() returns null for it.
        ApiTestCalls.waitFor(() -> row(FIRST) == null);

        mActivity.findViewById(R.id.tv_right).performClick();
        // The filter popup is read from a private field by reflection, so renaming
        // mSpinnerPopupwindow breaks this test.
        PopupWindow filter = ReflectionHelpers.getField(mActivity, "mSpinnerPopupwindow");
        RecyclerView choices = filter.getContentView().findViewById(R.id.rcv);
        // Choice 1 in the popup is the "6个月内" range (within six months), which the next line
        // checks before it is tapped.
        TextView sixMonths = ProductTests.row(choices, 1).findViewById(R.id.tv);
        assertEquals("6个月内", sixMonths.getText().toString());
        ProductTests.row(choices, 1).performClick();
        // After the filter the list drops OLD and keeps SECOND. FIRST is already gone.
        ApiTestCalls.waitFor(() -> row(OLD) == null && row(SECOND) != null);
    }

    @Test
    public void detailCancelsAndTheListFollows() throws InterruptedException {
        row(SECOND).performClick();
        ShadowActivity.IntentForResult request = Shadows.shadowOf(mActivity).getNextStartedActivityForResult();
        assertEquals(51, request.requestCode);
        // The detail is built from the same intent the list sent, so it receives the order the
        // list passed.
        MyOrderDetailActivity detail = Robolectric.buildActivity(MyOrderDetailActivity.class, request.intent).setup().get();
        // Order SECOND has exactly one product line, SK-1002.
        ApiTestCalls.waitFor(() -> detail.mRcv.getAdapter().getItemCount() == 1);
        assertEquals(SECOND, detail.mTvOrdernum.getText().toString());
        assertEquals("SK-1002　实木书柜", ((TextView) ProductTests.row(detail.mRcv, 0).findViewById(R.id.tv_order_title)).getText().toString());
        assertEquals("取消", detail.mTvOperate.getText().toString());
        detail.mTvOperate.performClick();
        sure();
        // Once the cancel is confirmed, the operate button changes from "取消" (cancel) to "删除"
        // (delete) and the status changes to "已取消" (cancelled).
        ApiTestCalls.waitFor(() -> "删除".equals(detail.mTvOperate.getText().toString()));
        assertEquals("已取消", detail.mTvOrderStatus.getText().toString());

        // Going back sets the result. Its OrderBean carries status 2 after the cancel.
        detail.onBackPressed();
        Intent result = Shadows.shadowOf(detail).getResultIntent();
        assertEquals(2, ((OrderBean) result.getParcelableExtra("OrderBean")).getOrderStatus());
        Shadows.shadowOf(mActivity).receiveResult(request.intent, Activity.RESULT_OK, result);
        // Idling the looper lets the list handle the result and rebind the row before it is
        // checked.
        ShadowLooper.idleMainLooper();
        // The list updates SECOND's row from the returned bean, without reloading, and hides its
        // cancel button.
        assertEquals(View.GONE, row(SECOND).findViewById(R.id.tv_order_cancel).getVisibility());
    }

    private static void sure() {
        // getLatestDialog returns the most recently shown dialog, so this must run before any
        // other dialog opens.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
    }

    /**
     * The row of the order with that number, or null.
     */
    private View row(String number) {
        // Rows without a tv_ordernum view are skipped by the null check.
        for (View row : ProductTests.rows(mList)) {
            TextView text = row.findViewById(R.id.tv_ordernum);
            if (text != null && number.equals(text.getText().toString())) {
                return row;
            }
        }
        // Null when no laid-out row has that number, which the waits use to detect that an order
        // was removed.
        return null;
    }
}
