/*
 * Fetches the journal list for one year and gives it to a DradalioView, dropping entries whose
 * show flag is not 1. getJournalList creates the service on first use and shows loading under id
 * 0. It posts a JSON body and, when the response arrives, hides loading and calls one of
 * refreshNoData, refreshSuccess or refreshFailed. All of this happens only while the view is still
 * attached.
 */
package com.dradalio.app.mvp.presenter;

import com.dradalio.app.R;
import com.dradalio.app.bean.JournalBean;
import com.dradalio.app.http.AppHttpService;
import com.dradalio.app.mvp.view.DradalioView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

public class DradaLioPresenter extends BasePresenter<DradalioView> {

    private AppHttpService mService;

    public DradaLioPresenter(DradalioView view) {
        super(view);
    }

    @Override
    protected void initService() {
        // The service is created on the first call and reused on later calls.
        if (mService == null) {
            mService = RetrofitClient.getInstance().create(AppHttpService.class);
        }
    }

    /**
     * 获取期刊列表
     */
    public void getJournalList(String years) {
        initService();
        mView.showLoading(0);
        HashMap<String, String> params = new HashMap<>();
        params.put("year", years);
        // The year is the only field in the request body. RxUtils.rxThread wraps the call before
        // the observer subscribes.
        RxUtils.rxThread(mService.qeuryJournalList(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<List<JournalBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(List<JournalBean> resultDto) {
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            // An empty or missing list shows the no-data text. Filtering runs only
                            // on a non-empty list, so if every entry is hidden, refreshSuccess
                            // still receives an empty list.
                            if (CommonUtils.isListEmpty(resultDto)) {
                                mView.refreshNoData(ViewUtils.getString(R.string.nodata));
                            } else {
                                // Entries are removed through the iterator so the list can shrink
                                // during the loop. For example, show flags [1, 0, 1] leave two
                                // entries.
                                for (Iterator<JournalBean> it = resultDto.iterator(); it.hasNext(); ) {
                                    if (it.next().getIsShow() != 1) {
                                        it.remove();
                                    }
                                }
                                mView.refreshSuccess(resultDto);
                            }

                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        // A server error hands the message from the BaseBean straight to the view.
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            mView.refreshFailed(bean.getMsg());
                        }
                    }

                });
    }

}
