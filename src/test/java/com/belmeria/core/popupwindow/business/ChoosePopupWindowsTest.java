/*
 * Drives the year and consult-type drop-down popups on a real activity under Robolectric. For each
 * popup it checks what the popup lists, what a tapped row hands to the SimpleCallBack, and that
 * the popup then closes. Rx io and main-thread work is made synchronous for each test, and
 * settle() advances the main looper after every show. The consult-type test swaps the server's
 * answer for its endpoint to reach the popup's error view, then puts the seeded answer back.
 */
package com.belmeria.core.popupwindow.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Color;
import android.os.Looper;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.core.R;
import com.belmeria.core.bean.ChooseYearBean;
import com.belmeria.core.bean.ConsultTypeBean;
import com.belmeria.core.utils.CommonUtils;
import com.dradalio.app.activity.TextActivity;
import com.dradalio.apistub.ApiError;
import com.dradalio.apistub.ApiServer;

import io.reactivex.android.plugins.RxAndroidPlugins;
import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The year and consult-type popups, dropped down from a view of an app screen.
 */
@RunWith(RobolectricTestRunner.class)
public class ChoosePopupWindowsTest {

    private TextActivity activity;
    private View anchor;

    @Before
    public void setUp() {
        // Trampoline runs subscribeOn and observeOn work on the calling thread, so the popup's
        // data load finishes inside settle() instead of on background threads the test never waits
        // for.
        RxJavaPlugins.setIoSchedulerHandler(s -> Schedulers.trampoline());
        RxAndroidPlugins.setMainThreadSchedulerHandler(s -> Schedulers.trampoline());
        // A fresh activity for each test; its tv view is the anchor each popup drops down from.
        activity = Robolectric.buildActivity(TextActivity.class).setup().get();
        anchor = activity.findViewById(com.dradalio.app.R.id.tv);
    }

    @After
    public void tearDown() {
        // The plugin hooks are static, so without this reset they would leak into later tests in
        // the same JVM.
        RxJavaPlugins.reset();
        RxAndroidPlugins.reset();
    }

    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    public void yearPopupScrollsToTheCurrentYearAndHandsBackTheTappedYear() {
        // Three years back, so the expected row is position 3. The test expects the list to be
        // scrolled so that this row is the first visible one.
        int year = CommonUtils.getCurrentYear() - 3;
        ChooseYearPopupWindow popup = new ChooseYearPopupWindow(activity);
        popup.setCurrentYear(year);
        List<ChooseYearBean> picked = new ArrayList<>();
        popup.setCallBack(new SimpleCallBack<ChooseYearBean>() {
            @Override
            public void onSure(ChooseYearBean bean) {
                picked.add(bean);
            }
        });
        popup.showAsDropDown(anchor);
        settle();
        RecyclerView rcv = popup.getContentView().findViewById(R.id.rcv);
        LinearLayoutManager layout = (LinearLayoutManager) rcv.getLayoutManager();
        assertEquals(3, layout.findFirstVisibleItemPosition());
        TextView selected = (TextView) layout.findViewByPosition(3);
        assertEquals(year + "年", selected.getText().toString());
        // The row for the year set on the popup is expected in white.
        assertEquals(Color.WHITE, selected.getCurrentTextColor());

        // Tapping the row must pass its bean to onSure and dismiss the popup.
        selected.performClick();
        assertEquals(year, picked.get(0).getTime());
        assertFalse(popup.isShowing());
    }

    @Test
    public void consultTypePopupListsTheGroupsAndShowsItsOwnErrorText() {
        ChooseConsultTypePopupWindow popup = new ChooseConsultTypePopupWindow(activity);
        List<String> picked = new ArrayList<>();
        popup.setCallBack(new SimpleCallBack<ConsultTypeBean>() {
            @Override
            public void onSure(ConsultTypeBean bean) {
                picked.add(bean.getName());
            }
        });
        popup.showAsDropDown(anchor);
        settle();
        RecyclerView rcv = popup.getContentView().findViewById(R.id.rcv);
        // Expects one row for each of the three groups the server returns for the seeded data.
        assertEquals(3, rcv.getChildCount());
        rcv.getChildAt(2).performClick();
        assertEquals("售后服务", picked.get(0));
        assertFalse(popup.isShowing());

        // Replaces the endpoint's handler with one that fails with code 5000, so the next popup's
        // load reports an error.
        ApiServer.running().on("consulation/findConsulationGrpList", request -> {
            throw new ApiError(5000, "服务器忙");
        });
        ChooseConsultTypePopupWindow failing = new ChooseConsultTypePopupWindow(activity);
        try {
            failing.showAsDropDown(anchor);
            settle();
        } finally {
            ApiServer.running().on("consulation/findConsulationGrpList",
                    request -> request.getStore().seed("consultGroups"));
        }
        TextView error = failing.getContentView().findViewById(com.belmeria.baseui.R.id.tv_error);
        assertTrue(error.isShown());
        // The view shows the popup's own prefix followed by the server's message.
        assertEquals("获取咨询分类失败：服务器忙", error.getText().toString());
    }

    /**
     * Advances the paused main looper by 600 ms of simulated time, running every task due by then,
     * delayed ones included.
     */
    private static void settle() {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600));
    }
}
