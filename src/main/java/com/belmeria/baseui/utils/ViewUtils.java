package com.belmeria.baseui.utils;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.support.annotation.ColorRes;
import android.support.annotation.DimenRes;
import android.support.annotation.StringRes;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

/**
 * Resource and size helpers that read through the Application from BaseUtils, so they need no
 * Context argument. BaseUtils.init must have run before any of them is called.
 */
public class ViewUtils {

    private ViewUtils() {
    }

    /**
     * 获取字符串
     */
    public static String getString(@StringRes int resId) {
        // Every helper here dereferences getApp(), so each throws NullPointerException when called
        // before BaseUtils.init.
        return BaseUtils.getApp().getString(resId);
    }

    /**
     * 获取格式化字符串
     *
     * @param formatArgs values for the placeholders of the string resource
     */
    public static String getString(@StringRes int resId, Object... formatArgs) {
        // A call with only resId picks the one-argument overload above, not this one.
        return BaseUtils.getApp().getString(resId, formatArgs);
    }

    /**
     * 获取颜色值
     */
    public static int getColor(@ColorRes int resId) {
        return ContextCompat.getColor(BaseUtils.getApp(), resId);
    }

    /**
     * 获取图片，drawable 与 mipmap 的 id 都可以
     */
    public static Drawable getDrawable(int resId) {
        return ContextCompat.getDrawable(BaseUtils.getApp(), resId);
    }

    /**
     * 获取尺寸，单位 px
     */
    public static int getDimenPixInt(@DimenRes int resId) {
        // getDimensionPixelSize rounds to whole pixels and gives at least 1 px for a non-zero
        // size.
        return BaseUtils.getApp().getResources().getDimensionPixelSize(resId);
    }

    /**
     * dp 转 px, rounded to the nearest pixel
     */
    public static int dp2px(float dpValue) {
        float density = BaseUtils.getApp().getResources().getDisplayMetrics().density;
        // Adding 0.5 before the cast rounds halfway up: 10 dp at density 2.75 is 27.5, which
        // becomes 28.
        return (int) (dpValue * density + 0.5f);
    }

    /**
     * 获取列表第一个和最后一个可见的位置
     *
     * @return x is the first and y the last visible adapter position; both are
     * RecyclerView.NO_POSITION when the layout manager is not a LinearLayoutManager
     */
    public static Point getRecyclerFirstLastPosition(RecyclerView recyclerView) {
        Point point = new Point(RecyclerView.NO_POSITION, RecyclerView.NO_POSITION);
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            // Also covers GridLayoutManager and vlayout's VirtualLayoutManager, which extend
            // LinearLayoutManager.
            LinearLayoutManager linearLayoutManager = (LinearLayoutManager) layoutManager;
            // Either value is NO_POSITION while the list shows no items.
            point.x = linearLayoutManager.findFirstVisibleItemPosition();
            point.y = linearLayoutManager.findLastVisibleItemPosition();
        }
        return point;
    }
}
