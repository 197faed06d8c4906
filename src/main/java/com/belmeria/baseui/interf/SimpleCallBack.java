package com.belmeria.baseui.interf;

/**
 * Empty implementation of DialogPopWindowCallBack, so callers override only the answer they care
 * about. Overrides may call super; the base methods do nothing.
 *
 * @param <T> type of the value handed to onSure
 */
public class SimpleCallBack<T> implements DialogPopWindowCallBack<T> {

    /**
     * Empty on purpose: an answer the subclass does not override is simply ignored.
     */
    @Override
    public void onSure(T t) {
    }

    @Override
    public void onCancel() {
    }
}
