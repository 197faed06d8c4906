package com.belmeria.baseui.view.pwdView;

import android.content.Context;
import android.graphics.Color;
import android.support.v4.content.ContextCompat;
import android.text.Editable;
import android.text.InputFilter;
import android.text.InputType;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.belmeria.baseui.R;

/**
 * Row of code boxes, one digit per box, for a verification code. The digits are typed into an
 * EditText laid invisibly over the boxes (tapping the row opens the number keyboard, and a pasted
 * code fills the boxes); each box shows its digit, and the box that takes the next digit is
 * outlined in colour. Every change of the code is reported to the {@link pwdChangeListener}.
 */
public class PassWordLayout extends FrameLayout {

    /**
     * Told of every change of the code, through exactly one of its methods.
     */
    public interface pwdChangeListener {
        /**
         * The code changed and has some, but not all, of its digits.
         */
        void onChange(String pwd);

        /**
         * The code changed and is now empty.
         */
        void onNull();

        /**
         * The code changed and has all its digits.
         */
        void onFinished(String pwd);
    }

    /** Number of digits, and of boxes. */
    private final int mLength;
    private final TextView[] mBoxes;
    private final EditText mEditText;
    private pwdChangeListener mPwdChangeListener;

    public PassWordLayout(Context context) {
        this(context, null);
    }

    public PassWordLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Sets both the number of boxes and the most digits the field accepts.
        mLength = getResources().getInteger(R.integer.baseui_pwd_length);

        LinearLayout boxRow = new LinearLayout(context);
        boxRow.setOrientation(LinearLayout.HORIZONTAL);
        // The boxes fill the height given to this layout, and are at least the minimum box height.
        addView(boxRow, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        int gap = getResources().getDimensionPixelSize(R.dimen.baseui_pwd_box_gap);
        int minHeight = getResources().getDimensionPixelSize(R.dimen.baseui_pwd_box_min_height);
        float textSize = getResources().getDimension(R.dimen.baseui_pwd_text_size);
        int textColor = ContextCompat.getColor(context, R.color.baseui_pwd_text);
        mBoxes = new TextView[mLength];
        for (int i = 0; i < mLength; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setMinHeight(minHeight);
            box.setTextSize(TypedValue.COMPLEX_UNIT_PX, textSize);
            box.setTextColor(textColor);
            box.setBackgroundResource(R.drawable.baseui_pwd_box);
            LinearLayout.LayoutParams boxParams =
                    new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1f);
            // The gap goes only between boxes, not before the first.
            if (i > 0) {
                boxParams.leftMargin = gap;
            }
            boxRow.addView(box, boxParams);
            mBoxes[i] = box;
        }

        // Covers the whole row and takes the input; its own text, cursor and background are not
        // seen, only the boxes are.
        mEditText = new EditText(context);
        mEditText.setBackground(null);
        mEditText.setTextColor(Color.TRANSPARENT);
        mEditText.setHighlightColor(Color.TRANSPARENT);
        mEditText.setCursorVisible(false);
        // Opens the number keyboard.
        mEditText.setInputType(InputType.TYPE_CLASS_NUMBER);
        // Longer input, a paste included, is cut to mLength characters, so the code never holds
        // more digits than there are boxes.
        mEditText.setFilters(new InputFilter[]{new InputFilter.LengthFilter(mLength)});
        mEditText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                String pwd = s.toString();
                // Runs for every change, including one made through setText, so the boxes and the
                // listener always follow the field.
                showCode(pwd);
                notifyChange(pwd);
            }
        });
        // Added after the box row so it lies on top and receives the taps.
        addView(mEditText, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        // Outlines the first box at the start. No listener is set yet, so nothing is reported.
        showCode("");
    }

    /**
     * Sets the listener told of every change of the code.
     */
    public void setPwdChangeListener(pwdChangeListener listener) {
        mPwdChangeListener = listener;
    }

    /**
     * The code typed so far; empty while nothing is typed.
     */
    public String getPassString() {
        return mEditText.getText().toString();
    }

    /**
     * Puts one digit in each box and outlines the box that takes the next digit (the last box
     * once the code is full).
     */
    private void showCode(String pwd) {
        // For example, with 6 boxes, "123" outlines box index 3, and "123456" outlines the last
        // one, index 5.
        int current = Math.min(pwd.length(), mLength - 1);
        for (int i = 0; i < mLength; i++) {
            mBoxes[i].setText(i < pwd.length() ? String.valueOf(pwd.charAt(i)) : "");
            mBoxes[i].setSelected(i == current);
        }
    }

    private void notifyChange(String pwd) {
        // Without a listener, changes are only shown in the boxes.
        if (mPwdChangeListener == null) {
            return;
        }
        if (pwd.isEmpty()) {
            mPwdChangeListener.onNull();
        } else if (pwd.length() >= mLength) {
            mPwdChangeListener.onFinished(pwd);
        } else {
            mPwdChangeListener.onChange(pwd);
        }
    }
}
