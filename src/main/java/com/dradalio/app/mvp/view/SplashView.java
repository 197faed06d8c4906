package com.dradalio.app.mvp.view;

import android.support.annotation.NonNull;

import com.belmeria.core.mvp.base.BaseView;

/**
 * Receives the route path SplashPresenter picks for the screen after the splash.
 */
public interface SplashView extends BaseView {
    void nextActivityPath(@NonNull String path);
}
