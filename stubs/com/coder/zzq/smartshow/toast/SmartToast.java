/** Stand-in for SmartShow's SmartToast (com.coder.zzq.smartshow.toast), not served by any registry: only the members this app calls, over android.widget.Toast. */
package com.coder.zzq.smartshow.toast;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.StringRes;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.coder.zzq.smartshow.core.SmartShow;

/**
 * Shows toasts with the application context from any thread. A new toast replaces the one still
 * on screen.
 */
public final class SmartToast {

    private static final Handler MAIN = new Handler(Looper.getMainLooper());
    private static final PlainSetting PLAIN = new PlainSetting();
    private static final GlobalSetting GLOBAL = new GlobalSetting();
    private static Toast current;

    private SmartToast() {
    }

    public static IPlainToastSetting plainSetting() {
        return PLAIN;
    }

    public static IGlobalToastSetting globalSetting() {
        return GLOBAL;
    }

    /** Short toast at the system's usual place. */
    public static void show(@StringRes int msg) {
        show(SmartShow.getContext().getString(msg), Toast.LENGTH_SHORT, false);
    }

    /** Short toast in the middle of the screen. */
    public static void showInCenter(CharSequence msg) {
        show(msg, Toast.LENGTH_SHORT, true);
    }

    /** Short toast in the middle of the screen. */
    public static void showInCenter(@StringRes int msg) {
        show(SmartShow.getContext().getString(msg), Toast.LENGTH_SHORT, true);
    }

    /** Long toast in the middle of the screen. */
    public static void showLongInCenter(CharSequence msg) {
        show(msg, Toast.LENGTH_LONG, true);
    }

    private static void show(final CharSequence msg, final int duration, final boolean center) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            MAIN.post(new Runnable() {
                @Override
                public void run() {
                    show(msg, duration, center);
                }
            });
            return;
        }
        CharSequence text = msg == null ? "" : msg;
        Context context = SmartShow.getContext();
        if (current != null) current.cancel();
        Toast toast = PLAIN.makeToast(context, text, duration);
        if (center) toast.setGravity(Gravity.CENTER, 0, 0);
        current = toast;
        toast.show();
    }

    /** Plain toast look: an optional custom view and background. */
    private static final class PlainSetting implements IPlainToastSetting {
        private CustomViewCallback customView;
        private int backgroundRes;

        @Override
        public IPlainToastSetting customView(CustomViewCallback callback) {
            this.customView = callback;
            return this;
        }

        @Override
        public IPlainToastSetting backgroundDrawableRes(int drawableRes) {
            this.backgroundRes = drawableRes;
            return this;
        }

        Toast makeToast(Context context, CharSequence text, int duration) {
            Toast toast;
            View view = customView == null ? null : customView.createToastView(LayoutInflater.from(context));
            TextView textView = view == null ? null : findText(view);
            if (textView != null) {
                textView.setText(text);
                toast = new Toast(context);
                toast.setView(view);
                toast.setDuration(duration);
            } else {
                toast = Toast.makeText(context, text, duration);
                view = toast.getView();
            }
            if (backgroundRes != 0 && view != null) view.setBackgroundResource(backgroundRes);
            return toast;
        }

        private static TextView findText(View view) {
            View message = view.findViewById(android.R.id.message);
            if (message instanceof TextView) return (TextView) message;
            if (view instanceof TextView) return (TextView) view;
            if (view instanceof ViewGroup) {
                ViewGroup group = (ViewGroup) view;
                for (int i = 0; i < group.getChildCount(); i++) {
                    TextView found = findText(group.getChildAt(i));
                    if (found != null) return found;
                }
            }
            return null;
        }
    }

    /** Settings for all toasts. */
    private static final class GlobalSetting implements IGlobalToastSetting {
        @Override
        public IGlobalToastSetting dismissOnLeave(boolean dismiss) {
            return this;
        }
    }
}
