/*
 * Reports why an authentication was rejected without making a request. After showing loading, it
 * posts a task on mHandler that waits testNetDelay and then delivers fixed text to
 * AuthenFailedView.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.AuthenFailedView;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;

public class AuthenFailedPresenter extends BasePresenter<AuthenFailedView>
{
    private MeHttpService mService;

    public AuthenFailedPresenter(AuthenFailedView authenFailedView)
    {
        super(authenFailedView);
    }

    @Override
    protected void initService() {
        if(mService==null)
        {
            // Created once and reused on later calls.
            mService= RetrofitClient.getInstance().create(MeHttpService.class);
        }
    }

    public void queryAuthenFailedReason()
    {
        initService();
        mView.showLoading(0);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // The delayed task can run after the screen has gone, so it touches the view only
                // while the view is attached.
                if(isViewAttached())
                {
                    mView.dismissLoading(0);
                    mView.authenFailed("销售批发某某某产品为主，和贸易公司有点相似！礼品公\n" +
                            "司的经营范围非常的多。礼品及包装设计、工艺礼品，办\n" +
                            "公用品，通讯器材，珠宝，钟表，电子产品，日用百货，\n" +
                            "仪器仪表，家具，五金交电，针纺织品，照相器材，计算\n" +
                            "机软硬件，电线电缆批发零售。销售批发某某某产品为主，和贸易公司有点相似！礼品公\n" +
                            "司的经营范围非常的多。礼品及包装设计、工艺礼品，办\n" +
                            "公用品，通讯器材，珠宝，钟表，电子产品，日用百货，\n" +
                            "仪器仪表，家具，五金交电，针纺织品，照相器材，计算\n" +
                            "机软硬件，电线电缆批发零售。");
                }
            }
        },testNetDelay);
    }
}
