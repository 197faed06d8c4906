/*
 * Shows a scene's introduction page in a WebView inside a support fragment. onCreateView inflates
 * the layout and hands it to init, which configures the WebView, loads the URL from
 * getIntroduction, and keeps later link taps inside the same view.
 */
package com.dradalio.productclassification.fragment;

import android.annotation.SuppressLint;
import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import com.dradalio.productclassification.R;
import com.belmeria.core.bean.IndustryProductClassficationParentBean;

/**
 * The bean comes in through the constructor, which also puts it in the arguments, so it is read
 * back when the system re-creates this fragment through the empty constructor.
 */
@SuppressLint("ValidFragment")
public class ScenarioDescriptionFragment extends Fragment {
    private WebView wv_webview;
    private IndustryProductClassficationParentBean currentBean;

    public ScenarioDescriptionFragment() {
    }

    @SuppressLint("ValidFragment")
    public ScenarioDescriptionFragment(IndustryProductClassficationParentBean currentBean) {
        this.currentBean = currentBean;
        Bundle args = new Bundle();
        args.putSerializable("currentBean", currentBean);
        setArguments(args);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the container's layout params are not applied to the
        // root.
        View inflate = inflater.inflate(R.layout.fragment_scenario_description, null);
        init(inflate);
        return inflate;
    }

    private void init(View inflate) {
        wv_webview = inflate.findViewById(R.id.wv_webview);
        // The bean is taken from the arguments rather than the field, so both a direct
        // construction and a system re-creation reach the page the same way.
        currentBean = (IndustryProductClassficationParentBean) getArguments().getSerializable("currentBean");
        // Mixed content mode and JavaScript are set only above API 21, where setMixedContentMode
        // exists; on API 21 itself and below, both steps are skipped.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //设置是否允许HTTPS内容中加载HTTP内容
            wv_webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            //启用JS
            wv_webview.getSettings().setJavaScriptEnabled(true);
        }
        // Network images are allowed on every API level.
        wv_webview.getSettings().setBlockNetworkImage(false);
        wv_webview.loadUrl(currentBean.getIntroduction());
        //防止加载网页时调起系统浏览器
        wv_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Loads each clicked URL in this WebView and returns true so the navigation counts
                // as handled here.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
