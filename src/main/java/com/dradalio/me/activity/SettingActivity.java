/*
 * Settings screen with rows that open other routed screens, a Wi-Fi auto-download switch saved in
 * Hawk, logout, and a cache size display with a clear action. Both cache operations go through
 * PermissionAspectJ: clearCache and getCacheData each build a join point and a closure. The
 * presenter is reached only if the aspect proceeds through that closure. Denial and cancellation
 * come back through the @PermissionDenied and @PermissionCanceled methods. The presenter reports
 * back via getCacheData(String) and clearCacheSUccess, and the clear-cache row becomes clickable
 * only after a size has arrived.
 */
package com.dradalio.me.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.orhanobut.hawk.Hawk;
import com.dradalio.me.R;
import com.dradalio.me.mvp.presenter.SettingPresenter;
import com.dradalio.me.mvp.view.SettingView;
import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.dialog.businessDialog.WaringDialog;
import com.belmeria.core.permission_request.annotation.NeedPermission;
import com.belmeria.core.permission_request.annotation.PermissionCanceled;
import com.belmeria.core.permission_request.annotation.PermissionDenied;
import com.belmeria.core.permission_request.aop.PermissionAspectJ;
import com.belmeria.core.permission_request.bean.PermissionCancelBean;
import com.belmeria.core.permission_request.bean.PermissionDenyBean;
import com.belmeria.core.permission_request.util.SettingUtil;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CommonUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/me/SettingActivity")
public class SettingActivity extends BaseMvpActivity<SettingPresenter> implements SettingView {
    @BindView(R.id.tv_privacy_policy_app)
    TextView tv_privacy_policy_app;
    @BindView(R.id.tv_cache)
    TextView mTvCache;
    @BindView(R.id.ll_clearcache)
    LinearLayout mLlClearcache;
    @BindView(R.id.switch_autodwnload)
    Switch mSwitchAutodwnload;

    /**
     * Request code passed when opening the app settings from the denial dialog; onActivityResult
     * does not check it.
     */
    private final static int REQCODE = 273;
    /**
     * Annotation of clearCache, looked up by reflection on the first call and cached here.
     * ajc$anno$1 does the same for getCacheData.
     */
    private static Annotation ajc$anno$0;
    private static Annotation ajc$anno$1;
    /**
     * Static join point parts, filled once in ajc$preClinit. Factory.makeJP combines them with the
     * current instance on each call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;
    private static JoinPoint.StaticPart ajc$tjp_1 = null;
    /**
     * Mirrors the stored "wifi_auto_download" value. It is read in initEvent and flipped on each
     * switch click.
     */
    private boolean wifiAutoDownload = false;

    static {
        // Runs when the class is initialised, so the static parts exist before clearCache or
        // getCacheData can be called.
        ajc$preClinit();
    }

