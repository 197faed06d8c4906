package com.dradalio.homepage.mvp.presenter;

import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.ProjectCaseBean;
import com.dradalio.homepage.http.HomePageHttpService;
import com.dradalio.homepage.mvp.view.ProjectCaseListView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 案例库：案例分类及各自的案例，每个分类一个 tab
 */
public class ProjectCaseListPresenter extends BasePresenter<ProjectCaseListView> {
    private HomePageHttpService mService;

    public ProjectCaseListPresenter(ProjectCaseListView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) mService = RetrofitClient.getInstance().create(HomePageHttpService.class);
    }

    public void findCaseList() {
        initService();
        mView.showLoading(0);
        // An empty map is still sent as a JSON body, because this query takes no filters.
        HashMap<String, String> parMap = new HashMap<>();
        RxUtils.rxThread(mService.findCaseList(initJsonRequestBody(parMap)))
                .subscribe(new RequestObserver<List<ProjectCaseBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(List<ProjectCaseBean> data) {
                        // Ignores a response that arrives after the view has detached.
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            // A null list and an empty list both show the no-data text instead of
                            // empty tabs.
                            if (CommonUtils.isListEmpty(data)) {
                                mView.refreshNoData(ViewUtils.getString(R.string.nodata));
                            } else {
                                mView.refreshSuccess(data);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean response) {
                        // Loading is dismissed first, and then the server's message is shown.
                        if (isViewAttached()) {
                            mView.dismissLoading(0);
                            mView.refreshFailed(response.getMsg());
                        }
                    }
                });
    }
}
