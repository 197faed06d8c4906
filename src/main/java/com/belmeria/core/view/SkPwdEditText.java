/*
 * EditText that hides its input as a password and returns the text as a non-null string.
 */
package com.belmeria.core.view;

import android.content.Context;
import android.support.v7.widget.AppCompatEditText;
import android.text.InputType;
import android.util.AttributeSet;

/**
 * 密码输入框：输入内容不显示明文
 */
public class SkPwdEditText extends AppCompatEditText {

    public SkPwdEditText(Context context) {
        this(context, null);
    }

    public SkPwdEditText(Context context, AttributeSet attrs) {
        // Uses AppCompat's editTextStyle attribute so the view is styled like a normal EditText.
        this(context, attrs, android.support.v7.appcompat.R.attr.editTextStyle);
    }

    public SkPwdEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Set after super, so it overrides any inputType given in XML.
        setInputType(InputType.TYPE_CLASS_TEXT | InputType.TYPE_TEXT_VARIATION_PASSWORD);
    }

    /**
     * 输入的密码
     */
    public String getPwd() {
        return getText() == null ? "" : getText().toString();
    }
}
