package com.dradalio.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.alibaba.android.arouter.core.LogisticsCenter;
import com.alibaba.android.arouter.facade.Postcard;
import com.alibaba.android.arouter.launcher.ARouter;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.http.util.RetrofitClient;
import com.dradalio.apistub.ApiServer;
import com.dradalio.login.http.LoginHttpService;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * Test help for the login screens: typing, toasts, routes and accounts on the API stand-in.
 */
public final class LoginTests {

    private LoginTests() {
    }

    /**
     * Types the text into the view's edit field (the view itself or the one inside it).
     */
    public static void type(View view, String text) {
        EditText edit = findEdit(view);
        assertNotNull("no edit field in " + view, edit);
        edit.setText(text);
    }

    /**
     * Depth-first in child order: the view itself when it is an EditText, else the first EditText
     * among its descendants, else null.
     */
    private static EditText findEdit(View view) {
        if (view instanceof EditText) {
            return (EditText) view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                EditText edit = findEdit(((ViewGroup) view).getChildAt(i));
                if (edit != null) {
                    return edit;
                }
            }
        }
        return null;
    }

    /**
     * The text of the latest toast, "" when none was shown.
     */
    public static String lastToast() {
        // Runs the pending main-looper tasks first, so a toast posted by them counts.
        ShadowLooper.idleMainLooper();
        if (ShadowToast.getLatestToast() == null) {
            return "";
        }
        // The text is read from the message field of the toast's standard view.
        return ((TextView) ShadowToast.getLatestToast().getView().findViewById(android.R.id.message))
                .getText().toString();
    }

    /**
     * The next activity started, after waiting for it.
     */
    public static Intent nextStarted() throws InterruptedException {
        ShadowApplication app = Shadows.shadowOf(RuntimeEnvironment.getApplication());
        // The start can follow a response on another thread, so this waits until one is queued and
        // then takes it off the queue.
        ApiTestCalls.waitFor(() -> app.peekNextStartedActivity() != null);
        return app.getNextStartedActivity();
    }

    /**
     * Asserts that the app went on to the route of that path: to its activity, or, while no screen
     * of the tree has that route, to ARouter's "no route" for it (needs ARouter.openLog()).
     */
    public static void assertRoutedTo(String path) {
        // The start is taken off the queue before any check, so it is consumed whichever way the
        // route resolves.
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        Postcard postcard = ARouter.getInstance().build(path);
        try {
            // completion fills in the postcard's destination and throws when the path has no route
            // in the tree.
            LogisticsCenter.completion(postcard);
        } catch (RuntimeException noRoute) {
            // With no route, ARouter's log line for that exact path shows that the app went for
            // it.
            assertTrue("not routed to " + path, ShadowLog.getLogs().stream()
                    .anyMatch(log -> log.msg.contains("no route match the path [" + path + "]")));
            return;
        }
        assertNotNull("nothing started", next);
        assertEquals(postcard.getDestination().getName(), next.getComponent().getClassName());
    }

    /**
     * The SMS code the stand-in sent to the phone, after waiting for it.
     */
    public static String smsCode(String phone) throws InterruptedException {
        // The code is sent asynchronously, so the store may not hold it yet.
        ApiTestCalls.waitFor(() -> ApiServer.store().smsCode(phone) != null);
        return ApiServer.store().smsCode(phone);
    }

    /**
     * Registers a new user of that phone on the stand-in (its session is the app's from then on).
     */
    public static UserBean register(String phone) throws InterruptedException {
        LoginHttpService service = RetrofitClient.getInstance().create(LoginHttpService.class);
        // A code is sent first, because registration carries it as the captcha.
        service.sendSmsCode(ApiTestCalls.json("account", phone)).blockingFirst();
        return service.registerUser(ApiTestCalls.json("account", phone, "captcha", smsCode(phone)))
                .blockingFirst().getData();
    }

    /**
     * The user an SMS login of that phone gets from the stand-in, or null when it fails.
     */
    public static UserBean smsLogin(String phone) throws InterruptedException {
        LoginHttpService service = RetrofitClient.getInstance().create(LoginHttpService.class);
        service.sendSmsCode(ApiTestCalls.json("account", phone)).blockingFirst();
        // loginType "1" makes this a login by SMS code rather than by password.
        return service.loginUser(ApiTestCalls.json("account", phone, "captcha", smsCode(phone), "loginType", "1"))
                .blockingFirst().getData();
    }
}
