package com.dradalio.homepage.mvp.presenter;

import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.InformationListBeans;
import com.dradalio.homepage.http.HomePageHttpService;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmorePresenter;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmoreView;

import io.reactivex.Observable;

import java.util.HashMap;

/**
 * 资讯搜索：按标题关键字分页查询资讯，关键字由页面的 queryParams 给出
 */
public class NewsSearchPresenter extends BaseRefreshLoadmorePresenter<RowsPageBean<InformationListBeans>> {
    private HomePageHttpService mService;

    public NewsSearchPresenter(BaseRefreshLoadmoreView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) mService = RetrofitClient.getInstance().create(HomePageHttpService.class);
    }

    @Override
    protected Observable<BaseBean<RowsPageBean<InformationListBeans>>> refreshLoadmoreQuery(HashMap<String, String> params) {
        return mService.findInformationList(params);
    }

    @Override
    protected String emptyTxt() {
        return ViewUtils.getString(R.string.news_search_nodata);
    }

    /**
     * Both error texts return null. The base class decides what a null text means.
     */
    @Override
    protected String refreshErrorTxt() {
        return null;
    }

    @Override
    protected String loadMoreErrorTxt() {
        return null;
    }
}
