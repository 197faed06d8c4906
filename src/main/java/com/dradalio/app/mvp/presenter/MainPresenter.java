/*
 * Drives the main screen: it checks for an app update, refreshes the stored user profile, and
 * reports the push registration id and offline status to the server. Each public method first
 * calls initService, then posts a JSON body built from a string map. The two loading indicators
 * are keyed by CHECK_UPDATE and QUERY_USER_INFO, so the view can tell the two requests apart.
 * Callbacks touch the view only while it is attached.
 */
package com.dradalio.app.mvp.presenter;

import com.dradalio.app.mvp.view.MainView;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UpdateBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.CoreHttpService;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.PackageUtils;
import com.belmeria.core.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.HashMap;

public class MainPresenter extends BasePresenter<MainView> {
    /**
     * These request ids are passed to showLoading and dismissLoading so the view can match each
     * indicator to its request.
     */
    public static final int CHECK_UPDATE = 17;
    public static final int QUERY_USER_INFO = 33;

    /**
     * Both fields come from getService with the same interface. Update checks use mService, and
     * the user, registration and offline calls use mCoreHttpService.
     */
    private CoreHttpService mCoreHttpService;
    private CoreHttpService mService;

    public MainPresenter(MainView view) {
        super(view);
    }

    @Override
    protected void initService() {
        // Each field is filled only while it is null, so repeated calls reuse the first instances.
        if (mService == null) {
            mService = getService(CoreHttpService.class);
        }
        if (mCoreHttpService == null) {
            mCoreHttpService = getService(CoreHttpService.class);
        }
    }

    /**
     * 查询版本更新
     */
    public void checkUpdate() {
        initService();
        mView.showLoading(CHECK_UPDATE);
        HashMap<String, String> params = new HashMap<>();
        // The body sends the platform "android" together with the installed version name.
        params.put("type", "android");
        params.put("nativeVersion", PackageUtils.getAppVersionName());
        RxUtils.rxThread(mService.checkUpdate(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<UpdateBean>(mPresenter) {
                    @Override
                    protected void onSuccess(UpdateBean resultDto) {
                        if (isViewAttached()) {
                            mView.dismissLoading(CHECK_UPDATE);
                            mView.checkUpdateSuccess(resultDto);
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        // A failure hides loading and calls checkUpdateFailed without the server
                        // message.
                        if (isViewAttached()) {
                            mView.dismissLoading(CHECK_UPDATE);
                            mView.checkUpdateFailed();
                        }
                    }

                });
    }

    /**
     * 获取用户信息
     */
    public void queryUserInfo() {
        // Without a stored user there is nothing to query, so the method returns before it shows
        // loading or calls the service.
        final UserBean userBean = CommonUtils.getUserBean();
        if (userBean == null) return;
        initService();
        mView.showLoading(QUERY_USER_INFO);
        HashMap<String, String> params = new HashMap<>();
        // The account value is the pNum field of the locally stored user.
        params.put("account", userBean.getpNum());
        Observable.create(new ObservableOnSubscribe<BaseBean<UserBean>>() {
            @Override
            public void subscribe(ObservableEmitter<BaseBean<UserBean>> emitter) throws Exception {
                emitter.onNext(new BaseBean<UserBean>(BaseBean.successCode(), "success", userBean));
                emitter.onComplete();
            }
        });
        RxUtils.rxThread(mCoreHttpService.queryUserInfo(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<UserBean>(mPresenter) {
                    @Override
                    protected void onSuccess(UserBean resultDto) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_USER_INFO);
                            // A null body only dismisses loading; the stored user and the view are
                            // left untouched.
                            if (resultDto!=null){
                                // The new profile is saved before the view is told, so later
                                // getUserBean calls return it.
                                CommonUtils.saveUserBean(resultDto);
                                mView.queryUserInfoSuccess(resultDto);
                            }

                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        // On failure only the loading indicator is hidden, because MainView has no
                        // failure callback for this request.
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_USER_INFO);
                        }
                    }

                });

    }

    /**
     * 游客极光推送保存
     */
    public void saveRegistrationId(String registrationId) {
        // The registration id is sent without a loading indicator, and neither callback passes the
        // result to the view.
        initService();
        HashMap<String,String> params = new HashMap<>();
        params.put("registrationId",registrationId);
        RxUtils.rxThread(mCoreHttpService.saveRegistrationId(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<String>(mPresenter) {
                    @Override
                    protected void onSuccess(String resultDto) {
                        isViewAttached();
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        isViewAttached();
                    }

                });
    }
    /**
     * 用户不在线
     */
    public void userNotOnline(String registrationId) {
        // This has the same request shape as saveRegistrationId but is posted to userNotOnline.
        initService();
        HashMap<String,String> params = new HashMap<>();
        params.put("registrationId",registrationId);
        RxUtils.rxThread(mCoreHttpService.userNotOnline(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<String>(mPresenter) {
                    @Override
                    protected void onSuccess(String resultDto) {
                        isViewAttached();
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        isViewAttached();
                    }

                });
    }
}
