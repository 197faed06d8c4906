package com.dradalio.app.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.webkit.WebView;
import android.widget.TextView;

import com.dradalio.app.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;

/**
 * TextActivity and WebViewActivity show the title, text and page they are given.
 */
@RunWith(RobolectricTestRunner.class)
public class PageActivitiesTest {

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
        assertEquals("http://localhost/page.html", Shadows.shadowOf(webView).getLastLoadedUrl());
    }
}
