package com.dradalio.app;

import android.os.Environment;

import com.dradalio.apistub.ApiServer;

import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * The app under Robolectric (robolectric.properties): starts the API stand-in before
 * MainApplication's start-up tasks build RetrofitClient, so HttpConstants.BASE_URL is the
 * stand-in's address (system property api.base.url) in every test.
 * <p>
 * The device also has a mounted card with free space: Glide sizes its disk cache from it once
 * per run (the cache is a static of Glide's), so every test that shows a picture needs it.
 */
public class ApiStandInApplication extends MainApplication {

    @Override
    public void onCreate() {
        // Glide sizes its disk cache from this card, so it must be mounted before any start-up
        // task touches Glide.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
        ApiServer.start();
        super.onCreate();
    }
}
