/*
 * Shows one match order's detail and lets the user cancel or delete that order. The detail query
 * emits the OrderBean the caller already holds before the server's copy. The view can therefore
 * fill in at once and be refreshed when the reply arrives. Cancel and delete send the order id and
 * report the result to the view, toasting on success or on server error. Loading keys are 0 for
 * the detail query and CANCEL_ORDER or DELETE_CANCEL_ORDER for the actions.
 */
package com.dradalio.productclassification.mvp.presenter;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.OrderBean;
import com.dradalio.productclassification.http.ProductHttpService;
import com.dradalio.productclassification.mvp.view.MyOrderDetailView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

/**
 *
 * 我的匹配订单详情
 */
public class MyOrderDetailPresenter extends BasePresenter<MyOrderDetailView> {

    /**
     * Created once by initService through the base class's getService.
     */
    private ProductHttpService mService;

    public MyOrderDetailPresenter(MyOrderDetailView mvpView) {
        super(mvpView);
    }

    @Override
    protected void initService() {
        if(mService == null){
            mService = getService(ProductHttpService.class);
        }
    }

    /**
     * 查询订单详情
     */
    public void queryOrderDetail(OrderBean bean){
        initService();
        // Key 0 is the detail query's loading key; onSuccess and onNetServerError both dismiss it.
        mView.showLoading(0);
        HashMap<String,String> params = new HashMap<>();
        // The bean's id is turned into its string form by concatenation with an empty string.
        params.put("id",""+bean.getId());
        // startWith puts the caller's bean first, wrapped with BaseBean.successCode() and
        // "success" so it looks like a successful reply, ahead of the network result.
        RxUtils.rxThread(mService.queryMyOrderDetail(initJsonRequestBody(params)))
                .startWith(new BaseBean<>(BaseBean.successCode(), "success", bean))
                .subscribe(new RequestObserver<OrderBean>(mPresenter) {
            @Override
            protected void onSuccess(OrderBean agentsBean) {
                if(isViewAttached()){
                    mView.dismissLoading(0);
                    // A null order from the server is shown as the no-data state rather than
                    // passed to refreshSuccess.
                    if(agentsBean == null){
                        mView.refreshNoData(ViewUtils.getString(R.string.nodata));
                    }else{
                        mView.refreshSuccess(agentsBean);
                    }
                }
            }

            @Override
            protected void onNetServerError(BaseBean bean) {
                if(isViewAttached()){
                    mView.dismissLoading(0);
                    // The failure text is a fixed Chinese prefix followed by the server's message.
                    mView.refreshFailed("获取详情失败:"+bean.getMsg());
                }
            }
        });
    }


    /**
     * These action loading keys have the same values as MyMatchOrderPresenter's constants, 817 and
     * 545.
     */
    public static final int CANCEL_ORDER = 817;
    public static final int DELETE_CANCEL_ORDER = 545;

    /**
     * 取消订单
     */
    public void cancelOrder(final String id){
        // Ensures mService exists, since cancelOrder may run before any detail query.
        initService();
        mView.showLoading(CANCEL_ORDER);
        HashMap<String,String> params = new HashMap<>();
        params.put("id",id);
        RxUtils.rxThread(mService.cancelMyMatchOrder(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object obj) {
                        if(isViewAttached()){
                            mView.dismissLoading(CANCEL_ORDER);
                            // No position is passed, because this view shows a single order.
                            mView.cancelOrderSuccess();
                            mView.toastTip(ViewUtils.getString(R.string.cancel_order_success));
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        if(isViewAttached()){
                            mView.dismissLoading(CANCEL_ORDER);
                            // The server message is placed into the resource failure text.
                            mView.toastTip(ViewUtils.getString(R.string.cancel_order_failed,bean.getMsg()));
                        }
                    }
                });
    }

    /**
     * Same flow as cancelOrder, but it calls the delete endpoint, uses the DELETE_CANCEL_ORDER key
     * and reports deleteOrderSuccess().
     */
    public void delCancelOrder(final String id){
        initService();
        mView.showLoading(DELETE_CANCEL_ORDER);
        HashMap<String,String> params = new HashMap<>();
        params.put("id",id);
        RxUtils.rxThread(mService.deleteMyMatchOrder(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object obj) {
                        if(isViewAttached()){
                            mView.dismissLoading(DELETE_CANCEL_ORDER);
                            // The view is told of the delete before the success toast is shown.
                            mView.deleteOrderSuccess();
                            mView.toastTip(ViewUtils.getString(R.string.delete_order_success));
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        if(isViewAttached()){
                            mView.dismissLoading(DELETE_CANCEL_ORDER);
                            mView.toastTip(ViewUtils.getString(R.string.delete_order_failed,bean.getMsg()));
                        }
                    }
                });
    }
}
