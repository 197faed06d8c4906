/*
 * Each test reaches a list screen through open(). open() routes with a Bundle of arguments and
 * builds the activity from the intent that routing started, so extras such as cId and msgId reach
 * the screen. Counts and titles are read from the RecyclerView's adapter and rows once the server
 * reply has arrived. The paging test calls the presenter's loadMore directly and the refresh
 * layout's autoRefresh, and checks the item count after each step.
 */
package com.dradalio.productclassification.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belmeria.baseui.refreshlayout.SmartRefreshLayout;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ARouterUtils;
import com.dradalio.productclassification.ProductTests;
import com.dradalio.productclassification.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;

/**
 * The product lists: a category's products paged (refresh, load more, the end), the lists of a
 * category, of the newest products and of a new-product message; a row opens the product.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListsTest {

    @Before
    public void setUp() {
        // Every test routes screens, so the host is set before each one.
        ProductTests.host();
    }

    @Test
    public void categoryProductsPageAndOpenTheProduct() throws InterruptedException {
        Bundle args = new Bundle();
        args.putInt("cId", 10112);
        ProductListActivty2 activity = open("/production/ProductListActivty2", args, ProductListActivty2.class);
        RecyclerView list = activity.findViewById(R.id.rcv);
        // 41 rows on the first page. Since the load-more footer is counted as the last row (index
        // 45 below), this is 40 products.
        ApiTestCalls.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 41);
        assertEquals("MZ-2001　实木餐桌 1", title(list, 0));

        activity.mPresenter.loadMore();
        // The second page adds five products: 46 rows, with MZ-2045 at index 44 and the footer at
        // index 45.
        ApiTestCalls.waitFor(() -> list.getAdapter().getItemCount() == 46);
        assertEquals("MZ-2045　实木餐桌 45", title(list, 44));
        // A third load returns nothing more. The count stays at 46 and the footer changes to the
        // loadmore_nomore text.
        activity.mPresenter.loadMore();
        ShadowLooper.idleMainLooper();
        TextView footer = ProductTests.row(list, 45).findViewById(R.id.tv_loadmore);
        assertEquals(activity.getString(R.string.loadmore_nomore), footer.getText().toString());

        ((SmartRefreshLayout) activity.findViewById(R.id.refreshLayout)).autoRefresh();
        // Refreshing goes back to the first page only, so the count returns to 41.
        ApiTestCalls.waitFor(() -> list.getAdapter().getItemCount() == 41);
        ProductTests.row(list, 1).performClick();
        // Row 1 is MZ-2002, so the product opened has pId 2002.
        assertEquals(2002, ProductTests.started(ProductDetailActivity.class).getLongExtra("pId", -1));
    }

    @Test
    public void categoryNewestAndMessageListsShowTheirProducts() throws InterruptedException {
        Bundle category = new Bundle();
        category.putInt("cId", 10121);
        // Category 10121 lists at least three products, SK-1002 first and SK-1006 third.
        Activity activity = open("/production/ProductListActivity", category, ProductListActivity.class);
        RecyclerView list = activity.findViewById(R.id.rcv);
        ApiTestCalls.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() >= 3);
        assertEquals("SK-1002　实木书柜", title(list, 0));
        assertEquals("SK-1006　定制衣柜", title(list, 2));
        ProductTests.row(list, 2).performClick();
        // Row 2 (SK-1006) opens the product with pId 1006.
        assertEquals(1006, ProductTests.started(ProductDetailActivity.class).getLongExtra("pId", -1));

        // The newest-products list is opened with an empty Bundle.
        RecyclerView newest = open("/production/ProductNewListActivity", new Bundle(), ProductNewListActivity.class).findViewById(R.id.rcv);
        ApiTestCalls.waitFor(() -> newest.getAdapter() != null && newest.getAdapter().getItemCount() >= 2);
        assertEquals("SK-1002　实木书柜", title(newest, 1));

        Bundle message = new Bundle();
        message.putInt("msgId", 3);
        // msgId 3 picks the message whose products are listed, with SK-1001 first.
        RecyclerView announced = open("/production/ProductNewMsgListActivity", message, ProductNewMsgListActivity.class).findViewById(R.id.rcv);
        ApiTestCalls.waitFor(() -> announced.getAdapter() != null && announced.getAdapter().getItemCount() >= 2);
        assertEquals("SK-1001　岩板餐桌", title(announced, 0));
    }

    private static <A extends Activity> A open(String route, Bundle args, Class<A> screen) {
        // Routing must come before started(), which returns the intent the route produced.
        // Building the screen from that intent keeps the route's extras.
        ARouterUtils.startWithContext(RuntimeEnvironment.getApplication(), route, args);
        Intent intent = ProductTests.started(screen);
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    private static String title(RecyclerView list, int position) {
        // The row at position must have a tv_title view. Otherwise findViewById returns null and
        // getText throws.
        return ((TextView) ProductTests.row(list, position).findViewById(R.id.tv_title)).getText().toString();
    }
}
