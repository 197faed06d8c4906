/*
 * Loads the user's collected articles through the shared refresh and load-more flow, and cancels
 * collections in batches. refreshLoadmoreQuery gives the base class the list request, built on a
 * Retrofit service that is created once. Two views split the work. mView gets the loading, dismiss
 * and toast calls. collectArticleView gets only the list of articles whose collection was
 * cancelled. A batch cancel shows loading under the CANCEL_COLLECTIONS tag.
 */
package com.dradalio.info.mvp.presenter;

import com.dradalio.info.R;
import com.dradalio.info.bean.CollectArticleBean;
import com.dradalio.info.http.InfoHttpService;
import com.dradalio.info.mvp.view.CollectArticleView;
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

public class CollectArticlePresenter extends BaseRefreshLoadmorePresenter<RowsPageBean<CollectArticleBean>> {
    /**
     * Tag passed to both showLoading and dismissLoading so the batch cancel's indicator is handled
     * on its own.
     */
    public static final int CANCEL_COLLECTIONS=0x10;
    private InfoHttpService mHttpService;
    private CollectArticleView collectArticleView;
    public CollectArticlePresenter(BaseRefreshLoadmoreView mView,CollectArticleView collectArticleView) {
        super(mView);
        this.collectArticleView = collectArticleView;
    }

    @Override
    protected void initService() {
        // Builds the service only on the first call; cancelCollectList calls this before each
        // request.
        if(mHttpService==null){
            mHttpService = RetrofitClient.getInstance().create(InfoHttpService.class);
        }
    }

    @Override
    protected Observable<BaseBean<RowsPageBean<CollectArticleBean>>> refreshLoadmoreQuery(HashMap<String, String> params) {
        return mHttpService.findCollectArticleList(params);
    }

    public void cancelCollectList(final List<CollectArticleBean> list){
        initService();
        mView.showLoading(CANCEL_COLLECTIONS);
        // comma separated article ids
        StringBuilder string = new StringBuilder();
        // Joins the ids with commas and no trailing separator: ids 3, 7 and 9 give "3,7,9".
        int len = list.size();
        for(int i=0;i<len;i++){
            string.append(list.get(i).getId());
            if(i<len-1){
                string.append(",");
            }
        }
        HashMap<String,String> params= new HashMap<>();
        params.put("articleIds",string.toString());
        // The list passed in is captured and reported back unchanged on success, so the view
        // learns exactly which items were sent.
        RxUtils.rxThread(mHttpService.cancelCollectArticle(params)).subscribe(new RequestObserver<Object>(mPresenter) {
            @Override
            protected void onSuccess(Object data) {
                if(isViewAttached()){
                    mView.dismissLoading(CANCEL_COLLECTIONS);
                    collectArticleView.cancelCollectSuccess(list);
                    mView.toastTip(ViewUtils.getString(R.string.operate_success));
                }
            }

            @Override
            protected void onNetServerError(BaseBean baseBean) {
                // On a server error, loading is dismissed under the same tag, but
                // collectArticleView is not called.
                if(isViewAttached()){
                    mView.dismissLoading(CANCEL_COLLECTIONS);
                    mView.toastTip(ViewUtils.getString(R.string.operate_failed));
                }
            }
        });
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
        return ViewUtils.getString(R.string.collect_empty);
    }
}
