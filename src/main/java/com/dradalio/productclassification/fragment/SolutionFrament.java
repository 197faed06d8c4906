/*
 * Shows a scene's solution page in a WebView and also asks the server, through
 * ProductHttpService.checkSolution, about that scene's solution. When a bean was passed to the
 * constructor, onCreateView runs init, initservice and initdata in that order; initdata needs
 * mService from initservice and the bean's id. The bean is held only in a field, not in the
 * arguments. An instance made with the empty constructor therefore shows the bare layout, with no
 * page and no request. The check result is only printed.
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
import com.dradalio.productclassification.bean.SolutionPremissionBean;
import com.dradalio.productclassification.http.ProductHttpService;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.IndustryProductClassficationParentBean;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;

@SuppressLint("ValidFragment")
public class SolutionFrament extends Fragment {
    private WebView wv_webview;
    /**
     * Set only by the one-argument constructor.
     */
    private IndustryProductClassficationParentBean currentBean;
    /**
     * Created at most once per fragment instance, in initservice.
     */
    private ProductHttpService mService;

    public SolutionFrament() {
    }

    @SuppressLint("ValidFragment")
    public SolutionFrament(IndustryProductClassficationParentBean currentBean) {
        this.currentBean = currentBean;
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View inflate = inflater.inflate(R.layout.fragment_solution, null);
        // Without a bean there is no URL or scene id to use, so the inflated layout is returned as
        // it is.
        if (currentBean == null) {
            return inflate;
        }
        init(inflate);
        initservice();
        initdata();
        return inflate;
    }

    private void initservice() {
        // The null check stops a later onCreateView on the same instance from creating a second
        // service.
        if (mService == null) {
            mService = RetrofitClient.getInstance().create(ProductHttpService.class);
        }
    }

    private void initdata() {
        HashMap mapParameter = new HashMap<>();
        // The scene id under the key sceneId is the only request parameter.
        mapParameter.put("sceneId", currentBean.getId());
        // Subscribing starts the request; only onNext acts, printing the response, while onError
        // and onComplete do nothing.
        RxUtils.rxThread(mService.checkSolution(mapParameter))
                .subscribe(new Observer<BaseBean<SolutionPremissionBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean<SolutionPremissionBean> objectBaseBean) {
                        System.out.println("检查权限接口结果 ====》 " + objectBaseBean.toString());
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    private void init(View inflate) {
        wv_webview = inflate.findViewById(R.id.wv_webview);
        // Same WebView setup as the introduction page, plus overview mode above API 21, which
        // zooms the page out to fit the view's width.
        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.LOLLIPOP) {
            //设置是否允许HTTPS内容中加载HTTP内容
            wv_webview.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
            //启用JS
            wv_webview.getSettings().setJavaScriptEnabled(true);
            wv_webview.getSettings().setBlockNetworkImage(false);
            wv_webview.getSettings().setLoadWithOverviewMode(true);
        }
        wv_webview.getSettings().setBlockNetworkImage(false);
        // The page URL comes from the bean's getSolution.
        wv_webview.loadUrl(currentBean.getSolution());
        //防止加载网页时调起系统浏览器
        wv_webview.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Keeps each clicked link in this WebView and reports the navigation as handled.
                view.loadUrl(url);
                return true;
            }
        });
    }
}
