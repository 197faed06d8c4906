/*
 * Launches SplashActivity with the user agreement already stored as accepted, then checks that the
 * test API server's visitor count rises by exactly one.
 */
package com.dradalio.app.activity;

import static org.junit.Assert.assertEquals;

import com.belmeria.core.http.ApiTestCalls;
import com.dradalio.apistub.ApiServer;
import com.orhanobut.hawk.Hawk;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * The start records a visit on the server (SplashPresenter.addBorwserCount).
 */
@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {

    @Test
    public void startCountsAVisitOnTheServer() throws InterruptedException {
        // Stores the agreement as accepted before launch, so the start takes the path that follows
        // acceptance.
        Hawk.put("agree_user_aggrement", true);
        int before = ApiServer.store().visitorCount();

        Robolectric.buildActivity(SplashActivity.class).setup();

        // The count changes asynchronously, so the test first waits for any rise and then requires
        // exactly one, which makes a double count fail.
        ApiTestCalls.waitFor(() -> ApiServer.store().visitorCount() > before);
        assertEquals(before + 1, ApiServer.store().visitorCount());
    }
}
