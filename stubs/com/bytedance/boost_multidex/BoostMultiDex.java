/** Stand-in for BoostMultiDex (com.bytedance.boost_multidex), not served by any registry: only the members this app calls, over support MultiDex. */
package com.bytedance.boost_multidex;

import android.content.Context;
import android.support.multidex.MultiDex;

/**
 * Loads the app's secondary dex files by handing on to the support library's MultiDex.
 */
public final class BoostMultiDex {

    private BoostMultiDex() {
    }

    /** Call from Application.attachBaseContext. */
    public static void install(Context context) {
        MultiDex.install(context);
    }
}
