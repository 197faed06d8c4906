/*
 * Signs in as the salesman, opens customer orders through their route, and waits until both seeded
 * customers are listed. Lists are read from the CustomerOrderFragment that is visible, laid out in
 * full on a tall screen, so names() reflects the tab shown. The search test filters by name, then
 * clears the filter before changing tab. The confirm test opens an order's detail, confirms it,
 * and follows the call dialog to the dial intent.
 */
package com.dradalio.productclassification.activity;

import android.content.Intent;
import android.net.Uri;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ARouterUtils;
import com.dradalio.productclassification.ProductTests;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.fragment.CustomerOrderFragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * Customer orders, for a salesman: search by customer name, the status tabs, confirming an order
 * and calling the customer.
 */
@RunWith(RobolectricTestRunner.class)
public class CustomerOrderActivityTest {

    private CustomerOrderActivity mActivity;

    @Before
    public void openCustomerOrders() throws InterruptedException {
        ProductTests.host();
        ProductTests.login(ApiTestCalls.SALESMAN, ApiTestCalls.SALESMAN_PASSWORD);
        ARouterUtils.startWithContext(RuntimeEnvironment.getApplication(), "/production/CustomerOrderActivity");
        mActivity = Robolectric.buildActivity(CustomerOrderActivity.class,
                ProductTests.started(CustomerOrderActivity.class)).setup().get();
        ApiTestCalls.waitFor(() -> names().contains("张丽") && names().contains("陈建国"));
    }

    @Test
    public void searchByNameAndStatusTabs() throws InterruptedException {
        // Searching for one customer leaves only that customer listed, and the empty search that
        // follows brings back the full list.
        search("张丽");
        ApiTestCalls.waitFor(() -> names().size() == 1 && names().contains("张丽"));
        search("");
        ((TabLayout) mActivity.findViewById(R.id.tablayout)).getTabAt(3).select();
        // Tab index 3 lists only that customer's cancelled order, so every status view it shows
        // must read the cancelled text.
        ApiTestCalls.waitFor(() -> names().contains("陈建国") && !names().contains("张丽"));
        // Rows without a status view are skipped.
        for (View row : ProductTests.rows(list())) {
            if (row.findViewById(R.id.tv_order_status) != null) {
                assertEquals("已取消", text(row, R.id.tv_order_status));
            }
        }
    }

    @Test
    public void confirmTheOrderAndCallTheCustomer() throws InterruptedException {
        // from the list as it came (a row moved by a later diff keeps its old position)
        ProductTests.rows(list()).get(names().indexOf("张丽")).performClick();
        // The row opens its detail for a result, so the intent is taken from the activity's
        // started-for-result record and used to build the detail screen.
        Intent intent = Shadows.shadowOf(mActivity).getNextStartedActivityForResult().intent;
        CustomerOrderDetailActivity detail = Robolectric.buildActivity(CustomerOrderDetailActivity.class, intent).setup().get();
        // The detail starts in the pending-confirmation state.
        assertEquals("配单待确认", text(detail.getWindow().getDecorView(), R.id.tv_title));

        // Contacting the customer confirms the order, which changes the title, and shows the call
        // dialog. Confirming that dialog starts a dial to the customer's number.
        detail.mTvContactCustomer.performClick();
        ApiTestCalls.waitFor(() -> "配单已确认".equals(text(detail.getWindow().getDecorView(), R.id.tv_title)));
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        Intent call = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, call.getAction());
        assertEquals(Uri.parse("tel:13800000003"), call.getData());
        // toasts() is used because the confirmation toast need not be the latest one shown.
        assertTrue(ProductTests.toasts().contains("配单已确认"));
    }

    private void search(String name) {
        mActivity.mEtSearch.setText(name);
        // Firing the done action runs the search the way the keyboard's done key would.
        mActivity.mEtSearch.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    /**
     * The list of the tab shown.
     */
    private RecyclerView list() {
        // Pending main-thread work runs first, so the tab shown has its view before the fragments
        // are searched.
        ShadowLooper.idleMainLooper();
        for (Fragment fragment : mActivity.getSupportFragmentManager().getFragments()) {
            // The shown tab is the fragment whose user-visible hint is set and whose view exists.
            if (fragment instanceof CustomerOrderFragment && fragment.getUserVisibleHint() && fragment.getView() != null) {
                return fragment.getView().findViewById(R.id.rcv);
            }
        }
        // Fails the test when no tab fragment is shown.
        throw new AssertionError("no tab shown");
    }

    /**
     * The customer names of the orders listed.
     */
    private List<String> names() {
        List<String> names = new ArrayList<>();
        for (View row : ProductTests.rows(list())) {
            TextView name = row.findViewById(R.id.tv_name);
            // Rows without a name view are skipped.
            if (name != null) {
                names.add(name.getText().toString());
            }
        }
        return names;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
