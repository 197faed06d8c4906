package com.dradalio.homepage.http;

import com.dradalio.homepage.bean.ActivitieBean;
import com.dradalio.homepage.bean.InformationListBean;
import com.dradalio.homepage.bean.InformationListBeans;
import com.dradalio.homepage.bean.ProjectCaseBean;
import com.dradalio.homepage.bean.SkVideoBean;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.ProductClassficationParentBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.message.MessageListBean;

import io.reactivex.Observable;

import java.util.List;
import java.util.Map;

import okhttp3.RequestBody;
import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 首页模块的接口：资讯、活动、案例库、公司视频和未读消息
 */
public interface HomePageHttpService {

    //资讯分类（首页 tab）
    @GET("articleCat/findArticleCatListMobile")
    Observable<BaseBean<List<InformationListBean>>> findArticleCatList();

    //分类的轮播文章，参数 catId
    @GET("article/findBannerArticleMobile")
    Observable<BaseBean<List<InformationListBeans>>> findBannerArticleMobile(@QueryMap Map<String, String> map);

    //查询资讯（分页），参数 page、rows，以及条件 catId（分类）或 title（标题关键字）
    @GET("article/findByConditionsMobile")
    Observable<BaseBean<RowsPageBean<InformationListBeans>>> findInformationList(@QueryMap Map<String, String> map);

    //产品分类（分页）
    @POST("category/query_parent_category_page")
    Observable<BaseBean<RowsPageBean<ProductClassficationParentBean>>> queryParentCategoryPage(@Body RequestBody body);

    //活动列表，holdType：jq 近期，wq 往期
    @POST("activity/query_activity_list")
    Observable<BaseBean<List<ActivitieBean>>> queryActivitieList(@Body RequestBody body);

    //活动详情，参数 id
    @POST("activity/query_activity_info")
    Observable<BaseBean<ActivitieBean>> queryActivitieDetail(@Body RequestBody body);

    //案例库：案例分类及各自的案例
    @POST("case/query_case_list")
    Observable<BaseBean<List<ProjectCaseBean>>> findCaseList(@Body RequestBody body);

    //公司介绍视频
    @POST("video/query_video_list")
    Observable<BaseBean<List<SkVideoBean>>> queryVideoList(@Body RequestBody body);

    //各类消息及未读数
    @GET("push/findMsgMap")
    Observable<BaseBean<MessageListBean>> findMsgMap();
}
