/** Part of the SmartShow stand-in (com.coder.zzq.smartshow.toast), not served by any registry: the type SmartToast.globalSetting() returns. */
package com.coder.zzq.smartshow.toast;

/**
 * Settings that apply to every toast.
 */
public interface IGlobalToastSetting {

    /**
     * Whether a toast is dismissed when its screen is left. This stand-in shows ordinary
     * toasts, which always stay for their duration, so only false is honoured.
     */
    IGlobalToastSetting dismissOnLeave(boolean dismiss);
}
