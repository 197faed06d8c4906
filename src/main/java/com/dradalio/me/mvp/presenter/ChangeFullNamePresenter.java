/*
 * Handles the full-name screen in two ways. changeFullName sends the name to the server and
 * mirrors it into the locally saved user on success. changeFullNameWithCompanyName makes no
 * request; it writes the name and a second field into one of two shared submission beans in
 * MeConstants and saves that bean with Hawk. Both read their input from the view and stop with a
 * toast at the first empty field, and the network path shows and dismisses loading under id 0 only
 * while the view is attached.
 */
package com.dradalio.me.mvp.presenter;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.dradalio.me.MeConstants;
import com.dradalio.me.R;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.ChangeFullNameView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

public class ChangeFullNamePresenter extends BasePresenter<ChangeFullNameView>{

    /**
     * Assigned only in initService, which changeFullName calls just before building the request.
     */
    private MeHttpService mService;

    public ChangeFullNamePresenter(ChangeFullNameView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) {
            mService = RetrofitClient.getInstance().create(MeHttpService.class);
        }
    }

    public void changeFullName() {
        final String inputFullName = mView.getInputFullName();
        if (TextUtils.isEmpty(inputFullName)) {
            mView.toastTip(ViewUtils.getString(R.string.full_name_isempty));
            return;
        }
        initService();
        mView.showLoading(0);
        UserBean bean = CommonUtils.getUserBean();
        HashMap<String, String> map = new HashMap<>();
        map.put("id", bean.getId());
        // The name goes under the realName key, the same field that is set on the local user when
        // the response succeeds.
        map.put("realName", inputFullName);
        RxUtils.rxThread(mService.updateUserInfo(initJsonRequestBody(map))).
                subscribe(new RequestObserver <Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object o) {
                        if (isViewAttached()) {
                            UserBean userBean = CommonUtils.getUserBean();
                            userBean.setRealName(inputFullName);
                            CommonUtils.saveUserBean(userBean);
                            mView.dismissLoading(0);
                            mView.changeUserInfoSuccess();
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            mView.toastTip("修改姓名失败：" + bean.getMsg());
                        }
                    }
                });
    }

    // authTpe 3: business member certification (company field holds the position), 5: sales certification
    public void changeFullNameWithCompanyName(int authTpe) {
        final String inputFullName = mView.getInputFullName();
        if (TextUtils.isEmpty(inputFullName)) {
            mView.toastTip(ViewUtils.getString(R.string.full_name_isempty));
            return;
        }
        // The same view input becomes a position for type 3 and a company name for type 5, so the
        // prompt shown for an empty value depends on the type.
        final String inputCompany = mView.getInputCompany();
        if (TextUtils.isEmpty(inputCompany)) {
            if (authTpe == 3) {
                mView.toastTip(ViewUtils.getString(R.string.please_input_position));
            } else if (authTpe == 5) {
                mView.toastTip(ViewUtils.getString(R.string.input_companyname));
            }
            // Returns for every type, so an empty second field with a type other than 3 or 5 stops
            // without any toast.
            return;
        }
        // The static bean in MeConstants is updated in memory and then the whole object is saved
        // under its own Hawk key; for example type 5 with both fields filled updates
        // mSkSaleSubmitBean and writes it under dradalio_sale_bean.
        if (authTpe == 3) {
            MeConstants.mBusinessMemberSubmitBean.setRealName(inputFullName);
            MeConstants.mBusinessMemberSubmitBean.setPosition(inputCompany);
            Hawk.put("business_member_bean", MeConstants.mBusinessMemberSubmitBean);
        } else if (authTpe == 5) {
            MeConstants.mSkSaleSubmitBean.setRealName(inputFullName);
            MeConstants.mSkSaleSubmitBean.setCompanyName(inputCompany);
            Hawk.put("dradalio_sale_bean", MeConstants.mSkSaleSubmitBean);
        }
        // Reached for any type once both fields are non-empty, including types other than 3 and 5,
        // which update no bean.
        mView.setInfoSuccess();
    }
}
