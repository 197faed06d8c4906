/*
 * Input filter that rejects an edit unless its text fully matches
 * CommonConstants.USERNAME_MATCHER.
 */
package com.belmeria.core.view;

import android.text.InputFilter;
import android.text.Spanned;

import com.belmeria.core.utils.CommonConstants;

/**
 * 用户名输入过滤：只允许汉字、字母、数字、下划线和中划线
 */
public class UserNameFilter implements InputFilter {

    /**
     * The whole source is tested, so one bad character drops an entire paste.
     */
    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        // 返回 null 保留输入，返回 "" 丢弃输入
        return source.toString().matches(CommonConstants.USERNAME_MATCHER) ? null : "";
    }
}
