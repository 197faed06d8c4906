/*
 * Drives the product detail screen: each public method builds a small parameter map, sends it
 * through the Retrofit ProductHttpService (or OkGo for the file download), and reports back to the
 * ProductDetailView. Most calls bracket the request with showLoading and dismissLoading using one
 * of the integer tags declared below, so the view can tell overlapping requests apart. Callbacks
 * check isViewAttached before touching the view, because a response can arrive after the screen is
 * gone. Attachment access runs as a chain: findAttachmentPerm reads the permission state, and its
 * dialogs lead either to ReqAttachmentPermisssion or to the activity's own download method.
 * add2OrderList ends by calling queryMatchOrderList so the order count shown stays current.
 */
package com.dradalio.productclassification.mvp.presenter;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.util.Log;

import com.lzy.okgo.OkGo;
import com.lzy.okgo.model.Progress;
import com.lzy.okgo.model.Response;
import com.dradalio.productclassification.R;
import com.dradalio.productclassification.activity.ProductDetailActivity;
import com.dradalio.productclassification.bean.AddMatchOrderBean;
import com.dradalio.productclassification.bean.MatcherOrderListBean;
import com.dradalio.productclassification.bean.ProductDetailBean2;
import com.dradalio.productclassification.bean.ProductModelDataData;
import com.dradalio.productclassification.bean.SolutionPremissionBean;
import com.dradalio.productclassification.http.ProductHttpService;
import com.dradalio.productclassification.mvp.view.ProductDetailView;
import com.belmeria.baseui.interf.SimpleCallBack;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.ConsulationBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.constants.HttpConstants;
import com.belmeria.core.dialog.businessDialog.WaringDialog;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.okserver.download.SkFileCallback;
import com.belmeria.core.router.ARouterUtils;
import com.belmeria.core.utils.CacheUtils;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.FileUtils;
import com.belmeria.core.utils.RxUtils;
import com.belmeria.core.utils.gson.GsonUtils;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;

import java.io.File;
import java.util.HashMap;
import java.util.List;

/**
 * The only state declared here is the lazily created HTTP service; mView, mPresenter and mHandler
 * are inherited from BasePresenter.
 */
public class ProductDetailPresenter extends BasePresenter<ProductDetailView> {
    public ProductDetailPresenter(ProductDetailView view) {
        super(view);
    }

    /**
     * Created on first use by initService and reused for every later request from this presenter.
     */
    private ProductHttpService mHttpService;

    /**
     * Request tags for showLoading and dismissLoading; each method passes its own tag to both
     * calls so the view can match the pair, and the eight values are all distinct.
     */
    public static final int QUERY_PRODUCT_COLLLECTION_STATE = 17;
    public static final int QUERY_PRODUCT_DETAIL = 33;
    public static final int QUERY_CONSULATION = 49;
    public static final int REQ_ATTACHMENT_PERMISSSION = 97;
    public static final int DOWNLOAD_ATTACHMENT = 113;
    public static final int ADD2ORDERLIST = 129;
    public static final int QUERY_ORDERLIST = 145;
    public static final int COLLECT_OPERATE = 81;

    @Override
    protected void initService() {
        // The null check makes this idempotent, which is why every request method can call it
        // first without creating a second service.
        if (mHttpService == null) {
            mHttpService = RetrofitClient.getInstance().create(ProductHttpService.class);
        }
    }

