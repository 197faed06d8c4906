/*
 * shown() creates the fragment from its route through ProductTests.showFragment and waits for the
 * first parent's six rows. rows() casts the list's adapter to a BaseDifferAdapter of
 * ProductClassificationBean, so tests check beans and view types rather than views. The first test
 * checks tabs, rows and the screens opened by a cell and by the search box. The second switches
 * parents by tab, and the third refreshes with no parent set.
 */
package com.dradalio.productclassification.fragment;

import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.belmeria.baseui.view.verticalindicator.widget.TabView;
import com.belmeria.core.base.adapter.BaseDifferAdapter;
import com.belmeria.core.http.ApiTestCalls;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.ProductTests;
import com.dradalio.productclassification.activity.ProductListActivty2;
import com.dradalio.productclassification.activity.SearchActivity;
import com.dradalio.productclassification.bean.ProductClassificationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

/**
 * Categories: the parent categories as tabs, the chosen parent's header, groups and child cells; a
 * cell opens its product list, the search box the search.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductionClassificationFragmentTest {

    @Test
    public void parentsGroupsAndCellsOpenTheirScreens() throws InterruptedException {
        ProductionClassificationFragment fragment = shown();

        List<TabView> tabs = ProductTests.tabs(fragment.mVerticaltablayout);
        // Three parent categories, "餐厅家具" first.
        assertEquals(3, tabs.size());
        assertEquals("餐厅家具", tabs.get(0).getText().toString());
        List<ProductClassificationBean> rows = rows(fragment).getList();
        // The first parent's rows: a header of view type -10 at 0, group "餐桌" at 1, its cell
        // "岩板餐桌" at 2, and group "收纳" at 4.
        assertEquals(-10, rows.get(0).getViewType());
        assertEquals("餐桌", rows.get(1).getName());
        assertEquals("岩板餐桌", rows.get(2).getName());
        assertEquals("收纳", rows.get(4).getName());

        // Row 2 is the cell "岩板餐桌", which opens ProductListActivty2 with cId 10111.
        ProductTests.row(fragment.mRcv, 2).performClick();
        assertEquals(10111, ProductTests.started(ProductListActivty2.class).getIntExtra("cId", 0));
        fragment.getView().findViewById(R.id.etsearch).performClick();
        // Only that started() finds an intent for SearchActivity is checked. Its extras are not.
        ProductTests.started(SearchActivity.class);
    }

    @Test
    public void parentWithoutGroupsShowsItsNameAndNoData() throws InterruptedException {
        ProductionClassificationFragment fragment = shown();

        ProductTests.tabs(fragment.mVerticaltablayout).get(2).performClick();
        // Parent 2 has no groups. It shows two rows, the second of view type 50, the no-data row.
        ApiTestCalls.waitFor(() -> rows(fragment).getItemCount() == 2);
        assertEquals(50, rows(fragment).getData(1).getViewType());

        ProductTests.tabs(fragment.mVerticaltablayout).get(1).performClick();
        // Parent 1 fills three rows, and its header shows the parent's name "瓷砖岩板".
        ApiTestCalls.waitFor(() -> rows(fragment).getItemCount() == 3);
        RecyclerView list = fragment.mRcv;
        TextView header = ProductTests.row(list, 0).findViewById(R.id.tv);
        assertEquals("瓷砖岩板", header.getText().toString());
    }

    @Test
    public void pullToRefreshWithoutAParentEnds() throws InterruptedException {
        ProductionClassificationFragment fragment = shown();
        // With no parent bean the refresh has nothing to load. The layout must already have
        // stopped refreshing when autoRefresh returns, which is why there is no wait.
        fragment.productIndexBean = null;
        fragment.mRefreshLayout.autoRefresh();
        assertFalse(fragment.mRefreshLayout.isRefreshing());
    }

    private static ProductionClassificationFragment shown() throws InterruptedException {
        ProductionClassificationFragment fragment = (ProductionClassificationFragment)
                ProductTests.showFragment("/production/ProductionClassificationFragment");
        // Six rows is the first parent's full layout, so the tests start only after it has loaded.
        ApiTestCalls.waitFor(() -> rows(fragment).getItemCount() == 6);
        return fragment;
    }

    @SuppressWarnings("unchecked")
    private static BaseDifferAdapter<ProductClassificationBean> rows(ProductionClassificationFragment fragment) {
        return (BaseDifferAdapter<ProductClassificationBean>) fragment.mRcv.getAdapter();
    }
}
