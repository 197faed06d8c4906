package com.belmeria.core.router;

import android.app.Activity;

import com.alibaba.android.arouter.facade.enums.RouteType;
import com.alibaba.android.arouter.facade.model.RouteMeta;
import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.util.ReflectionHelpers;

import java.util.HashMap;
import java.util.Map;

/**
 * Test host helper for routes whose screens are not in the build yet (or belong to another
 * module): ARouter then starts {@link StandInActivity} with the route's extras, so a test reads
 * what the app sent to that route. {@link #restore()} puts ARouter's table back (call it in @After).
 */
public final class RouteStandIn {

    /** The activity started for a stood-in route. */
    public static class StandInActivity extends Activity {
    }

    private static final Map<String, RouteMeta> SAVED = new HashMap<>();

    private RouteStandIn() {
    }

    public static void standIn(String... paths) {
        Map<String, RouteMeta> routes = routes();
        for (String path : paths) {
            // The group is the first segment, so "/a/b" gives "a". A path without a leading '/'
            // followed later by another '/' makes substring throw.
            String group = path.substring(1, path.indexOf('/', 1));
            RouteMeta previous = routes.put(path, RouteMeta.build(RouteType.ACTIVITY, StandInActivity.class, path, group, -1, Integer.MIN_VALUE));
            if (!SAVED.containsKey(path)) {
                SAVED.put(path, previous);
            }
        }
    }

    public static void restore() {
        Map<String, RouteMeta> routes = routes();
        for (Map.Entry<String, RouteMeta> entry : SAVED.entrySet()) {
            // A path that had no entry before is removed instead of being mapped to null.
            if (entry.getValue() == null) {
                routes.remove(entry.getKey());
            } else {
                routes.put(entry.getKey(), entry.getValue());
            }
        }
        SAVED.clear();
    }

    private static Map<String, RouteMeta> routes() {
        return ReflectionHelpers.getStaticField(ReflectionHelpers.loadClass(ARouter.class.getClassLoader(),
                "com.alibaba.android.arouter.core.Warehouse"), "routes");
    }
}
