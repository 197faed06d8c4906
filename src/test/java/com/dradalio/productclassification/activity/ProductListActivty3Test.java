/*
 * Robolectric tests that build ProductListActivty3 from an Intent carrying a hand-written JSON
 * scene (id 11, with introduction and solution URLs rooted at the api.base.url property) and check
 * its three-page pager: the introduction web page, the product list and the permission-gated
 * solution page. Each test starts logged out, and tests that need an account log in before opening
 * the screen, because the solution page reads the account state when the screen is created. Pages
 * other than the first are selected and the main looper idled before their fragment's view is
 * read. Network-driven results are awaited with ApiTestCalls.waitFor, which polls a condition.
 */
package com.dradalio.productclassification.activity;

import android.content.Intent;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.view.CustomViewPager;
import com.dradalio.login.activity.LoginActivity;
import com.dradalio.productclassification.ProductTests;
import com.dradalio.productclassification.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * A scene: its introduction page, the products that go with it, and its solution behind the
 * user's permission.
 */
@RunWith(RobolectricTestRunner.class)
public class ProductListActivty3Test {

    /**
     * Root of every expected URL; scene() builds the item's URLs from the same value, so the two
     * sides of the URL asserts always match.
     */
    private static final String BASE = System.getProperty("api.base.url");

    /**
     * Runs before each test, so every test begins as a guest; an account is only present if the
     * test logs in itself.
     */
    @Before
    public void guest() {
        ProductTests.host();
        CommonUtils.logout();
    }

    @Test
    public void introductionProductsAndSolutionForAGuest() throws InterruptedException {
        ProductListActivty3 activity = open();
        TabLayout tabs = activity.findViewById(R.id.tablayout);
        assertEquals("引入方案", tabs.getTabAt(0).getText().toString());
        assertEquals("解决方案", tabs.getTabAt(2).getText().toString());
        assertEquals("酒店大堂", ((TextView) activity.findViewById(R.id.tv_productlist2_title)).getText().toString());
        // Page 0 is the pager's initial page, so its fragment has a view without selecting it
        // first.
        WebView introduction = page(activity, 0).getView().findViewById(R.id.wv_webview);
        // The introduction page loads the exact URL from the item's "introduction" field.
        assertEquals(BASE + "scene/11/introduction.html", Shadows.shadowOf(introduction).getLastLoadedUrl());

        CustomViewPager pager = activity.findViewById(R.id.viewPager);
        // Selecting page 1 and idling the looper lets the pager create and lay out the products
        // fragment; without it, page(activity, 1).getView() may have no view yet.
        pager.setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        assertTrue(pager.getHeight() > 0);
        RecyclerView products = page(activity, 1).getView().findViewById(R.id.rcv);
        // Three rows are awaited, which is the number of products the tests expect for scene 11.
        ApiTestCalls.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() >= 3);
        ProductTests.row(products, 0).performClick();
        // The first row carries product 1001; the default -1 makes a missing "pId" extra fail the
        // assert.
        assertEquals(1001, ProductTests.started(ProductDetailActivity.class).getLongExtra("pId", -1));

        View solution = solution(activity);
        // A guest gets a login button on the solution page rather than the solution itself.
        ApiTestCalls.waitFor(() -> "前往登录".equals(text(solution, R.id.mbt)));
        assertEquals("暂未登录，需登录之后可以查看", text(solution, R.id.mtv));
        solution.findViewById(R.id.mbt).performClick();
        // Only the call to ProductTests.started matters here; the returned Intent is not read.
        ProductTests.started(LoginActivity.class);
    }

    @Test
    public void solutionFollowsThePermission() throws InterruptedException {
        // Each account below opens a fresh screen, since the permission state is read when the
        // screen is set up.
        ProductTests.login(ProductTests.USER, ProductTests.PASSWORD);
        View solution = solution(open());
        ApiTestCalls.waitFor(() -> "申请权限".equals(text(solution, R.id.mbt)));
        solution.findViewById(R.id.mbt).performClick();
        ApiTestCalls.waitFor(() -> "权限审核中，请稍后查看".equals(text(solution, R.id.mtv)));
        // Once the application is pending, the action button is hidden.
        assertEquals(View.GONE, solution.findViewById(R.id.mbt).getVisibility());

        // A second account whose earlier application was refused; it gets a retry button that puts
        // it back into the pending state.
        ProductTests.login("13800000005", ProductTests.PASSWORD);
        View refused = solution(open());
        ApiTestCalls.waitFor(() -> "审核未通过".equals(text(refused, R.id.mtv)));
        assertEquals("再次申请", text(refused, R.id.mbt));
        refused.findViewById(R.id.mbt).performClick();
        ApiTestCalls.waitFor(() -> "权限审核中，请稍后查看".equals(text(refused, R.id.mtv)));

        // With the permission granted, the solution page itself is loaded and the mcl container is
        // hidden.
        ProductTests.login(ProductTests.VIP, ProductTests.PASSWORD);
        View granted = solution(open());
        WebView page = granted.findViewById(R.id.wv_webview);
        ApiTestCalls.waitFor(() -> page.getVisibility() == View.VISIBLE);
        assertEquals(BASE + "scene/11/solution.html", Shadows.shadowOf(page).getLastLoadedUrl());
        assertEquals(View.GONE, granted.findViewById(R.id.mcl).getVisibility());
    }

    /** Recreated, as on a rotation, the products tab still lists the scene's products. */
    @Test
    public void productsStayAfterARecreation() throws InterruptedException {
        // setup() runs the full create-start-resume sequence before recreate() rebuilds the
        // activity, as a rotation would.
        ActivityController<ProductListActivty3> screen = scene().setup();
        screen.recreate();
        // The controller hands back the new instance, so the old activity's views are not used
        // after the recreation.
        ProductListActivty3 activity = screen.get();
        ((CustomViewPager) activity.findViewById(R.id.viewPager)).setCurrentItem(1);
        ShadowLooper.idleMainLooper();
        RecyclerView products = page(activity, 1).getView().findViewById(R.id.rcv);
        ApiTestCalls.waitFor(() -> products.getAdapter() != null && products.getAdapter().getItemCount() >= 3);
    }

    private static ProductListActivty3 open() {
        return scene().setup().get();
    }

    private static ActivityController<ProductListActivty3> scene() {
        // The id, name and URLs here are what the asserts expect: title "酒店大堂", and the
        // introduction and solution URLs under scene/11.
        String item = "{\"id\":11,\"name\":\"酒店大堂\",\"images\":\"upload/s/11.jpg\",\"introduction\":\"" + BASE
                + "scene/11/introduction.html\",\"solution\":\"" + BASE + "scene/11/solution.html\"}";
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductListActivty3.class).putExtra("item", item);
        return Robolectric.buildActivity(ProductListActivty3.class, intent);
    }

    private static Fragment page(ProductListActivty3 activity, int position) {
        CustomViewPager pager = activity.findViewById(R.id.viewPager);
        // instantiateItem returns the fragment the adapter holds for that position; callers select
        // and lay out the page first so that its view exists.
        return (Fragment) pager.getAdapter().instantiateItem(pager, position);
    }

    private static View solution(ProductListActivty3 activity) {
        CustomViewPager pager = activity.findViewById(R.id.viewPager);
        // Page 2 is selected and the looper idled so the solution fragment is created and its view
        // laid out before it is returned.
        pager.setCurrentItem(2);
        ShadowLooper.idleMainLooper();
        return page(activity, 2).getView();
    }

    private static String text(View root, int id) {
        // A missing view or a view that is not a TextView throws, which fails the calling test.
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
