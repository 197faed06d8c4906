/*
 * Plugs the paged message query into BaseRefreshLoadmorePresenter. The base class supplies the
 * parameter map for each refresh or load-more and consumes the returned Observable of a
 * RowsPageBean of MessageEntity rows. The three text hooks all return null.
 */
package com.dradalio.me.mvp.presenter;

import com.dradalio.me.http.MeHttpService;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.message.MessageEntity;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmorePresenter;
import com.belmeria.core.mvp.base.refreshloadmore.BaseRefreshLoadmoreView;

import io.reactivex.Observable;

import java.util.HashMap;

public class MessageDetailPresenter extends BaseRefreshLoadmorePresenter<RowsPageBean<MessageEntity>>{

    public static final int UPLOAD_PHOTO = 17;
    private MeHttpService mService;

    public MessageDetailPresenter(BaseRefreshLoadmoreView view) {
        super(view);
    }

    @Override
    protected Observable<BaseBean<RowsPageBean<MessageEntity>>> refreshLoadmoreQuery(HashMap<String, String> map) {
        // The base class map is passed straight through as the query parameters. mService is
        // assigned only in initService, which has to run before this.
        return mService.findMsgsByType(map);
    }

    @Override
    protected void initService() {
        if (mService == null) {
            mService = RetrofitClient.getInstance().create(MeHttpService.class);
        }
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
