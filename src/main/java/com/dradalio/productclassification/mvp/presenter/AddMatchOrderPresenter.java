/*
 * Drives the match-order basket screen: loading the basket, submitting it as a whole, changing one
 * item's quantity and deleting selected rows. Each public method first calls initService and shows
 * a loading state tagged with its own request code. It then sends one request through
 * RxUtils.rxThread. In both the success and the server-error callbacks it dismisses that same code
 * and touches the view only while isViewAttached is true. A quantity change goes through the add
 * endpoint as a difference, and on failure the view gets the old number back so it can restore it.
 */
package com.dradalio.productclassification.mvp.presenter;

import com.google.gson.Gson;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.AddMatchOrderBean;
import com.dradalio.productclassification.bean.MatcherOrderListBean;
import com.dradalio.productclassification.http.ProductHttpService;
import com.dradalio.productclassification.mvp.view.AddMatcherOrderView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;
import com.belmeria.core.utils.gson.GsonUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AddMatchOrderPresenter extends BasePresenter<AddMatcherOrderView> {

    /**
     * Request codes passed to showLoading and dismissLoading so the view can tell which operation
     * a loading state belongs to; each method uses one code for both calls.
     */
    public static final int QUERY_ORDERLIST = 17;
    public static final int SUBMIT_ORDERLIST = 33;
    public static final int UPDAT_ORIDER_ITEM_NUM = 49;
    public static final int DELETE_ORDERLIST = 65;

    /**
     * Created on first use by initService, which every public method calls before touching it.
     */
    private ProductHttpService mService;

    public AddMatchOrderPresenter(AddMatcherOrderView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) {
            mService = getService(ProductHttpService.class);
        }
    }

    /**
     * 查询配单列表
     */
    public void queryMatchOrderList() {
        initService();

        mView.showLoading(QUERY_ORDERLIST);

        // No filter keys are set, so the empty map is sent as the request body as is.
        HashMap<String, String> params = new HashMap<>();

        RxUtils.rxThread(mService.queryOrderList(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<List<MatcherOrderListBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(List<MatcherOrderListBean> data) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_ORDERLIST);
                            //列表空状态判断
                            if (CommonUtils.isListEmpty(data)) {
                                // When isListEmpty reports no items, the empty-list message is
                                // shown instead of calling refreshSuccess.
                                mView.refreshNoData(ViewUtils.getString(R.string.match_order_list_isempty));
                            } else {
                                mView.refreshSuccess(data);
                            }
                        }
                    }

                    // A failure hides the loader and shows a fixed failure text; the server
                    // message in respBean is not shown for this query.
                    @Override
                    protected void onNetServerError(BaseBean respBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_ORDERLIST);
                            mView.refreshFailed(ViewUtils.getString(R.string.get_match_order_list_failed));
                        }
                    }
                });
    }

    /**
     * 提交配单列表
     *
     * @param list
     */
    public void submitOrderList(List<MatcherOrderListBean> list) {
        initService();

        mView.showLoading(SUBMIT_ORDERLIST);

        Gson gson = GsonUtils.getIgnoreBeanField2JsonGson();
        // Each row is reduced to its product id and quantity, and the whole list goes out as one
        // JSON array, so an empty list sends an empty array. list must not be null, because
        // list.size() is read before anything is sent.
        List<AddMatchOrderBean> addMatchOrderBeans = new ArrayList<>(list.size());
        AddMatchOrderBean bean;
        for (MatcherOrderListBean item : list) {
            bean = new AddMatchOrderBean();
            bean.setProId(item.getProId());
            bean.setNum(item.getNum());
            addMatchOrderBeans.add(bean);
        }

        // Here initJsonRequestBody receives ready JSON text, whereas queryMatchOrderList passes it
        // a map.
        RxUtils.rxThread(mService.submitOrderList(
                initJsonRequestBody(gson.toJson(addMatchOrderBeans))))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (isViewAttached()) {
                            mView.dismissLoading(SUBMIT_ORDERLIST);
                            mView.toastTip(ViewUtils.getString(R.string.submit_orderlist_success));
                            mView.submitOrderListSuccess();
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean respBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(SUBMIT_ORDERLIST);
                            mView.toastTip(ViewUtils.getString(R.string.submit_orderlist_failed));
                        }
                    }
                });
    }

    /**
     * 修改数量
     *
     * @param orderListBean
     * @param newNum
     * @param oldNum
     */
    public void updateOrderItemNum(final MatcherOrderListBean orderListBean, final int newNum, final int oldNum) {
        initService();

        mView.showLoading(UPDAT_ORIDER_ITEM_NUM);

        Gson gson = GsonUtils.getIgnoreBeanField2JsonGson();

        AddMatchOrderBean bean = new AddMatchOrderBean();
        bean.setProId(orderListBean.getProId());
        //增量数量
        bean.setNum(newNum - oldNum);

        // The request carries the change, not the new total: going from 3 to 5 sends num 2, going
        // from 5 to 3 sends -2, and equal values send 0.
        RxUtils.rxThread(mService.add2OrderList(initJsonRequestBody(gson.toJson(bean))))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (isViewAttached()) {
                            mView.dismissLoading(UPDAT_ORIDER_ITEM_NUM);
                            mView.toastTip(ViewUtils.getString(R.string.udate_orer_num_success));
                            // newNum goes back to the view so it can keep the absolute value it is
                            // showing.
                            mView.updateOiderItemNumSuccess(orderListBean, newNum);
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean respBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(UPDAT_ORIDER_ITEM_NUM);
                            mView.toastTip(ViewUtils.getString(R.string.udate_orer_num_failed) + respBean.getMsg());
                            // oldNum is handed back so the view can restore the quantity it showed
                            // before the edit; the toast appends the server's message to the
                            // failure text.
                            mView.updateOiderItemNumFailed(orderListBean, oldNum);
                        }
                    }
                });
    }

    /**
     * Deletes all selected basket rows by id in one request. On success the view is told through
     * deleteOrderListSuccess, which takes no ids; on failure only a toast with the server message
     * is shown.
     */
    public void deleteOrderList(List<MatcherOrderListBean> selectedBeans) {
        initService();

        mView.showLoading(DELETE_ORDERLIST);

        HashMap<String, String> params = new HashMap<>();
        StringBuilder builder = new StringBuilder();
        for (int i = 0, max = selectedBeans.size(); i < max; i ++) {
            builder.append(selectedBeans.get(i).getId());
            // A comma goes only between ids, never after the last one: ids 4, 9 and 12 give
            // "4,9,12", and an empty selection gives an empty string.
            if (i < max - 1) {
                builder.append(",");
            }
        }

        params.put("matchOrderIds", builder.toString());

        RxUtils.rxThread(mService.delOrderList(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object data) {
                        if (isViewAttached()) {
                            mView.dismissLoading(DELETE_ORDERLIST);
                            mView.toastTip(ViewUtils.getString(R.string.delete_orderlist_success));
                            mView.deleteOrderListSuccess();
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean respBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(DELETE_ORDERLIST);
                            mView.toastTip(ViewUtils.getString(R.string.delete_orderlist_failed) + respBean.getMsg());
                        }
                    }
                });
    }
}
