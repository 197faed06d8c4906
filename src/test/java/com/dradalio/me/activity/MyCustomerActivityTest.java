/*
 * Tests a salesman's customer screen. Its pager holds one list fragment per customer type, each
 * told apart by the CustomerType argument, with -1 used for all customers. The test checks each
 * tab's row count, searches the all-customers tab, and routes a customer to the business detail
 * screen, passing the customer bean as a parcelable.
 */
package com.dradalio.me.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import com.belmeria.core.bean.CustomerBean;
import com.belmeria.core.constants.HttpConstants;
import com.dradalio.me.MeTests;
import com.dradalio.me.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/**
 * A salesman's customers: all of them, by type, searched by name; a customer's detail.
 */
@RunWith(RobolectricTestRunner.class)
public class MyCustomerActivityTest {

    @Before
    public void setUp() {
        MeTests.before();
    }

    /** The customer rows of the tab of that type (the load-more row left out). */
    private static int rows(MyCustomerActivity screen, int customerType) {
        for (Fragment tab : screen.getSupportFragmentManager().getFragments()) {
            // Tabs without arguments are skipped; a missing tab or adapter gives 0, so callers
            // keep waiting instead of failing.
            if (tab.getArguments() != null && tab.getArguments().getInt("CustomerType") == customerType) {
                RecyclerView list = tab.getView().findViewById(R.id.rcv);
                return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount() - 1;
            }
        }
        return 0;
    }

    @Test
    public void listsSearchesAndOpensCustomers() throws Exception {
        MeTests.login(MeTests.SALESMAN);
        MyCustomerActivity screen = MeTests.start(MyCustomerActivity.class);
        // Four customers in all for the salesman, and one of type 4.
        MeTests.waitFor(() -> rows(screen, -1) == 4);
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(4);
        MeTests.waitFor(() -> rows(screen, 4) == 1);
        ((ViewPager) screen.findViewById(R.id.viewpager)).setCurrentItem(0);
        MeTests.settle();

        EditText search = screen.findViewById(R.id.et_search);
        search.setText("陈");
        // The search runs from the keyboard's done action, not on each typed character.
        search.onEditorAction(EditorInfo.IME_ACTION_DONE);
        // The name search narrows the all-customers tab from 4 rows to 1.
        MeTests.waitFor(() -> rows(screen, -1) == 1);
        // Takes the first fragment to be the all-customers tab that was just searched.
        RecyclerView list = screen.getSupportFragmentManager().getFragments().get(0).getView().findViewById(R.id.rcv);
        MeTests.tap(list.getChildAt(0));
        Intent detail = MeTests.assertRoutedTo("/me/BusinessCustomerActivity");
        CustomerBean customer = detail.getParcelableExtra("CustomerBean");
        assertEquals("陈建国", customer.getRealName());

        BusinessCustomerActivity business = MeTests.start(BusinessCustomerActivity.class, detail);
        // The company is loaded after the screen opens, so the test polls for it before reading
        // the other fields.
        MeTests.waitFor(() -> MeTests.text(business, R.id.tv_company).equals("建国装饰有限公司"));
        assertEquals("建筑装饰", MeTests.text(business, R.id.tv_busscope));
        assertEquals("总经理", MeTests.text(business, R.id.tv_position));
        assertEquals("总经理", MeTests.text(business, R.id.tv_principal_position));
        assertEquals("440305198001011234", MeTests.text(business, R.id.tv_principal_idcard));
        MeTests.tap(business.findViewById(R.id.tv_company));
        // The viewer gets the licence's relative upload path made into a full network path by
        // HttpConstants.getNetLoadPath.
        assertEquals(HttpConstants.getNetLoadPath("upload/b/license-4.jpg"),
                MeTests.assertRoutedTo("/app/PicLoadActivity").getStringExtra("file_open_path"));
    }
}
