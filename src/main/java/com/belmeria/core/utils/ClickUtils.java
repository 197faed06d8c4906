/*
 * Static debounce checks, each method keeping its own process-wide timestamp.
 */
package com.belmeria.core.utils;

/**
 * 防快速点击
 */
public class ClickUtils {

    private static int lastClickViewId;
    private static long lastClickTime;
    private static long rawLastClickTime;

    /**
     * @param viewId 需要点击的控件
     * @param interval    时间间隔
     * @return  防快速点击
     */
    public static boolean isViewDoubleClick(int viewId, long interval) {
        // A different view id or a gap beyond interval resets the record and reports false.
        // Example: with interval 500, view A clicked at 0 and then at 300 ms returns true, and the
        // timestamp does not move.
        if ((lastClickViewId != viewId) || (Math.abs(System.currentTimeMillis() - lastClickTime) > interval)) {
            lastClickViewId = viewId;
            lastClickTime = System.currentTimeMillis();

            return false;
        }
        return true;
    }


    /**
     * @param interval 时间间隔
     * @return   防快速点击
     */
    public static boolean isRawDoubleClick(long interval) {
        // Ignores which view was clicked, and a gap exactly equal to interval already counts as a
        // new click.
        if ((Math.abs(System.currentTimeMillis() - rawLastClickTime) < interval)) {
            return true;
        }
        rawLastClickTime = System.currentTimeMillis();
        return false;
    }

}
