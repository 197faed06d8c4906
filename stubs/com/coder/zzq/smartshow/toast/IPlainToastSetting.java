/** Stand-in for SmartShow's IPlainToastSetting (com.coder.zzq.smartshow.toast), not served by any registry: only the members this app calls. */
package com.coder.zzq.smartshow.toast;

import android.support.annotation.DrawableRes;
import android.view.LayoutInflater;
import android.view.View;

/**
 * Look of plain toasts; each setter returns this setting for chaining.
 */
public interface IPlainToastSetting {

    /**
     * Shows toasts in the view the callback makes. The text goes into the view's TextView with
     * id android.R.id.message, or else its first TextView.
     */
    IPlainToastSetting customView(CustomViewCallback callback);

    /** Background drawable put on the toast's view. */
    IPlainToastSetting backgroundDrawableRes(@DrawableRes int drawableRes);

    /**
     * Makes the view a toast is shown in.
     */
    interface CustomViewCallback {
        View createToastView(LayoutInflater inflater);
    }
}
