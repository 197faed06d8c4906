/*
 * Checks that the browse-history adapter's item comparison treats two separately parsed rows of
 * the same product as the same item.
 */
package com.dradalio.me.adapter;

import static org.junit.Assert.assertTrue;

import android.support.v7.widget.RecyclerView;

import com.dradalio.me.bean.BrowseHistoryBean;
import com.google.gson.Gson;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * Rows of one product are the same item, whatever its id (boxed ids past the Integer cache too).
 */
@RunWith(RobolectricTestRunner.class)
public class BrowseHistoryAdapterTest {

    @Test
    public void rowsOfOneProductAreTheSameItem() {
        Gson gson = new Gson();
        // Both beans come from identical JSON but are distinct objects. The product id 1001 lies
        // outside the -128..127 range that Integer.valueOf caches, so comparing boxed ids by
        // identity would fail here.
        BrowseHistoryBean first = gson.fromJson("{\"id\":7,\"prod\":{\"id\":1001}}", BrowseHistoryBean.class);
        BrowseHistoryBean again = gson.fromJson("{\"id\":7,\"prod\":{\"id\":1001}}", BrowseHistoryBean.class);
        // An empty list and a bare RecyclerView are enough, because only isItemsTheSame is called.
        BrowseHistoryAdapter adapter = new BrowseHistoryAdapter(RuntimeEnvironment.getApplication(), Collections.emptyList(),
                new RecyclerView(RuntimeEnvironment.getApplication()));
        assertTrue(adapter.isItemsTheSame(first, again));
    }
}
