/*
 * Lays out a ClearEditText 300 pixels wide that holds text. It taps once near the left edge and
 * once near the right end, where the clear icon is drawn, and only the second tap empties the
 * field.
 */
package com.belmeria.baseui.view.edittext;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.belmeria.baseui.Gestures;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

/**
 * A tap on the clear icon empties the field; a tap on the text does not.
 */
@RunWith(RobolectricTestRunner.class)
public class ClearEditTextTest {

    @Test
    public void tapOnTheIconClearsTheText() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ClearEditText editText = new ClearEditText(activity);
        activity.setContentView(editText, new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        editText.setText("张三");
        ShadowLooper.idleMainLooper();
        // Both taps use the vertical middle, so only x decides what is hit.
        float y = editText.getHeight() / 2f;

        Gestures.tap(editText, 20, y);
        assertEquals("张三", editText.getText().toString());
        // x = 300 − padding − 4, four pixels left of the right padding, which falls inside the
        // icon drawn next to it.
        Gestures.tap(editText, editText.getWidth() - editText.getPaddingRight() - 4, y);
        assertEquals("", editText.getText().toString());
    }
}
