/*
 * Shows one industry classification entry, passed as JSON in the "item" intent extra, as a header
 * image and title over a three-tab ViewPager. The tabs are an introduction web page, a
 * complementary-products fragment and a solution page. The nested PlaceholderFragment serves the
 * first and third tabs and picks its behaviour from a type argument. Type 1 loads the introduction
 * URL into a web view. Type 2 asks the server whether the user may see the solution, then shows
 * either a message panel with an action button or the solution page. The button can open login or
 * send a permission request, which re-runs the check. Fragments can switch ViewPager swiping on or
 * off through setViewPagerStatus. The nested JavaScript bridge and web client route page calls to
 * app screens and report page events to a static callback.
 */
package com.dradalio.productclassification.activity;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.JavascriptInterface;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.gson.Gson;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.adapter.ClassifyFragmentAdapter;
import com.dradalio.productclassification.bean.SolutionPremissionBean;
import com.dradalio.productclassification.fragment.ComplementaryProductsFragment;
import com.dradalio.productclassification.http.ProductHttpService;
import com.dradalio.productclassification.util.CustomWebView;
import com.belmeria.core.base.activity.BaseActivity;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.IndustryProductClassficationParentBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.loadpic.PicConfig;
import com.belmeria.core.loadpic.PicLoader;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.RxUtils;
import com.belmeria.core.utils.SLWebView;
import com.belmeria.core.utils.gson.GsonUtils;
import com.belmeria.core.utils.log.LogUtils;
import com.belmeria.core.view.CustomViewPager;
import com.belmeria.core.view.ParentRequestInterface;

import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

@Route(path = "/production/ProductListActivty3")
public class ProductListActivty3 extends BaseActivity implements ParentRequestInterface {
    private TabLayout tablayout;
    private CustomViewPager viewPager;
    private ClassifyFragmentAdapter classifyFragmentAdapter;
    /**
     * Raw JSON text of the entry, kept after parsing.
     */
    private String item;
    /**
     * Parsed entry shared with every tab fragment. It stays null when no usable JSON was passed.
     */
    private IndustryProductClassficationParentBean currentBean;
    /**
     * Type codes handed to PlaceholderFragment.newInstance. initview tests the literal 1 and
     * initdata compares against FRAGMENT_SOLUTION through the parent activity, so these values
     * must stay 1 and 2.
     */
    private int FRAGMENT_INTRODUCTION = 1;
    private int FRAGMENT_SOLUTION = 2;

