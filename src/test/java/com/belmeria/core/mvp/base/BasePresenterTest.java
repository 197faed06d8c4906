package com.belmeria.core.mvp.base;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * destroy() drops the work a presenter posted for later.
 */
@RunWith(RobolectricTestRunner.class)
public class BasePresenterTest {

    @Test
    public void destroyDropsDelayedPosts() {
        BasePresenter<BaseView> presenter = new BasePresenter<BaseView>(null) {
            @Override
            protected void initService() {
            }
        };
        AtomicInteger runs = new AtomicInteger();
        // The post is delayed 500 ms, and the 1 s idle below would run it unless destroy removed
        // it.
        presenter.mHandler.postDelayed(runs::incrementAndGet, 500);

        presenter.destroy();
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(0, runs.get());
    }
}
