/*
 * Fetches one article's detail along with its collect and like state, sends collect and like
 * actions, and reports each result to an InfoDetailView. Each public method follows the same path.
 * It builds the service if needed, shows loading under a request tag and puts the id into a string
 * parameter map. It then runs the call through RxUtils.rxThread. On success or server error, it
 * dismisses loading under that same tag and calls the view only while it is attached. Tags are
 * shared: collecting and liking both use CANCEL_COLLECT, and the two state queries both use
 * CANCEL_QUERY_COLLECT_STATE.
 */
package com.dradalio.info.mvp.presenter;

import com.dradalio.info.R;
import com.dradalio.info.bean.CollectArticleBean;
import com.dradalio.info.http.InfoHttpService;
import com.dradalio.info.mvp.view.InfoDetailView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;

public class InfoDetailPresenter extends BasePresenter<InfoDetailView>{
    /**
     * Loading tag for the detail request only; each of the other two tags is used by two methods.
     */
    public static final int CANCEL_DETAIL = 0x11;
    public static final int CANCEL_QUERY_COLLECT_STATE = 0x31;
    public static final int CANCEL_COLLECT = 0x21;
    private InfoHttpService mHttpService;
    public InfoDetailPresenter(InfoDetailView mView) {
        super(mView);
    }

    @Override
    protected void initService() {
        // Creates the Retrofit service lazily; every public method calls this first, so none
        // depends on call order.
        if(mHttpService==null){
            mHttpService = RetrofitClient.getInstance().create(InfoHttpService.class);
        }
    }

    public void findArticleDetailByIdMobile(int id){
        initService();
        mView.showLoading(CANCEL_DETAIL);
        HashMap<String,String> params = new HashMap<>();
        // The detail request sends the id under "id", while the collect calls use "articleId".
        params.put("id",String.valueOf(id));

        RxUtils.rxThread(mHttpService.findArticleDetailByIdMobile(params)).subscribe(new RequestObserver<CollectArticleBean>(mPresenter) {
            @Override
            protected void onSuccess(CollectArticleBean data) {
                if(isViewAttached()){
                    mView.dismissLoading(CANCEL_DETAIL);
                    // A successful response with no body shows the no-data message instead of
                    // calling queryDetail.
                    if(data==null){
                        mView.refreshNoData(ViewUtils.getString(R.string.articles_detail_nodata));
                    }else{
                        mView.queryDetail(data);
                    }
                }
            }

            @Override
            protected void onNetServerError(BaseBean baseBean) {
                if(isViewAttached()){
                    mView.dismissLoading(CANCEL_DETAIL);
                    // A failed detail load shows only a toast and does not switch the view to its
                    // no-data state.
                    mView.toastTip(ViewUtils.getString(R.string.operate_failed));
                }
            }
        });
    }

    /**
     * Passes the server's Boolean to collect(boolean); a null value is treated as false.
     */
    public void collectArticle(int articleId){
        initService();
        mView.showLoading(CANCEL_COLLECT);
        HashMap<String,String> params = new HashMap<>();
        params.put("articleId",String.valueOf(articleId));

        RxUtils.rxThread(mHttpService.collectArticle(params)).subscribe(new RequestObserver<Boolean>(mPresenter) {
            @Override
            protected void onSuccess(Boolean isSuccess) {
                if(isViewAttached()){
                    mView.dismissLoading(CANCEL_COLLECT);
                    mView.collect(Boolean.TRUE.equals(isSuccess));
                }
            }

            @Override
            protected void onNetServerError(BaseBean baseBean) {
                if(isViewAttached()){
                    mView.dismissLoading(CANCEL_COLLECT);
                    // Collect failures use their own message rather than the generic one the query
                    // methods show.
                    mView.toastTip(ViewUtils.getString(R.string.collect_failed));
                }
            }
        });
    }

    /**
     * The Boolean result is passed to queryCollectState(boolean); a null response is treated as
     * false.
     */
    public void findArticleCollectState(int articleId){
        initService();
        mView.showLoading(CANCEL_QUERY_COLLECT_STATE);
        HashMap<String,String> params = new HashMap<>();
        params.put("articleId",String.valueOf(articleId));

        RxUtils.rxThread(mHttpService.findArticleCollectState(params)).subscribe(new RequestObserver<Boolean>(mPresenter) {
            @Override
            protected void onSuccess(Boolean isSuccess) {
                if(isViewAttached()){
                    mView.dismissLoading(CANCEL_QUERY_COLLECT_STATE);
                    mView.queryCollectState(Boolean.TRUE.equals(isSuccess));
                }
            }

            @Override
            protected void onNetServerError(BaseBean baseBean) {
                if(isViewAttached()){
                    mView.dismissLoading(CANCEL_QUERY_COLLECT_STATE);
                    mView.toastTip(ViewUtils.getString(R.string.operate_failed));
                }
            }
        });
    }

    /**
     * Queries whether the article is liked, sending the id under "id" and reusing the
     * collect-state loading tag.
     */
    public void findLikesStatus(int articleId){
        initService();
        mView.showLoading(CANCEL_QUERY_COLLECT_STATE);
        HashMap<String,String> params = new HashMap<>();
        params.put("id",String.valueOf(articleId));

        RxUtils.rxThread(mHttpService.findLikesStatus(params)).subscribe(new RequestObserver<Boolean>(mPresenter) {
            @Override
            protected void onSuccess(Boolean liked) {
                if(isViewAttached()){
                    mView.dismissLoading(CANCEL_QUERY_COLLECT_STATE);
                    // As in the collect-state query, a null body becomes false.
                    mView.queryLikesStatus(Boolean.TRUE.equals(liked));
                }
            }

            @Override
            protected void onNetServerError(BaseBean baseBean) {
                if(isViewAttached()){
                    mView.dismissLoading(CANCEL_QUERY_COLLECT_STATE);
                    mView.toastTip(ViewUtils.getString(R.string.operate_failed));
                }
            }
        });
    }

    /**
     * Sends a like for the article, sharing the CANCEL_COLLECT loading tag with collectArticle.
     */
    public void addLikesCount(int id){
        initService();
        mView.showLoading(CANCEL_COLLECT);
        HashMap<String,String> params = new HashMap<>();
        params.put("id",String.valueOf(id));

        RxUtils.rxThread(mHttpService.addLikesCount(params)).subscribe(new RequestObserver<Boolean>(mPresenter) {
            @Override
            protected void onSuccess(Boolean liked) {
                if(isViewAttached()){
                    mView.dismissLoading(CANCEL_COLLECT);
                    // Unlike the other callbacks, the Boolean is passed on unconverted, so a null
                    // body reaches the view as null.
                    mView.liked(liked);
                }
            }

            @Override
            protected void onNetServerError(BaseBean baseBean) {
                if(isViewAttached()){
                    mView.dismissLoading(CANCEL_COLLECT);
                    mView.toastTip(ViewUtils.getString(R.string.liked_failed));
                }
            }
        });
    }
}
