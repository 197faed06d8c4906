/*
 * Serves the profile tab with two independent queries on the signed-in user. queryAuthInfo fetches
 * the user's certification details by id and returns them with a flag for the view.
 * queryUnReadMessage fetches the message summary and reports one combined unread count. Both stop
 * at once when no saved user exists; only the certification query shows loading, tagged
 * QUERY_AUTH_INFO.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.R;
import com.dradalio.me.bean.AuthInfoBean;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.MeView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.message.MessageListBean;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

public class MePresenter extends BasePresenter<MeView>{

    public static final int QUERY_USER_INFO = 33;
    public static final int QUERY_AUTH_INFO = 17;
    private MeHttpService mService;

    public MePresenter(MeView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) {
            mService = RetrofitClient.getInstance().create(MeHttpService.class);
        }
    }

    /**
     * enterNextPage is only carried through to queryAuthInfoSuccess, so the caller's choice
     * reaches the view together with the result.
     */
    public void queryAuthInfo(final boolean enterNextPage) {
        final UserBean userBean = CommonUtils.getUserBean();
        if (userBean == null) {
            return;
        }
        initService();
        mView.showLoading(QUERY_AUTH_INFO);
        HashMap<String, String> map = new HashMap<>();
        map.put("id", userBean.getId());
        RxUtils.rxThread(mService.queryUserAuthInfo(initJsonRequestBody(map)))
        .subscribe(new RequestObserver<AuthInfoBean>(mPresenter) {
            @Override
            protected void onSuccess(AuthInfoBean bean) {
                if (isViewAttached()) {
                    mView.dismissLoading(QUERY_AUTH_INFO);
                    // A null result gets the same toast as a server error, so queryAuthInfoSuccess
                    // is only ever called with a non-null bean.
                    if (bean == null) {
                        mView.toastTip(ViewUtils.getString(R.string.query_authinfo_failed_tip));
                    } else {
                        mView.queryAuthInfoSuccess(enterNextPage, bean);
                    }
                }
            }

            @Override
            protected void onNetServerError(BaseBean bean) {
                if (isViewAttached()) {
                    mView.dismissLoading(QUERY_AUTH_INFO);
                    mView.toastTip(ViewUtils.getString(R.string.query_authinfo_failed_tip));
                }
            }
        });
    }

    public void queryUnReadMessage() {
        UserBean bean = CommonUtils.getUserBean();
        if (bean == null) {
            return;
        }
        initService();
        HashMap<String, String> body = new HashMap <>();
        body.put("id", bean.getId());
        RxUtils.rxThread(mService.findMsgMap())
                .subscribe(new RequestObserver<MessageListBean>(mPresenter) {
                    @Override
                    protected void onSuccess(MessageListBean messageListBean) {
                        if (isViewAttached()) {
                            // Each category counts as zero when its entry is missing; for example
                            // 2 unread consultations, no new-product entry and 5 unread system
                            // messages give 7.
                            int msg1 = messageListBean.getConsulationMsg() != null ? messageListBean.getConsulationMsg().getUnreadCount() : 0;
                            int msg2 = messageListBean.getNewProdMsg() != null ? messageListBean.getNewProdMsg().getUnreadCount() : 0;
                            int msg3 = messageListBean.getSystemMsg() != null ? messageListBean.getSystemMsg().getUnreadCount() : 0;
                            mView.getUnReadCount(msg1 + msg2 + msg3);
                        }
                    }
                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        // No loading was shown for this query, so a failure only prints the
                        // response and does not touch the view.
                        System.out.println(bean.toString());
                    }
                });

    }

}
