/*
 * Home page fragment with a tab strip of information pages under a collapsing app bar, plus
 * search, message and QR-scan entry points. loadData asks the presenter to refresh. loadSucess,
 * when given titles, rebuilds the page and title lists and re-links the TabLayout to the
 * ViewPager. The app bar offset drives AppBarStateChangeListener, which shows the compact top bar
 * only when the bar is fully collapsed. A scan goes from scanQrCode, behind a permission aspect,
 * to CaptureActivity and back through onActivityResult, possibly via an album pick and
 * decodeImgQrcode, and ends in dealScanResult, which routes by the decoded text.
 */
package com.dradalio.homepage.fragment;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.support.constraint.ConstraintLayout;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.TabLayout;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.google.zxing.Result;
import com.halos.catdrive.qrcode.QRCodeUtil;
import com.halos.catdrive.qrcode.activity.CaptureActivity;
import com.dradalio.homepage.R;
import com.dradalio.homepage.adapter.InfromationDetailsAdapter;
import com.dradalio.homepage.bean.BannerBean2;
import com.dradalio.homepage.bean.InformationListBean;
import com.dradalio.homepage.bean.NewestProBean;
import com.dradalio.homepage.bean.ShowCaseBean;
import com.dradalio.homepage.mvp.presenter.VLayoutHomePagePresenter;
import com.dradalio.homepage.mvp.view.VLayoutBannerShowCaseView;
import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.base.application.BaseApplication;
import com.belmeria.core.base.fragment.BaseMvpFragment;
import com.belmeria.core.bean.ProductClassficationParentBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.dialog.businessDialog.WaringDialog;
import com.belmeria.core.permission_request.annotation.NeedPermission;
import com.belmeria.core.permission_request.annotation.PermissionCanceled;
import com.belmeria.core.permission_request.annotation.PermissionDenied;
import com.belmeria.core.permission_request.aop.PermissionAspectJ;
import com.belmeria.core.permission_request.bean.PermissionCancelBean;
import com.belmeria.core.permission_request.bean.PermissionDenyBean;
import com.belmeria.core.permission_request.util.SettingUtil;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.AutoDisposeObserver;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.CropUtils;
import com.belmeria.core.utils.FileUtils;
import com.belmeria.core.utils.RxUtils;
import com.belmeria.core.utils.log.LogUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.lang.annotation.Annotation;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

/**
 * 首页
 */
@Route(path = "/homepage/VLayoutHomePageFragment")
public class VLayoutHomePageFragment extends BaseMvpFragment<VLayoutHomePagePresenter> implements VLayoutBannerShowCaseView {
    @BindView(R.id.iv_logo)
    ImageView mIvLogo;

    @BindView(R.id.et_search)
    EditText mEtSearch;

    @BindView(R.id.tv_orderlist)
    TextView mTvOrderlist;

    /**
     * Unread-message badge in the expanded header. getUnReadCount keeps it and the collapsed-bar
     * copy below in step, and onViewClicked forwards its text.
     */
    @BindView(R.id.tv_xiaoxi_count)
    TextView tvXiaoxiCount;
    @BindView(R.id.tv_xiaoxi_count_collapsed)
    TextView tvXiaoxiCountCollapsed;
    /**
     * Compact top bar, visible only while the app bar is fully collapsed. It is looked up in
     * initEvent rather than bound.
     */
    private ConstraintLayout top_collapsed;

    /**
     * Pixel margins set from dp values in initEvent: 10dp start, 0dp floor, and 40dp for
     * mMaxRightMargin.
     */
    private int mMaxRightMargin;
    //最低点：
    private int mMinTopMargin;
    //起始点：
    private int mOriTopMargin;
    /**
     * Scroll distance in pixels that updateTop turns into a top margin for the search box. While
     * canScrollTop is false, updateTop leaves the margin alone.
     */
    private int scrollY = 0;
    private boolean canScrollTop = true;

