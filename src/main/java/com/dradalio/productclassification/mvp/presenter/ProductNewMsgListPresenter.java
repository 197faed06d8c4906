/*
 * Uses the same paging setup as the newest-product list, but each page comes from findNewProOnMsg.
 * The base presenter owns refresh, load-more and view updates; this class only supplies the
 * request and the service it uses.
 */
package com.dradalio.productclassification.mvp.presenter;

import com.dradalio.productclassification.http.ProductHttpService;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmorePresenter;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmoreView;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * <pre>
 *     desc   : 最新商情商品
 * </pre>
 */
public class ProductNewMsgListPresenter extends BaseRefreshLoadmorePresenter<RowsPageBean<ProductListBean>> {

    private ProductHttpService mHttpService;

    public ProductNewMsgListPresenter(BaseRefreshLoadmoreView view) {
        super(view);
    }

    @Override
    protected void initService() {
        // The service is created once and then reused. refreshLoadmoreQuery dereferences
        // mHttpService, so this must run before any page is requested.
        if (mHttpService == null){
            mHttpService = RetrofitClient.getInstance().create(ProductHttpService.class);
        }
    }

    @Override
    protected Observable<BaseBean<RowsPageBean<ProductListBean>>> refreshLoadmoreQuery(HashMap<String, String> params) {
        // The map is sent as given; it is not wrapped with initJsonRequestBody.
        return mHttpService.findNewProOnMsg(params);
    }

    @Override
    protected String refreshErrorTxt() {
        // None of the three states gets custom text; each of these methods returns null.
        return null;
    }

    @Override
    protected String loadMoreErrorTxt() {
        return null;
    }

    @Override
    protected String emptyTxt() {
        return null;
    }

}
