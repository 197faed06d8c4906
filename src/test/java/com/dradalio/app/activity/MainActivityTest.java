/*
 * Drives MainActivity through Robolectric against the test API server. Start-up work is checked
 * first: the user is refreshed, an update toast appears, and the push registration stays online
 * only while the activity lives. Further tests check that each bottom tab shows its module's
 * fragment, that revisiting a tab reuses the same instance, and that a recreated activity restores
 * its checked tab. shown() finds the single visible fragment in the container and fails the test
 * if more than one is visible. setUp rebinds the router host before each test.
 */
package com.dradalio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.support.v4.app.Fragment;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ArouterHost;
import com.belmeria.core.utils.CommonUtils;
import com.dradalio.apistub.ApiServer;
import com.dradalio.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import cn.jpush.android.api.JPushInterface;

/**
 * The main screen checks for an update and refreshes the user on start, and its bottom tabs show
 * each module's first screen.
 */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * TABS and SCREENS are parallel arrays: index i pairs a radio button with the class name of
     * the fragment it must show, and index 0 is the screen shown at start.
     */
    private static final int[] TABS = {R.id.rb_homepage, R.id.rb_production, R.id.rb_system, R.id.rb_sk, R.id.rb_me};
    private static final String[] SCREENS = {
            "com.dradalio.homepage.fragment.VLayoutHomePageFragment",
            "com.dradalio.productclassification.fragment.ProductionClassificationFragment",
            "com.dradalio.systemdisplay.fragment.SystemDisplayFragment",
            "com.dradalio.homepage.fragment.SkFragment",
            "com.dradalio.me.fragment.MeFragment"};

    @Before
    public void setUp() {
        ArouterHost.rebind();
    }

    @Test
    public void onStartItChecksForAnUpdateAndRefreshesTheUser() throws Exception {
        // Logs in to get a real user, then saves it under a wrong real name so the server refresh
        // can be seen replacing it.
        UserBean stale = ApiTestCalls.login(ApiTestCalls.SALESMAN, ApiTestCalls.SALESMAN_PASSWORD);
        stale.setRealName("旧名字");
        CommonUtils.saveUserBean(stale);

        Robolectric.buildActivity(MainActivity.class).setup();
        // The expected real name is the server's value for this account; seeing it proves the
        // saved user was refreshed on start.
        ApiTestCalls.waitFor(() -> "王业务".equals(CommonUtils.getUserBean().getRealName()));
        // The update check reports through a toast naming the newer version.
        ApiTestCalls.waitFor(() -> ShadowToast.getLatestToast() != null);
        assertEquals("发现新版本：2.2.0", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
    }

    @Test
    public void itReportsThePushRegistrationIdUntilItIsDestroyed() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // The registration id is read after setup, and the server must first report it online.
        String registrationId = JPushInterface.getRegistrationID(controller.get());
        ApiTestCalls.waitFor(() -> ApiServer.store().isOnline(registrationId));
        // finish() followed by pause, stop and destroy takes the activity through onDestroy, after
        // which the server must report the id offline.
        controller.get().finish();
        controller.pause().stop().destroy();
        ApiTestCalls.waitFor(() -> !ApiServer.store().isOnline(registrationId));
    }

    @Test
    public void eachTabShowsItsModulesScreenAndKeepsIt() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        assertEquals(SCREENS[0], shown(main).getClass().getName());
        Fragment[] shown = new Fragment[TABS.length];
        // The first round records each tab's fragment; the second round checks with assertSame
        // that clicking the tab again shows that same instance, not a new one.
        for (int round = 0; round < 2; round++) {
            for (int i = 0; i < TABS.length; i++) {
                main.findViewById(TABS[i]).performClick();
                // Idling runs the fragment transaction queued by the click before shown() inspects
                // the manager.
                ShadowLooper.idleMainLooper();
                Fragment now = shown(main);
                assertEquals(SCREENS[i], now.getClass().getName());
                if (round == 1) {
                    assertSame(shown[i], now);
                }
                shown[i] = now;
            }
        }
    }

    @Test
    public void recreatedMainScreenShowsTheTabItWasOn() throws Exception {
        // Covers the start tab (index 0) and one that is not the default (index 2).
        for (int tab : new int[]{0, 2}) {
            ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
            Fragment home = shown(controller.get());
            // Waits until the home fragment has loaded its children, so the switch and recreation
            // happen on a settled screen.
            ApiTestCalls.waitFor(() -> !home.getChildFragmentManager().getFragments().isEmpty());
            controller.get().findViewById(TABS[tab]).performClick();
            ShadowLooper.idleMainLooper();

            // recreate() saves and restores instance state; the next idle lets the restored
            // fragment transactions run.
            MainActivity main = controller.recreate().get();
            ShadowLooper.idleMainLooper();
            assertEquals(TABS[tab], ((RadioGroup) main.findViewById(R.id.rg_tab)).getCheckedRadioButtonId());
            assertEquals(SCREENS[tab], shown(main).getClass().getName());
        }
    }

    /** The tab fragment now on screen, or null. */
    private static Fragment shown(MainActivity main) {
        Fragment visible = null;
        for (Fragment fragment : main.getSupportFragmentManager().getFragments()) {
            if (fragment.getId() == R.id.fl_container && !fragment.isHidden()) {
                // A second visible fragment in the container fails the test here, so the value
                // returned is the only visible one, or null.
                assertEquals(null, visible);
                visible = fragment;
            }
        }
        return visible;
    }
}
