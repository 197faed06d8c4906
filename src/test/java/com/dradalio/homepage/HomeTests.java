package com.dradalio.homepage;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ArouterHost;
import com.belmeria.core.router.RouteStandIn;
import com.belmeria.core.utils.CommonUtils;

import io.reactivex.plugins.RxJavaPlugins;
import io.reactivex.schedulers.Schedulers;

import java.util.concurrent.TimeUnit;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Test help for the home page and article screens: requests answered in order, taps, toasts and
 * the screens started.
 */
public final class HomeTests {

    /** A seeded ordinary user (seed.json). */
    public static final String USER = "13800000002";

    private HomeTests() {
    }

    /**
     * For @Before: routes as on a device, and each request to the API stand-in answered in the
     * order it was sent (the calls, and Rx delays, run at once on the calling thread; their
     * results still reach the main thread through its looper).
     */
    public static void setUp() {
        ArouterHost.rebind();
        // Both schedulers are replaced because Rx delays and timers run on the computation
        // scheduler by default.
        RxJavaPlugins.setIoSchedulerHandler(scheduler -> Schedulers.trampoline());
        RxJavaPlugins.setComputationSchedulerHandler(scheduler -> Schedulers.trampoline());
    }

    /** For @After. */
    public static void tearDown() {
        // Undone after each test so later tests in the same JVM get the real schedulers and
        // routes.
        RxJavaPlugins.reset();
        RouteStandIn.restore();
    }

    /** Logs the seeded user in as LoginPresenter does (session cookie and saved UserBean). */
    public static UserBean login() {
        // The seeded user's password.
        UserBean user = ApiTestCalls.login(USER, "user12345");
        CommonUtils.saveUserBean(user);
        return user;
    }

    /** Lets posted work and layout run (half a second of the main looper's clock). */
    public static void settle() {
        // Ten steps of 50 ms make 500 ms of looper clock.
        for (int i = 0; i < 10; i++) {
            ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS);
        }
    }

    /** Taps the view once posted work has run (ButterKnife's debounce ends with a posted reset). */
    public static void tap(View view) {
        // A full second, so a tap soon after an earlier one is not swallowed by the debounce.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        // performClick is false when the view has no click listener, so a tap on a dead view fails
        // the test.
        assertTrue("cannot tap " + view, view.performClick());
        settle();
    }

    /** Taps the row at that adapter position, scrolled into view. */
    public static void tapRow(RecyclerView list, int position) {
        // A view holder exists only for a laid-out row, hence the scroll and settle before the
        // lookup.
        list.scrollToPosition(position);
        settle();
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        assertNotNull("no row " + position, holder);
        tap(holder.itemView);
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) {
        // setClass sets the target, so callers can pass a bare intent holding only extras or one
        // taken from started().
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        settle();
        return activity;
    }

    /** Hosts the fragment in a plain activity, resumed. */
    public static <T extends Fragment> T host(T fragment) {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow attaches the fragment before settle, so its views exist on return.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    public static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** The text of the latest toast, "" when none was shown. */
    public static String lastToast() {
        ShadowLooper.idleMainLooper();
        if (ShadowToast.getLatestToast() == null) {
            return "";
        }
        View view = ShadowToast.getLatestToast().getView();
        // A toast with a custom view holds its text in android.R.id.message. Otherwise the
        // shadow's recorded text is used.
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /** The next activity started (asserted), checked to be that screen. */
    public static Intent started(Class<?> screen) {
        // Each call consumes one started intent, so consecutive calls see consecutive starts.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }
}
