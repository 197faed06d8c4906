/*
 * Launches the simple page activities with one shared intent and reads back their title views and
 * the URL last loaded into a WebView, through Robolectric shadows. HtmlActivity's X5WebView is
 * checked through the system WebView it holds as its first child. PolicyActivity is started
 * through the router, so the test uses the intent the router actually builds rather than one made
 * by hand. setUp rebinds the router host before each test.
 */
package com.dradalio.app.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;
import android.widget.TextView;

import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.router.ArouterHost;
import com.dradalio.app.R;
import com.dradalio.app.x5reader.X5WebView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * TextActivity, WebViewActivity and HtmlActivity show the title, text and page they are given;
 * PolicyActivity shows the privacy policy under the title it is given.
 */
@RunWith(RobolectricTestRunner.class)
public class PageActivitiesTest {

    @Before
    public void setUp() {
        ArouterHost.rebind();
    }

    /**
     * Every activity gets all three extras; each test checks only the ones its activity uses.
     */
    private static Intent page(Class<?> screen) {
        return new Intent(RuntimeEnvironment.getApplication(), screen)
                .putExtra("title", "扫描结果")
                .putExtra("content", "一段文字")
                .putExtra("url", "http://localhost/page.html");
    }

    @Test
    public void textActivityShowsTitleAndText() {
        TextActivity activity = Robolectric.buildActivity(TextActivity.class, page(TextActivity.class)).setup().get();
        assertEquals("扫描结果", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("一段文字", ((TextView) activity.findViewById(R.id.tv)).getText().toString());
    }

    @Test
    public void webViewActivityLoadsItsUrl() {
        WebViewActivity activity = Robolectric.buildActivity(WebViewActivity.class, page(WebViewActivity.class)).setup().get();
        assertEquals("扫描结果", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        WebView webView = activity.findViewById(R.id.wv);
        // The shadow records the URL passed to loadUrl, so nothing is fetched.
        assertEquals("http://localhost/page.html", Shadows.shadowOf(webView).getLastLoadedUrl());
    }

    @Test
    public void htmlActivityLoadsItsUrlInX5WebView() {
        HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class, page(HtmlActivity.class)).setup().get();
        assertEquals("扫描结果", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        assertEquals("http://localhost/page.html", Shadows.shadowOf(x5Page(activity)).getLastLoadedUrl());
    }

    @Test
    public void x5WebViewRunsScriptsAndKeepsFollowedLinks() {
        HtmlActivity activity = Robolectric.buildActivity(HtmlActivity.class, page(HtmlActivity.class)).setup().get();
        WebView page = x5Page(activity);
        // JavaScript must be enabled on the inner WebView.
        assertTrue(page.getSettings().getJavaScriptEnabled());

        // Returning true means the client handled the link itself; the next assert shows it did so
        // by loading the link in the same view.
        assertTrue(Shadows.shadowOf(page).getWebViewClient().shouldOverrideUrlLoading(page, "http://localhost/next.html"));
        assertEquals("http://localhost/next.html", Shadows.shadowOf(page).getLastLoadedUrl());
    }

    /** The system WebView inside the X5 stand-in. */
    private static WebView x5Page(HtmlActivity activity) {
        X5WebView x5 = activity.findViewById(R.id.x5webview);
        // The cast expects the X5WebView's first child to be a system WebView.
        return (WebView) x5.getChildAt(0);
    }

    @Test
    public void policyActivityShowsThePrivacyPolicyUnderItsTitle() {
        Bundle bundle = new Bundle();
        bundle.putString("title", "隐私管理");
        // Under Robolectric the router only records the start; the intent is then taken from the
        // application's shadow, so both the route and the bundle extras are tested.
        ARouterUtils.startWithContext(RuntimeEnvironment.getApplication(), "/app/PolicyActivity", bundle);
        Intent started = Shadows.shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();

        PolicyActivity activity = Robolectric.buildActivity(PolicyActivity.class, started).setup().get();
        assertEquals("隐私管理", ((TextView) activity.findViewById(R.id.tv_title)).getText().toString());
        // The expected text comes from the string resource, so changing the policy wording does
        // not break the test.
        assertEquals(activity.getString(R.string.privacy_policy_content),
                ((TextView) activity.findViewById(R.id.tv_policy)).getText().toString());
    }
}
