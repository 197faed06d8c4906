/*
 * Drives a paged list: refresh always asks for page 1 and loadMore asks for the page held in
 * loadMoreRow, both with 40 rows, through the subclass's refreshLoadmoreQuery. Each successful
 * response updates loadMoreRow from the bean's next page, or sets it to 0 when the bean reports no
 * more data, so a refresh must succeed before loadMore can fetch anything. Results, empty states
 * and errors reach the view only while it is still attached, and texts from the subclass take the
 * place of the defaults whenever they are non-empty.
 */
package com.belmeria.core.mvp.base.refreshloadmore;

import android.text.TextUtils;

import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.R;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 描    述：分页列表基Presenter
 */

public abstract class BaseRefreshLoadmorePresenter<D extends RowsPageBean> extends BasePresenter<BaseRefreshLoadmoreView> {
    /** 刷新; */
    public static final int REFRESH = 0x111;
    /** 加载更多; */
    public static final int LOADMORE = 0x121;
    /** 加载更多使用的页码; */
    protected int loadMoreRow = 1;

    public BaseRefreshLoadmorePresenter(BaseRefreshLoadmoreView view) {
        super(view);
        // Starting at 1 makes loadMore refuse, since its guard is loadMoreRow <= 1, until a
        // refresh has stored a later page.
        this.loadMoreRow = 1;
    }

    /** 设置加载更多（NextPage）; */
    protected void setLoadMoreRow(RowsPageBean obj) {
        // A null bean leaves the page untouched; otherwise the next page is stored and then
        // overridden to 0 when the bean says it is the last, so nextPage 3 on a final page still
        // ends as 0.
        if(obj != null) {
            this.loadMoreRow = obj.getNextPage();
            if(obj.noMoreData()) {
                this.loadMoreRow = 0;
            }
        }
    }

    /** 设置没有更多数据; */
    protected void setNoMoreData() {
        // Zeroing the page makes every later loadMore stop at its guard without sending a request.
        this.loadMoreRow = 0;
        if(isViewAttached()) {
            mView.loadMoreNoData(ViewUtils.getString(R.string.loadmore_nomoredata));
        }
    }

    /** 刷新; */
    public void refresh() {
        initService();
        mView.showLoading(REFRESH);
        HashMap<String, String> params = mView.queryParams();
        // page and rows are written over whatever the view put in the map, so a refresh always
        // restarts at page 1 with 40 rows.
        params.put("page", "1");
        params.put("rows", "40");
        RxUtils.rxThread(refreshLoadmoreQuery(params))
                .subscribe(new RequestObserver<D>(mPresenter) {
                    @Override
                    protected void onSuccess(D d) {
                        // The response can arrive after the view has detached, so nothing is
                        // touched unless it is still attached.
                        if(isViewAttached()) {
                            //关闭Loading和刷新
                            mView.dismissLoading(REFRESH);
                            //判断是否有返回数据
                            if(CommonUtils.isRowsPageIsNull(d)) {
                                //没有数据
                                setNoMoreData();
                                // A non-empty emptyTxt from the subclass wins; null or empty falls
                                // back to the built-in message.
                                String failed = emptyTxt();
                                if(TextUtils.isEmpty(failed)) {
                                    failed = "暂未查到数据";
                                }
                                mView.refreshNoData(failed);
                            }else {
                                //有数据
                                //判断是否还有下一页
                                setLoadMoreRow(d);
                                //没有下一页时提示
                                if(d.noMoreData()) {
                                    // setLoadMoreRow has already stored 0 here; this call also
                                    // shows the no-more-data text under the list.
                                    setNoMoreData();
                                }
                                //填充数据
                                mView.refreshSuccess(d);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean errBase) {
                        if(isViewAttached()) {
                            mView.dismissLoading(REFRESH);
                            // When the subclass gives no error text, the server message from
                            // errBase is shown instead.
                            String failed = refreshErrorTxt();
                            if(TextUtils.isEmpty(failed)) {
                                failed = errBase.getMsg();
                            }
                            mView.refreshFailed(failed);
                        }
                    }
                });
    }

    /** 刷新和加载更多的业务请求; */
    protected abstract Observable<BaseBean<D>> refreshLoadmoreQuery(HashMap<String, String> params);

    /** 刷新请求为空是的提示内容; */
    protected abstract String emptyTxt();

    /** 刷新请求失败时的提示内容; */
    protected abstract String refreshErrorTxt();

    /** 加载更多请求失败时的提示内容; */
    protected abstract String loadMoreErrorTxt();

    /** 加载更多; */
    public void loadMore() {
        initService();
        mView.showLoading(LOADMORE);
        //判断是否还有更多
        if(loadMoreRow <= 1) {
            // Reached when no refresh has set a later page (1) or paging has ended (0); the loader
            // opened just above must be closed before no more data is reported.
            mView.dismissLoading(LOADMORE);
            setNoMoreData();
            return;
        }
        HashMap<String, String> params = mView.queryParams();
        // For example, after a refresh whose bean gave nextPage 2, this requests page 2 with 40
        // rows.
        params.put("page", loadMoreRow+"");
        params.put("rows", "40");
        RxUtils.rxThread(refreshLoadmoreQuery(params))
                .subscribe(new RequestObserver<D>(mPresenter) {
                    @Override
                    protected void onSuccess(D d) {
                        if(isViewAttached()) {
                            mView.dismissLoading(LOADMORE);
                            if(CommonUtils.isRowsPageIsNull(d)) {
                                //没有数据，停止刷新
                                setNoMoreData();
                            }else {
                                // A last page is not announced here; loadMoreRow becomes 0, so the
                                // next loadMore call reports no more data at its guard.
                                setLoadMoreRow(d);
                                //有数据，填充数据
                                mView.loadMoreSuccess(d);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean errBase) {
                        if(isViewAttached()) {
                            mView.dismissLoading(LOADMORE);
                            // Same rule as refresh: loadMoreErrorTxt first, otherwise the server
                            // message.
                            String failed = loadMoreErrorTxt();
                            if(TextUtils.isEmpty(failed)) {
                                failed = errBase.getMsg();
                            }
                            mView.loadMoreFailed(failed);
                        }
                    }
                });
    }

}