    /**
     * 查询商品的收藏状态
     */
    public void queryProductCollectionSate(long proId) {
        // Loading is shown before the login check, so the no-user branch must dismiss the same tag
        // before asking the view to log in; otherwise the indicator would stay up.
        initService();
        mView.showLoading(QUERY_PRODUCT_COLLLECTION_STATE);
        UserBean userBean = CommonUtils.getUserBean();
        if (userBean == null) {
            mView.dismissLoading(QUERY_PRODUCT_COLLLECTION_STATE);
            mView.needLogin();
            return;
        }
        // Both ids are sent as strings: pId from proId and uId from the logged-in user's id.
        HashMap<String, String> map = new HashMap<>();
        map.put("pId", "" + proId);
        map.put("uId", "" + userBean.getId());
        RxUtils.rxThread(mHttpService.queryProductCollectionState(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<Boolean>(mPresenter) {
                    @Override
                    protected void onSuccess(Boolean result) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_PRODUCT_COLLLECTION_STATE);
                            // Boolean.TRUE.equals turns a null body into false instead of failing
                            // on unboxing.
                            mView.queryProductCollectionState(Boolean.TRUE.equals(result));
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        // On failure the view gets a failure callback and a toast, always after
                        // dismissLoading.
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_PRODUCT_COLLLECTION_STATE);
                            mView.queryProductCollectionStateFailed();
                            mView.toastTip(ViewUtils.getString(R.string.query_product_collectstate_failed));
                        }
                    }
                });
    }

    /**
     * 收藏操作
     */
    public void collectOperateProduct(long proId, boolean currentIsCollect) {
        // Unlike the state query, a missing user returns before any loading is shown, so nothing
        // is displayed and no request is sent.
        UserBean userBean = CommonUtils.getUserBean();
        if (userBean == null) {
            return;
        }
        initService();
        mView.showLoading(COLLECT_OPERATE);
        HashMap<String, String> map = new HashMap<>();
        map.put("pId", "" + proId);
        map.put("uId", "" + userBean.getId());
        // The same endpoint is called whether collecting or uncollecting; the response carries no
        // new state, so the outcome is derived from currentIsCollect.
        RxUtils.rxThread(mHttpService.collectProduct(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object result) {
                        if (isViewAttached()) {
                            mView.dismissLoading(COLLECT_OPERATE);
                            // The new state is the inverse of what the caller passed: with
                            // currentIsCollect true, success shows the cancel-collect toast and
                            // tells the view false; with false it shows the collect toast and
                            // tells the view true. The view therefore updates without a second
                            // query.
                            boolean newCollectState = !currentIsCollect;
                            mView.toastTip(ViewUtils.getString(newCollectState ? R.string.collect_product_success : R.string.cancel_collect_product_success));
                            mView.queryProductCollectionState(newCollectState);
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(COLLECT_OPERATE);
                            // A failed toggle only toasts; queryProductCollectionState is not
                            // called, so the view keeps its current collection state.
                            mView.toastTip(ViewUtils.getString(R.string.operate_failed));
                        }
                    }
                });
    }

    /**
     * 查询产品详情
     */
    public void queryProductDetail(long proId) {
        initService();
        mView.showLoading(QUERY_PRODUCT_DETAIL);
        // A missing user does not block the detail query; userId keeps the value set above and the
        // request still goes out.
        UserBean userBean = CommonUtils.getUserBean();
        String uId = "";
        if (userBean != null) {
            uId = userBean.getId();
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", "" + proId);
        map.put("userId", uId);

        RxUtils.rxThread(mHttpService.queryProductDetail(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<ProductDetailBean2>(mPresenter) {
                    @Override
                    protected void onSuccess(ProductDetailBean2 result) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_PRODUCT_DETAIL);
                            // A successful response with no body is shown as a no-data state
                            // rather than a failure, so the view can tell empty from failed.
                            if (result == null) {
                                mView.refreshNoData(ViewUtils.getString(R.string.product_detail_nodata));
                            } else {
                                mView.refreshSuccess(result);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_PRODUCT_DETAIL);
                            mView.refreshFailed(ViewUtils.getString(R.string.product_detail_queryfailed));
                        }
                    }
                });
    }

    /**
     * Fetches the consultation info with an empty parameter map. A null result only clears
     * loading, and a server error likewise clears loading with no message, so the view is called
     * back only when data arrives.
     */
    public void queryConsulation() {
        initService();
        mView.showLoading(QUERY_CONSULATION);
        HashMap<String, String> map = new HashMap<>();

        RxUtils.rxThread(mHttpService.queryConsulationInfo(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<ConsulationBean>(mPresenter) {
                    @Override
                    protected void onSuccess(ConsulationBean result) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_CONSULATION);
                            if (result != null) {
                                mView.queryConsulation(result);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_CONSULATION);
                        }
                    }
                });

    }

    /**
     * Asks the server to open attachment access for a product. Only productId is sent; data is
     * handed back unchanged in ReqAttachmentPermisssionSuccess so the view knows which attachment
     * the request was for.
     */
    public void ReqAttachmentPermisssion(long productId, ProductModelDataData data) {
        initService();
        mView.showLoading(REQ_ATTACHMENT_PERMISSSION);
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId + "");

        RxUtils.rxThread(mHttpService.reqAttachmentPermission(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object result) {
                        if (isViewAttached()) {
                            mView.dismissLoading(REQ_ATTACHMENT_PERMISSSION);
                            mView.toastTip(ViewUtils.getString(R.string.req_open_download_req_success));
                            mView.ReqAttachmentPermisssionSuccess(data);
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(REQ_ATTACHMENT_PERMISSSION);
                            // On error the server's own message text is toasted as it is.
                            mView.toastTip(baseBean.getMsg());
                        }
                    }
                });
    }

    /**
     * Downloads one attachment through OkGo rather than Retrofit, posting the product and
     * attachment ids as a JSON body and letting SkFileCallback write the file into
     * CacheUtils.mDownload under data.getName(). Progress, success and failure go to the caller's
     * DownloadCallback, while the view only sees the loading tag.
     */
    public void downloadAttachMent(long productId, final ProductModelDataData data, final FileUtils.DownloadCallback callback) {
        initService();
        mView.showLoading(DOWNLOAD_ATTACHMENT);
        String url = HttpConstants.BASE_URL + "product/down_pro_attachment";
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", productId + "");
        map.put("attachmentId", data.getId() + "");
        // Tagging the request with its URL lets OkGo cancel it by that tag; every attachment
        // download shares the same tag.
        OkGo.<File>post(url)
                .tag(url)
                .upRequestBody(initJsonRequestBody(map))
                .execute(new SkFileCallback(CacheUtils.mDownload, data.getName()) {
                    // This overload receives SkFileCallback's BaseBean error form and passes it
                    // straight to callback.onError, whereas the Response overload below reports
                    // callback.downloadError instead.
                    @Override
                    public void onError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(DOWNLOAD_ATTACHMENT);
                            callback.onError(baseBean);
                        }
                    }

                    @Override
                    public void onSuccess(Response<File> response) {
                        if (isViewAttached()) {
                            File downFile = response.body();
                            // A finished response can still hold an unusable file, so
                            // FileUtils.isUsefulFile decides between downloadSuccess and
                            // downloadError.
                            if (FileUtils.isUsefulFile(downFile)) {
                                // A final progress of length out of length at speed 0 is sent
                                // before success, so a progress display reaches its end even if
                                // the last OkGo event fell short; a 2048-byte file sends (2048,
                                // 2048, 0).
                                callback.downloadProgress(downFile.length(), downFile.length(), 0);
                                mView.dismissLoading(DOWNLOAD_ATTACHMENT);
                                callback.downloadSuccess(downFile, response);
                            } else {
                                mView.dismissLoading(DOWNLOAD_ATTACHMENT);
                                callback.downloadError();
                            }
                        }
                    }

                    @Override
                    public void onError(Response<File> response) {
                        // super.onError runs before the attachment check, so the parent callback
                        // sees every failure even after the view is gone.
                        super.onError(response);
                        if (isViewAttached()) {
                            mView.dismissLoading(DOWNLOAD_ATTACHMENT);
                            Log.d("下载失败", response.getException().getMessage() + "--" + response.message());
                            callback.downloadError();
                        }
                    }

                    @Override
                    public void downloadProgress(Progress progress) {
                        // As with errors, the parent runs first; progress is forwarded only while
                        // the view is attached, as currentSize, totalSize and speed from OkGo's
                        // Progress.
                        super.downloadProgress(progress);
                        if (isViewAttached()) {
                            callback.downloadProgress(progress.currentSize, progress.totalSize, progress.speed);
                        }
                    }
                });
    }

    /**
     * Adds a match order built by the caller. The bean is serialized with the Gson instance from
     * GsonUtils.getIgnoreBeanField2JsonGson and sent as a raw JSON string body, unlike the
     * map-based requests.
     */
    public void add2OrderList(AddMatchOrderBean data) {
        initService();
        mView.showLoading(ADD2ORDERLIST);

        String json = GsonUtils.getIgnoreBeanField2JsonGson().toJson(data);
        RxUtils.rxThread(mHttpService.add2OrderList(initJsonRequestBody(json)))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object result) {
                        if (isViewAttached()) {
                            mView.dismissLoading(ADD2ORDERLIST);
                            mView.toastTip(ViewUtils.getString(R.string.add2orderlist_success));
                            // Querying the order list right after a successful add keeps the
                            // view's order count in step; it opens its own loading cycle under
                            // QUERY_ORDERLIST after ADD2ORDERLIST has been dismissed.
                            queryMatchOrderList();
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(ADD2ORDERLIST);
                            // The server message is appended directly after the failure text, with
                            // no separator.
                            mView.toastTip(ViewUtils.getString(R.string.add2orderlist_failed) + baseBean.getMsg());
                        }
                    }
                });
    }

    public void getTestData() {
        initService();
        mView.showLoading(0);

        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mView.dismissLoading(0);
            }
        }, 500);

    }

    /**
     * Sends the browsing time and product id with no loading indicator; neither callback reports
     * anything to the view, so the caller gets no feedback either way.
     */
    public void saveBrowsingHistory(long browsingTime, long proId) {
        initService();
        HashMap<String, String> map = new HashMap<>();
        map.put("browsingTime", "" + browsingTime);
        map.put("proId", "" + proId);
        RxUtils.rxThread(mHttpService.saveBrowsingHistory(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<String>(mPresenter) {
                    @Override
                    protected void onSuccess(String result) {
                        if (isViewAttached()) {

                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                    }
                });
    }

    /**
     * Fetches the match order list with an empty parameter map, but hands the view only the number
     * of orders.
     */
    public void queryMatchOrderList() {
        initService();
        mView.showLoading(QUERY_ORDERLIST);
        HashMap<String, String> map = new HashMap<>();
        RxUtils.rxThread(mHttpService.queryOrderList(initJsonRequestBody(map)))
                .subscribe(new RequestObserver<List<MatcherOrderListBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(List<MatcherOrderListBean> result) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_ORDERLIST);
                            // When CommonUtils.isListEmpty reports the list empty the view gets 0;
                            // otherwise it gets the element count, so three orders arrive as 3.
                            if (CommonUtils.isListEmpty(result)) {
                                mView.queryMatchOrderList(0);
                            } else {

                                mView.queryMatchOrderList(result.size());
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean baseBean) {
                        if (isViewAttached()) {
                            mView.dismissLoading(QUERY_ORDERLIST);
                            // A failure only toasts; queryMatchOrderList is not called on the
                            // view, so its count stays as it was.
                            mView.toastTip(ViewUtils.getString(R.string.get_match_order_list_failed));
                        }
                    }
                });
    }

    /**
     * Reads the user's attachment permission for a product and answers with a dialog on
     * productDetailActivity. It does not call initService, so mHttpService must already exist from
     * an earlier request on this presenter. The map is sent as it is rather than as a JSON body,
     * and a plain Observer is used so the raw BaseBean code can be read here; onError and
     * onComplete do nothing, so a failed request shows nothing.
     */
    public void findAttachmentPerm(long id, List<ProductModelDataData> attachmentList, ProductDetailActivity productDetailActivity) {
        HashMap<String, String> map = new HashMap<>();
        map.put("productId", id + "");
        Observable<BaseBean<SolutionPremissionBean>> observable = mHttpService.findAttachmentPerm(map);
        RxUtils.rxThread(observable)
                .subscribe(new Observer<BaseBean<SolutionPremissionBean>>() {
                    @Override
                    public void onSubscribe(@NonNull Disposable d) {

                    }

                    @Override
                    public void onNext(@NonNull BaseBean<SolutionPremissionBean> solutionPremissionBeanBaseBean) {
                        // Dialogs need a live window, so nothing is shown once the view is
                        // detached or the activity is finishing.
                        if (!isViewAttached() || productDetailActivity.isFinishing()) {
                            return;
                        }
                        // A BaseBean code of 4101 shows a prompt whose confirm button opens the
                        // "/login/LoginActivity" route through ARouterUtils; cancel only closes
                        // it.
                        if(solutionPremissionBeanBaseBean.getCode()==4101){
                            new AlertDialog.Builder(productDetailActivity)
                                    .setMessage("暂未登录，前往登录")
                                    .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                            ARouterUtils.startWithActivity(productDetailActivity, "/login/LoginActivity");

                                        }
                                    }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                @Override
                                public void onClick(DialogInterface dialog, int which) {
                                }
                            }) .create()
                                    .show();

                        }

                        // Only a BaseBean code of 1000 reads the payload; the payload's own code
                        // then picks one of four dialogs, and any other value leaves alertDialog
                        // null so nothing is shown.
                        if(solutionPremissionBeanBaseBean.getCode()==1000) {
                            SolutionPremissionBean premissionBean = solutionPremissionBeanBaseBean.getData();
                            AlertDialog alertDialog = null;
                            switch (premissionBean.getCode()) {
                                case 0:
                                    //未申请权限
                                    alertDialog = new AlertDialog.Builder(productDetailActivity)
                                            .setMessage("未获取权限，需获取权限之后可以查看")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // Only the first attachment is used: its access
                                                    // path, size, id and name are copied into a fresh
                                                    // ProductModelDataData, which
                                                    // ReqAttachmentPermisssion hands back to the view on
                                                    // success. A null or empty list makes the confirm
                                                    // button do nothing.
                                                    if (attachmentList != null && !attachmentList.isEmpty()) {
                                                        ProductModelDataData data = new ProductModelDataData();
                                                        data.setAccessPath(attachmentList.get(0).getAccessPath());
                                                        data.setFileSize(attachmentList.get(0).getFileSize());
                                                        data.setId(attachmentList.get(0).getId());
                                                        data.setName(attachmentList.get(0).getName());
                                                        ReqAttachmentPermisssion(id, data);
                                                    }
                                                }
                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).create();
                                    break;
                                // In this case and in case 3 both buttons have empty handlers, so
                                // the dialog only informs and closes.
                                case 1:
                                    //正在审核
                                    alertDialog = new AlertDialog.Builder(productDetailActivity)
                                            .setMessage("权限审核中，请稍后查看")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).create();
                                    alertDialog.show();
                                    break;
                                case 2:
                                    //审核通过
                                    alertDialog = new AlertDialog.Builder(productDetailActivity)
                                            .setMessage("审核通过，开始下载资料")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    // This guard comes first because every branch below
                                                    // reads get(0).
                                                    if (attachmentList == null || attachmentList.isEmpty()) {
                                                        return;
                                                    }
                                                    // The cached copy is looked up in
                                                    // CacheUtils.mDownload by the first attachment's
                                                    // name, the same directory and name
                                                    // downloadAttachMent writes to.
                                                    File attachmentFile = new File(CacheUtils.mDownload, attachmentList.get(0).getName());
                                                    // The file counts as already downloaded only if
                                                    // FileUtils.isUsefulFile accepts it and its length
                                                    // equals the attachment's reported size; a 5000-byte
                                                    // file against a size of 5000 raises the warning
                                                    // dialog, while 4096 against 5000 downloads straight
                                                    // away.
                                                    if (FileUtils.isUsefulFile(attachmentFile) && attachmentFile.length() == attachmentList.get(0).getFileSize()) {
                                                        WaringDialog waringDialog = new WaringDialog(productDetailActivity);
                                                        waringDialog.setTitleText(productDetailActivity.getString(R.string.tip))
                                                                .setSureText(productDetailActivity.getString(R.string.download))
                                                                .setContentText(productDetailActivity.getString(R.string.file_areadydownload_tip));

                                                        // Confirming the warning downloads again with the
                                                        // same copied fields; the emptiness guard is
                                                        // repeated inside this later callback.
                                                        waringDialog.setCallBack(new SimpleCallBack<String>() {
                                                            @Override
                                                            public void onSure(String content) {
                                                                super.onSure(content);
                                                                ProductModelDataData data = new ProductModelDataData();
                                                                if (!attachmentList.isEmpty()) {
                                                                    data.setAccessPath(attachmentList.get(0).getAccessPath());
                                                                    data.setFileSize(attachmentList.get(0).getFileSize());
                                                                    data.setId(attachmentList.get(0).getId());
                                                                    data.setName(attachmentList.get(0).getName());
                                                                    productDetailActivity.download(data);
                                                                }
                                                            }
                                                        });

                                                        waringDialog.show();
                                                    } else {
                                                        // With no matching cached file the download starts
                                                        // at once, using the first attachment's fields.
                                                        ProductModelDataData data = new ProductModelDataData();
                                                        data.setAccessPath(attachmentList.get(0).getAccessPath());
                                                        data.setFileSize(attachmentList.get(0).getFileSize());
                                                        data.setId(attachmentList.get(0).getId());
                                                        data.setName(attachmentList.get(0).getName());
                                                        productDetailActivity.download(data);
                                                    }
                                                }
                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {
                                        }
                                    }).create();
                                    alertDialog.show();
                                    break;
                                case 3:
                                    //审核未通过
                                    alertDialog = new AlertDialog.Builder(productDetailActivity)
                                            .setMessage("审核未通过，再次申请权限")
                                            .setPositiveButton("确定", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {

                                                }
                                            }).setNegativeButton("取消", new DialogInterface.OnClickListener() {
                                        @Override
                                        public void onClick(DialogInterface dialog, int which) {

                                        }
                                    }).create();
                                    alertDialog.show();
                                    break;
                                default:
                                    break;
                            }
                            // Case 0 is shown only here, since its branch creates the dialog
                            // without showing it.
                            if (alertDialog != null) {
                                alertDialog.show();
                            }
                        }
                    }

                    @Override
                    public void onError(@NonNull Throwable e) {

                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
