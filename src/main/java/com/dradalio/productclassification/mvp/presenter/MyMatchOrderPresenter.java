/*
 * Drives a paged list of the user's match orders and two per-order actions, cancel and delete. The
 * base refresh/load-more presenter runs the paging and asks refreshLoadmoreQuery for each page;
 * this class only wraps the given params into a JSON body. The two actions follow one pattern:
 * ensure the service, show loading under the action's code, send the order id, then dismiss
 * loading and toast on success or server error. Loading and toasts go through the base mView,
 * while row updates carrying the list position go to the separate mMatchOrderView.
 */
package com.dradalio.productclassification.mvp.presenter;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.OrderBean;
import com.dradalio.productclassification.http.ProductHttpService;
import com.dradalio.productclassification.mvp.view.MyMatchOrderView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmorePresenter;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmoreView;
import com.belmeria.core.utils.RxUtils;

import io.reactivex.Observable;

import java.util.HashMap;

public class MyMatchOrderPresenter extends
        BaseRefreshLoadmorePresenter<RowsPageBean<OrderBean>> {

    //取消订单code
    public static final int CANCEL_ORDER = 817;
    //删除取消订单code
    public static final int DELETE_CANCEL_ORDER = 545;
    /**
     * Created once by initService through the base class's getService.
     */
    private ProductHttpService mService;
    /**
     * Second view, kept apart from the base mView; it receives the row-level success callbacks
     * with the list position.
     */
    private MyMatchOrderView mMatchOrderView;

    /**
     * mvpView becomes the base mView for paging, loading and toasts; orderView is kept for cancel
     * and delete results.
     */
    public MyMatchOrderPresenter(BaseRefreshLoadmoreView mvpView,MyMatchOrderView orderView) {
        super(mvpView);
        this.mMatchOrderView = orderView;
    }

    @Override
    protected void initService() {
        if(mService == null){
            mService = getService(ProductHttpService.class);
        }
    }

    /**
     * This and the next two text hooks return null, so the class supplies no empty, refresh-error
     * or load-more-error text of its own.
     */
    @Override
    protected String emptyTxt() {
        return null;
    }

    @Override
    protected String refreshErrorTxt() {
        return null;
    }

    @Override
    protected String loadMoreErrorTxt() {
        return null;
    }

    @Override
    protected Observable<BaseBean<RowsPageBean<OrderBean>>> refreshLoadmoreQuery(HashMap<String, String> params) {
        // Uses mService without calling initService, so initService must already have run before
        // the base class asks for a page.
        return mService.queryMyMatchOrderList(initJsonRequestBody(params));
    }

    /**
     * 取消订单
     */
    public void cancelOrder(final String id,final int position){
        // Needed because cancelOrder can be called directly, before any paging request.
        initService();
        // The same CANCEL_ORDER key is dismissed in both callbacks, so loading always ends once a
        // reply comes back.
        mView.showLoading(CANCEL_ORDER);
        HashMap<String,String> params = new HashMap<>();
        // Only the order id is sent, wrapped into a JSON body like the paging params.
        params.put("id",id);
        RxUtils.rxThread(mService.cancelMyMatchOrder(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object obj) {
                        if(isViewAttached()){
                            mView.dismissLoading(CANCEL_ORDER);
                            // position is the caller's row index, passed back unchanged so the
                            // view can update that row.
                            mMatchOrderView.cancelOrderSuccess(position);
                            mView.toastTip(ViewUtils.getString(R.string.cancel_order_success));
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        if(isViewAttached()){
                            mView.dismissLoading(CANCEL_ORDER);
                            // The failure text is a resource format string filled with the
                            // server's message.
                            mView.toastTip(ViewUtils.getString(R.string.cancel_order_failed,bean.getMsg()));
                        }
                    }
                });
    }

    /**
     * Same flow as cancelOrder, but it calls the delete endpoint, uses the DELETE_CANCEL_ORDER
     * loading key and reports deleteOrderSuccess(position).
     */
    public void delCancelOrder(final String id,final int position){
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
                            mMatchOrderView.deleteOrderSuccess(position);
                            mView.toastTip(ViewUtils.getString(R.string.delete_order_success));
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        if(isViewAttached()){
                            mView.dismissLoading(DELETE_CANCEL_ORDER);
                            // As with cancel, the server message is placed into the resource
                            // failure text.
                            mView.toastTip(ViewUtils.getString(R.string.delete_order_failed,bean.getMsg()));
                        }
                    }
                });
    }
}
