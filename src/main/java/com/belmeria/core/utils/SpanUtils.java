/*
 * Builds styled text in segments: append stores pending text, setters store pending styles, and
 * the next append or create flushes them into one shared builder.
 */
package com.belmeria.core.utils;

import android.content.Context;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;

/**
 * 拼接带样式的文字：append 开始新的一段，之后的 set 方法作用于这一段，create 得到结果
 */
public class SpanUtils {

    private final SpannableStringBuilder mBuilder = new SpannableStringBuilder();

    private CharSequence mText = "";
    private int mFontSize = -1;
    private boolean mFontSizeIsDp;
    private boolean mHasForegroundColor;
    private int mForegroundColor;

    public SpanUtils(Context context) {
    }

    public SpanUtils append(CharSequence text) {
        // Flushing first means styles set before the first append are cleared without effect,
        // because that flush adds empty text.
        applyLast();
        mText = text;
        return this;
    }

    /**
     * @param isDp true：size 单位为 dp，false：单位为 px
     */
    public SpanUtils setFontSize(int size, boolean isDp) {
        mFontSize = size;
        mFontSizeIsDp = isDp;
        return this;
    }

    public SpanUtils setForegroundColor(int color) {
        mForegroundColor = color;
        mHasForegroundColor = true;
        return this;
    }

    public SpannableStringBuilder create() {
        applyLast();
        // The same builder is returned each time, so later appends keep growing text that was
        // already handed out.
        return mBuilder;
    }

    /**
     * 把当前这一段及其样式加到结果中
     */
    private void applyLast() {
        int start = mBuilder.length();
        mBuilder.append(mText == null ? "" : mText);
        int end = mBuilder.length();
        if (end > start) {
            if (mFontSize != -1) {
                // EXCLUSIVE_EXCLUSIVE stops later segments from inheriting the span;
                // append("ab").setForegroundColor(c).append("cd") colours only 0..2.
                mBuilder.setSpan(new AbsoluteSizeSpan(mFontSize, mFontSizeIsDp), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            if (mHasForegroundColor) {
                mBuilder.setSpan(new ForegroundColorSpan(mForegroundColor), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
        // Resetting keeps one segment's size and colour from leaking into the next.
        mText = "";
        mFontSize = -1;
        mHasForegroundColor = false;
    }
}
