/*
 * Checks that ARouter resolves the /app/TextActivity path on this host and that the bundle reaches
 * the started screen.
 */
package com.dradalio.app;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.content.Intent;
import android.os.Bundle;
import android.widget.TextView;

import com.belmeria.core.router.ARouterUtils;
import com.dradalio.app.activity.TextActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * ARouter finds the tree's generated route tables on this host and starts the routed activity.
 */
@RunWith(RobolectricTestRunner.class)
public class ArouterRouteTest {

    @Test
    public void navigatesToTextActivityThroughItsRoute() {
        Application app = RuntimeEnvironment.getApplication();
        Bundle bundle = new Bundle();
        bundle.putString("title", "标题");
        bundle.putString("content", "正文");
        // Navigates with the Application as context, so the start is recorded on the Application's
        // shadow.
        ARouterUtils.startWithContext(app, "/app/TextActivity", bundle);

        Intent started = Shadows.shadowOf(app).getNextStartedActivity();
        assertEquals(TextActivity.class.getName(), started.getComponent().getClassName());
        // Building the activity from the recorded intent hands it the bundle's extras; its tv view
        // is expected to show the content extra.
        TextActivity activity = Robolectric.buildActivity(TextActivity.class, started).setup().get();
        assertEquals("正文", ((TextView) activity.findViewById(R.id.tv)).getText().toString());
    }
}
