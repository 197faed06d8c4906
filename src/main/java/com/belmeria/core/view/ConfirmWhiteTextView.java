/*
 * Reads the same ConfirmTextView attributes as the confirm text view but falls back to the
 * white-styled bundled drawables. The constructor resolves both backgrounds, stores them in the
 * two fields, and recycles the TypedArray once both are read.
 */
package com.belmeria.core.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;

import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.R;

public class ConfirmWhiteTextView extends AppCompatTextView {

    private Drawable enableClickDrawable;
    private Drawable unEnableClickDrawable;

    public ConfirmWhiteTextView(Context context) {
        this(context, null);
    }

    public ConfirmWhiteTextView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ConfirmWhiteTextView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Uses the ConfirmTextView styleable, so the same XML attribute names set the backgrounds
        // on both views.
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.ConfirmTextView);
        enableClickDrawable = typedArray.getDrawable(R.styleable.ConfirmTextView_EnableClick_background);
        if (enableClickDrawable == null) {
            enableClickDrawable = ViewUtils.getDrawable(R.drawable.confirmtv_enableclick_white);
        }
        unEnableClickDrawable = typedArray.getDrawable(R.styleable.ConfirmTextView_UnEnableClick_background);
        if (unEnableClickDrawable == null) {
            unEnableClickDrawable = ViewUtils.getDrawable(R.drawable.confirmtv_unenableclick_white);
        }
        typedArray.recycle();
    }

}
