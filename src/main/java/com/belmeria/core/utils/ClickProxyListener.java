/*
 * Splits clicks on a view into single and double clicks by time. A click more than timeInterval ms
 * after the last single click goes to the single listener; a quicker one goes to the double
 * listener. Setters return this for chaining.
 */
package com.belmeria.core.utils;

import android.view.View;

/**
 * @描述：单击间隔双击
 */
public class ClickProxyListener implements View.OnClickListener {
    private long timeInterval = 2000;//点击时间间隔，再次点击触发双击
    private long lastClickTime = 0;
    private View.OnClickListener mSingleClickListener;
    private DoubleClickListener mDoubleClickListener;

    public ClickProxyListener setTimeInterval(long timeInterval) {
        this.timeInterval = timeInterval;
        return this;
    }

    public ClickProxyListener setSingleClickListener(View.OnClickListener singleClickListener) {
        mSingleClickListener = singleClickListener;
        return this;
    }

    public ClickProxyListener setDoubleClickListener(DoubleClickListener doubleClickListener) {
        mDoubleClickListener = doubleClickListener;
        return this;
    }

    @Override
    public void onClick(View v) {
        if (Math.abs(System.currentTimeMillis() - lastClickTime) > timeInterval) {
            if (mSingleClickListener != null) {
                mSingleClickListener.onClick(v);
                // Only single clicks stamp the time. With the 2000 ms default, clicks at 0, 500
                // and 1500 ms give one single and then two doubles. Without a single listener
                // nothing is stamped, so the double listener never fires.
                lastClickTime = System.currentTimeMillis();
            }
        } else {
            if (mDoubleClickListener != null) {
                mDoubleClickListener.onDoubleClick();
            }
        }
    }

    public interface DoubleClickListener {
        void onDoubleClick();
    }
}
