package com.dradalio.homepage.mvp.view;

import com.dradalio.homepage.bean.BannerBean2;
import com.dradalio.homepage.bean.InformationListBean;
import com.dradalio.homepage.bean.NewestProBean;
import com.dradalio.homepage.bean.ShowCaseBean;
import com.belmeria.core.bean.ProductClassficationParentBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.mvp.base.BaseView;

import java.util.HashMap;
import java.util.List;

/**
 * 首页：资讯分类、未读消息数，以及轮播、橱窗、新品和分页的产品分类
 */
public interface VLayoutBannerShowCaseView extends BaseView {

    /** 刷新成功：轮播、橱窗、新品和第一页产品分类; */
    void refreshSuccess(List<BannerBean2> bannerBeans, List<ShowCaseBean> showCaseBeans,
                        List<NewestProBean> newestProBeans, RowsPageBean<ProductClassficationParentBean> bean);

    /** 刷新失败; */
    void refreshFailed(String msg);

    /** 刷新无数据; */
    void refreshNoData(String msg);

    /** 加载更多产品分类成功; */
    void loadMoreSuccess(RowsPageBean<ProductClassficationParentBean> rowsPageBean);

    /** 加载更多失败; */
    void loadMoreFailed(String msg);

    /** 加载更多无数据; */
    void loadMoreNoData(String msg);

    /** 资讯分类查询成功，每个分类一个 tab; */
    void loadSucess(List<InformationListBean> titles);

    /** 填充请求所需参数; */
    HashMap<String, String> queryParams();

    /** 未读消息总数; */
    void getUnReadCount(int count);
}
