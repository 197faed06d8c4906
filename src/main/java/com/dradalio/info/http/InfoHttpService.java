/*
 * Declares the article endpoints as a Retrofit interface. Each method maps one path relative to
 * the base URL of the Retrofit instance that builds it and sends the given map entries as URL
 * query parameters; this holds for the POST calls as well, so the map is never sent as a request
 * body. Every reply is decoded into a BaseBean wrapper around the payload type, and each
 * Observable makes its request when subscribed.
 */
package com.dradalio.info.http;

import com.dradalio.info.bean.CollectArticleBean;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.RowsPageBean;

import io.reactivex.Observable;

import java.util.HashMap;

import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * Instances come from Retrofit.create; the interface has no implementation of its own.
 */
public interface InfoHttpService {

    //查询文章（分页）
    @GET("article/findByConditionsMobile")
    Observable<BaseBean<RowsPageBean<CollectArticleBean>>> findByConditionsMobile(@QueryMap HashMap<String, String> map);

    //查询收藏的文章列表
    @GET("articleCollect/findCollectArticleList")
    Observable<BaseBean<RowsPageBean<CollectArticleBean>>> findCollectArticleList(@QueryMap HashMap<String, String> map);

    //查询文章详情
    @GET("article/findArticleTxtDetailByIdMobile")
    Observable<BaseBean<CollectArticleBean>> findArticleDetailByIdMobile(@QueryMap HashMap<String, String> map);

    //查询该文章是否已被收藏
    @GET("articleCollect/findArticleCollectState")
    Observable<BaseBean<Boolean>> findArticleCollectState(@QueryMap HashMap<String, String> map);

    //收藏文章
    @POST("articleCollect/collectArticle")
    Observable<BaseBean<Boolean>> collectArticle(@QueryMap HashMap<String, String> map);

    //取消文章收藏
    @POST("articleCollect/cancelCollectArticle")
    Observable<BaseBean<Object>> cancelCollectArticle(@QueryMap HashMap<String, String> map);

    //文章点赞
    @POST("article/addLikesCount")
    Observable<BaseBean<Boolean>> addLikesCount(@QueryMap HashMap<String, String> map);

    //查询文章点赞状态
    @GET("article/findLikesStatus")
    Observable<BaseBean<Boolean>> findLikesStatus(@QueryMap HashMap<String, String> map);
}