    private TabLayout tablayout;
    private ViewPager viewPager;
    private AppBarLayout appBarLayout;
    /**
     * Pages and titles handed to the adapter in initEvent. loadSucess empties and refills these
     * same list objects before notifying the adapter, so they must stay the instances passed to
     * it.
     */
    private List<Fragment> fragments;
    private List<InformationListBean> titles;
    private InfromationDetailsAdapter infromationDetailsAdapter;
    public static int expendedtag = 2;
    /**
     * Cached NeedPermission annotation of scanQrCode, looked up by reflection on the first call
     * only.
     */
    private static Annotation ajc$anno$0;
    /**
     * Static join point descriptor for scanQrCode, filled in during class initialization by
     * ajc$preClinit.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Must run at class load so that ajc$tjp_0 is set before scanQrCode builds its join point
        // from it.
        ajc$preClinit();
    }

    // Join point descriptor for the permission-checked method.
    private static void ajc$preClinit() {
        Factory factory = new Factory("VLayoutHomePageFragment.java", VLayoutHomePageFragment.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "scanQrCode", "com.dradalio.homepage.fragment.VLayoutHomePageFragment", "", "", "",
                "void"), 255);
    }

    @Override
    protected VLayoutHomePagePresenter getPresenter() {
        // Each call creates a new presenter that receives this fragment as its view.
        return new VLayoutHomePagePresenter(this);
    }

    @Override
    protected int getCreateViewId() {
        return R.layout.fragment_home_page_vlayout;
    }

    @Override
    protected void loadData() {
        refresh();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        tablayout = getView().findViewById(R.id.tablayout);
        viewPager = getView().findViewById(R.id.viewPager);
        // Seeds one InformationDetailsFragment so the pager has a page before any titles arrive.
        // loadSucess replaces it once a non-empty title list comes in.
        fragments = new ArrayList<>();
        titles = new ArrayList<>();
        fragments.add(new InformationDetailsFragment());
        tablayout.setTabGravity(TabLayout.GRAVITY_FILL);
        tablayout.setupWithViewPager(viewPager);
        // A zero indicator height hides the underline, so the selected tab is marked only by the
        // enlarged custom view set in onTabSelected.
        tablayout.setSelectedTabIndicatorHeight(0);
        tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
                @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The selected tab gets a freshly inflated TextView at size 22 showing the tab's
                // own text. onTabUnselected removes it, which returns the tab to its default look.
                TextView customView = (TextView) LayoutInflater.from(getContext()).inflate(R.layout.main_top_item, null);
                customView.setTextSize(22);
                customView.setText(tab.getText());
                tab.setCustomView(customView);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                tab.setCustomView(null);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });


        // The child fragment manager keeps the pages nested under this fragment rather than under
        // the activity.
        infromationDetailsAdapter = new InfromationDetailsAdapter(getChildFragmentManager(), titles, fragments);
        viewPager.setAdapter(infromationDetailsAdapter);

        // dp2px converts to pixels, so these values vary with screen density. updateTop divides by
        // mOriTopMargin.
        mOriTopMargin = ViewUtils.dp2px(10f);
        mMaxRightMargin = ViewUtils.dp2px(40f);
        mMinTopMargin = ViewUtils.dp2px(0f);

        mTvOrderlist.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The order screen opens only when CommonUtils.checkLogin returns true.
                if (!CommonUtils.checkLogin(mActivity)) return;
                ARouterUtils.startWithContext(mActivity, "/production/AddMatchOrderActivity");
            }
        });
        appBarLayout = getView().findViewById(R.id.appbar_layout);
        top_collapsed = getView().findViewById(R.id.top_collapsed);

        // The callback fires only on state transitions, so visibility is set once per change
        // rather than on every offset.
        appBarLayout.addOnOffsetChangedListener(new AppBarStateChangeListener() {
            @Override
            public void onStateChanged(AppBarLayout appBarLayout, State state) {
                LogUtils.d("tag","STATE="+state.name());
                if (state == State.EXPANDED) {
                    //展开状态
                    top_collapsed.setVisibility(View.GONE);
                } else if (state == State.COLLAPSED) {
                    //折叠状态
                    top_collapsed.setVisibility(View.VISIBLE);
                } else
                {
                    // The partly scrolled IDLE state is treated like expanded: the compact bar
                    // stays hidden until the app bar is fully collapsed.
                    top_collapsed.setVisibility(View.GONE);
                }
            }

        });

    }

    /**
     * Turns the continuous vertical offset from AppBarLayout into three states and reports only
     * the changes. Example with a total scroll range of 200: offsets 0, -50, -120 and -200 report
     * EXPANDED, then IDLE, then nothing, then COLLAPSED.
     */
    public abstract static class AppBarStateChangeListener implements AppBarLayout.OnOffsetChangedListener {

