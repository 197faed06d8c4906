package com.dradalio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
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
import com.orhanobut.hawk.Hawk;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * A link (dradalio://…?pid= or ?sid=) opens through the splash at the product or system it
 * names; the detail, opened from a link, returns to the main screen when left.
 */
@RunWith(RobolectricTestRunner.class)
public class LinkTest {

    private static final String SYSTEM_DETAIL = "com.dradalio.systemdisplay.activity.SystemDetailActivity";
    private static final String PRODUCT_DETAIL = "com.dradalio.productclassification.activity.ProductDetailActivity";

    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ArouterHost.rebind();
        Shadows.shadowOf(app).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE,
                Manifest.permission.READ_PHONE_STATE);
        Hawk.put("agree_user_aggrement", true);
        SpConfigClient.create(app, AppSpConfig.class).setNotFirstIn(true);
    }

    /** Opens the link as Android does: through the activity the manifest routes it to. */
    private Intent follow(String link) throws InterruptedException {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        assertEquals(SplashActivity.class.getName(), target.activityInfo.name);
        intent.setClassName(app, target.activityInfo.name);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        ApiTestCalls.waitFor(() -> splash.isFinishing() || Shadows.shadowOf(app).peekNextStartedActivity() != null);
        return Shadows.shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void linkWithSidOpensThatSystemAndLeavingItReturnsToTheMainScreen() throws Exception {
        Intent detail = follow("dradalio://open?sid=101");
        if (inBuild(SYSTEM_DETAIL)) {
            assertEquals(SYSTEM_DETAIL, detail.getComponent().getClassName());
            assertEquals(101, detail.getIntExtra("sid", -1));
            assertTrue(detail.getBooleanExtra("isFromh5", false));

            Robolectric.buildActivity(Class.forName(SYSTEM_DETAIL).asSubclass(Activity.class), detail).setup().destroy();
            assertEquals(MainActivity.class.getName(), Shadows.shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        } else {
            // ARouter finds no system detail while its module is not in the build.
            assertNull(detail);
        }
    }

    @Test
    public void linkWithPidOpensThatProduct() throws Exception {
        Intent detail = follow("dradalio://open?pid=12");
        if (inBuild(PRODUCT_DETAIL)) {
            assertEquals(PRODUCT_DETAIL, detail.getComponent().getClassName());
            assertEquals(12L, detail.getLongExtra("pId", 0));
            assertTrue(detail.getBooleanExtra("isFromh5", false));
        } else {
            assertNull(detail);
        }
    }

    @Test
    public void linkWithABadIdGoesOnToTheMainScreen() throws Exception {
        assertEquals(MainActivity.class.getName(), follow("dradalio://open?pid=abc").getComponent().getClassName());
    }

    private static boolean inBuild(String className) {
        try {
            Class.forName(className);
            return true;
        } catch (ClassNotFoundException e) {
            return false;
        }
    }
}
