package com.belmeria.core.router;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import java.util.Map;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test help: checks which route path a screen navigated to, whether or not a class in the build
 * registers that path yet. Call {@link #watch()} before the navigation.
 */
public final class RouteAssert {

    private RouteAssert() {
    }

    /**
     * Turns on ARouter's log (it reports a path no class registers) and forgets earlier logs and
     * started activities.
     */
    public static void watch() {
        // Without the log, the branch for an unregistered path below would find nothing and fail.
        ARouter.openLog();
        ShadowLog.clear();
        // Activities from before the watch would otherwise be taken as this navigation.
        Shadows.shadowOf(RuntimeEnvironment.getApplication()).clearNextStartedActivities();
    }

    /**
     * Asserts that the navigation since {@link #watch()} went to the path: the activity started is
     * the one registered for it, or ARouter found no class for that path.
     */
    public static void assertNavigatedTo(String path) {
        Intent next = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // If nothing was started, the navigation counts only if ARouter logged that no class
        // matches this exact path.
        if (next == null) {
            boolean lost = false;
            for (ShadowLog.LogItem item : ShadowLog.getLogs()) {
                // This depends on the wording of ARouter's log message. A different wording makes
                // this check fail.
                lost |= item.msg != null && item.msg.contains("match the path [" + path + "]");
            }
            assertTrue("no navigation to " + path, lost);
            return;
        }
        // This reads ARouter's internal route table and compares the registered destination with
        // the started activity by class name.
        Map<String, RouteMeta> routes = ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(
                ARouter.class.getClassLoader(), "com.alibaba.android.arouter.core.Warehouse"), "routes");
        RouteMeta meta = routes.get(path);
        assertNotNull("no route " + path + " but started " + next.getComponent(), meta);
        assertEquals(meta.getDestination().getName(), next.getComponent().getClassName());
    }
}
