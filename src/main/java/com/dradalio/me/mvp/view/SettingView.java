/*
 * Receives a cache description string, and is notified once clearing the cache succeeds.
 */
package com.dradalio.me.mvp.view;

import com.belmeria.core.mvp.base.BaseView;

public interface SettingView extends BaseView {

    void getCacheData(String cache);

    void clearCacheSUccess();
}
