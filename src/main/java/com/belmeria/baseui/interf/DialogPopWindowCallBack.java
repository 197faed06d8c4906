package com.belmeria.baseui.interf;

/**
 * Result callback of dialogs and popup windows: onSure carries the picked value, onCancel reports
 * that the user backed out through the cancel button.
 *
 * @param <T> type of the value handed to onSure
 */
public interface DialogPopWindowCallBack<T> {

    /**
     * 确认
     *
     * @param t the value confirmed by the user
     */
    void onSure(T t);

    /**
     * 取消
     */
    void onCancel();
}
