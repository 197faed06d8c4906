/*
 * Supplies the refresh and load-more query for a product list: BaseRefreshLoadmorePresenter passes
 * its parameter map to refreshLoadmoreQuery, which wraps it in a JSON request body for
 * queryProductList and gets back pages of ProductListBean rows. The HTTP service is created once,
 * on the first initService call. All three text hooks return null, so no screen-specific empty or
 * error text is set here.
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

public class ProductListPresenter extends BaseRefreshLoadmorePresenter<RowsPageBean<ProductListBean>> {
    private ProductHttpService mHttpService;
    public ProductListPresenter(BaseRefreshLoadmoreView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if(mHttpService == null){
            mHttpService = RetrofitClient.getInstance().create(ProductHttpService.class);
        }
    }

    @Override
    protected Observable<BaseBean<RowsPageBean<ProductListBean>>> refreshLoadmoreQuery(HashMap<String, String> params) {
        // mHttpService is used without a null check, so initService must have run before the first
        // query.
        return mHttpService.queryProductList(initJsonRequestBody(params));
    }

    @Override
    protected String emptyTxt() {
        return null;
    }

    @Override
    protected String loadMoreErrorTxt() {
        return null;
    }

    @Override
    protected String refreshErrorTxt() {
        return null;
    }
}
