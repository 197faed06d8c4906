/*
 * Loads industry scenes for the view, either one scene by id or the full list. Each request method
 * first calls initService so the shared mHttpService exists before use. The single-scene lookup
 * uses a plain RxJava Observer and forwards only a non-null payload. The list lookup uses
 * RequestObserver, which splits results into server error, empty list or full list. The list
 * lookup also shows loading under QUERY_PRODUCT_INDEX and, on either outcome, dismisses both
 * QUERY_PRODUCT_INDEX and QUERY_PRODUCTDETAIL.
 */
package com.dradalio.productclassification.mvp.presenter;

import com.dradalio.productclassification.R;
import com.dradalio.productclassification.bean.IndustryProductClassficationBean;
import com.dradalio.productclassification.http.ProductHttpService;
import com.dradalio.productclassification.mvp.view.IndustryProductionClassificationView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;

import java.util.HashMap;
import java.util.List;

/**
 * 行业场景分类
 */
public class IndustryProductionClassificationPresenter extends BasePresenter<IndustryProductionClassificationView> {

    /**
     * Loading key for the scene list request, passed to both showLoading and dismissLoading so the
     * view can match them up.
     */
    public static final int QUERY_PRODUCT_INDEX = 17;
    /**
     * This key is only ever dismissed in this class, never shown.
     */
    public static final int QUERY_PRODUCTDETAIL = 33;
    /**
     * Created on first use by initService and reused by every later request.
     */
    private ProductHttpService mHttpService;

    public IndustryProductionClassificationPresenter(IndustryProductionClassificationView mvpView) {
        super(mvpView);
    }

    /**
     * 初始化请求服务
     */
    @Override
    protected void initService() {
        // The null check means repeated initService calls reuse one Retrofit service instead of
        // creating a new one per request.
        if (mHttpService == null) {
            mHttpService = RetrofitClient.getInstance().create(ProductHttpService.class);
        }
    }
    // 根据场景ID查询场景信息
    public void findSceneById(int sceneId) {
        // Must run before mHttpService is touched below, or the call would hit a null service.
        initService();
        HashMap<String, String> params = new HashMap<>();
        // The int id is sent as its decimal string, e.g. 42 becomes "42".
        params.put("sceneId", sceneId + "");
        // Unlike the list query, this observer shows no loading state, has no attached-view check,
        // and leaves onSubscribe, onError and onComplete empty.
        RxUtils.rxThread(mHttpService.findSceneById(params)).subscribe(new Observer<BaseBean<IndustryProductClassficationBean>>() {
            @Override
            public void onSubscribe(Disposable d) {

            }

            @Override
            public void onNext(BaseBean<IndustryProductClassficationBean> bean) {
                // A reply without a scene opens nothing.
                if (bean.getData() != null) {
                    mView.findSceneById(bean.getData());
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }
    // 查询所有场景
    public void queryProductIndexList() {
        initService();
        // Both callbacks below dismiss this key, so loading ends whether the request succeeds or
        // the server reports an error.
        mView.showLoading(QUERY_PRODUCT_INDEX);
        HashMap<String, String> params = new HashMap<>();
        RxUtils.rxThread(mHttpService.findAllScene()).subscribe(new RequestObserver<List<IndustryProductClassficationBean>>(mPresenter) {
            @Override
            protected void onNetServerError(BaseBean bean) {
                // The reply can arrive after the view is gone, so the view is only touched while
                // isViewAttached() is true.
                if (isViewAttached()) {
                    mView.dismissLoading(QUERY_PRODUCT_INDEX);
                    mView.dismissLoading(QUERY_PRODUCTDETAIL);
                    mView.findAllSceneFailed(bean.getMsg());
                }
            }

            @Override
            protected void onSuccess(List<IndustryProductClassficationBean> list) {
                if (isViewAttached()) {
                    mView.dismissLoading(QUERY_PRODUCT_INDEX);
                    mView.dismissLoading(QUERY_PRODUCTDETAIL);
                    // A list that CommonUtils.isListEmpty judges empty goes to findAllSceneEmpty
                    // with the no-data string; any other list goes to findAllScene.
                    if (CommonUtils.isListEmpty(list)) {
                        mView.findAllSceneEmpty(ViewUtils.getString(R.string.nodata));
                    } else {
                        mView.findAllScene(list);
                    }
                }
            }
        });
    }
}
