/*
 * Splash screen that waits briefly, makes sure the user has accepted the user agreement, records a
 * browse count through the presenter, and then asks for storage and phone-state permissions before
 * leaving. Acceptance is stored in Hawk under "agree_user_aggrement", so the agreement dialog
 * appears only until it is accepted once. requestPermission hands control to PermissionAspectJ's
 * around advice, and that advice proceeds into requestPermission_aroundBody0. That body opens a
 * product or system detail page when the activity was started by an ACTION_VIEW link carrying pid
 * or sid, and otherwise lets the presenter choose the next screen. The @PermissionCanceled and
 * @PermissionDenied handlers also go to the presenter, and nextActivityPath opens the route it is
 * given in a fresh task.
 */
package com.dradalio.app.activity;

import android.Manifest;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.android.arouter.facade.annotation.Route;
import com.alibaba.android.arouter.launcher.ARouter;
import com.orhanobut.hawk.Hawk;
import com.dradalio.app.R;
import com.dradalio.app.dialog.AgreeUserAgreementDialogFragment;
import com.dradalio.app.mvp.presenter.SplashPresenter;
import com.dradalio.app.mvp.view.SplashView;
import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.core.base.activity.BaseMvpActivity;
import com.belmeria.core.permission_request.annotation.NeedPermission;
import com.belmeria.core.permission_request.annotation.PermissionCanceled;
import com.belmeria.core.permission_request.annotation.PermissionDenied;
import com.belmeria.core.permission_request.aop.PermissionAspectJ;
import com.belmeria.core.permission_request.bean.PermissionCancelBean;
import com.belmeria.core.permission_request.bean.PermissionDenyBean;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.AutoDisposeObserver;
import com.belmeria.core.utils.RxUtils;

import java.lang.annotation.Annotation;

import org.aspectj.lang.JoinPoint;
import org.aspectj.lang.ProceedingJoinPoint;
import org.aspectj.runtime.reflect.Factory;

@Route(path = "/app/SplashActivity")
public class SplashActivity extends BaseMvpActivity<SplashPresenter> implements SplashView {

    private final static int REQCODE = 273;
    /**
     * Caches the NeedPermission annotation of requestPermission. It is filled by reflection on the
     * first call and reused on later calls.
     */
    private static Annotation ajc$anno$0;
    /**
     * Describes the execution of requestPermission for the aspect. It is built once during class
     * initialisation and shared by every call.
     */
    private static JoinPoint.StaticPart ajc$tjp_0 = null;

    static {
        // Has to run before any requestPermission call, because Factory.makeJP reads ajc$tjp_0.
        ajc$preClinit();
    }

    // Join point descriptor for the permission-checked method.
    private static void ajc$preClinit() {
        Factory factory = new Factory("SplashActivity.java", SplashActivity.class);
        ajc$tjp_0 = factory.makeSJP("method-execution",
                factory.makeMethodSig("2", "requestPermission", "com.dradalio.app.activity.SplashActivity", "", "", "",
                "void"), 115);
    }

    @Override
    protected SplashPresenter getPresenter() {
        // The presenter is given this activity as its SplashView.
        return new SplashPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_splash;
    }

    @Override
    protected void loadData() {

        // The agreement check runs in onNext of this delayed stream, so the splash layout shows
        // first. The emitted value is ignored.
        RxUtils.justWithDelay(0, 300L).subscribe(new AutoDisposeObserver<Integer>() {
            @Override
            public void onNext(Integer o) {

                // Defaults to false, so a first launch or cleared Hawk storage shows the dialog.
                boolean isAgree = Hawk.get("agree_user_aggrement", false);
                if (!isAgree) {
                    AgreeUserAgreementDialogFragment agreeUserAgreementDialogFragment = new AgreeUserAgreementDialogFragment();
                    agreeUserAgreementDialogFragment.setCallBack(new SimpleCallBack<String>() {
                        @Override
                        public void onCancel() {
                            // Declining ends the process, so neither the browse count nor the
                            // permission request happens.
                            super.onCancel();
                            //app退出
                            android.os.Process.killProcess(android.os.Process.myPid());
                            System.exit(0);
                        }

                        @Override
                        public void onSure(String msg) {
                            super.onSure(msg);
                            // The flag is saved before continuing, so later launches take the else
                            // branch and skip the dialog.
                            Hawk.put("agree_user_aggrement", true);
                            // Same two steps, in the same order, as the already-agreed branch:
                            // count the visit, then request permissions.
                            mPresenter.addBorwserCount();
                            requestPermission();
                        }
                    });
                    agreeUserAgreementDialogFragment.show(getSupportFragmentManager(), "agree");
                } else {
                    mPresenter.addBorwserCount();
                    requestPermission();
                }
            }
        });

    }

