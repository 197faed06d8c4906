/*
 * One test walks through the favourites screen after host setup and login. It waits for three
 * titles, enters edit mode with tv_right, selects with tvChoose and with taps on rows, and deletes
 * through mTvDelete. It then leaves edit mode and taps a row to open a product. titles() reads
 * tv_title from each row that ProductTests.rows yields, so only rows that have a title are
 * counted.
 */
package com.dradalio.productclassification.activity;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ARouterUtils;
import com.dradalio.productclassification.ProductTests;
import com.dradalio.productclassification.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;

/**
 * Favourites: the list, edit mode with select all, deleting the selected ones, and opening one.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductCollectActivityTest {

    @Test
    public void editSelectDeleteAndOpen() throws InterruptedException {
        ProductTests.host();
        ProductTests.login(ProductTests.USER, ProductTests.PASSWORD);
        ARouterUtils.startWithContext(RuntimeEnvironment.getApplication(), "/production/ProductCollectActivity");
        ProductCollectActivity activity = Robolectric.buildActivity(ProductCollectActivity.class,
                ProductTests.started(ProductCollectActivity.class)).setup().get();
        RecyclerView list = activity.findViewById(R.id.rcv);
        // Three favourites load, with SK-1005 at the top.
        ApiTestCalls.waitFor(() -> titles(list).size() == 3);
        assertEquals("SK-1005　全屋灯具", titles(list).get(0));

        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(View.VISIBLE, activity.rlChoose.getVisibility());
        // The first tap selects all three rows and relabels the toggle "取消全选". The second tap
        // clears the selection back to 0.
        activity.tvChoose.performClick();
        assertEquals("3", activity.tvChoosenumber.getText().toString());
        assertEquals("取消全选", activity.tvChoose.getText().toString());
        // Lets UI work posted by the first tap run before the second tap.
        ShadowLooper.idleMainLooper();
        activity.tvChoose.performClick();
        assertEquals("0", activity.tvChoosenumber.getText().toString());

        // In edit mode a tap on a row selects it instead of opening it, so the count goes to 1.
        ProductTests.rows(list).get(1).performClick();
        assertEquals("1", activity.tvChoosenumber.getText().toString());
        activity.mTvDelete.performClick();
        // Deleting the selected middle row leaves two, with SK-1001 second.
        ApiTestCalls.waitFor(() -> titles(list).size() == 2);
        assertEquals("SK-1001　岩板餐桌", titles(list).get(1));
        assertEquals("操作成功", ProductTests.toast());
        // The selection count falls back to 0 after a delete. Select all then counts only the two
        // rows left.
        assertEquals("0", activity.tvChoosenumber.getText().toString());
        activity.tvChoose.performClick();
        assertEquals("2", activity.tvChoosenumber.getText().toString());

        activity.findViewById(R.id.tv_right).performClick();
        assertEquals(View.GONE, activity.rlChoose.getVisibility());
        // Leaving edit mode drops the selection, its count and the 全选 toggle.
        assertEquals("0", activity.tvChoosenumber.getText().toString());
        assertEquals("全选", activity.tvChoose.getText().toString());
        // Lets the single-click interval pass, so the tap that opens the product is not taken as a
        // repeat of the earlier clicks.
        ProductTests.singleClickIntervalPassed();
        ProductTests.rows(list).get(1).performClick();
        // Outside edit mode, row 1 (SK-1001) opens ProductDetailActivity with pId 1001.
        assertEquals(1001, ProductTests.started(ProductDetailActivity.class).getLongExtra("pId", -1));
    }

    private static List<String> titles(RecyclerView list) {
        List<String> titles = new ArrayList<>();
        for (View row : ProductTests.rows(list)) {
            TextView title = row.findViewById(R.id.tv_title);
            if (title != null) {
                titles.add(title.getText().toString());
            }
        }
        return titles;
    }
}
