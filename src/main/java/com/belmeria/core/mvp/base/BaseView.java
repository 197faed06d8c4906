package com.belmeria.core.mvp.base;

/**
 * <p/>
 * Mainly define normal operation in current view.
 * <p/>
 * Description: BaseView
 */

public interface BaseView {
    /**
     * requestTip
     *
     * @param requestTip tip
     */
    void showLoading(int requestTip);

    /**
     * dismiss requestTip
     *
     * @param requestTip tip
     */
    void dismissLoading(int requestTip);

    /**
     * usual tip
     *
     * @param tip tip
     */
    void toastTip(String tip);

}
