/*
 * Checks both ways to reach PicLoadActivity: a router call with a title and a path, and openImage
 * on SLWebView's JavaScript interface. Each test uploads a freshly encoded PNG to the test API
 * server and takes the started intent from the shadow of whatever started it. showLoaded then
 * builds the activity and waits until Glide has put a bitmap drawable on the picture view. setUp
 * rebinds the router host before each test.
 */
package com.dradalio.app.activity;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.TextView;

import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.http.ApiTestCalls;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.router.ArouterHost;
import com.belmeria.core.utils.SLWebView;
import com.bumptech.glide.load.resource.bitmap.GlideBitmapDrawable;
import com.dradalio.apistub.ApiServer;
import com.dradalio.app.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

import java.io.ByteArrayOutputStream;

/**
 * The picture screen shows one picture: a business licence (its title and path as the customer
 * and authentication screens send them) or an image tapped in a web page.
 */
@RunWith(RobolectricTestRunner.class)
public class PicLoadActivityTest {

    /**
     * The application context starts the router call, and its shadow records the intent that
     * results.
     */
    private final Application app = RuntimeEnvironment.getApplication();

    @Before
    public void setUp() {
        ArouterHost.rebind();
    }

    /** A picture on the API stand-in, by the URL the app loads it from. */
    private static String picture() {
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        // A blank 40×30 bitmap encoded as PNG; the quality argument of 100 makes no difference to
        // PNG.
        Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, png);
        // getNetLoadPath turns the stored file's path into the URL the activity will load.
        return HttpConstants.getNetLoadPath(ApiServer.store().putFile("pic", "licence.png", png.toByteArray()));
    }

    private static PicLoadActivity showLoaded(Intent intent) throws InterruptedException {
        // Checks the target first, so a wrong route fails here rather than later as a missing
        // view.
        assertEquals(PicLoadActivity.class.getName(), intent.getComponent().getClassName());
        PicLoadActivity activity = Robolectric.buildActivity(PicLoadActivity.class, intent).setup().get();
        ImageView picture = activity.findViewById(R.id.iv_pic);
        // Glide loads asynchronously, so the wait ends only once the view holds the loaded bitmap
        // drawable.
        ApiTestCalls.waitFor(() -> picture.getDrawable() instanceof GlideBitmapDrawable);
        return activity;
    }

    @Test
    public void businessLicenceOpensInThePictureScreen() throws Exception {
        Bundle bundle = new Bundle();
        bundle.putString("file_open_title", "营业执照");
        bundle.putString("file_open_path", picture());
        ARouterUtils.startWithContext(app, "/app/PicLoadActivity", bundle);

        PicLoadActivity activity = showLoaded(Shadows.shadowOf(app).getNextStartedActivity());
        assertEquals("营业执照", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
    }

    @Test
    public void imageTappedInAWebPageOpensInThePictureScreen() throws Exception {
        // A plain Activity hosts the interface; its shadow records the intent that openImage
        // starts.
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        new SLWebView.SLJavascriptInterface(page).openImage(picture());

        showLoaded(Shadows.shadowOf(page).getNextStartedActivity());
    }
}
