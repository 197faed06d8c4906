/*
 * Validates the principal's name, position and ID card number from the view. If all of them pass,
 * it stores them in the shared MeConstants.mBusinessMemberSubmitBean, persists that bean with Hawk
 * under business_member_bean, and then tells the view. Each failed check shows a toast and stops,
 * checked in the order name, position, empty ID, then ID format.
 */
package com.dradalio.me.mvp.presenter;

import android.text.TextUtils;

import com.orhanobut.hawk.Hawk;
import com.dradalio.me.MeConstants;
import com.dradalio.me.R;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.UpdatePrincipalPeopleView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;

public class UpdatePrincipalPeoplePresenter extends BasePresenter<UpdatePrincipalPeopleView> {

    private MeHttpService mService;

    public UpdatePrincipalPeoplePresenter(UpdatePrincipalPeopleView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if(mService == null) {
            mService = RetrofitClient.getInstance().create(MeHttpService.class);
        }
    }

    public void updatePrincipalPeopleInfo(int position) {
        String principalName = mView.getPrincipalName();
        String principalPosition = mView.getPrincipalPosition();
        String principalIdCard = mView.getPrincipalIdCard();
        if(TextUtils.isEmpty(principalName)) {
            mView.toastTip(ViewUtils.getString(R.string.full_name_isempty));
            return;
        }
        if(TextUtils.isEmpty(principalPosition)) {
            mView.toastTip(ViewUtils.getString(R.string.please_input_position));
            return;
        }
        if(TextUtils.isEmpty(principalIdCard)) {
            mView.toastTip(ViewUtils.getString(R.string.idcard_num_isempty));
            return;
        }
        // The ID must be 15 or 18 characters long: 14 or 17 digits followed by one digit or
        // letter. Because matches requires the whole string to fit, seventeen digits followed by X
        // passes, while sixteen digits, or a letter anywhere but the last place, fails.
        if(!principalIdCard.matches("(\\d{14}[0-9a-zA-Z])|(\\d{17}[0-9a-zA-Z])"))  {
            mView.toastTip(ViewUtils.getString(R.string.idcard_num_uncorrect));
            return;
        }
        // These setters run only after all four checks pass, so the shared bean is not changed by
        // a rejected input.
        MeConstants.mBusinessMemberSubmitBean.setPrincipal(principalName);
        MeConstants.mBusinessMemberSubmitBean.setPrincipalPosition(principalPosition);
        MeConstants.mBusinessMemberSubmitBean.setPrincipalIdcard(principalIdCard);
        Hawk.put("business_member_bean",MeConstants.mBusinessMemberSubmitBean);
        mView.setInfoSuccess();
    }
}
