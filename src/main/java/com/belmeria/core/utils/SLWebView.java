/*
 * Configures a WebView to show either an HTML string or a URL, attaching the nested client, chrome
 * client, key listener and JavaScript bridge defined here. The getIns singleton keeps no per-view
 * state; the page callback is a static field, so the callback set last receives onPageStarted and
 * onPageFinished from every SLWebViewClient. The HTML-string overload always exposes the bridge to
 * page scripts as "webtest", while the URL overload exposes it as "android" only when isComment is
 * true; the bridge methods open in-app screens through ARouter routes.
 */
package com.belmeria.core.utils;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.log.LogUtils;

/**
 * WebView适配封装
 */
public class SLWebView {
    private static SLWebView ins;
    /**
     * Static, so it is shared across all WebViews and outlives any single screen until replaced.
     */
    public static WebViewCallback webViewCallback;

    public static SLWebView getIns(){
        if(ins == null){
            ins = new SLWebView();
        }
        return ins;
    }

    public void setWebViewCallback(WebViewCallback webViewCallback) {
        SLWebView.webViewCallback = webViewCallback;
    }

    public static void clear(WebView webView){
        // Loading about:blank replaces the current page content.
        webView.loadUrl("about:blank");
    }

    /**
     * WebView 显示
     */
    public void showWebView(WebView showWebView, String content, Activity context) {
        WebSettings set = showWebView.getSettings();
        //设置WebView支持JavaScript
        set.setJavaScriptEnabled(true);
        // 自适应屏幕
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 排版适应屏幕大小
        set.setUseWideViewPort(false);
        //设置文本字体的大小百分比
        set.setTextZoom(100);
        //将图片调整到适合webView的大小
        set.setLoadWithOverviewMode(true);
        //默认是true的，就是缩放按钮的显示
        set.setBuiltInZoomControls(false);

        // LOAD_DEFAULT uses the cache according to the HTTP cache headers of each response.
        set.setCacheMode(WebSettings.LOAD_DEFAULT);
        set.setDomStorageEnabled(true);

        try {
            // Page scripts reach the bridge as window.webtest, for example webtest.openImage(url).
            showWebView.addJavascriptInterface(new SLJavascriptInterface(context), "webtest");
            // fromType 1 makes onPageFinished report the fixed title instead of the document
            // title.
            showWebView.setWebViewClient(new SLWebViewClient(context, 1));
            showWebView.setOnKeyListener(new SLKeyListener());
            showWebView.setWebChromeClient(new SLWebChromeClient(context, 0));
            // A null encoding passes content as-is; any exception from these setup calls is caught
            // and ignored.
            showWebView.loadData(content, "text/html;charset=UTF-8", null);
        } catch (Exception e) {
        }


    }

