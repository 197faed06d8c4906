/*
 * Submits the user's chosen region and mirrors it into the locally stored user record. The view
 * supplies the selected cities and the old area, and it also shows the prompt or result. With no
 * selection, no request is made: the view either asks for a choice or is told an old area exists.
 * Otherwise the last city's id goes to the user-info update, and on success that id and the joined
 * city names are saved locally.
 */
package com.dradalio.me.mvp.presenter;

import android.text.TextUtils;

import com.dradalio.me.R;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.UpdateUserAreaView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.CityBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

public class UpdateUserAreaPresenter extends BasePresenter<UpdateUserAreaView> {

    /**
     * Created lazily by initService; stays null until the first submit that gets past the
     * empty-selection check.
     */
    private MeHttpService mService;

    public UpdateUserAreaPresenter(UpdateUserAreaView userAreaView) {
        super(userAreaView);
    }

    @Override
    protected void initService() {
        // Guard so repeated submits reuse the same service instance.
        if (null == mService) {
            mService = getService(MeHttpService.class);
        }
    }

    public void submitUserArea() {
        final List<CityBean> selectCityBeans = mView.getSelectCitys();
        // Empty or null selection ends here, before loading is shown.
        if (CommonUtils.isListEmpty(selectCityBeans)) {
            if (TextUtils.isEmpty(mView.getOldArea())) {
                mView.toastTip(ViewUtils.getString(R.string.please_select_area));
            } else {
                mView.hasOldArea();
            }
            return;
        }
        // Must run before mService is used below, since submit is the only place it is set up.
        initService();
        mView.showLoading(0);
        HashMap<String, String> map = new HashMap<>();
        final UserBean userBean = CommonUtils.getUserBean();
        // Only the last entry is sent, e.g. a selection of province, city and district sends the
        // district's id.
        final String cityId = selectCityBeans.get(selectCityBeans.size() - 1).getId();
        final StringBuilder builder = new StringBuilder();
        final int size = selectCityBeans.size();
        // 拼接区域名称，如 省-市-区
        for (int i = 0; i < size; i++) {
            CityBean cityBean = selectCityBeans.get(i);
            builder.append(cityBean.getCityName());
            // The separator goes only between names: ["A","B","C"] gives "A-B-C", and a single
            // city gives "A" with no dash.
            if (i < size - 1) {
                builder.append("-");
            }
        }
        final String areaName = builder.toString();
        // The joined name is never sent; it is kept only in the local record on success.
        map.put("id", userBean.getId());
        map.put("area", cityId);
        RxUtils.rxThread(mService.updateUserInfo(initJsonRequestBody(map))).subscribe(new RequestObserver<Object>(mPresenter) {
            @Override
            protected void onSuccess(Object o) {
                // The local record is updated only while the view is still attached, because the
                // save sits inside this check.
                if (isViewAttached()) {
                    mView.dismissLoading(0);
                    userBean.setArea(cityId);
                    userBean.setAreaName(areaName);
                    CommonUtils.saveUserBean(userBean);
                    mView.toastTip(ViewUtils.getString(R.string.update_user_area_success));
                    mView.submitUserAreaSuccess();
                }
            }

            @Override
            protected void onNetServerError(BaseBean baseBean) {
                // On failure the stored user is left unchanged.
                if (isViewAttached()) {
                    mView.dismissLoading(0);
                    mView.toastTip(ViewUtils.getString(R.string.update_user_area_failed));
                }
            }
        });
    }
}
