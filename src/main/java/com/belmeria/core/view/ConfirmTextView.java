/*
 * A confirm text view whose look follows its enabled state. Two backgrounds are read from the
 * ConfirmTextView XML attributes, and each falls back to a bundled drawable when unset.
 * setEnableClcik switches between them. The constructor starts it disabled, so it stays
 * unclickable until setEnableClcik(true) is called.
 */
package com.belmeria.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.R;

public class ConfirmTextView extends AppCompatTextView {

    private Drawable enableClickDrawable;
    private Drawable unEnableClickDrawable;

    public ConfirmTextView(Context context) {
        this(context, null);
    }

    public ConfirmTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // attrs is null when the view is built from code. getDrawable then returns null and the
        // default drawables below are used.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConfirmTextView);
        enableClickDrawable = typedArray.getDrawable(R.styleable.ConfirmTextView_EnableClick_background);
        if (enableClickDrawable == null) {
            enableClickDrawable = ViewUtils.getDrawable(R.drawable.confirmtv_enableclick);
        }
        unEnableClickDrawable = typedArray.getDrawable(R.styleable.ConfirmTextView_UnEnableClick_background);
        if (unEnableClickDrawable == null) {
            unEnableClickDrawable = ViewUtils.getDrawable(R.drawable.confirmtv_unenableclick);
        }
        typedArray.recycle();
        setEnableClcik(false);
    }

    /**
     * Enabled gives a clickable view with the enabled background and white text. Disabled gives an
     * unclickable view with the disabled background and white_50 text.
     */
    public void setEnableClcik(boolean enableClcik) {
        if (enableClcik) {
            setEnabled(true);
            setBackgroundDrawable(enableClickDrawable);
            setTextColor(ViewUtils.getColor(R.color.white));
        } else {
            setEnabled(false);
            setBackgroundDrawable(unEnableClickDrawable);
            setTextColor(ViewUtils.getColor(R.color.white_50));
        }
    }
}
