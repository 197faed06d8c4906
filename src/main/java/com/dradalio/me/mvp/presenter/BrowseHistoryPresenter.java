/*
 * Supplies pages of browsing history to the shared refresh/load-more base presenter and removes
 * selected entries in one request. The base calls refreshLoadmoreQuery with its paging parameters
 * and uses emptyTxt when the list is empty. Removal results go to a second view,
 * BrowseHistoryView, while loading state and toasts go to the base view.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.R;
import com.dradalio.me.bean.BrowseHistoryBean;
import com.dradalio.me.http.MeHttpService;
import com.dradalio.me.mvp.view.BrowseHistoryView;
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

import okhttp3.RequestBody;

public class BrowseHistoryPresenter extends BaseRefreshLoadmorePresenter<RowsPageBean<BrowseHistoryBean>>
{
    /**
     * Loading tag used for the removal request.
     */
    public static final int CANCEL_COLLECTIONS =0x10;
    private MeHttpService mHttpService;
    private BrowseHistoryView browseHistoryView;
    public BrowseHistoryPresenter(BaseRefreshLoadmoreView baseRefreshLoadmoreView,BrowseHistoryView mBrowseHistoryView) {
        super(baseRefreshLoadmoreView);
        this.browseHistoryView=mBrowseHistoryView;
    }

    @Override
    protected void initService() {
        if(mHttpService==null)
        {
            mHttpService=RetrofitClient.getInstance().create(MeHttpService.class);
        }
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
        return ViewUtils.getString(R.string.browsing_history_empty);
    }

    /**
     * mHttpService stays null until initService runs, so this relies on initService having been
     * called first.
     */
    @Override
    protected Observable<BaseBean<RowsPageBean<BrowseHistoryBean>>> refreshLoadmoreQuery(HashMap<String, String> params) {
        return mHttpService.findBrowsingHistoryList(params);
    }
    public void cancelCollectList(List<BrowseHistoryBean> mList) {

        initService();
        mView.showLoading(CANCEL_COLLECTIONS);
        // Joins the ids with commas and no trailing comma; ids 5, 8 and 9 give "5,8,9", and an
        // empty list sends "".
        StringBuilder sb=new StringBuilder();
        int listSize = mList.size();
        for (int i = 0; i <listSize ; i++) {
            sb.append(mList.get(i).getId());
            if(i<(listSize-1))sb.append(",");
        }
        HashMap<String, String> map = new HashMap<>();
        map.put("ids",sb.toString());
        RequestBody body = initJsonRequestBody(map);

        RxUtils.rxThread(mHttpService.historyremove(body))
                .subscribe(new RequestObserver<Object>(mPresenter) {
                    @Override
                    protected void onSuccess(Object bean) {
                        if(isViewAttached()){
                            mView.dismissLoading(CANCEL_COLLECTIONS);
                            // On success, the same list object is handed back to
                            // BrowseHistoryView, and an operate-success toast follows.
                            browseHistoryView.cancelCollectSuccess(mList);

                            mView.toastTip(ViewUtils.getString(R.string.operate_success));
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        if(isViewAttached()){
                            mView.dismissLoading(CANCEL_COLLECTIONS);
                            mView.toastTip(ViewUtils.getString(R.string.operate_failed));
                        }
                    }
                });
    }
}
