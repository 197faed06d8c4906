/*
 * Supplies the paged list of products that belong to a scene for a refresh/load-more screen. The
 * base presenter handles paging and calls refreshLoadmoreQuery with its request map, which goes to
 * the findAllProBySceneId GET. The service comes straight from the RetrofitClient singleton and is
 * created only once, in initService.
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

public class ComplementaryProductsPresenter extends BaseRefreshLoadmorePresenter<RowsPageBean<ProductListBean>> {
    private ProductHttpService mHttpService;

    public ComplementaryProductsPresenter(BaseRefreshLoadmoreView view) {
        super(view);
    }

    @Override
    protected Observable<BaseBean<RowsPageBean<ProductListBean>>> refreshLoadmoreQuery(HashMap<String, String> requestMap) {
        // The map is passed on unchanged, and each of its keys becomes a URL query parameter of
        // the GET.
        return mHttpService.findAllProBySceneId(requestMap);
    }

    @Override
    protected void initService() {
        if (null == mHttpService) {
            mHttpService = RetrofitClient.getInstance().create(ProductHttpService.class);
        }
    }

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
}