    // Join point descriptors for the permission-checked methods.
    private static void ajc$preClinit() {
        Factory factory = new Factory("SettingActivity.java", SettingActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "clearCache", "com.dradalio.me.activity.SettingActivity", "", "", "",
                "void"), 161);
        ajc$tjp_1 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "getCacheData", "com.dradalio.me.activity.SettingActivity", "", "", "",
                "void"), 166);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_setting;
    }

    @Override
    protected SettingPresenter getPresenter() {
        return new SettingPresenter(this);
    }

    @Override
    protected void loadData() {
        // The cache size is requested through the permission-checked path. If the aspect does not
        // proceed, no size arrives and the clear row stays unclickable.
        getCacheData();
    }

    @Override
    protected void initEvent(Bundle savedInstanceState) {
        super.initEvent(savedInstanceState);
        setTitleText(getString(R.string.setting));
        // Keeps clearing disabled until getCacheData(String) reports a size.
        mLlClearcache.setClickable(false);
        // A missing key falls back to false, so the switch starts off on first use.
        wifiAutoDownload = Hawk.get("wifi_auto_download", false);
        mSwitchAutodwnload.setChecked(wifiAutoDownload);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading(int type) {
        // 290 is the cache-clearing request
        switch (type) {
            // Type 17, and any type not listed, shows nothing.
            case 17:
                break;
            case 290:
                showLoadingDialog(getString(R.string.clear_cachedataing));
                break;
        }
    }

    @Override
    public void dismissLoading(int type) {
        switch (type) {
            case 17:
                break;
            case 290:
                dismissLoadingDialog();
                break;
        }
    }

    @OnClick({R.id.tv_userinfo, R.id.tv_accountsafe, R.id.ll_clearcache, R.id.tv_downloadcontent, R.id.tv_aboutapp,
            R.id.logout,R.id.switch_autodwnload,R.id.tv_user_aggrement,R.id.tv_privacy_policy,R.id.tv_privacy_policy_app})
    public void onViewClicked(View view) {
        int id = view.getId();
        if (id == R.id.tv_userinfo) {
            ARouterUtils.startWithActivity(mActivity, "/me/UserInfoActivity");
        } else if (id == R.id.tv_accountsafe) {
            // Opens account safety only when CommonUtils.checkLogin returns true.
            if (!CommonUtils.checkLogin(mActivity)) return;
            ARouterUtils.startWithActivity(mActivity, "/me/AccountISafeActivity");
        } else if (id == R.id.ll_clearcache) {
            clearCache();
        } else if (id == R.id.tv_downloadcontent) {
            ARouterUtils.startWithActivity(mActivity, "/me/DownloadContentActivity");
        } else if (id == R.id.tv_aboutapp) {
            ARouterUtils.startWithActivity(mActivity, "/me/AboutAppActivty");
        } else if (id == R.id.logout) {
            CommonUtils.logout();
        } else if (id == R.id.switch_autodwnload) {
            // The flag is flipped from its own value rather than read from the switch, then saved
            // and pushed back to the switch, so Hawk and the switch agree after each click. For
            // example, stored false becomes true, is saved and is shown checked.
            wifiAutoDownload = !wifiAutoDownload;
            Hawk.put("wifi_auto_download", wifiAutoDownload);
            mSwitchAutodwnload.setChecked(wifiAutoDownload);
        } else if (id == R.id.tv_user_aggrement) {
            // The agreement and privacy rows both open WebViewActivity with a title, a content
            // string and a fixed url. The privacy management row passes only a title to
            // PolicyActivity.
            Bundle mBundle = new Bundle();
            mBundle.putString("title", getString(R.string.user_agreement));
            mBundle.putString("content", getString(R.string.user_agreement_content));
            mBundle.putString("url", "https://api.vendor.example/api/service_agreement");
            ARouterUtils.startWithActivity(mActivity, "/app/WebViewActivity", mBundle);
        } else if (id == R.id.tv_privacy_policy) {
            Bundle mBundle1 = new Bundle();
            mBundle1.putString("title", getString(R.string.privacy_policy));
            mBundle1.putString("content", getString(R.string.privacy_policy_content));
            mBundle1.putString("url", "https://api.vendor.example/api/privacy_policy");
            ARouterUtils.startWithActivity(mActivity, "/app/WebViewActivity", mBundle1);
        } else if (id == R.id.tv_privacy_policy_app) {
            Bundle mBundle2 = new Bundle();
            mBundle2.putString("title", "隐私管理");
            ARouterUtils.startWithActivity(mActivity,"/app/PolicyActivity", mBundle2);
        }
    }

    // Runs clearCache_aroundBody0 through the permission aspect.
    @NeedPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void clearCache() {
        try {
            // Pairs the static join point with this instance, used as both this and target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspectJ aspect = PermissionAspectJ.aspectOf();
            // The state order must match what SettingActivity$AjcClosure1.run reads: index 0 is
            // the activity and index 1 is the join point.
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SettingActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                // getDeclaredMethod finds the private no-argument clearCache; any reflection
                // failure lands in the catch below.
                annotation = SettingActivity.class.getDeclaredMethod("clearCache").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            // The aspect receives the annotation naming the permission. The presenter call in
            // clearCache_aroundBody0 happens only if the aspect proceeds.
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            // Throwables from the aspect or from reflection leave unwrapped, checked ones
            // included.
            throw rethrow$(thrown);
        }
    }

    /**
     * The body of clearCache, reached only through SettingActivity$AjcClosure1.
     */
    static final void clearCache_aroundBody0(SettingActivity activity, JoinPoint joinPoint) {
        activity.mPresenter.clearCache();
    }

    // Runs getCacheData_aroundBody2 through the permission aspect.
    @NeedPermission(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
    private void getCacheData() {
        try {
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_1, this, this);
            PermissionAspectJ aspect = PermissionAspectJ.aspectOf();
            // Same order that SettingActivity$AjcClosure3.run expects: activity first, join point
            // second.
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SettingActivity$AjcClosure3(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$1;
            if (annotation == null) {
                annotation = SettingActivity.class.getDeclaredMethod("getCacheData").getAnnotation(NeedPermission.class);
                ajc$anno$1 = annotation;
            }
            // As with clearCache, the presenter is asked for the size only if the aspect proceeds.
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            throw rethrow$(thrown);
        }
    }

    static final void getCacheData_aroundBody2(SettingActivity activity, JoinPoint joinPoint) {
        // The result comes back through getCacheData(String) below.
        activity.mPresenter.getCacheData();
    }

    @Override
    public void getCacheData(String cacheData) {
        // View callback carrying the size text. It also enables the clear-cache row that initEvent
        // disabled.
        mTvCache.setText(cacheData);
        mLlClearcache.setClickable(true);
    }

    @Override
    public void clearCacheSUccess() {
        // Shows zero right after a successful clear, without asking the presenter for a new size.
        mTvCache.setText("0B");
    }

    @PermissionCanceled
    public void dealCancelPermission(PermissionCancelBean permissionCancelBean) {
        // On cancellation only a toast is shown, so the cache size stays unset.
        toastTip("sd卡读写权限申请被取消");
    }

    @PermissionDenied
    public void dealDeniedPermission(PermissionDenyBean permissionDenyBean) {
        // On denial, offers to open the system app settings; confirming calls
        // SettingUtil.go2Setting with REQCODE.
        WaringDialog waringDialog = new WaringDialog(mActivity);
        waringDialog.setTitleText(getString(R.string.tip))
                .setContentText(getString(R.string.permision_sdcard))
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

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        // Only forwards to the base class, so returning from the settings screen does not retry
        // the cache calls.
        super.onActivityResult(requestCode, resultCode, data);
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // Type erasure makes the cast unchecked, so the original throwable is thrown unchanged.
        // The RuntimeException return type lets callers write throw rethrow$(...).
        throw (T) thrown;
    }
}
