/*
 * Opens the match-order screen through its route for a seeded user, and checks both the list on
 * screen and the server's list after each change. The setup counts query_match_order_list lines in
 * the server log before and after the start, so each test begins only once the screen's own list
 * request has arrived. The first test runs a count change, a selection, a deletion and a
 * submission, in that order, on a list of three entries. The second test removes the cookie so the
 * request fails, then checks that tapping the error view asks for the list again.
 */
package com.dradalio.productclassification.activity;

import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonConstants;
import com.belmeria.core.utils.SPUtils;
import com.dradalio.apistub.ApiServer;
import com.dradalio.productclassification.ProductTests;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.MatcherOrderListBean;
import com.dradalio.productclassification.http.ProductHttpService;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.time.Duration;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * The match order (配单): its entries, a changed count (sent as the difference), selecting and
 * deleting entries, and submitting the whole list as an order.
 */
@RunWith(RobolectricTestRunner.class)
public class AddMatchOrderActivityTest {

    private AddMatchOrderActivity mActivity;

    @Before
    public void openMatchOrder() throws InterruptedException {
        ProductTests.host();
        ProductTests.login(ProductTests.USER, ProductTests.PASSWORD);
        long queries = queries();
        // The route is started from the application, and the intent it produced is used to build
        // the activity, so its extras match navigation in the app.
        ARouterUtils.startWithContext(RuntimeEnvironment.getApplication(), "/production/AddMatchOrderActivity");
        mActivity = Robolectric.buildActivity(AddMatchOrderActivity.class,
                ProductTests.started(AddMatchOrderActivity.class)).setup().get();
        ApiTestCalls.waitFor(() -> queries() > queries);
    }

    @Test
    public void countDeleteAndSubmit() throws InterruptedException {
        ApiTestCalls.waitFor(() -> mActivity.mAdapter.getItemCount() == 3);
        View first = ProductTests.row(mActivity.mRcv, 0);
        assertEquals("SK-1001\n岩板餐桌", text(first, R.id.tv_title));
        first.findViewById(R.id.iv_plus).performClick();
        // Advancing the main looper by 500 ms runs any work posted with a delay up to that, so the
        // count change is sent before the test waits for the toast.
        Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        ApiTestCalls.waitFor(() -> "数量已修改".equals(ProductTests.toast()));
        // After one tap on plus, the first entry's count on the server is 3.
        assertEquals(3, serverList().get(0).getNum());

        // The right title action enters selection, and tapping the second row makes the label
        // count one selected item.
        mActivity.findViewById(R.id.tv_right).performClick();
        ProductTests.row(mActivity.mRcv, 1).performClick();
        assertEquals("已选 1 项", text(mActivity.getWindow().getDecorView(), R.id.tv_selectcount));
        mActivity.findViewById(R.id.tv_del_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // After the confirmed delete two entries remain, the operation bar is hidden, and index 1
        // on the server now holds product 1003.
        ApiTestCalls.waitFor(() -> mActivity.mAdapter.getItemCount() == 2);
        assertEquals(View.GONE, mActivity.findViewById(R.id.ll_operate).getVisibility());
        assertEquals(1003, serverList().get(1).getProId());

        // Idling the looper runs pending main-thread work, which turns ButterKnife clicks back on
        // after the dialog taps, so the generate-order click is not dropped.
        ShadowLooper.idleMainLooper();
        mActivity.findViewById(R.id.tv_generator_order).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_sure).performClick();
        // Submitting the whole list leaves it empty on screen and on the server, and the generate
        // button is hidden.
        ApiTestCalls.waitFor(() -> mActivity.mAdapter.getItemCount() == 0);
        assertEquals(0, serverList().size());
        assertEquals(View.GONE, mActivity.findViewById(R.id.tv_generator_order).getVisibility());
    }

    @Test
    public void retryAsksForTheListAgain() throws InterruptedException {
        // Without the stored cookie the list request fails and the error layout is added.
        SPUtils.getInstance().clearKey(CommonConstants.COOKIE);
        mActivity.mPresenter.queryMatchOrderList();
        ApiTestCalls.waitFor(() -> mActivity.mLoadLayout.getLayouts().get(R.layout.baseui_error_layout) != null);
        long queries = queries();
        View error = mActivity.mLoadLayout.getLayouts().get(R.layout.baseui_error_layout);
        error.performClick();
        // A tap on the error view sends exactly one more query. The cookie is still missing, so
        // that query fails too and the error view stays visible.
        ApiTestCalls.waitFor(() -> queries() == queries + 1 && error.getVisibility() == View.VISIBLE);
    }

    private static long queries() {
        // Counts the server log lines of list queries, for use as a before-and-after counter.
        return ApiServer.log().stream().filter(line -> line.contains("query_match_order_list")).count();
    }

    private static List<MatcherOrderListBean> serverList() {
        return RetrofitClient.getInstance().create(ProductHttpService.class)
                .queryOrderList(ApiTestCalls.json()).blockingFirst().getData();
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
