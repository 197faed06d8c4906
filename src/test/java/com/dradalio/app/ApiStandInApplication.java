package com.dradalio.app;

import com.dradalio.apistub.ApiServer;

/**
 * The app under Robolectric (robolectric.properties): starts the API stand-in before
 * MainApplication's start-up tasks build RetrofitClient, so HttpConstants.BASE_URL is the
 * stand-in's address (system property api.base.url) in every test.
 */
public class ApiStandInApplication extends MainApplication {

    @Override
    public void onCreate() {
        ApiServer.start();
        super.onCreate();
    }
}
