package com.belmeria.baseui.utils;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.os.Build;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;

/**
 * Screen size, status bar and navigation bar helpers.
 */
public class ScreenUtils {

    private ScreenUtils() {
    }

    /**
     * 获取屏幕可用高度（不含虚拟按键），单位 px
     */
    public static int getScreenHeight(Activity activity) {
        DisplayMetrics outMetrics = new DisplayMetrics();
        activity.getWindowManager().getDefaultDisplay().getMetrics(outMetrics);
        // getMetrics gives the area left to the app, so the navigation bar height is not counted
        // here.
        return outMetrics.heightPixels;
    }

    /**
     * 获取屏幕真实宽高（含状态栏与虚拟按键），单位 px
     *
     * @return x is the width and y the height in the current orientation
     */
    public static Point getScreenRealWidthHeight(Context context) {
        Point point = new Point();
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        // With no window service the caller gets (0, 0).
        if (windowManager == null) {
            return point;
        }
        Display display = windowManager.getDefaultDisplay();
        // getRealSize exists from API 17. Below that, getSize gives the app area, which is smaller
        // than the real size while a navigation bar shows.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealSize(point);
        } else {
            display.getSize(point);
        }
        return point;
    }

    /**
     * 获取状态栏高度，单位 px; 0 when the platform dimen is not found
     */
    public static int getStatusHeight(Context context) {
        int resourceId = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        // getIdentifier returns 0 when no such resource exists, so 0 is returned then.
        if (resourceId > 0) {
            return context.getResources().getDimensionPixelSize(resourceId);
        }
        return 0;
    }

    /**
     * 虚拟按键是否显示
     *
     * @return true when the real display is larger than the area left to the app, which is the
     * room the navigation bar takes
     */
    public static boolean isShowNavBar(Activity activity) {
        Display display = activity.getWindowManager().getDefaultDisplay();
        DisplayMetrics realMetrics = new DisplayMetrics();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            display.getRealMetrics(realMetrics);
        } else {
            // Below API 17 both metrics come from getMetrics and match, so the result there is
            // always false.
            display.getMetrics(realMetrics);
        }
        DisplayMetrics shownMetrics = new DisplayMetrics();
        display.getMetrics(shownMetrics);
        // Width is compared too because in landscape the bar can sit at the side, which narrows
        // the width rather than the height.
        return realMetrics.heightPixels > shownMetrics.heightPixels
                || realMetrics.widthPixels > shownMetrics.widthPixels;
    }

    /**
     * 隐藏虚拟按键所需的 SystemUiVisibility 标记. Sticky immersive mode: a swipe shows the bar for
     * a moment and it hides again by itself.
     */
    public static int getHideNavigationBarUiOptions() {
        int uiOptions = View.SYSTEM_UI_FLAG_LAYOUT_STABLE
                | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION
                | View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            // IMMERSIVE_STICKY exists from API 19. Without it, a touch brings the bar back and it
            // stays.
            uiOptions |= View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY;
        }
        return uiOptions;
    }

    /**
     * 隐藏虚拟按键. The flags are added to those already on the decor view, so a transparent
     * status bar or dark status bar text set before is kept.
     */
    public static void hideNavigationBar(Activity activity) {
        if (activity == null) {
            return;
        }
        View decorView = activity.getWindow().getDecorView();
        // ORing keeps the flags already set. Passing the options alone would clear them.
        decorView.setSystemUiVisibility(decorView.getSystemUiVisibility() | getHideNavigationBarUiOptions());
    }
}
