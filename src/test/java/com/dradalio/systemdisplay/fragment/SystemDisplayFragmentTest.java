/*
 * show() hosts the fragment, found by its route, in a bare AppCompatActivity. list() and shown()
 * read the system list and the state views from the fragment's view. Native graphics mode lets
 * pictureColor draw a row's loaded drawable into a bitmap, so the test can check that Glide
 * displayed the picture. The second test changes the running ApiServer: it removes systems from
 * the seeded parentCategories array and swaps the list handler for one that throws, restoring both
 * in finally before it retries from the error view.
 */
package com.dradalio.systemdisplay.fragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.os.Environment;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.router.ArouterHost;
import com.dradalio.apistub.ApiError;
import com.dradalio.apistub.ApiHandler;
import com.dradalio.apistub.ApiServer;
import com.dradalio.systemdisplay.R;
import com.dradalio.systemdisplay.activity.SystemCategoryActivity;
import com.dradalio.systemdisplay.bean.SystemDisplayBean;
import com.bumptech.glide.Glide;
import com.google.gson.JsonArray;

import java.util.Map;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * The system list against the API stand-in: the systems of category/query_all_parent_category
 * (isSystem 1), its empty and error states, and a tap that opens the system's categories.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class SystemDisplayFragmentTest {

    /**
     * The key in the server's handler map that the list request goes to.
     */
    private static final String LIST_PATH = "category/query_all_parent_category";

    private Fragment mFragment;

    @Before
    public void setUp() {
        ArouterHost.rebind();
        // A mounted card with free space, which sizes Glide's disk cache.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
    }

    @After
    public void tearDown() {
        // Glide is a process-wide singleton, so its static tearDown is called by reflection after
        // each test so the next test starts without its state.
        ReflectionHelpers.callStaticMethod(Glide.class, "tearDown");
    }

    /**
     * The colour in the middle of the picture a row shows.
     */
    private int pictureColor(int row) {
        Drawable picture = ((ImageView) list().getChildAt(row).findViewById(R.id.iv)).getDrawable();
        // A 9×9 bitmap has a single centre pixel, (4, 4), which the method returns.
        Bitmap bitmap = Bitmap.createBitmap(9, 9, Bitmap.Config.ARGB_8888);
        picture.setBounds(0, 0, 9, 9);
        picture.draw(new Canvas(bitmap));
        return bitmap.getPixel(4, 4);
    }

    /**
     * The fragment as a host screen finds it, by its route, in an activity.
     */
    private void show() {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        mFragment = ARouterUtils.findFragment("/system/SystemDisplayFragment");
        // commitNow creates the fragment's view at once, so list() and shown() can be called right
        // after show().
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, mFragment).commitNow();
    }

    private RecyclerView list() {
        return mFragment.getView().findViewById(R.id.system_rcv);
    }

    private TextView shown(int textId) {
        TextView text = mFragment.getView().findViewById(textId);
        // Returns null when the view is missing or hidden, so waits can be written as "not null".
        return text != null && text.isShown() ? text : null;
    }

    @Test
    public void showsTheSystemsAndATapOpensTheirCategories() throws InterruptedException {
        show();
        // Three systems, the categories with isSystem 1.
        ApiTestCalls.waitFor(() -> list().getChildCount() == 3);
        // the stand-in serves the first system's picture (upload/system/1.png) in this colour
        ApiTestCalls.waitFor(() -> pictureColor(0) == 0xFF3F7FBF);

        // Row 1 is the second system, id 2, "专业扩声系统".
        list().getChildAt(1).performClick();

        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(SystemCategoryActivity.class.getName(), next.getComponent().getClassName());
        SystemDisplayBean system = next.getParcelableExtra("SystemDisplayBean");
        assertEquals(2, system.getId());
        assertEquals("专业扩声系统", system.getName());
    }

    @Test
    public void emptyListThenFailureThenRetry() throws InterruptedException {
        // The handler map of the running server is reached by reflection through its static
        // sRunning field, so changes to it affect the live server.
        Map<String, ApiHandler> handlers = ReflectionHelpers.getField(
                ReflectionHelpers.getStaticField(ApiServer.class, "sRunning"), "mHandlers");
        // categories is the store's live array, so edits change what the server returns. seeded is
        // a deep copy kept for restoring it.
        JsonArray categories = ApiServer.store().seed("parentCategories").getAsJsonArray();
        JsonArray seeded = categories.deepCopy();
        ApiHandler listHandler = handlers.get(LIST_PATH);
        try {
            // Edits lock the store so they do not interleave with other code that locks it.
            synchronized (ApiServer.store()) {
                // The loop walks backwards, so removing an entry does not shift entries that are
                // still to be checked.
                for (int i = categories.size() - 1; i >= 0; i--) {
                    if (categories.get(i).getAsJsonObject().get("isSystem").getAsInt() == 1) {
                        categories.remove(i);
                    }
                }
            }
            show();
            ApiTestCalls.waitFor(() -> shown(com.belmeria.baseui.R.id.tv_empty) != null);
            assertEquals("暂无数据", shown(com.belmeria.baseui.R.id.tv_empty).getText().toString());

            // From here on every list request throws an ApiError. The refresh that follows shows
            // that error's message in tv_error.
            handlers.put(LIST_PATH, request -> {
                throw new ApiError("服务器繁忙");
            });
            ((com.belmeria.baseui.refreshlayout.SmartRefreshLayout) mFragment.getView().findViewById(R.id.system_refresh)).autoRefresh();
            ApiTestCalls.waitFor(() -> shown(com.belmeria.baseui.R.id.tv_error) != null);
            assertEquals("服务器繁忙", shown(com.belmeria.baseui.R.id.tv_error).getText().toString());
        } finally {
            // Restoring in finally keeps a failed assertion from leaving the server empty or
            // failing for later tests.
            handlers.put(LIST_PATH, listHandler);
            synchronized (ApiServer.store()) {
                // The array is emptied and refilled in place rather than replaced, because the
                // store keeps this array object.
                while (categories.size() > 0) {
                    categories.remove(0);
                }
                categories.addAll(seeded);
            }
        }
        // The data is restored before this retry, so tapping the error view reloads the three
        // systems.
        shown(com.belmeria.baseui.R.id.tv_error).performClick();
        ApiTestCalls.waitFor(() -> list().getChildCount() == 3);
        assertTrue(list().isShown());
    }
}
