/*
 * Shows, hides or toggles the soft keyboard through the InputMethodManager, reached from the
 * view's or the activity's context. Each method returns without action on a null argument or a
 * missing service.
 */
package com.belmeria.core.utils;

import android.app.Activity;
import android.content.Context;
import android.view.Window;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * <p>
 * 描述 软键盘工具类
 * 功能 显示 隐藏 展开 隐藏软键盘
 */
public class KeyBoardUtils {


    /**
     * 显示或隐藏软键盘
     */
    public static void showOrhideKeyBoard(final EditText editText) {
        if (editText == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Flips the keyboard state of the focused window rather than targeting editText.
            // editText only supplies the context here.
            imm.toggleSoftInput(0, InputMethodManager.HIDE_NOT_ALWAYS);
        }
    }

    /**
     * editText 延时后自动获取焦点并弹出键盘
     */
    public static void showKeyboard(final EditText editText) {

        if (editText == null) {
            return;
        }

        // Focus is requested before showSoftInput because the manager shows input only for the
        // focused view. The whole sequence is posted to the view's queue and runs 100 ms later.
        editText.postDelayed(new Runnable() {
            @Override
            public void run() {
                InputMethodManager manager = (InputMethodManager) editText.getContext().getSystemService(Context.INPUT_METHOD_SERVICE);
                if (manager != null) {
                    editText.setFocusable(true);
                    editText.requestFocus();
                    manager.showSoftInput(editText, 0);
                }
            }
        }, 100);
    }


    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity) {
        if (activity == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // Uses the decor view's window token, so the keyboard closes whichever view in the
            // activity has focus.
            imm.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(), 0);
        }
    }

    /**
     * 隐藏软键盘
     */
    public static void hideKeyboard(Activity activity, Window window) {
        if (activity == null) {
            return;
        }

        InputMethodManager imm = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (imm != null) {
            // The token comes from the given window, such as a dialog's, rather than the
            // activity's. activity is used only to reach the service, and window must be non-null.
            imm.hideSoftInputFromWindow(window.getDecorView().getWindowToken(), 0);
        }
    }
}