        public enum State {
            EXPANDED,
            COLLAPSED,
            IDLE
        }

        /**
         * Starts as IDLE, so a first offset that is neither 0 nor the full range produces no
         * callback.
         */
        private State mCurrentState = State.IDLE;

        @Override
        public final void onOffsetChanged(AppBarLayout appBarLayout, int i) {
            // Offset 0 means fully expanded. Offsets turn negative as the bar collapses, hence
            // Math.abs in the collapsed test.
            if (i == 0) {
                // The state is compared before it is stored, so the callback runs exactly once per
                // transition. Storing first would suppress every callback.
                if (mCurrentState != State.EXPANDED) {
                    onStateChanged(appBarLayout, State.EXPANDED);
                }
                mCurrentState = State.EXPANDED;
            } else if (Math.abs(i) >= appBarLayout.getTotalScrollRange()) {
                if (mCurrentState != State.COLLAPSED) {
                    onStateChanged(appBarLayout, State.COLLAPSED);
                }
                mCurrentState = State.COLLAPSED;
            } else {
                if (mCurrentState != State.IDLE) {
                    onStateChanged(appBarLayout, State.IDLE);
                }
                mCurrentState = State.IDLE;
            }
        }

        public abstract void onStateChanged(AppBarLayout appBarLayout, State state);
    }


    /**
     * Request codes for onActivityResult. REQ_SCAN_QRCODE and RESET_RCV_LOADING share the value
     * 100, and onActivityResult matches only REQ_SCAN_QRCODE.
     */
    protected static final int REQ_SCAN_QRCODE = 100;
    protected static final int RESET_RCV_LOADING = 100;
    /* 从相册中读取图片 */
    protected static final int REQ_CHOOSE_ALBUM_PHOTO = 2111;

    /**
     * Passed to SettingUtil.go2Setting when the user confirms the denial dialog. onActivityResult
     * has no case for it.
     */
    private final static int REQCODE = 273;

