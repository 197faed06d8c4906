/*
 * Asks the server whether a newer Android build exists and reports the answer to AboutAppView. The
 * request sends the platform and the installed version name. checkUpdate shows a loading state
 * tagged 0, and each result callback clears it, but only while the view is still attached.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.R;
import com.dradalio.me.mvp.view.AboutAppView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UpdateBean;
import com.belmeria.core.http.CoreHttpService;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.PackageUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

import okhttp3.RequestBody;

public class AboutAppPresenter extends BasePresenter<AboutAppView>
{
    private CoreHttpService mService;

    public AboutAppPresenter(AboutAppView aboutAppView)
    {
        super(aboutAppView);
    }

    @Override
    protected void initService() {
        // The service is created on the first call and reused on later ones.
        if(mService==null)
        {
            mService=getService(CoreHttpService.class);
        }
    }

    public void checkUpdate()
    {
        initService();
        mView.showLoading(0);
        HashMap<String,String> params=new HashMap<>();
        // The JSON body carries "type" = "android" and "nativeVersion" set to the running app's
        // version name.
        params.put("type","android");

        String versionName=PackageUtils.getAppVersionName();
        params.put("nativeVersion",versionName);

        RequestBody body=initJsonRequestBody(params);

        RxUtils.rxThread(mService.checkUpdate(body)).subscribe(new RequestObserver<UpdateBean>(mPresenter) {
            @Override
            protected void onSuccess(UpdateBean bean)
            {
                if(isViewAttached())
                {
                    mView.dismissLoading(0);
                    mView.checkUpdateSuccess(bean);
                }
            }

            // On a server or network error, the view gets both the failure callback and a
            // retry-later toast.
            @Override
            protected void onNetServerError(BaseBean bean)
            {
                if(isViewAttached())
                {
                    mView.dismissLoading(0);
                    mView.checkUpdateFailed();
                    mView.toastTip(ViewUtils.getString(R.string.checkupdate_failed_trylate));
                }
            }
        });
    }
}
