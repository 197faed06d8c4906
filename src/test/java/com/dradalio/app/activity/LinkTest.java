/*
 * Follows a dradalio link the way the platform does and checks where it leads. follow() resolves
 * the link through the package manager, starts the splash with it and waits until the splash
 * finishes or starts something, then returns the started intent. leave() builds the screen named
 * by that intent, finishes and destroys it, and returns whatever it starts next. setUp rebinds
 * routes, grants the permissions and stores the agreement and first-launch flags before each test.
 */
package com.dradalio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.belmeria.core.AppSpConfig;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ArouterHost;
import com.belmeria.core.utils.spconfig.SpConfigClient;
import com.dradalio.productclassification.activity.ProductDetailActivity;
import com.dradalio.systemdisplay.activity.SystemDetailActivity;
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;

/**
 * A link (dradalio://…?pid= or ?sid=) opens through the splash at the product or system it
 * names; the detail, opened from a link, returns to the main screen when left.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        // Routes are bound again for each test.
        ArouterHost.rebind();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        // The two stored flags are written before any link is followed.
        Hawk.put("agree_user_aggrement", true);
        SpConfigClient.create(app, AppSpConfig.class).setNotFirstIn(true);
    }

    /** Opens the link as Android does: through the activity the manifest routes it to. */
    private Intent follow(String link) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        // The manifest must send the link to SplashActivity; any other target fails here.
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        // Makes the intent explicit for that activity while keeping its data URI.
        intent.setClassName(app, target.activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Stops waiting at whichever comes first: the splash finishing or a started intent being
        // queued.
        ApiTestCalls.waitFor(() -> splash.isFinishing() || Shadows.shadowOf(app).peekNextStartedActivity() != null);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    /** Leaves (closes) the detail screen; the next screen is returned. */
    private Intent leave(Intent detail) throws ClassNotFoundException {
        // The screen is built from the detail intent itself, so extras such as isFromh5 reach it.
        ActivityController<? extends Activity> screen = Robolectric.buildActivity(
                Class.forName(detail.getComponent().getClassName()).asSubclass(Activity.class), detail).setup();
        screen.get().finish();
        // destroy() runs after finish(), so whatever the screen does on closing has been started
        // before the next intent is read.
        screen.destroy();
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void linkWithSidOpensThatSystemAndLeavingItReturnsToTheMainScreen() throws Exception {
        Intent detail = follow("dradalio://open?sid=101");
        assertEquals(SystemDetailActivity.class.getName(), detail.getComponent().getClassName());
        // sid is an int extra, while the product id is a long extra under "pId".
        assertEquals(101, detail.getIntExtra("sid", -1));
        assertTrue(detail.getBooleanExtra("isFromh5", false));

        assertEquals(MainActivity.class.getName(), leave(detail).getComponent().getClassName());
    }

    @Test
    public void linkWithPidOpensThatProductAndLeavingItReturnsToTheMainScreen() throws Exception {
        Intent detail = follow("dradalio://open?pid=1001");
        assertEquals(ProductDetailActivity.class.getName(), detail.getComponent().getClassName());
        assertEquals(1001L, detail.getLongExtra("pId", 0));
        assertTrue(detail.getBooleanExtra("isFromh5", false));

        assertEquals(MainActivity.class.getName(), leave(detail).getComponent().getClassName());
    }

    @Test
    public void linkWithABadIdGoesOnToTheMainScreen() throws Exception {
        // A non-numeric id opens no detail and lands on MainActivity.
        assertEquals(MainActivity.class.getName(), follow("dradalio://open?pid=abc").getComponent().getClassName());
    }
}
