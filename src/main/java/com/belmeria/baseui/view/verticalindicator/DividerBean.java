package com.belmeria.baseui.view.verticalindicator;

import android.support.annotation.ColorRes;

/**
 * Line drawn below a tab of {@link VerticalTabLayout}: its thickness and its colour.
 */
public class DividerBean {

    /** Thickness in pixels. */
    private final int height;
    @ColorRes
    private final int colorRes;

    /**
     * @param height   thickness of the line in pixels
     * @param colorRes colour resource of the line
     */
    public DividerBean(int height, @ColorRes int colorRes) {
        // VerticalTabLayout uses this value as the divider view's layout height, so 0 leaves no
        // visible line.
        this.height = height;
        this.colorRes = colorRes;
    }

    public int getHeight() {
        return height;
    }

    @ColorRes
    public int getColorRes() {
        return colorRes;
    }
}