    @BindView(R.id.tv_productlist2_iv)
    ImageView mProductList2Iv;
    @BindView(R.id.tv_productlist2_title)
    TextView mProductList2Title;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_product_list_activty3;
    }

    @Override
    protected void initEvent(Bundle bundle) {

        // All setup lives in init, which runs from initEvent.
        init();
    }

    private void init() {

        // Must run before the header fields are used below, since they are only assigned by the
        // binding.
        ButterKnife.bind(this);
        Gson gson = GsonUtils.getGson(true);
        item = getIntent().getStringExtra("item");
        currentBean = gson.fromJson(item, IndustryProductClassficationParentBean.class);
        // This line runs before the null check below, so a missing or empty "item" extra prints
        // null here.
        System.out.println(currentBean);


        tablayout = findViewById(R.id.tablayout);
        viewPager = findViewById(R.id.viewPager);
        // The header is filled only when parsing gave a bean. The tab fragments are built either
        // way and receive currentBean as it is.
        if (currentBean != null) {
            mProductList2Title.setText(currentBean.getName());
            setTitleText(currentBean.getName());

            // The image path goes through HttpConstants.getNetLoadPath. A placeholder shows while
            // loading, and white is shown on error.
            PicConfig picConfig = new PicConfig.Builder()
                    .setImageView(mProductList2Iv)
                    .setUrl(HttpConstants.getNetLoadPath(currentBean.getImages()))
                    .setPlaceHolder(R.drawable.icon_placeholder)
                    .setError(R.color.white)
                    .build();
            PicLoader.getInstance().loadPic(mProductList2Iv.getContext(), picConfig);
            mProductList2Iv.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String vrUrl = currentBean.getVrUrl();
                    // Only a non-null, non-empty VR URL opens anything. Otherwise a tap on the
                    // image does nothing.
                    if (vrUrl != null && !"".equals(vrUrl)) {
                        Bundle bundle = new Bundle();
                        bundle.putString("title", currentBean.getName());
                        bundle.putString("url", vrUrl);
                        // The HTML screen receives the entry name as "title" and the VR link as
                        // "url".
                        ARouterUtils.startWithActivity(ProductListActivty3.this,
                                "/app/HtmlActivity", bundle);
                    }
                }
            });
        }
        //创建数据集
        List<Fragment> list = new ArrayList<>();
        // List order sets the tab order: introduction at 0, complementary products at 1, solution
        // at 2.
        ComplementaryProductsFragment complementaryProductsFragment = new ComplementaryProductsFragment(currentBean);
        list.add(PlaceholderFragment.newInstance(currentBean, FRAGMENT_INTRODUCTION));//引入方案frame
        list.add(complementaryProductsFragment);//配套产品frame
        list.add(PlaceholderFragment.newInstance(currentBean, FRAGMENT_SOLUTION));//解决方案frame

        //创建适配器
        classifyFragmentAdapter = new ClassifyFragmentAdapter(getSupportFragmentManager(), list);
        viewPager.setAdapter(classifyFragmentAdapter);
        // Builds the tabs from the adapter's pages, so the tab count follows the list above.
        tablayout.setupWithViewPager(viewPager);


    }

    @Override
    public void setViewPagerStatus(Boolean flag) {
        // Called from PlaceholderFragment.setViewPager to turn swiping between tabs on or off.
        viewPager.setPagingEnabled(flag);
    }

    /**
     * One tab page whose content depends on the type argument. It is a web view for the
     * introduction, and a permission-gated panel or web view for the solution. The bean and type
     * travel in the arguments bundle, so they are read again in onCreateView rather than held from
     * newInstance.
     */
    public static class PlaceholderFragment extends Fragment {

        /**
         * Despite its name, this is the argument key for the serialized bean.
         */
        private static final String URL = "url";
        private static final String ARG_SECTION_NUMBER = "section_number";
        private ConstraintLayout mcl;
        private CustomWebView webView;
        private TextView mtv;
        private TextView mbt;
        int sectionNumber;
        IndustryProductClassficationParentBean currentBean;
        ProductListActivty3 parentActivity;
        private int type;
        /**
         * Static, so it is shared by every instance and by SLWebViewClient. The last
         * setWebViewCallback call wins for all pages.
         */
        public static SLWebView.WebViewCallback webViewCallback;//接口回调


        /**
         * Created once per fragment by initservice, then reused by both server calls.
         */
        private ProductHttpService mService;

        public PlaceholderFragment() {
        }

        /**
         * The bean goes in as Serializable under URL and the tab type under "type". Both are read
         * back in onCreateView.
         */
        public static PlaceholderFragment newInstance(IndustryProductClassficationParentBean bean, int type) {
            PlaceholderFragment fragment = new PlaceholderFragment();
            Bundle args = new Bundle();
            args.putSerializable(URL, bean);
            args.putInt("type", type);
            fragment.setArguments(args);
            return fragment;
        }


        @Override
        public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
            Bundle arguments = getArguments();
            // These must be read before initview, which branches on type and reads the bean's
            // URLs.
            currentBean = (IndustryProductClassficationParentBean) arguments.getSerializable(URL);
            type = arguments.getInt("type");
            // The host must be ProductListActivty3. initdata and setViewPager read its fields
            // through this reference.
            parentActivity = (ProductListActivty3) getActivity();
            View root = inflater.inflate(R.layout.fragment_solution, container, false);
            // Views and the service must exist before initdata, whose response handlers write to
            // the views through mService results.
            initview(root);
            initservice();
            initdata(type, currentBean);
            return root;
        }

        private void initview(View root) {
            mcl = root.findViewById(R.id.mcl);
            webView = (CustomWebView) root.findViewById(R.id.wv_webview);
            webView.setFragment(this);
            mtv = root.findViewById(R.id.mtv);
            mbt = root.findViewById(R.id.mbt);
            WebSettings webSetting = webView.getSettings();
            webView.setWebChromeClient(new WebChromeClient());//定义支持js的加载
            webView.setWebViewClient(new WebViewClient());
            webSetting.setJavaScriptEnabled(true);//设置支持js
            webView.setScrollContainer(false);//禁止界面滑动，永远弹不出滑动条
            webView.setVerticalScrollBarEnabled(false);//禁止垂直滚动条显示
            webView.setHorizontalScrollBarEnabled(false);//禁止水平滚动条显示
            webSetting.setBuiltInZoomControls(true);//支持缩放
            webSetting.setSupportZoom(true);
            webSetting.setDisplayZoomControls(false);//不显示缩放控件
            webSetting.setLoadWithOverviewMode(true);//缩放至屏幕的大小
            webSetting.setUseWideViewPort(true);//将图片调整到适合webView的大小
            // Introduction tab: loads the introduction URL and also hands it to the SLWebView
            // helper, with the message panel hidden.
            if (type == 1) {
                webView.setVisibility(View.VISIBLE);
                webView.loadUrl(currentBean.getIntroduction());
                LogUtils.d("tag", "图片url == " + currentBean.getIntroduction());
                SLWebView.getIns().showWebView(webView, currentBean.getIntroduction(), 0, getActivity(), true);
                mcl.setVisibility(View.GONE);
            } else {
                webView.setVisibility(View.GONE);
                mcl.setVisibility(View.VISIBLE);

            }

            //每个frament都设置一个点击事件，点击完开始申请
            //只有type=2才会调用这个点击事件，去申请解决方案
            mbt.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Actions follow the button label set in initdata.
                    if (mbt.getText().toString().equals("前往登录")) {
                        // This label is set when the check returns code 4101.
                        ARouterUtils.startWithActivity(getActivity(),
                                "/login/LoginActivity");

                    } else if (mbt.getText().toString().equals("申请权限")
                            || mbt.getText().toString().equals("再次申请")) {
                        //等到这个接口返回后，再调用检测的接口，检测是否继续审核
                        askSolution();

                    }
                }
            });
        }

        /**
         * Asks the server for solution access for this entry, then re-runs the permission check on
         * any response, so the panel moves to the new state, such as "in review". A failed request
         * leaves the panel as it was, because onError does nothing.
         */
        private void askSolution() {


            //申请查看解决方案的权限
            HashMap<String, String> map = new HashMap<>();
            // The entry id is sent as text, so id 42 becomes "42".
            map.put("sceneId", currentBean.getId() + "");

            RxUtils.rxThread(mService
                    .askForSolution(map))
                    .subscribe(new Observer<BaseBean<Object>>() {
                        @Override
                        public void onSubscribe(@NonNull Disposable d) {
                        }

                        @Override
                        public void onError(@NonNull Throwable e) {
                        }

                        @Override
                        public void onComplete() {

                        }

                        @Override
                        public void onNext(@NonNull BaseBean<Object> solutionPremissionBeanBaseBean) {
                            // Runs whatever code the response carries, since the check decides
                            // what to show.
                            initdata(type, currentBean);
                        }
                    });


        }

        private void initservice() {
            // Guard so repeated calls keep the first service instance.
            if (mService == null) {
                mService = RetrofitClient.getInstance().create(ProductHttpService.class);
            }

        }

        /**
         * Does work only for the solution type (2). For type 1 it returns without any request. The
         * outer response code picks the state. 4101 means not logged in and 1000 means success
         * with an inner status. Any other outer code leaves the views unchanged.
         */
        private void initdata(int type, IndustryProductClassficationParentBean currentBean) {
            if (type == parentActivity.FRAGMENT_SOLUTION) {
                //查询审核有无权限
                HashMap<String, String> map = new HashMap<>();
                map.put("sceneId", currentBean.getId() + "");


                RxUtils.rxThread(mService
                        .checkSolution(map))
                        .subscribe(new Observer<BaseBean<SolutionPremissionBean>>() {
                            @Override
                            public void onSubscribe(@NonNull Disposable d) {
                            }

                            @Override
                            public void onError(@NonNull Throwable e) {
                            }

                            @Override
                            public void onComplete() {

                            }

                            @Override
                            public void onNext(@NonNull BaseBean<SolutionPremissionBean> solutionPremissionBeanBaseBean) {


                                if (solutionPremissionBeanBaseBean.getCode() == 4101) {
                                    //用户没有登陆
                                    mcl.setVisibility(View.VISIBLE);
                                    webView.setVisibility(View.GONE);
                                    mtv.setText("暂未登录，需登录之后可以查看");
                                    // The click listener matches this exact label. Button
                                    // visibility is not touched here, so it keeps its earlier
                                    // state.
                                    mbt.setText("前往登录");
                                } else if (solutionPremissionBeanBaseBean.getCode() == 1000) {
                                    int code = solutionPremissionBeanBaseBean.getData().getCode();
                                    // Inner status values: 0 means no access, 1 means in review, 2
                                    // means approved and 3 means rejected. Any other value leaves
                                    // the views unchanged.
                                    switch (code) {
                                        case 0:
                                            //未获取权限
                                            mcl.setVisibility(View.VISIBLE);
                                            webView.setVisibility(View.GONE);
                                            mtv.setText("未获取权限，需获取权限之后可以查看");
                                            mbt.setVisibility(View.VISIBLE);
                                            // Matches the click listener's labels, so a tap calls
                                            // askSolution.
                                            mbt.setText("申请权限");
                                            break;

                                        case 2:
                                            //通过权限,加载html页
                                            mcl.setVisibility(View.GONE);
                                            webView.setVisibility(View.VISIBLE);
                                            // The solution page is loaded only in the approved
                                            // case.
                                            webView.loadUrl(currentBean.getSolution());
                                            break;
                                        case 3:
                                            //审核未通过
                                            mcl.setVisibility(View.VISIBLE);
                                            webView.setVisibility(View.GONE);
                                            mtv.setText("审核未通过");
                                            mbt.setVisibility(View.VISIBLE);
                                            mbt.setText("再次申请");
                                            break;
                                        case 1:
                                            //审核中
                                            mcl.setVisibility(View.VISIBLE);
                                            webView.setVisibility(View.GONE);
                                            mtv.setText("权限审核中，请稍后查看");
                                            // The button is hidden while the request is in review,
                                            // so no further request can be sent until the status
                                            // changes.
                                            mbt.setVisibility(View.GONE);


                                            break;
                                        default:
                                            break;
                                    }
                                }
                            }
                        });

            }
        }

        public void setWebViewCallback(SLWebView.WebViewCallback webViewCallback) {
            // Writes the static field, so the callback applies to all instances.
            this.webViewCallback = webViewCallback;
        }

        public void setViewPager(boolean hasFocus) {
            // parentActivity is set in onCreateView, so this works only after the view has been
            // created.
            parentActivity.setViewPagerStatus(hasFocus);
        }

        public static class SLJavascriptInterface {

            private Activity context;

            /**
             * Instantiate the interface and set the context
             */
            public SLJavascriptInterface(Activity c) {
                context = c;
            }

            @JavascriptInterface
            public void openProductInfo(long pId) {
                LogUtils.i("tag", "openProductInfo=" + pId);

                Bundle bundle = new Bundle();
                bundle.putLong("pId", pId);
                // Opens product detail with the id under "pId", the same key the list screen uses.
                ARouterUtils.startWithActivity(context, "/production/ProductDetailActivity", bundle);
            }

            @JavascriptInterface
            public void getItem(String id) {
                // Only logs the value.
                LogUtils.i("tag", "被点击的图片地址为=" + id);

            }

            @JavascriptInterface
            public void openImage(String img) {
                LogUtils.i("tag", "被点击的图片地址为：" + img);

                Bundle bundle = new Bundle();
                bundle.putString("file_open_title", "");
                bundle.putString("file_open_path", img);
                // Opens the picture viewer with an empty title and the image address as the file
                // path.
                ARouterUtils.startWithActivity(context, "/app/PicLoadActivity", bundle);
                System.out.println(img);

            }

            @JavascriptInterface
            public void openBrowser(String img) {
                // Only logs. No browser is opened.
                LogUtils.i("tag", "点击打开了系统浏览器" + img);
            }

            @JavascriptInterface
            public String toString() {
                // Exposed to scripts as well, so a page that stringifies the bridge gets
                // "webtest".
                return "webtest";
            }


        }

        /**
         * Web client that re-enables JavaScript on every page start and finish and reports both
         * events to the shared static callback. When finishing, it pushes the page body down 30px.
         */
        public static class SLWebViewClient extends WebViewClient {
            private Activity con;
            /**
             * Selects the title reported on page finish. 0 reports the page's own title, and any
             * other value reports the fixed text "详情".
             */
            private int from;
            private boolean isFirstClick = true;
            private int mDensity;

            public SLWebViewClient(Activity con, int from) {
                this.con = con;
                this.from = from;
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, final String url) {

                if (isFirstClick) {
                    isFirstClick = false;
                }
                // Always false, so the WebView loads every link itself.
                return false;
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageStarted(view, url, favicon);
                LogUtils.i("tag", "=onPageStarted=" + url);

                // The callback is static and may be unset, hence the null check.
                if (webViewCallback != null)
                    webViewCallback.onPageStarted(url);

            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //加载js代码控制
                view.getSettings().setJavaScriptEnabled(true);
                super.onPageFinished(view, url);
                isFirstClick = true;
                LogUtils.i("tag", "=onPageFinished=" + url + "\n" + view.getTitle());

                if (webViewCallback != null)
                    webViewCallback.onPageFinished(from == 0 ? view.getTitle() : "详情");

                // Runs after each load. The trailing void 0 gives the javascript: URL no result,
                // so the current page is not replaced.
                view.loadUrl("javascript:document.body.style.paddingTop=\"30px\";void 0");
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        }

        public interface WebViewCallback {
            void onPageStarted(String url);

            void onPageFinished(String title);
        }


    }
}
