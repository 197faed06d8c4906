/*
 * Drives product search and its locally stored search history. Search results page through the
 * shared refresh/load-more base, which calls refreshLoadmoreQuery with a JSON-wrapped map. History
 * lives in a database table reached through DbUtils and is read, cleared or appended here. The
 * presenter holds two views: the base view for loading states and toasts, and a SearchView that
 * receives history results and supplies the current search key. Reads and clears run inside
 * Observable.create through RxUtils.rxThread, while saving a key is a direct insert on the calling
 * thread.
 */
package com.dradalio.productclassification.mvp.presenter;

import android.text.TextUtils;

import com.dradalio.productclassification.http.ProductHttpService;
import com.dradalio.productclassification.mvp.view.SearchView;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.bean.SearchHistoryBean;
import com.belmeria.core.db.daohelper.DbUtils;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmorePresenter;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmoreView;
import com.belmeria.core.utils.BaseObserver;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import io.reactivex.Observable;
import io.reactivex.ObservableEmitter;
import io.reactivex.ObservableOnSubscribe;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;

/**
 * <pre>
 *     desc   : 商品搜索
 * </pre>
 */
public class SearchPresenter extends BaseRefreshLoadmorePresenter<RowsPageBean<ProductListBean>> {

    public static final int GET_SEARCH_HISTORY = 0x1;
    public static final int CLEAR_SEARCH_HISTORY = 0x2;
    private ProductHttpService mService;
    /**
     * The second view handles history callbacks and the search key; it is set once in the
     * constructor.
     */
    private SearchView mSearchView;

    public SearchPresenter(BaseRefreshLoadmoreView view,SearchView searchView) {
        super(view);
        this.mSearchView = searchView;
    }


    @Override
    protected void initService() {
        if (mService == null)
            mService = RetrofitClient.getInstance().create(ProductHttpService.class);
    }


    @Override
    protected Observable<BaseBean<RowsPageBean<ProductListBean>>> refreshLoadmoreQuery(HashMap<String, String> params) {
        // Unlike the product list presenters, this one wraps the parameters with
        // initJsonRequestBody before sending. It depends on initService having created mService.
        return mService.queryProductList(initJsonRequestBody(params));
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
    protected String emptyTxt() {
        return null;
    }


    /**
     * 查询搜索记录
     */
    public void getSearchHistory() {
        initService();
        mView.showLoading(GET_SEARCH_HISTORY);

        RxUtils.rxThread(Observable.create(new ObservableOnSubscribe<List<SearchHistoryBean>>() {
            @Override
            public void subscribe(ObservableEmitter<List<SearchHistoryBean>> emitter) throws Exception {
                // Loads every stored history row, sorts the rows by the bean's own natural
                // ordering, and emits the list once.
                List<SearchHistoryBean> data = DbUtils.getSearchHistoryBeanDao().queryBuilder()
                        .list();
                Collections.sort(data);
                emitter.onNext(data);
                emitter.onComplete();
            }
        })).subscribe(new BaseObserver<List<SearchHistoryBean>>(mPresenter) {
            @Override
            public void onNext(List<SearchHistoryBean> searchHistoryBeans) {
                super.onNext(searchHistoryBeans);
                if (isViewAttached()) {
                    mView.dismissLoading(GET_SEARCH_HISTORY);
                    // An empty table shows the SearchView empty state instead of an empty list.
                    if (CommonUtils.isListEmpty(searchHistoryBeans)) {
                        mSearchView.getSearchHistoryEmpty();
                    } else {
                        mSearchView.getSearchHistory(searchHistoryBeans);
                    }
                }
            }

            @Override
            public void onError(Throwable e) {
                // A failure while reading the table arrives here, because Observable.create
                // delivers exceptions thrown in subscribe to onError. Loading then ends and the
                // SearchView shows its error state.
                super.onError(e);
                if (isViewAttached()) {
                    mView.dismissLoading(GET_SEARCH_HISTORY);
                    mSearchView.getSearchHistoryError();
                }
            }
        });

    }


    /**
     * 清空历史搜索
     */
    public void clearSearchHistory() {
        initService();
        mView.showLoading(CLEAR_SEARCH_HISTORY);
        RxUtils.rxThread(Observable.create(new ObservableOnSubscribe<Boolean>() {
            @Override
            public void subscribe(ObservableEmitter<Boolean> emitter) throws Exception {
                // deleteAll removes every row. If it throws, the exception goes to onError, so
                // true is emitted only after a successful delete.
                DbUtils.getSearchHistoryBeanDao().deleteAll();
                emitter.onNext(true);
                emitter.onComplete();
            }
        })).subscribe(new BaseObserver<Boolean>(mPresenter) {
            @Override
            public void onNext(Boolean bool) {
                super.onNext(bool);
                if (isViewAttached()) {
                    mView.dismissLoading(CLEAR_SEARCH_HISTORY);
                    if (bool) {
                        mSearchView.clearSearchHistorySuccess();
                        // After clearing, the history list switches straight to its empty state
                        // without querying the table again.
                        mSearchView.getSearchHistoryEmpty();
                    } else {
                        mView.toastTip("清除搜索历史失败，请稍后再试!");
                    }
                }

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                if (isViewAttached()) {
                    mView.dismissLoading(CLEAR_SEARCH_HISTORY);
                    mView.toastTip("清除搜索历史失败，请稍后再试!");
                }
            }
        });
    }

    /**
     * 保存到搜索历史
     */
    public void saveSearchKey(){
        String key = mSearchView.getSearchKey();
        // A null or empty key is ignored and nothing is written.
        if (TextUtils.isEmpty(key)){
            return;
        }
        SearchHistoryBean searchHistoryBean = new SearchHistoryBean();
        searchHistoryBean.setTime(System.currentTimeMillis());
        searchHistoryBean.setName(key);
        // Each call inserts a new row, so saving the same key twice stores it again with a new
        // timestamp; no duplicate check happens here.
        DbUtils.getSearchHistoryBeanDao().insert(searchHistoryBean);
    }


}
