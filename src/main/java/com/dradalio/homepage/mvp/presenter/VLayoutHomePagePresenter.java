package com.dradalio.homepage.mvp.presenter;

import com.dradalio.homepage.R;
import com.dradalio.homepage.bean.InformationListBean;
import com.dradalio.homepage.http.HomePageHttpService;
import com.dradalio.homepage.mvp.view.VLayoutBannerShowCaseView;
import com.belmeria.baseui.utils.ViewUtils;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.ProductClassficationParentBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.http.util.RequestObserver;
import com.belmeria.core.http.util.RetrofitClient;
import com.belmeria.core.message.MessageListBean;
import com.belmeria.core.mvp.base.BasePresenter;
import com.belmeria.core.utils.CommonUtils;
import com.belmeria.core.utils.RxUtils;

import java.util.HashMap;
import java.util.List;

/**
 * 首页：资讯分类（每个分类一个 tab）、分页的产品分类和未读消息数
 */
public class VLayoutHomePagePresenter extends BasePresenter<VLayoutBannerShowCaseView> {
    /** 刷新; */
    public static final int REFRESH = 0x111;
    /** 加载更多; */
    public static final int LOADMORE = 0x121;

    /**
     * Created lazily by initService(). Every public request method calls it before using the
     * service.
     */
    private HomePageHttpService mService;
    /** 加载更多使用的页码，0 表示没有更多; */
    private int loadMoreRow = 1;

    public VLayoutHomePagePresenter(VLayoutBannerShowCaseView view) {
        super(view);
    }

    @Override
    protected void initService() {
        if (mService == null) mService = RetrofitClient.getInstance().create(HomePageHttpService.class);
    }

    /**
     * 下拉刷新：查询资讯分类；产品分类的加载更多回到第一页
     */
    public void refresh() {
        initService();
        // Reset before the request, so the next loadMore starts from page 1 again even if this
        // refresh fails.
        loadMoreRow = 1;
        // The REFRESH and LOADMORE tags tell the view which indicator to show or hide.
        mView.showLoading(REFRESH);
        RxUtils.rxThread(mService.findArticleCatList())
                .subscribe(new RequestObserver<List<InformationListBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(List<InformationListBean> data) {
                        if (isViewAttached()) {
                            mView.dismissLoading(REFRESH);
                            // An empty category list shows no-data, and loadSucess is not called
                            // with an empty list.
                            if (CommonUtils.isListEmpty(data)) {
                                mView.refreshNoData(ViewUtils.getString(R.string.nodata));
                            } else {
                                mView.loadSucess(data);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean response) {
                        if (isViewAttached()) {
                            mView.dismissLoading(REFRESH);
                            mView.refreshFailed(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 上拉加载更多：下一页产品分类（每页 40 条）
     */
    public void loadMore() {
        initService();
        // A value of 0 means paging has ended, so no request is sent until refresh() resets it to
        // 1.
        if (loadMoreRow <= 0) {
            mView.loadMoreNoData(ViewUtils.getString(R.string.nodata));
            return;
        }
        mView.showLoading(LOADMORE);
        // page and rows are written into the map the view returns, which overwrites any keys with
        // those names.
        HashMap<String, String> params = mView.queryParams();
        params.put("page", loadMoreRow + "");
        params.put("rows", "40");
        RxUtils.rxThread(mService.queryParentCategoryPage(initJsonRequestBody(params)))
                .subscribe(new RequestObserver<RowsPageBean<ProductClassficationParentBean>>(mPresenter) {
                    @Override
                    protected void onSuccess(RowsPageBean<ProductClassficationParentBean> page) {
                        if (isViewAttached()) {
                            mView.dismissLoading(LOADMORE);
                            // A null or empty page also ends paging, so later calls stop at the
                            // check above.
                            if (CommonUtils.isRowsPageIsNull(page)) {
                                loadMoreRow = 0;
                                mView.loadMoreNoData(ViewUtils.getString(R.string.nodata));
                            } else {
                                // When noMoreData() is true, the counter drops to 0. Otherwise the
                                // server's next page, for example 2 after page 1, is used next
                                // time.
                                loadMoreRow = page.noMoreData() ? 0 : page.getNextPage();
                                mView.loadMoreSuccess(page);
                            }
                        }
                    }

                    @Override
                    protected void onNetServerError(BaseBean response) {
                        if (isViewAttached()) {
                            mView.dismissLoading(LOADMORE);
                            // The page counter is left unchanged, so a retry asks for the same
                            // page again.
                            mView.loadMoreFailed(response.getMsg());
                        }
                    }
                });
    }

    /**
     * 未读消息数：各类消息未读数之和；未登录时不查询
     */
    public void queryUnReadMessage() {
        // With no logged-in user, nothing is requested and the shown count is not updated.
        UserBean bean = CommonUtils.getUserBean();
        if (bean == null) {
            return;
        }
        initService();
        RxUtils.rxThread(mService.findMsgMap())
                .subscribe(new RequestObserver<MessageListBean>(mPresenter) {
                    @Override
                    protected void onSuccess(MessageListBean messageListBean) {
                        if (isViewAttached()) {
                            // 缺少的一类按 0 计
                            int msg1 = messageListBean.getConsulationMsg() != null ? messageListBean.getConsulationMsg().getUnreadCount() : 0;
                            int msg2 = messageListBean.getNewProdMsg() != null ? messageListBean.getNewProdMsg().getUnreadCount() : 0;
                            int msg3 = messageListBean.getSystemMsg() != null ? messageListBean.getSystemMsg().getUnreadCount() : 0;
                            // Example: 2 consultation, 0 new-product and 3 system messages unread
                            // give a count of 5.
                            mView.getUnReadCount(msg1 + msg2 + msg3);
                        }
                    }

                    // A failure is only printed, and the view's unread count stays as it was.
                    @Override
                    protected void onNetServerError(BaseBean bean) {
                        System.out.println(bean.toString());
                    }
                });
    }
}
