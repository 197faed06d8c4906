package com.belmeria.baseui.view.verticalindicator.widget;

import android.content.Context;
import android.graphics.Typeface;
import android.support.v7.widget.AppCompatTextView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;

/**
 * One tab of {@link com.belmeria.baseui.view.verticalindicator.VerticalTabLayout}: its title's
 * text, centred, in the size, colour and typeface of the title for the tab's selected state
 * ({@link #setSelected(boolean)}).
 */
public class TabView extends AppCompatTextView implements ITabView {

    private TabTitle mTitle;

    public TabView(Context context) {
        this(context, null);
    }

    public TabView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
    }

    /**
     * Shows title in the looks of the current selected state.
     */
    public void setTitle(TabTitle title) {
        mTitle = title;
        applyTitle();
    }

    @Override
    public void setSelected(boolean selected) {
        // super comes first so that isSelected() in applyTitle reads the new state.
        super.setSelected(selected);
        applyTitle();
    }

    private void applyTitle() {
        // Before a title is set, a selection change only changes the state.
        if (mTitle == null) {
            return;
        }
        boolean selected = isSelected();
        // The text, size, colour and typeface are all reapplied on every state change.
        setText(mTitle.getContent());
        setTextSize(TypedValue.COMPLEX_UNIT_SP, mTitle.getTextSize(selected));
        setTextColor(mTitle.getTextColor(selected));
        Typeface typeface = mTitle.getTypeface(selected);
        // A null typeface is replaced by DEFAULT, so moving from a custom typeface to null really
        // resets it.
        setTypeface(typeface != null ? typeface : Typeface.DEFAULT);
    }
}