    /**
     * 请求相关权限，并处理外部链接打开的商品/系统详情
     */
    // Runs requestPermission_aroundBody0 through the permission aspect.
    @NeedPermission(value = {Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_PHONE_STATE})
    private void requestPermission() {
        try {
            // Builds the per-call join point from the shared static part, with this activity as
            // both this and target.
            JoinPoint joinPoint = Factory.makeJP(ajc$tjp_0, this, this);
            PermissionAspectJ aspect = PermissionAspectJ.aspectOf();
            // Holds the activity and the join point for SplashActivity$AjcClosure1, which the
            // body's doc names as the only way into requestPermission_aroundBody0.
            Object[] closureState = {this, joinPoint};
            ProceedingJoinPoint proceedingJoinPoint = new SplashActivity$AjcClosure1(closureState).linkClosureAndJoinPoint(69648);
            Annotation annotation = ajc$anno$0;
            if (annotation == null) {
                // The getDeclaredMethod lookup happens only while the cache is empty.
                annotation = SplashActivity.class.getDeclaredMethod("requestPermission").getAnnotation(NeedPermission.class);
                ajc$anno$0 = annotation;
            }
            // The aspect decides whether the real body runs. Outcomes other than proceeding are
            // expected to reach the cancel or deny handlers below.
            aspect.AroundJoinPoint(proceedingJoinPoint, (NeedPermission) annotation);
        } catch (Throwable thrown) {
            // rethrow$ always throws, so its return value is never used. This lets checked
            // throwables such as NoSuchMethodException escape without a throws clause.
            throw rethrow$(thrown);
        }
    }

    /**
     * The real requestPermission body, reached only through SplashActivity$AjcClosure1 once the
     * aspect proceeds.
     */
    static final void requestPermission_aroundBody0(SplashActivity activity, JoinPoint joinPoint) {
        Intent intent = activity.getIntent();
        // A null intent yields an empty action, which is not ACTION_VIEW, so it goes straight to
        // the presenter.
        String action = intent != null ? intent.getAction() : "";
        if (TextUtils.equals(action, Intent.ACTION_VIEW)) {
            Uri uri = intent.getData();
            if (uri != null) {
                String url = uri.toString();
                // For a link ending in "?pid=42&sid=7", pid is "42" and sid is "7". A missing
                // parameter gives null.
                String pid = uri.getQueryParameter("pid");
                String sid = uri.getQueryParameter("sid");
                Log.e(activity.TAG, "url: " + url + ",pid:" + pid + ",sid:" + sid);
                try {
                    // pid takes priority: with both present, only the product page opens, here
                    // with pId 42L.
                    if (!TextUtils.isEmpty(pid)) {
                        Bundle bundle = new Bundle();
                        // A non-numeric pid such as "abc" throws NumberFormatException, which is
                        // caught below and falls through to gotoActivity.
                        bundle.putLong("pId", Long.parseLong(pid));
                        bundle.putBoolean("isFromh5", true);
                        ARouterUtils.startWithActivity(activity.mActivity, "/production/ProductDetailActivity", bundle);
                        // Finishing removes the splash from the back stack, and the return skips
                        // gotoActivity.
                        activity.finish();
                        return;
                    } else if (!TextUtils.isEmpty(sid)) {
                        Bundle bundle = new Bundle();
                        // sid must fit an int. A larger value such as "3000000000" throws and
                        // falls back to gotoActivity.
                        bundle.putInt("sid", Integer.parseInt(sid));
                        bundle.putBoolean("isFromh5", true);
                        ARouterUtils.startWithActivity(activity.mActivity, "/system/SystemDetailActivity", bundle);
                        activity.finish();
                        return;
                    }
                } catch (NumberFormatException e) {
                    e.printStackTrace();
                }
                // Reached when the link has neither pid nor sid, or when parsing failed.
                activity.mPresenter.gotoActivity();
            }
        } else {
            activity.mPresenter.gotoActivity();
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @PermissionCanceled
    public void dealCancelPermission(PermissionCancelBean denyBean) {
        // The toast reports that the storage permission request was cancelled. The flow then
        // continues without the permission.
        toast("sd卡读写权限申请被取消");
        mPresenter.gotoActivity();
    }

    @PermissionDenied
    public void dealDeniedPermission(PermissionDenyBean denyBean) {
        // A denial continues silently to the presenter's choice of screen.
        mPresenter.gotoActivity();
    }

    @Override
    public void showLoading(int type) {

    }

    @Override
    public void dismissLoading(int type) {

    }

    @Override
    public void nextActivityPath(String path) {
        // NEW_TASK together with CLEAR_TASK discards the current task, including this splash, so
        // Back from the new screen does not return here.
        ARouter.getInstance().build(path).withFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK).navigation();
    }

    // Rethrows any throwable without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow$(Throwable thrown) throws T {
        // The unchecked cast is erased, so the original throwable, checked or not, propagates
        // unchanged. T is inferred as RuntimeException at the call site.
        throw (T) thrown;
    }
}
