package com.belmeria.core.bean;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.belmeria.core.http.ApiTestCalls;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * Paging by the page and rows sent, read through RowsPageBean: the seeded salesman has 4
 * customers, so the second page of 2 is the last.
 */
@RunWith(RobolectricTestRunner.class)
public class RowsPageBeanTest {

    @Test
    public void pagesUntilNoMoreData() {
        ApiTestCalls.login(ApiTestCalls.SALESMAN, ApiTestCalls.SALESMAN_PASSWORD);

        RowsPageBean<UserBean> first = page("1");
        assertEquals(2, first.getList().size());
        assertEquals(4, first.getTotal());
        assertFalse(first.noMoreData());

        RowsPageBean<UserBean> last = page(String.valueOf(first.getNextPage()));
        assertEquals(2, last.getList().size());
        assertTrue(last.noMoreData());
    }

    private static RowsPageBean<UserBean> page(String page) {
        return ApiTestCalls.calls().queryMyCustomer(ApiTestCalls.json("page", page, "rows", "2", "realName", ""))
                .blockingFirst().getData();
    }
}
