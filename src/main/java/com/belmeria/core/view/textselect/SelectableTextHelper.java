/*
 * Makes a TextView's text selectable and styles the selection with values gathered by Builder, all
 * applied at once when build() runs the private constructor. On API 29 and above, the left, right
 * and single insertion handles each get a round GradientDrawable in the handle color, sized by
 * converting dp to pixels through ViewUtils. Builder fields left unset stay 0, so the colors
 * become transparent and the handles have zero size.
 */
package com.belmeria.core.view.textselect;

import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.widget.TextView;

import com.belmeria.baseui.utils.ViewUtils;

/**
 * 文字可长按选择复制：选中文字的背景色、选择游标的大小和颜色
 */
public class SelectableTextHelper {

    private SelectableTextHelper(Builder builder) {
        TextView textView = builder.mTextView;
        textView.setTextIsSelectable(true);
        textView.setHighlightColor(builder.mSelectedColor);
        // 游标样式 API 29 起可设置
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            // handle(builder) is called once per handle, so each handle gets its own drawable
            // object instead of sharing one.
            textView.setTextSelectHandleLeft(handle(builder));
            textView.setTextSelectHandleRight(handle(builder));
            textView.setTextSelectHandle(handle(builder));
        }
    }

    private static GradientDrawable handle(Builder builder) {
        // One pixel value is used for both width and height, so the OVAL shape comes out as a
        // circle.
        int size = ViewUtils.dp2px(builder.mCursorHandleSizeInDp);
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.OVAL);
        drawable.setColor(builder.mCursorHandleColor);
        drawable.setSize(size, size);
        return drawable;
    }

    public static class Builder {
        /**
         * This field is required and only set by the constructor; a null TextView makes build()
         * throw a NullPointerException at setTextIsSelectable.
         */
        private final TextView mTextView;
        private int mSelectedColor;
        private int mCursorHandleColor;
        private int mCursorHandleSizeInDp;

        public Builder(TextView textView) {
            mTextView = textView;
        }

        /**
         * 选中文字的背景色
         */
        public Builder setSelectedColor(int selectedColor) {
            mSelectedColor = selectedColor;
            return this;
        }

        /**
         * 游标大小（dp）
         */
        public Builder setCursorHandleSizeInDp(int cursorHandleSizeInDp) {
            mCursorHandleSizeInDp = cursorHandleSizeInDp;
            return this;
        }

        /**
         * 游标颜色
         */
        public Builder setCursorHandleColor(int cursorHandleColor) {
            mCursorHandleColor = cursorHandleColor;
            return this;
        }

        /**
         * The settings are applied to the TextView right away, and the returned helper keeps no
         * state of its own.
         */
        public SelectableTextHelper build() {
            return new SelectableTextHelper(this);
        }
    }
}
