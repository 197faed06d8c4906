/*
 * Starts the manifest's Application and SplashActivity under Robolectric with the splash's two
 * permissions granted, then follows each start path. The paths are the first start's agreement
 * dialog and guide, a later start straight to MainActivity, refused permissions, and refusing or
 * closing the agreement. Each path sets its state through Hawk and SpConfigClient, builds the
 * splash, and uses waitFor to wait for the activity or dialog it opens. An ExitTrap security
 * manager catches System.exit, so refusing the agreement can be checked without ending the JVM.
 */
package com.dradalio.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.support.v4.app.DialogFragment;
import android.support.v4.view.ViewPager;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.widget.TextView;

import com.belmeria.core.AppSpConfig;
import com.belmeria.core.permission_request.PermissionRequestActivity;
import com.belmeria.core.router.ArouterHost;
import com.belmeria.core.utils.spconfig.SpConfigClient;
import com.coder.zzq.smartshow.toast.SmartToast;
import com.dradalio.app.activity.GuideActivity;
import com.dradalio.app.activity.MainActivity;
import com.dradalio.app.activity.SplashActivity;
import com.dradalio.app.activity.WebViewActivity;
import com.lzy.okgo.OkGo;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.function.BooleanSupplier;

/**
 * The app's start as Android runs it: the manifest's Application, then the launcher activity.
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /**
     * The two permissions granted in setUp and denied in refusePermissions; the denial result
     * lists them in this order.
     */
    private static final String[] PERMISSIONS = {Manifest.permission.WRITE_EXTERNAL_STORAGE,
            Manifest.permission.READ_PHONE_STATE};

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Rebound before anything navigates, so routes started without a context are recorded on
        // this test's Application shadow.
        ArouterHost.rebind();
        // The user allows the storage and phone permissions the splash asks for.
        Shadows.shadowOf(app).grantPermissions(PERMISSIONS);
    }

    @Test
    public void bootRunsEveryStartTask() {
        // The Application is a MainApplication. The following checks show its start tasks ran:
        // Hawk stores and reads back a value, OkGo has a client, and SmartToast can show a toast.
        assertTrue(app instanceof MainApplication);
        Hawk.put("boot", 7);
        assertEquals(Integer.valueOf(7), Hawk.get("boot"));
        assertNotNull(OkGo.getInstance().getOkHttpClient());
        SmartToast.showInCenter("你好");
        // The toast is shown through the main looper, so the looper is idled before reading the
        // latest toast.
        ShadowLooper.idleMainLooper();
        TextView toast = ShadowToast.getLatestToast().getView().findViewById(android.R.id.message);
        assertEquals("你好", toast.getText().toString());
    }

    @Test
    public void firstStartAgreeingOpensTheGuide() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The agreement dialog, tagged agree, is waited for because it is added after setup
        // returns.
        DialogFragment dialog = waitForAgreementDialog(splash);

        dialog.getDialog().findViewById(R.id.tv_sure).performClick();

        // Agreeing stores the agree_user_aggrement flag and starts GuideActivity from the
        // Application.
        assertTrue(Hawk.get("agree_user_aggrement", false));
        Intent next = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class, next).setup().get();
        ViewPager pager = guide.findViewById(R.id.vp);
        assertEquals(3, pager.getAdapter().getCount());
        // The confirm button stays hidden until the last of the three pages, index 2.
        assertFalse(guide.findViewById(R.id.confirm).isShown());
        pager.setCurrentItem(2);
        assertTrue(guide.findViewById(R.id.confirm).isShown());
    }

    @Test
    public void laterStartSkipsTheDialogAndTheGuide() {
        // Marks the agreement accepted and the first start done before the splash is built.
        Hawk.put("agree_user_aggrement", true);
        SpConfigClient.create(app, AppSpConfig.class).setNotFirstIn(true);

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // peek leaves the intent queued, so the assertion below can still take it.
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, 3000);

        // No agree fragment was added on this start.
        assertNull(splash.getSupportFragmentManager().findFragmentByTag("agree"));
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void refusedPermissionsStillGoOnToTheMainScreen() {
        // Refused with "don't ask again" (no rationale to show): the splash goes on.
        refusePermissions(false);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void cancelledPermissionsAreToldAndGoOnToTheMainScreen() {
        // Refused once (the system would ask again): the splash says so and goes on.
        refusePermissions(true);
        assertEquals(MainActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        // The toast is posted to the main looper after the splash moves on, so the looper is idled
        // before reading it.
        ShadowLooper.idleMainLooper();
        assertEquals("sd卡读写权限申请被取消", ((TextView) ShadowToast.getLatestToast().getView()
                .findViewById(android.R.id.message)).getText().toString());
    }

    /** A later start whose permission request the user refuses. */
    private void refusePermissions(boolean canAskAgain) {
        // Denies both permissions in the shadow and sets whether a rationale should show. True
        // means the system would ask again; false means don't ask again.
        Shadows.shadowOf(app).denyPermissions(PERMISSIONS);
        for (String permission : PERMISSIONS) {
            Shadows.shadowOf(app.getPackageManager()).setShouldShowRequestPermissionRationale(permission, canAskAgain);
        }
        Hawk.put("agree_user_aggrement", true);
        SpConfigClient.create(app, AppSpConfig.class).setNotFirstIn(true);
        Robolectric.buildActivity(SplashActivity.class).setup();
        waitFor(() -> Shadows.shadowOf(app).peekNextStartedActivity() != null, 3000);
        // The splash hands the request to PermissionRequestActivity rather than asking itself.
        Intent ask = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(PermissionRequestActivity.class.getName(), ask.getComponent().getClassName());
        Activity request = Robolectric.buildActivity(PermissionRequestActivity.class, ask).setup().get();
        // Delivers the system's answer directly: request code 0, with both permissions denied in
        // PERMISSIONS order.
        request.onRequestPermissionsResult(0, PERMISSIONS, new int[]{PackageManager.PERMISSION_DENIED,
                PackageManager.PERMISSION_DENIED});
    }

    @Test
    public void refusingTheAgreementEndsTheApp() {
        // 0 is the status the app passes to System.exit; null would mean exit was never called.
        assertEquals(Integer.valueOf(0), refuseAgreementWith(R.id.tv_cancel));
        // The flag must still be unset when read with false as its default.
        assertFalse(Hawk.get("agree_user_aggrement", false));
    }

    @Test
    public void closingTheAgreementEndsTheAppAsRefusingDoes() {
        assertEquals(Integer.valueOf(0), refuseAgreementWith(R.id.iv_close));
    }

    /** Taps the first start's agreement button; the status System.exit was called with, if it was. */
    private static Integer refuseAgreementWith(int button) {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        DialogFragment dialog = waitForAgreementDialog(splash);
        // The previous manager is saved and put back in finally, so the trap never outlives this
        // click.
        SecurityManager before = System.getSecurityManager();
        ExitTrap trap = new ExitTrap();
        System.setSecurityManager(trap);
        try {
            // checkExit throws before the JVM ends, and the exception unwinds out of performClick
            // to the catch below.
            dialog.getDialog().findViewById(button).performClick();
        } catch (SecurityException expected) {
            // System.exit was called.
        } finally {
            System.setSecurityManager(before);
        }
        // Null when the button did not call System.exit.
        return trap.status;
    }

    @Test
    public void agreementLinksOpenTheirPages() {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        TextView content = waitForAgreementDialog(splash).getDialog().findViewById(R.id.tv_content);
        Spanned text = (Spanned) content.getText();
        ClickableSpan[] links = text.getSpans(0, text.length(), ClickableSpan.class);
        // The agreement text holds two links; the second is expected to open the privacy policy
        // page.
        assertEquals(2, links.length);

        links[1].onClick(content);
        // The page is started from the splash itself, so it is read from the activity's shadow.
        Intent page = Shadows.shadowOf(splash).getNextStartedActivity();
        assertEquals(WebViewActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("隐私政策", page.getStringExtra("title"));
        assertTrue(page.getStringExtra("url").endsWith("privacy_policy"));
    }

    private static DialogFragment waitForAgreementDialog(SplashActivity splash) {
        // Waits up to 3 s for the fragment tagged agree; assertNotNull fails the test if it never
        // appears.
        waitFor(() -> splash.getSupportFragmentManager().findFragmentByTag("agree") != null, 3000);
        DialogFragment dialog = (DialogFragment) splash.getSupportFragmentManager().findFragmentByTag("agree");
        assertNotNull(dialog);
        return dialog;
    }

    /** Runs the main looper until the condition holds or the time is up. */
    static void waitFor(BooleanSupplier condition, long millis) {
        // Returns quietly on timeout; the callers' assertions report the failure.
        long end = System.currentTimeMillis() + millis;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        // A last idle runs work posted just as the condition came true or the time ran out.
        ShadowLooper.idleMainLooper();
    }

    /** Records System.exit instead of ending the test JVM. */
    @SuppressWarnings("removal")
    private static class ExitTrap extends SecurityManager {
        /**
         * Null until System.exit is called.
         */
        Integer status;

        @Override
        public void checkExit(int status) {
            this.status = status;
            // Throwing stops the exit, while the exit status stays in status.
            throw new SecurityException("exit " + status);
        }

        /**
         * Empty so that every other check passes, including the one made when the previous manager
         * is put back.
         */
        @Override
        public void checkPermission(java.security.Permission perm) {
        }
    }
}
