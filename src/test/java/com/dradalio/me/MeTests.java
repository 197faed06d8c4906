package com.dradalio.me;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.router.ArouterHost;
import com.belmeria.core.utils.ClickUtils;
import com.belmeria.core.utils.CommonUtils;
import com.dradalio.apistub.ApiServer;
import com.dradalio.login.http.LoginHttpService;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test help for the user area: accounts on the API stand-in, taps, toasts and routes.
 */
public final class MeTests {

    /** Seeded accounts (seed.json) and the password of the non-salesmen. */
    public static final String SALESMAN = "13800000001";
    /**
     * The salesman logs in with ApiTestCalls.SALESMAN_PASSWORD instead of this one.
     */
    public static final String PASSWORD = "user12345";

    /**
     * Numbers the phones of newUser; never reset, so each call gets a number no earlier call has
     * used.
     */
    private static int sNextPhone;

    private MeTests() {
    }

    /**
     * For each test's @Before: ARouter navigates from this test's Application and logs lost
     * routes (assertRoutedTo reads them).
     */
    public static void before() {
        // Each Robolectric test has a new Application, so ARouter is pointed at the current one
        // before any navigation.
        ArouterHost.rebind();
        ARouter.openLog();
    }

    /**
     * Logs the seeded account in as LoginPresenter does (session cookie and saved UserBean).
     */
    public static UserBean login(String phone) {
        UserBean user = ApiTestCalls.login(phone, phone.equals(SALESMAN) ? ApiTestCalls.SALESMAN_PASSWORD : PASSWORD);
        CommonUtils.saveUserBean(user);
        return user;
    }

    /**
     * Registers and logs in a new user of its own, for tests that change an account (the count
     * lives as long as the stand-in, both being statics of the test's class loader).
     */
    public static UserBean newUser() throws InterruptedException {
        // The format pads the count to four digits: the first call gives 13900000001 and the
        // twelfth 13900000012. Past 9999 the number grows to 12 digits.
        String phone = String.format("1390000%04d", ++sNextPhone);
        LoginHttpService service = RetrofitClient.getInstance().create(LoginHttpService.class);
        service.sendSmsCode(ApiTestCalls.json("account", phone)).blockingFirst();
        // The send's answer is not taken as proof the code exists; the store is polled until it
        // holds one.
        ApiTestCalls.waitFor(() -> ApiServer.store().smsCode(phone) != null);
        // Registers with the code the server stored for that number.
        UserBean user = service.registerUser(ApiTestCalls.json("account", phone, "captcha", ApiServer.store().smsCode(phone)))
                .blockingFirst().getData();
        CommonUtils.saveUserBean(user);
        return user;
    }

    public static <T extends Activity> T start(Class<T> screen, Intent intent) throws InterruptedException {
        // setClass makes the intent open the requested screen whatever component a routed intent
        // named.
        T activity = Robolectric.buildActivity(screen, intent.setClass(RuntimeEnvironment.getApplication(), screen))
                .setup().get();
        settle();
        return activity;
    }

    public static <T extends Activity> T start(Class<T> screen) throws InterruptedException {
        return start(screen, new Intent());
    }

    /**
     * Hosts the fragment in a plain activity, resumed.
     */
    public static <T extends Fragment> T host(T fragment) throws InterruptedException {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // commitNow gives the fragment its view before host returns.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
        settle();
        return fragment;
    }

    /**
     * Taps the view as a user would, long after the last tap: the single-click aspect's throttle
     * (ClickUtils, on the wall clock) is cleared first.
     */
    public static void tap(View view) throws InterruptedException {
        // With the last click time at 0, the throttle always sees the tap as long after the
        // previous one and never drops it.
        ReflectionHelpers.setStaticField(ClickUtils.class, "lastClickTime", 0L);
        // performClick returns false when the view has no click listener.
        assertTrue("cannot tap " + view, view.performClick());
        settle();
    }

    /**
     * Lets the requests in flight answer and their results reach the main thread.
     */
    public static void settle() throws InterruptedException {
        // 30 rounds of 10 ms sleep and 200 ms of looper time: at least 300 ms on the wall clock, 6
        // s on the main looper's clock.
        for (int i = 0; i < 30; i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper(200, java.util.concurrent.TimeUnit.MILLISECONDS);
        }
    }

    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        ApiTestCalls.waitFor(condition);
    }

    /**
     * Types the text into the edit field of that id.
     */
    public static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    public static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * The text of the latest toast, "" when none was shown.
     */
    public static String lastToast() {
        // Runs pending main-thread work first, so a toast posted by a callback is counted.
        ShadowLooper.idleMainLooper();
        if (ShadowToast.getLatestToast() == null) {
            return "";
        }
        View view = ShadowToast.getLatestToast().getView();
        TextView message = view == null ? null : view.findViewById(android.R.id.message);
        // A toast with its own view keeps its text in the message view; otherwise the shadow's
        // text is used.
        return message != null ? message.getText().toString() : ShadowToast.getTextOfLatestToast();
    }

    /**
     * The next activity started, or null.
     */
    public static Intent nextStarted() {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        return app.getNextStartedActivity();
    }

    /**
     * Asserts that the app went on to the route of that path: to its activity (returning its
     * intent), or, while no screen of the tree has that route, to ARouter's lost route for it.
     */
    public static Intent assertRoutedTo(String path) {
        // The started intent is taken even when the route turns out to be lost, so it never leaks
        // into the next check.
        Intent next = nextStarted();
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            // completion throws when no screen has that route; the path must then appear in
            // ARouter's log.
            LogisticsCenter.completion(postcard);
        } catch (RuntimeException noRoute) {
            assertTrue("not routed to " + path, ShadowLog.getLogs().stream()
                    .anyMatch(log -> log.msg.contains(path)));
            return null;
        }
        assertNotNull("nothing started for " + path, next);
        assertEquals(postcard.getDestination().getName(), next.getComponent().getClassName());
        return next;
    }
}
