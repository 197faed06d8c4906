/*
 * Submits an authentication application in one of two forms, sales or business member, each read
 * from a static bean in MeConstants that must be filled before the call. Both paths post to
 * applyAuth. On success they copy the submitted fields into the locally stored UserBean, save it,
 * and remove the same two Hawk keys. On error they show the server's msg in a toast.
 */
package com.dradalio.me.mvp.presenter;

import com.orhanobut.hawk.Hawk;
import com.dradalio.me.MeConstants;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.AuthenticationSubmitView;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.CityBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

public class AuthenticationSubmitPresenter extends BasePresenter<AuthenticationSubmitView>
{
    private MeHttpService mService;

    public AuthenticationSubmitPresenter(AuthenticationSubmitView authenticationSubmitView)
    {
        super(authenticationSubmitView);
    }

    @Override
    protected void initService() {
        if(mService==null)
        {
            mService= RetrofitClient.getInstance().create(MeHttpService.class);
        }
    }

    public void updateDradalioSaleInfo()
    {
        initService();
        mView.showLoading(0);
        UserBean bean=CommonUtils.getUserBean();

        // The territory sent is the full territory string. userType becomes text by concatenating
        // it with "".
        String realTerritory= MeConstants.mSkSaleSubmitBean.getFullTerritory();

        HashMap<String,String> params=new HashMap<>();
        // id is the logged-in user's id from the stored bean.
        params.put("id", bean.getId());
        params.put("userType",MeConstants.mSkSaleSubmitBean.getUserType()+"");
        params.put("realName",MeConstants.mSkSaleSubmitBean.getRealName());
        params.put("companyName",MeConstants.mSkSaleSubmitBean.getCompanyName());
        params.put("territory",realTerritory);

        RxUtils.rxThread(mService.applyAuth(initJsonRequestBody(params))).subscribe(new RequestObserver<Object>(mPresenter) {
            @Override
            protected void onSuccess(Object o)
            {
                if(isViewAttached())
                {
                    // The static bean is read again at success time, so whatever it holds when the
                    // response arrives is what gets stored locally.
                    String temp=MeConstants.mSkSaleSubmitBean.getFullTerritory();

                    UserBean bean=CommonUtils.getUserBean();
                    bean.setuType(MeConstants.mSkSaleSubmitBean.getUserType());
                    bean.setRealName(MeConstants.mSkSaleSubmitBean.getRealName());
                    bean.setCompanyName(MeConstants.mSkSaleSubmitBean.getCompanyName());
                    bean.setTerritory(temp);
                    CommonUtils.saveUserBean(bean);

                    // Both keys are cleared whichever form was submitted.
                    Hawk.remove("dradalio_sale_bean");
                    Hawk.remove("business_member_bean");

                    mView.dismissLoading(0);
                    mView.updateInfoSuccess();
                }

            }

            @Override
            protected void onNetServerError(BaseBean bean)
            {
                if(isViewAttached())
                {
                    mView.dismissLoading(0);
                    mView.toastTip("提交认证信息失败："+bean.getMsg());
                }

            }
        });
    }

    public void updateBusinessMemberInfo()
    {
        initService();
        mView.showLoading(0);
        List<CityBean> cityBeans=MeConstants.mBusinessMemberSubmitBean.getCityBeanList();
        String tempName="";
        if(cityBeans!=null&&cityBeans.size()>0)
        {
            for(CityBean b:cityBeans)
            {
                tempName+=b.getCityName();
            }
        }
        // getCity() must be non-null. Only its id is sent as "city", while on success its name is
        // what gets saved locally.
        String city= MeConstants.mBusinessMemberSubmitBean.getCity().getId();

        UserBean bean=CommonUtils.getUserBean();

        HashMap<String,String> payload=new HashMap<>();
        payload.put("id",bean.getId());
        payload.put("realName",MeConstants.mBusinessMemberSubmitBean.getRealName());
        payload.put("companyName",MeConstants.mBusinessMemberSubmitBean.getCompanyName());
        payload.put("city",city);
        // The phone goes under contactInfo. Unlike the sales form, no userType or territory is
        // sent, yet userType is still written locally on success.
        payload.put("contactInfo",MeConstants.mBusinessMemberSubmitBean.getPhone());

        RxUtils.rxThread(mService.applyAuth(initJsonRequestBody(payload))).subscribe(new RequestObserver<Object>(mPresenter) {
            @Override
            protected void onSuccess(Object o)
            {
                if(isViewAttached())
                {
                    UserBean bean=CommonUtils.getUserBean();
                    bean.setuType(MeConstants.mBusinessMemberSubmitBean.getUserType());
                    bean.setRealName(MeConstants.mBusinessMemberSubmitBean.getRealName());
                    bean.setCompanyName(MeConstants.mBusinessMemberSubmitBean.getCompanyName());
                    bean.setCity(MeConstants.mBusinessMemberSubmitBean.getCity().getCityName());

                    CommonUtils.saveUserBean(bean);
                    Hawk.remove("dradalio_sale_bean");
                    Hawk.remove("business_member_bean");

                    mView.dismissLoading(0);
                    mView.updateInfoSuccess();
                }
            }

            @Override
            protected void onNetServerError(BaseBean bean) {
                if(isViewAttached())
                {
                    mView.dismissLoading(0);
                    mView.toastTip("提交认证信息失败："+bean.getMsg());
                }
            }
        });
    }
}
