/** Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize), not served by any registry: only the members this app calls. */
package me.jessyan.autosize;

import android.content.Context;

/**
 * Global AutoSize switches. This app adapts each activity itself through AutoSizeCompat in
 * BaseActivity.getResources, so the fragment and width switches are only recorded.
 */
public final class AutoSizeConfig {

    private static final AutoSizeConfig INSTANCE = new AutoSizeConfig();

    private Context application;
    private boolean customFragment;
    private boolean baseOnWidth = true;
    private boolean log;

    private AutoSizeConfig() {
    }

    public static AutoSizeConfig getInstance() {
        return INSTANCE;
    }

    void init(Context context) {
        this.application = context.getApplicationContext();
    }

    /** Whether fragments declare their own design size; recorded only. */
    public AutoSizeConfig setCustomFragment(boolean customFragment) {
        this.customFragment = customFragment;
        return this;
    }

    /** Whether the design size is a width (true) or a height; recorded only. */
    public AutoSizeConfig setBaseOnWidth(boolean baseOnWidth) {
        this.baseOnWidth = baseOnWidth;
        return this;
    }

    /** Whether each density change is logged. */
    public AutoSizeConfig setLog(boolean log) {
        this.log = log;
        return this;
    }

    boolean isLog() {
        return log;
    }
}
