/** Stand-in for AndroidAutoSize's AutoSizeCompat (me.jessyan.autosize), not served by any registry: only the members this app calls. */
package me.jessyan.autosize;

import android.content.res.Resources;
import android.util.DisplayMetrics;
import android.util.Log;

/**
 * Rewrites a Resources' DisplayMetrics so that the design size in dp spans the whole screen
 * side. For example, a 1080 px wide screen with a 540 dp design width gets density 2.0.
 */
public final class AutoSizeCompat {

    private AutoSizeCompat() {
    }

    /** Adapts the density so that sizeInDp dp fill the current screen width. */
    public static void autoConvertDensityBaseOnWidth(Resources resources, float sizeInDp) {
        autoConvertDensity(resources, sizeInDp, true);
    }

    /**
     * Sets density to screen px / sizeInDp along the width or height, scaledDensity to that
     * times the user's font scale, and densityDpi to density * 160. Nothing changes when the
     * size or the screen is unknown.
     */
    public static void autoConvertDensity(Resources resources, float sizeInDp, boolean isBaseOnWidth) {
        if (resources == null || sizeInDp <= 0) return;
        DisplayMetrics metrics = resources.getDisplayMetrics();
        int screenPx = isBaseOnWidth ? metrics.widthPixels : metrics.heightPixels;
        if (screenPx <= 0) return;
        float fontScale = resources.getConfiguration().fontScale;
        if (fontScale <= 0) fontScale = 1f;
        float density = screenPx / sizeInDp;
        metrics.density = density;
        metrics.scaledDensity = density * fontScale;
        metrics.densityDpi = (int) (density * DisplayMetrics.DENSITY_DEFAULT);
        if (AutoSizeConfig.getInstance().isLog()) {
            Log.d("AutoSize", "density=" + density + " scaledDensity=" + metrics.scaledDensity
                    + " densityDpi=" + metrics.densityDpi + " (" + screenPx + "px / " + sizeInDp + "dp)");
        }
    }
}
