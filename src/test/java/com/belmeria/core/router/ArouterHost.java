package com.belmeria.core.router;

import com.alibaba.android.arouter.launcher.ARouter;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

/**
 * Test host helper. A device has one Application per process, but Robolectric creates a new one
 * for every test while ARouter, initialised once per JVM, keeps the first; this points ARouter's
 * context-less navigation at the current test's Application. Call it in each test's @Before.
 */
public final class ArouterHost {

    private ArouterHost() {
    }

    public static void rebind() {
        // ARouter is touched before its internal class is edited.
        ARouter.getInstance();
        // mContext is static on the internal _ARouter, so this replaces the previous test's
        // Application for all later context-less navigation.
        ReflectionHelpers.setStaticField(
                ReflectionHelpers.loadClass(ARouter.class.getClassLoader(),
                        "com.alibaba.android.arouter.launcher._ARouter"),
                "mContext", RuntimeEnvironment.getApplication());
    }
}
