/** Stand-in for AndroidAutoSize's AutoSize (me.jessyan.autosize), not served by any registry: only the members this app calls. */
package me.jessyan.autosize;

import android.content.Context;

/**
 * Entry point of AutoSize.
 */
public final class AutoSize {

    private AutoSize() {
    }

    /**
     * Hands the application to AutoSizeConfig. Safe in any process, as it starts nothing; the
     * actual adapting is done by AutoSizeCompat.
     */
    public static void initCompatMultiProcess(Context context) {
        AutoSizeConfig.getInstance().init(context);
    }
}