    // Runs scanQrCode_aroundBody0 through the permission aspect.
    @NeedPermission({
            Manifest.permission.CAMERA,
            Manifest.permission.WRITE_EXTERNAL_STORAGE})
    private void scanQrCode() {
        // Builds a join point for this call and hands it, with the NeedPermission annotation, to
        // PermissionAspectJ.AroundJoinPoint. The aspect decides whether the closure runs
        // scanQrCode_aroundBody0, so the camera screen opens only if the aspect proceeds.
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspectJ aspect = PermissionAspectJ.aspectOf();
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new VLayoutHomePageFragment$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                // This reflection lookup happens once; later calls reuse ajc$anno$0.
                annotation = VLayoutHomePageFragment.class.getDeclaredMethod("scanQrCode").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            // Any throwable from the aspect, checked or not, leaves scanQrCode unwrapped through
            // rethrow$.
            throw rethrow$(thrown);
        }
    }

    /**
     * The real scanQrCode body, reached only through VLayoutHomePageFragment$AjcClosure1 once the
     * aspect proceeds.
     */
    static final void scanQrCode_aroundBody0(VLayoutHomePageFragment fragment, JoinPoint joinPoint) {
        // The result comes back to onActivityResult under REQ_SCAN_QRCODE.
        fragment.startActivityForResult(new Intent(fragment.mActivity, CaptureActivity.class), REQ_SCAN_QRCODE);
    }

    @PermissionCanceled
    public void dealCancelPermission(PermissionCancelBean permissionCancelBean) {
        // Handler marked @PermissionCanceled. It only shows a toast about the cancelled camera
        // permission.
        toast(getString(R.string.permision_camera_cancel));
    }

    @PermissionDenied
    public void dealDeniedPermission(PermissionDenyBean permissionDenyBean) {
        // Handler marked @PermissionDenied. Only the confirm callback is overridden, and it opens
        // the settings screen with REQCODE.
        WaringDialog waringDialog = new WaringDialog(mActivity);
        waringDialog.setTitleText(getString(R.string.tip))
                .setContentText(getString(R.string.permision_camera))
                .setSureText(getString(R.string.sure))
                .setCancelText(getString(R.string.cancel))
                .setCallBack(new SimpleCallBack<String>() {
                    @Override
                    public void onSure(String tag) {
                        super.onSure(tag);
                        SettingUtil.go2Setting(mActivity, REQCODE);
                    }
                });
        waringDialog.show();
    }

    /**
     * 上拉加载更多
     */
    protected void loadMore() {
        mPresenter.loadMore();
    }

    /**
     * 下拉刷新
     */
    protected void refresh() {
        mPresenter.refresh();
    }

    /**
     * 按滚动距离收缩搜索框的上边距
     */
    private void updateTop() {
        if (!canScrollTop) return;
        // Example with mOriTopMargin of 30px: scrollY 15 gives percent 0.5 and a margin of 15.
        // scrollY 45 gives 1.5 and -15, which is clamped to mMinTopMargin 0. A scrollY of 0 or
        // below keeps the full 30.
        float percent = scrollY * 1f / mOriTopMargin;
        ConstraintLayout.LayoutParams layoutParams = (ConstraintLayout.LayoutParams) mEtSearch.getLayoutParams();
        if (percent <= 0) {
            layoutParams.topMargin = mOriTopMargin;
        } else {
            int topMargin = (int) (mOriTopMargin - percent * mOriTopMargin);
            layoutParams.topMargin = topMargin < mMinTopMargin ? mMinTopMargin : topMargin;
        }
        // The margin is changed on the existing params object, so a layout request is needed
        // before it shows.
        mEtSearch.requestLayout();
    }


    /* ------------------------------------------------ */
    @Override
    public void refreshSuccess(List<BannerBean2> bannerBeans, List<ShowCaseBean> showCaseBeans, List<NewestProBean> newestProBeans, RowsPageBean<ProductClassficationParentBean> bean) {
    }

    /**
     * The refresh, load-more and loading callbacks from here through dismissLoading have empty
     * bodies and leave the screen unchanged.
     */
    @Override
    public void refreshFailed(String msg) {
    }

    @Override
    public void refreshNoData(String msg) {
    }

    @Override
    public void loadMoreSuccess(RowsPageBean<ProductClassficationParentBean> rowsPageBean) {
    }

    @Override
    public void loadMoreFailed(String msg) {
    }

    @Override
    public void loadMoreNoData(String msg) {
    }

    @Override
    public void showLoading(int flag) {
    }

    @Override
    public void dismissLoading(int flag) {
    }

    @Override
    public void loadSucess(List<InformationListBean> titles) {
        // An empty title list keeps the current pages and tabs as they are.
        if(titles.size()>0){
            fragments.clear();
            for (int i = 0; i < titles.size(); i++) {
                // One page per title, each built from its InformationListBean through newInstance.
                InformationDetailsFragment informationDetailsFragment = InformationDetailsFragment.newInstance(titles.get(i));
                fragments.add(informationDetailsFragment);
            }
            // The lists are refilled in place before the adapter is notified. setupWithViewPager
            // runs again so the tab strip is repopulated from the adapter's new titles.
            this.titles.clear();
            this.titles.addAll(titles);
            infromationDetailsAdapter.notifyDataSetChanged();
            tablayout.setupWithViewPager(viewPager);
        }
    }

    /* ------------------------------------------------ */
    @Override
    public HashMap<String, String> queryParams() {
        // Returns a fresh empty map on each call, so no extra query parameters are supplied.
        return new HashMap<>();
    }



    @OnClick({R.id.ll_message, R.id.ll_message_collapsed, R.id.et_search, R.id.et_search_collapsed, R.id.tv_scan, R.id.tv_scan_collapsed})
    public void onViewClicked(View view) {
        // The expanded and collapsed bars have twin controls, so each pair of ids shares one
        // branch.
        switch (view.getId()) {
            case R.id.et_search:
            case R.id.et_search_collapsed:
                ARouterUtils.startWithActivity(mActivity, "/homepage/SearchActivity");
                break;
            case R.id.tv_scan:
            case R.id.tv_scan_collapsed:
                scanQrCode();
                break;
            case R.id.ll_message:
            case R.id.ll_message_collapsed:
                Bundle bundle = new Bundle();
                // The current badge text is forwarded under "xxcount". When the count is 0 the
                // badge is hidden but still reads "0".
                bundle.putString("xxcount", tvXiaoxiCount.getText().toString());
                ARouterUtils.startWithActivity(mActivity, "/homepage/HomePageMessageActivity", bundle);
                break;
        }
    }

    @Override
    public void getUnReadCount(int count) {
        // Zero hides both badges, and any other value, negative included, shows them. The text is
        // updated in both cases.
        if(count==0){
            tvXiaoxiCount.setVisibility(View.GONE);
            tvXiaoxiCountCollapsed.setVisibility(View.GONE);
        }else {
            tvXiaoxiCount.setVisibility(View.VISIBLE);
            tvXiaoxiCountCollapsed.setVisibility(View.VISIBLE);
        }
        tvXiaoxiCount.setText(count+"");
        tvXiaoxiCountCollapsed.setText(count+"");
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A result other than RESULT_OK, such as the user backing out, ends handling right after
        // the super call.
        super.onActivityResult(requestCode, resultCode, data);
        // 处理回传的成功信息
        if (resultCode != Activity.RESULT_OK) return;
        switch (requestCode) {
            case REQ_SCAN_QRCODE:
                if (data == null) return;
                // The scan screen may instead ask for a picture from the album. That starts an
                // image picker whose result returns under REQ_CHOOSE_ALBUM_PHOTO.
                boolean isPhotoAlbum = data.getBooleanExtra("local_album", false);
                if (isPhotoAlbum) {// 是从相册获取图片
                    Intent intent = new Intent(Intent.ACTION_PICK);
                    intent.setType("image/*");
                    startActivityForResult(intent, REQ_CHOOSE_ALBUM_PHOTO);
                    return;
                }
                //处理识别二维码的结果
                String scanResult = data.getStringExtra("qr_scan_result");
                dealScanResult(scanResult);
                break;
            case REQ_CHOOSE_ALBUM_PHOTO:
                Uri photoUri;
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                    photoUri = Uri.parse("file:///" + CropUtils.getPath(getActivity(), data.getData()));
                } else {
                    photoUri = data.getData();
                }
                // Without a Uri there is nothing to decode.
                if (photoUri == null) return;
                decodeImgQrcode(photoUri);
                break;
        }
    }

    private void decodeImgQrcode(Uri photoUri) {
        // The Uri is turned back into a file path. If FileUtils.isUsefulFile rejects the file, the
        // user gets an error toast and no decode is attempted.
        String newFilePath = FileUtils.getFilePathByUri(getActivity(), photoUri);
        File chooseFile = new File(newFilePath);

        if (!FileUtils.isUsefulFile(chooseFile)) {
            toast("出错了，稍后再试！");
            return;
        }
        // Decoding runs inside an Observable passed to rxThreadWithDelay with a delay of 500. The
        // observer shows a loading dialog on subscribe and dismisses it on completion or error.
        RxUtils.rxThreadWithDelay(Observable.create(new ObservableOnSubscribe<Result>() {
            @Override
            public void subscribe(ObservableEmitter<Result> emitter) throws Exception {
                // Screen height is the size limit passed to QRCodeUtil.scanImage.
                int maxSize = BaseApplication.screenHeight;
                Result result = QRCodeUtil.scanImage(chooseFile.getAbsolutePath(), maxSize);
                // When no code is found, a failure toast goes out through a separate one-item
                // stream and nothing is emitted. The stream still completes, so the dialog closes.
                if (result == null) RxUtils.just(0).subscribe(new AutoDisposeObserver<Integer>() {
                    @Override
                    public void onNext(Integer integer) {
                        toast(getString(R.string.scan_failed));
                    }
                });
                else emitter.onNext(result);
                emitter.onComplete();
            }
        }), 500).subscribe(new AutoDisposeObserver<Result>() {
            @Override
            public void onNext(Result result) {
                // Decoded text takes the same route as a camera scan.
                dealScanResult(result.getText());
            }

            @Override
            public void onSubscribe(Disposable d) {
                super.onSubscribe(d);
                showLoadingDialog(getString(R.string.scan_ing));
            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                dismissLoadingDialog();
            }

            @Override
            public void onComplete() {
                super.onComplete();
                dismissLoadingDialog();
            }
        });
    }

    private void dealScanResult(String scanResult) {

        // Null or empty text only shows the failure toast.
        if (TextUtils.isEmpty(scanResult)) {
            toast(getString(R.string.scan_failed));
        } else {
            if (HttpConstants.isNetPath(scanResult)) {//当前是一个http网址
                if (scanResult.contains(HttpConstants.BASE_URL)) {
                    try {
                        // For links on BASE_URL, productId wins over id. The id is taken from the
                        // text after "productId" plus one more character, or after the last "id"
                        // plus one. Example: "...?productId=42" gives pIds "42" and opens
                        // ProductDetailActivity. "...?id=7" gives an empty pIds and sids "7", and
                        // opens SystemDetailActivity.
                        String pIds = scanResult.contains("productId") ? scanResult.substring(scanResult.lastIndexOf("productId") + 9 + 1, scanResult.length()) : "";
                        String sids = scanResult.substring(scanResult.lastIndexOf("id") + 2 + 1, scanResult.length());
                        if (!TextUtils.isEmpty(pIds)) {
                            Bundle bundle = new Bundle();
                            long pId = Long.parseLong(pIds);
                            bundle.putLong("pId", pId);
                            ARouterUtils.startWithActivity(mActivity, "/production/ProductDetailActivity", bundle);
                        } else if (!TextUtils.isEmpty(sids)) {
                            Bundle bundle = new Bundle();
                            int sid = Integer.parseInt(sids);
                            bundle.putInt("sid", sid);
                            ARouterUtils.startWithActivity(mActivity, "/system/SystemDetailActivity", bundle);
                        }
                    } catch (Exception e) {
                        // An id that fails to parse lands here, and the link opens in HtmlActivity
                        // instead. An example is a link with no "id", where the substring starts
                        // at index 2.
                        e.printStackTrace();
                        Bundle bundle = new Bundle();
                        bundle.putString("title", getString(R.string.scan_result));
                        bundle.putString("url", scanResult);
                        ARouterUtils.startWithActivity(mActivity, "/app/HtmlActivity", bundle);
                    }

                } else {
                    //启动新页面
                    Bundle bundle = new Bundle();
                    // Web links off BASE_URL open in HtmlActivity with the raw text as the url.
                    bundle.putString("title", getString(R.string.scan_result));
                    bundle.putString("url", scanResult);
                    ARouterUtils.startWithActivity(mActivity, "/app/HtmlActivity", bundle);
                }
            } else {//当前是文本
                //启动新页面
                Bundle bundle = new Bundle();
                // Text that is not a link is shown as plain content in TextActivity.
                bundle.putString("title", getString(R.string.scan_result));
                bundle.putString("content", scanResult);
                ARouterUtils.startWithActivity(mActivity, "/app/TextActivity", bundle);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The unread count is requested on every resume, not only on the first load.
        mPresenter.queryUnReadMessage();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast lets a checked throwable escape without a throws clause. Erasure
        // means no cast check happens at runtime, and the return type lets callers write throw
        // rethrow$(...).
        throw (T) thrown;
    }
}
