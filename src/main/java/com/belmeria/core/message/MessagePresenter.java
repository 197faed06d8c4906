/*
 * Loads the latest message of each category and hands the view a flat list for the summary screen.
 * queryMessageList exits before any request when no user is stored; otherwise it shows loading
 * with tag 0, creates the service if needed and subscribes through RxUtils.rxThread. Success turns
 * the MessageListBean into up to three entries tagged 1, 2 and 3, the codes MessageListAdapter
 * switches on.
 */
package com.belmeria.core.message;

import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.CoreHttpService;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 消息推送协议具体实现
 * Description: MessagePresenter.java
 */

public class MessagePresenter extends BasePresenter<MessageView> {

    public static final int UPLOAD_PHOTO = 0x11;

    /**
     * Created lazily by initService and reused for later queries.
     */
    private CoreHttpService mService;

    public MessagePresenter(MessageView view) {
        super(view);
    }

    /**
     * 具体的初始化service接口位置
     */
    @Override
    protected void initService() {
        if(mService == null){
            mService = RetrofitClient.getInstance().create(CoreHttpService.class);
        }
    }

    /**
     * 消息推送查询接口
     */
    public void queryMessageList() {

        final UserBean userBean = CommonUtils.getUserBean();

        // With no stored user the method returns before showing loading, so the view gets no
        // callback at all.
        if (userBean == null) {
            return;
        }

        initService();
        mView.showLoading(0);

        HashMap<String, String> params = new HashMap<>();
        params.put("id", userBean.getId());

        RxUtils.rxThread(mService.findMsgMap())
                .subscribe(new RequestObserver<MessageListBean>(mPresenter) {
                    @Override
                    protected void onSuccess(MessageListBean data) {
                        // Callbacks can arrive after destroy has cleared mView; this check drops
                        // them.
                        if (isViewAttached()){

                            // Fixed order is consulting, new product, system, and absent
                            // categories are skipped, so a response with only a system message
                            // gives one entry of type 3.
                            List<MessageEntity> messageList = new ArrayList<>();

                            if(data.getConsulationMsg() != null){
                                data.getConsulationMsg().setLocalMessageType(1);
                                messageList.add(data.getConsulationMsg());
                            }

                            if(data.getNewProdMsg() != null){
                                data.getNewProdMsg().setLocalMessageType(2);
                                messageList.add(data.getNewProdMsg());
                            }

                            if(data.getSystemMsg() != null){
                                data.getSystemMsg().setLocalMessageType(3);
                                messageList.add(data.getSystemMsg());
                            }

                            // The list is delivered before the loading indicator is dismissed, and
                            // both happen only while the view is attached.
                            mView.reqQueryMessageList(messageList);
                            mView.dismissLoading(0);
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean responseBean) {
                        System.out.println(responseBean.toString());
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                        }
                    }
                });
    }
}