    private static String getHtmlData(String bodyHTML) {
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto;}</style></head><body>";
        return head + bodyHTML + "</body></html>";
    }

    /**
     * WebView 显示
     */
    public void showWebView(WebView showWebView, String urlContent, int finishType, Activity context, boolean isComment) {
        WebSettings set = showWebView.getSettings();
        //设置WebView支持JavaScript
        set.setJavaScriptEnabled(true);
        // 自适应屏幕
        set.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        // 排版适应屏幕大小
        set.setUseWideViewPort(false);
        set.setLoadWithOverviewMode(true);
        set.setBuiltInZoomControls(false);
        set.setCacheMode(WebSettings.LOAD_DEFAULT);
        set.setDomStorageEnabled(true);
        set.setBlockNetworkImage(false);

        // Without isComment the page gets no bridge object at all.
        if (isComment) {
            showWebView.addJavascriptInterface(new SLJavascriptInterface(context), "android");

        }

        // finishType goes to the client, where 0 selects the document title for the callback and
        // any other value the fixed title.
        showWebView.setWebViewClient(new SLWebViewClient(context, finishType));
        showWebView.setOnKeyListener(new SLKeyListener());
        showWebView.setWebChromeClient(new SLWebChromeClient(context, finishType));
        showWebView.loadUrl(urlContent);
    }

    /**
     * WebView子类 重写方法
     */
    public static class SLWebChromeClient extends WebChromeClient {
        private Activity con;
        private int from;

        public SLWebChromeClient(Activity con, int from) {
            this.con = con;
            this.from = from;
        }

        /**
         * Progress values from 0 to 100 are only logged; no progress UI is driven from here.
         */
        @Override
        public void onProgressChanged(WebView view, int newProgress) {
            LogUtils.i("tag", "onProgressChanged:" + newProgress);
        }

        @Override
        public void onShowCustomView(View view, CustomViewCallback callback) {
            LogUtils.i("tag", "==onShowCustomView==");

            super.onShowCustomView(view, callback);
        }

        @Override
        public void onHideCustomView() {
            LogUtils.i("tag", "==onHideCustomView==");

            super.onHideCustomView();
        }

        @Override
        public View getVideoLoadingProgressView() {
            LogUtils.i("tag", "==getVideoLoadingProgressView==");

            return super.getVideoLoadingProgressView();
        }
    }

    /**
     * WebView子类 重写方法
     */
    public static class SLKeyListener implements View.OnKeyListener {
        @Override
        public boolean onKey(View v, int keyCode, KeyEvent event) {
            // Both branches return false, so the listener never consumes a key and back presses
            // reach the WebView and the activity as usual.
            if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
                //返回键
                LogUtils.i("tag", "=SLKeyListener=1");
                return false;
            } else {
                LogUtils.i("tag", "=SLKeyListener=2");
                return false;
            }
        }
    }

    /**
     * WebView子类 重写方法
     */
    public static class SLJavascriptInterface {
        private Activity context;

        public SLJavascriptInterface(Activity context) {
            this.context = context;
        }

        @JavascriptInterface
        public void openProductInfo(long id) {
            //点击WebView里的商品跳转
            LogUtils.i("tag", "openProductInfo=" + id);


            Bundle bundle = new Bundle();
            // The product id travels under the key "pId" to the product detail route.
            bundle.putLong("pId", id);
            ARouterUtils.startWithActivity(context, "/production/ProductDetailActivity", bundle);
        }

        @JavascriptInterface
        public void openImage(String img) {

            LogUtils.i("tag", "被点击的图片地址为：" + img);
            Bundle bundle = new Bundle();
            // The viewer route gets an empty title and the clicked image URL as its path.
            bundle.putString("file_open_title", "");
            bundle.putString("file_open_path", img);

            ARouterUtils.startWithActivity(context, "/app/PicLoadActivity", bundle);
            System.out.println(img);
        }

        @JavascriptInterface
        public void openBrowser(String url_) {

            LogUtils.i("tag", "点击打开了系统浏览器" + url_);
        }

        /**
         * Annotated so script can call it as well; it returns the bridge name "webtest".
         */
        @Override
        @JavascriptInterface
        public String toString() {
            return "webtest";
        }


    }

    /**
     * WebView子类 重写方法
     */
    public static class SLWebViewClient extends WebViewClient {
        private Activity con;
        private int from;
        private boolean isFirstClick = true;
        private int mDensity;

        public SLWebViewClient(Activity activity, int fromType) {
            this.con = activity;
            this.from = fromType;
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView view, String url) {
            if (isFirstClick) {
                isFirstClick = false;
            }

            // Returning false lets the WebView load every link itself rather than passing it to
            // another app.
            return false;
        }


        @Override
        public void onPageStarted(WebView view, String url, Bitmap favicon) {
            // JavaScript is switched on again at each page start and finish, so it stays on for
            // every page this client loads.
            view.getSettings().setJavaScriptEnabled(true);
            super.onPageStarted(view, url, favicon);
            LogUtils.i("tag", "=onPageStarted=" + url);
            if (webViewCallback != null) {
                webViewCallback.onPageStarted(url);
            }
        }

        @Override
        public void onPageFinished(WebView view, String url) {

            view.getSettings().setJavaScriptEnabled(true);
            super.onPageFinished(view, url);
            isFirstClick = true;
            LogUtils.i("tag", "=onPageFinished=" + url + "\n" + view.getTitle());
            // Example: the HTML-string overload passes 1 to the client, so that path always
            // reports the fixed title, never the page's own.
            if (webViewCallback != null)
                webViewCallback.onPageFinished(from == 0 ? view.getTitle() : "详情");
            // After every finished page, including about:blank from clear, a script sets a 30px
            // top padding on the body; "void 0" keeps the javascript: URL from replacing the page
            // with its result.
            view.loadUrl("javascript:document.body.style.paddingTop=" + '"' + 30 + "px" + '"' + ";void 0");
        }

        @Override
        public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
        }

    }


    /**
     * Despite its parameter name, onPageStarted is passed the page URL, while onPageFinished gets
     * a title.
     */
    public interface WebViewCallback {
        void onPageStarted(String title);

        void onPageFinished(String title);
    }

}
