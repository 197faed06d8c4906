/*
 * Picks the route that follows the splash screen and records a visit with the server. gotoActivity
 * reads a stored first-run flag: the first launch goes to the guide route and sets the flag, and
 * later launches go to the main route. addBorwserCount posts an empty JSON body to the visitor
 * endpoint and only logs the outcome.
 */
package com.dradalio.app.mvp.presenter;

import com.dradalio.app.http.AppHttpService;
import com.dradalio.app.mvp.view.SplashView;
import com.belmeria.baseui.utils.BaseUtils;
import com.belmeria.core.AppSpConfig;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.RxUtils;
import com.belmeria.core.utils.log.LogUtils;
import com.belmeria.core.utils.spconfig.SpConfigClient;

import java.util.HashMap;

public class SplashPresenter extends BasePresenter<SplashView> {

    private AppHttpService mService;

    public SplashPresenter(SplashView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) {
            mService = RetrofitClient.getInstance().create(AppHttpService.class);
        }
    }

    public void gotoActivity() {
        initService();
        if (isViewAttached()) {
            String path = null;

            // The flag is set before the path is reported. On a fresh install isNotFirstIn is
            // false, so it becomes true and the path is the guide route; a second call then
            // returns the main route.
            AppSpConfig spConfig = SpConfigClient.create(BaseUtils.getApp(),AppSpConfig.class);
            //判断是不是首次进入,
            if (spConfig.isNotFirstIn()) {
                path = "/app/MainActivity";
            } else {
                spConfig.setNotFirstIn(true);
                path = "/app/GuideActivity";
            }
            mView.nextActivityPath(path);
        }
    }

    public void addBorwserCount(){
        initService();
        mView.showLoading(0);
        // The map stays empty, so the request body carries no fields.
        HashMap<String,String> params = new HashMap<>();
        RxUtils.rxThread(mService.addVisitors(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object resultDto) {
                        if (isViewAttached()){
                            mView.dismissLoading(0);
                            // On success the view only has loading dismissed; the result object is
                            // not used.
                            LogUtils.d("RetrofitClient","新增访客成功");
                        }

                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        // On failure the server message is logged, and the view sees nothing
                        // beyond the dismissed loading.
                        if (isViewAttached()){
                            mView.dismissLoading(0);
                            LogUtils.e("RetrofitClient","新增访客失败："+bean.getMsg());
                        }
                    }

                });
    }
}
