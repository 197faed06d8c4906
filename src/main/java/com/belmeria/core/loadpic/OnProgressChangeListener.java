/*
 * Callbacks for one image load: start, percent progress, and end.
 */
package com.belmeria.core.loadpic;

/**
 * 进度回调
 */

public interface OnProgressChangeListener {

    void onProgressChange(int percentage);

    void onLoadStart();

    void onLoadEnd();
}
