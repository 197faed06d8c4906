package com.dradalio.productclassification;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.belmeria.baseui.view.verticalindicator.VerticalTabLayout;
import com.belmeria.baseui.view.verticalindicator.widget.TabView;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.router.ArouterHost;
import com.belmeria.core.utils.ClickUtils;
import com.belmeria.core.utils.CommonUtils;

import butterknife.internal.DebouncingOnClickListener;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

/**
 * Test help for the products module's screens against the API stand-in.
 */
public final class ProductTests {

    /** Seeded users: an ordinary user with a match order, orders and favourites; a VIP user. */
    public static final String USER = "13800000002";
    public static final String VIP = "13800000003";
    public static final String PASSWORD = "user12345";

    /**
     * Holds only static helpers, so it is never instantiated.
     */
    private ProductTests() {
    }

    /**
     * For each test: ARouter navigates from this test's Application, and ButterKnife takes clicks
     * (a click turns its clicks off until the main looper runs, and the looper of an earlier test
     * that ended before that never runs again).
     */
    public static void host() {
        // Routes started in a test must resolve against that test's Application, not the one bound
        // by an earlier test.
        ArouterHost.rebind();
        // A click in an earlier test can leave ButterKnife's debouncer off with no looper left to
        // turn it on, so it is switched on directly.
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Also clears the single-click window, so the first tap of this test is never swallowed
        // because of a tap from an earlier one.
        singleClickIntervalPassed();
    }

    /**
     * As if the single-click aspect's interval had passed since the last tap (it swallows a second
     * tap on a view of the same id, rows included, within it).
     */
    public static void singleClickIntervalPassed() {
        // A last tap at time zero counts as long past, so the next tap is taken as a first one.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
    }

    /**
     * Logs in through the stand-in and keeps the user as the app does after a login.
     */
    public static void login(String phone, String password) {
        CommonUtils.saveUserBean(ApiTestCalls.login(phone, password));
    }

    /**
     * The fragment of that route, shown in an activity.
     */
    public static Fragment showFragment(String route) {
        host();
        // A plain AppCompatActivity is enough as a host. setup() takes it through create, start
        // and resume before the fragment is added.
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        Fragment fragment = ARouterUtils.findFragment(route);
        // commitNow attaches the fragment synchronously, so its view exists when this returns.
        // android.R.id.content is the activity's content frame.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        // Runs whatever the fragment posted to the main looper while starting.
        ShadowLooper.idleMainLooper();
        return fragment;
    }

    /**
     * The tab views of a VerticalTabLayout, in order. Its first child holds the tabs, and children
     * of any other kind are skipped.
     */
    public static List<TabView> tabs(VerticalTabLayout layout) {
        List<TabView> tabs = new ArrayList<>();
        ViewGroup container = (ViewGroup) layout.getChildAt(0);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof TabView) {
                tabs.add((TabView) container.getChildAt(i));
            }
        }
        return tabs;
    }

    /**
     * The row's view at that adapter position, laid out.
     */
    public static View row(RecyclerView list, int position) {
        // Scrolling first binds that position. The explicit measure and layout at 1080 by 1920
        // then place it, even if no frame has been drawn.
        list.scrollToPosition(position);
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        // Fails the test instead of returning null when the position is out of range or was not
        // laid out.
        assertNotNull("no row at " + position, holder);
        return holder.itemView;
    }

    /**
     * The text of the latest toast (SmartToast shows it in its own view), or null.
     */
    public static String toast() {
        // Null when no toast was shown in this test.
        Toast toast = ShadowToast.getLatestToast();
        return toast == null ? null : text(toast);
    }

    /**
     * The texts of every toast shown in this test.
     */
    public static List<String> toasts() {
        List<String> texts = new ArrayList<>();
        for (Toast toast : Shadows.shadowOf(RuntimeEnvironment.getApplication()).getShownToasts()) {
            texts.add(text(toast));
        }
        return texts;
    }

    private static String text(Toast toast) {
        // Throws unless the toast's view holds a TextView with id android.R.id.message.
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    /**
     * Every row of the list, laid out at once on a tall screen, in order.
     */
    public static List<View> rows(RecyclerView list) {
        // A height of 20000 lets every row of a short list be laid out at once. A longer list
        // returns only the rows that fit.
        ShadowLooper.idleMainLooper();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 20000);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(list.getChildAt(i));
        }
        return rows;
    }

    /**
     * The next activity started, which must be the class the route names.
     */
    public static Intent started(Class<?> screen) {
        // Each call consumes one started intent, so a second call checks the next start.
        Intent intent = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", intent);
        // The intent names its component by class name, so the names are compared.
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }
}
