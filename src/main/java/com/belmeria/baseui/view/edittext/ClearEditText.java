package com.belmeria.baseui.view.edittext;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatEditText;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import com.belmeria.baseui.R;

/**
 * Edit text with a clear icon at its right edge while it holds text; tapping the icon empties
 * the field. The icon takes the right compound drawable slot; the other slots are kept.
 */
public class ClearEditText extends AppCompatEditText {

    private Drawable mClearDrawable;

    public ClearEditText(Context context) {
        this(context, null);
    }

    public ClearEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        mClearDrawable = ContextCompat.getDrawable(context, R.drawable.baseui_clear_icon);
        if (mClearDrawable != null) {
            // setCompoundDrawables uses the drawable's current bounds rather than its intrinsic
            // size. Without these bounds the icon would not show, and isOnClearIcon would measure
            // a width of 0.
            mClearDrawable.setBounds(0, 0, mClearDrawable.getIntrinsicWidth(),
                    mClearDrawable.getIntrinsicHeight());
        }
        updateClearIcon();
    }

    @Override
    protected void onTextChanged(CharSequence text, int start, int lengthBefore, int lengthAfter) {
        super.onTextChanged(text, start, lengthBefore, lengthAfter);
        updateClearIcon();
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Clears on release rather than on press. The event still goes on to super, so focus and
        // the keyboard behave as for a plain tap.
        if (isEnabled() && event.getAction() == MotionEvent.ACTION_UP && isOnClearIcon(event)) {
            setText("");
        }
        return super.onTouchEvent(event);
    }

    /**
     * Whether the touch lies on the clear icon while it is shown: between the right padding and
     * the icon's width (plus the drawable padding) to its left.
     */
    private boolean isOnClearIcon(MotionEvent event) {
        // Slot 2 is the right drawable. The identity check makes a tap count only while the icon
        // is actually shown, that is, while there is text.
        if (mClearDrawable == null || getCompoundDrawables()[2] != mClearDrawable) {
            return false;
        }
        int right = getWidth() - getPaddingRight();
        int left = right - mClearDrawable.getBounds().width() - getCompoundDrawablePadding();
        return event.getX() >= left && event.getX() <= right;
    }

    /**
     * Shows the icon when the field has text and hides it when empty.
     */
    private void updateClearIcon() {
        if (mClearDrawable == null) {
            // Text set by the TextView constructor arrives before the icon is loaded.
            return;
        }
        Drawable[] drawables = getCompoundDrawables();
        Drawable right = TextUtils.isEmpty(getText()) ? null : mClearDrawable;
        // Only touches the drawables when the right slot has to change, so typing into a non-empty
        // field does not reset them on every keystroke.
        if (drawables[2] != right) {
            setCompoundDrawables(drawables[0], drawables[1], right, drawables[3]);
        }
    }
}
