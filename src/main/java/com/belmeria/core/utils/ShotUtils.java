package com.belmeria.core.utils;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.widget.ScrollView;

/**
 * 截图
 */
public class ShotUtils {

    /**
     * 截取 ScrollView 的全部内容
     */
    public static Bitmap shotScrollView(ScrollView scrollView) {
        int height = 0;
        for (int i = 0; i < scrollView.getChildCount(); i++) {
            height += scrollView.getChildAt(i).getHeight();
        }
        Bitmap bitmap = Bitmap.createBitmap(Math.max(1, scrollView.getWidth()), Math.max(1, height), Bitmap.Config.ARGB_8888);
        scrollView.draw(new Canvas(bitmap));
        return bitmap;
    }
}
