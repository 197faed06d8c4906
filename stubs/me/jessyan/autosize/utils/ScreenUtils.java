/** Stand-in for AndroidAutoSize's ScreenUtils (me.jessyan.autosize.utils), not served by any registry: only the members this app calls. */
package me.jessyan.autosize.utils;

import android.content.res.Resources;

/**
 * Screen measurements that do not depend on any adapted density.
 */
public final class ScreenUtils {

    private ScreenUtils() {
    }

    /** Height of the system status bar in px, read from the system resources; 0 if unknown. */
    public static int getStatusBarHeight() {
        Resources system = Resources.getSystem();
        int id = system.getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? system.getDimensionPixelSize(id) : 0;
    }
}
