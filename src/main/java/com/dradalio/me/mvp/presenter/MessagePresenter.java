/*
 * Loads the message screen's data for a MessageView: queryMessage fetches a single string result,
 * and queryMessageList fetches a grouped message summary that it flattens into a list of up to
 * three MessageEntity items. Both methods create the HTTP service lazily through initService and
 * show loading indicator 0 before the request. In every callback they check that the view is still
 * attached before dismissing indicator 0 and reporting data or failure. Requests run through
 * RxUtils.rxThread and are observed by RequestObserver, which routes results to onSuccess and
 * server errors to onNetServerError.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.R;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.MessageView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.message.MessageEntity;
import com.belmeria.core.message.MessageListBean;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class  MessagePresenter extends BasePresenter<MessageView> {

    /**
     * Created on first use by initService from the shared RetrofitClient, so each public method
     * calls initService before using it.
     */
    private MeHttpService mService;


    public static final int UPLOAD_PHOTO = 0x11;


    public MessagePresenter(MessageView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if(mService == null) {
            mService = RetrofitClient.getInstance().create(MeHttpService.class);
        }
    }

    public void queryMessage() {
        initService();
        mView.showLoading(0);
        RxUtils.rxThread(mService.queryMessage())
                .subscribe(new RequestObserver<String>(mPresenter) {
                    @Override
                    protected void onSuccess(String data) {
                        // The attached check keeps a late response from touching mView after the
                        // screen has gone.
                        if(isViewAttached()) {
                            mView.dismissLoading(0);
                            // Only a null payload triggers the no-data state; a non-null string
                            // just clears the indicator and makes no further view call.
                            if(data == null)
                                mView.refreshNoData(ViewUtils.getString(R.string.nodata));
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean netResult) {
                        if(isViewAttached()) {
                            mView.dismissLoading(0);
                            mView.refreshFailed(netResult.getMsg());
                        }
                    }
                });
    }

    public void queryMessageList() {
        UserBean bean = CommonUtils.getUserBean();
        // Without a logged-in user the method returns before showing loading, so no indicator is
        // left without a matching dismiss.
        if(bean == null) return;
        initService();
        mView.showLoading(0);
        HashMap<String,String> map = new HashMap<>();
        map.put("id",bean.getId());
        RxUtils.rxThread(mService.findMsgMap())
                .subscribe(new RequestObserver<MessageListBean>(mPresenter) {
                    @Override
                    protected void onSuccess(MessageListBean data) {
                        if(isViewAttached()) {
                            // Each non-null part is tagged with a local type before it is added,
                            // in the fixed order consultation 1, new product 2, system 3. For
                            // example, a response holding only the new product and system parts
                            // gives a two-item list tagged 2 then 3, and a response with all three
                            // null gives the view an empty list.
                            List<MessageEntity> entityList = new ArrayList<>();
                            if(data.getConsulationMsg() != null) {
                                data.getConsulationMsg().setLocalMessageType(1);
                                entityList.add(data.getConsulationMsg());
                            }
                            if(data.getNewProdMsg() != null) {
                                data.getNewProdMsg().setLocalMessageType(2);
                                entityList.add(data.getNewProdMsg());
                            }
                            if(data.getSystemMsg() != null) {
                                data.getSystemMsg().setLocalMessageType(3);
                                entityList.add(data.getSystemMsg());
                            }
                            // The list reaches the view before indicator 0 is dismissed.
                            mView.reqQueryMessageList(entityList);
                            mView.dismissLoading(0);
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean netResult) {
                        // Errors are printed, then loading indicator 0 is dismissed and the view
                        // is told the request failed.
                        System.out.println(netResult.toString());
                        if(isViewAttached()) {
                            mView.dismissLoading(0);
                            mView.refreshFailed(netResult.getMsg());
                        }
                    }
                });
    }

}
