/*
 * Runs the paged list of the user's collected products and a batch removal of several collections
 * at once. The base refresh/load-more presenter drives paging through refreshLoadmoreQuery, and
 * emptyTxt supplies the empty-list message. cancelCollectList joins the chosen items' collect ids
 * into one comma-separated "collectIds" value and sends it. On success it hands the same list back
 * to CancelProductCollectView so those rows can be removed.
 */
package com.dradalio.productclassification.mvp.presenter;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.CollectionBean;
import com.dradalio.productclassification.http.ProductHttpService;
import com.dradalio.productclassification.mvp.view.CancelProductCollectView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmorePresenter;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmoreView;
import com.belmeria.core.utils.RxUtils;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

/**
 * 我的收藏列表
 * 网络请求处理类
 */
public class ProductCollectPresenter extends BaseRefreshLoadmorePresenter<RowsPageBean<CollectionBean>> {

    /**
     * Loading key shown and dismissed around the batch cancel request.
     */
    public static final int CANCEL_COLLECTIONS = 16;
    /**
     * Created once by initService through the RetrofitClient singleton.
     */
    private ProductHttpService mHttpService;
    /**
     * Second view, separate from the base mView; it is told which items were removed.
     */
    private CancelProductCollectView mCancelProductCollectView;

    /**
     * 构造
     */
    public ProductCollectPresenter(BaseRefreshLoadmoreView mvpView,CancelProductCollectView canceProductCollectView) {
        super(mvpView);
        this.mCancelProductCollectView = canceProductCollectView;
    }

    /**
     * 初始化请求服务
     */
    @Override
    protected void initService() {
        if (mHttpService == null) {
            mHttpService = RetrofitClient.getInstance().create(ProductHttpService.class);
        }
    }

    // -----------------------*******************  网络请求
    @Override
    protected String emptyTxt() {
        // Unlike the order presenters, this list has its own empty text, taken from a string
        // resource.
        return ViewUtils.getString(R.string.mycollection_empty);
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
    protected Observable<BaseBean<RowsPageBean<CollectionBean>>> refreshLoadmoreQuery(HashMap<String, String> params) {
        // Uses mHttpService directly, so initService must already have run before the base class
        // asks for a page.
        return mHttpService.queryCollectList(initJsonRequestBody(params));
    }

    /**
     * 取消收藏
     */
    public void cancelCollectList(final List<CollectionBean> collectList) {
        // collectList must not be null, because size() is called on it below.
        initService();
        mView.showLoading(CANCEL_COLLECTIONS);
        StringBuilder params = new StringBuilder();
        int size = collectList.size();
        // A comma is added only while i < size-1, so there is no trailing comma; ids 3, 8 and 12
        // become "3,8,12".
        for (int i = 0; i < size; i++){
            params.append(collectList.get(i).getCollectId());
            if(i<(size-1)){
                params.append(",");
            }
        }
        HashMap<String,String> paramss = new HashMap<>();
        paramss.put("collectIds",params.toString());
        RxUtils.rxThread(mHttpService.cancelProductCollect(initJsonRequestBody(paramss))).subscribe(new RequestObserver<Object>(mPresenter) {
            @Override
            protected void onNetServerError(BaseBean bean) {
                if (isViewAttached()) {
                    mView.dismissLoading(CANCEL_COLLECTIONS);
                    // The failure toast is a generic message and does not include the server's
                    // text.
                    mView.toastTip(ViewUtils.getString(R.string.operate_failed));
                }
            }

            @Override
            protected void onSuccess(Object obj) {
                if(isViewAttached()){
                    mView.dismissLoading(CANCEL_COLLECTIONS);
                    // The exact list that was sent is passed back, so the view can drop those same
                    // items.
                    mCancelProductCollectView.cancelCollectSuccess(collectList);
                    mView.toastTip(ViewUtils.getString(R.string.operate_success));
                }
            }
        });
    }

}
