/*
 * Renders a ScrollView's entire content, not only the visible part, into a new bitmap on a white
 * background.
 */
package com.belmeria.core.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.widget.ScrollView;

/**
 * 截图
 */
public class ShotUtils {

    /**
     * 截取 ScrollView 的全部内容（包括没有显示出来的部分），白色背景
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            // Summing child heights gives the full scrollable height rather than the view's own
            // height.
            height += scrollView.getChildAt(i).getHeight();
        }
        // max(1, ...) avoids createBitmap's exception for a zero size, for example before layout.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, scrollView.getWidth()), Math.max(1, height),
                Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        canvas.drawColor(Color.WHITE);
        scrollView.draw(canvas);
        return bitmap;
    }
}
