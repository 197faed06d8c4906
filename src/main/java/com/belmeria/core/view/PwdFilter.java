/*
 * An InputFilter that rejects an insertion when the StringUtils.getCharacterNum counts of the
 * existing and new text together exceed 20. It also rejects any insertion containing characters
 * other than ASCII letters, digits, underscore or hyphen.
 */
package com.belmeria.core.view;

import android.text.InputFilter;
import android.text.Spanned;

import com.belmeria.core.utils.StringUtils;

public class PwdFilter implements InputFilter {

    private int maxLength = 20;

    @Override
    public CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        String sourceStr = source.toString();
        String str = dest.toString();
        if (StringUtils.getCharacterNum(str) + StringUtils.getCharacterNum(sourceStr) > maxLength) {
            // Returning an empty string drops the inserted text, while returning null keeps it as
            // typed.
            return "";
        }
        // The star also matches an empty source, so deletions pass the character check.
        if (sourceStr.matches("^[a-zA-Z0-9_-]*")) {
            return null;
        } else {
            return "";
        }
    }
}
