package com.dradalio.app.http;

import com.dradalio.app.bean.JournalBean;
import com.belmeria.core.bean.BaseBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * Retrofit请求接口
 */
public interface AppHttpService {

    /**
     * 增加访客
     */
    @POST("visitor/add_visitors")
    Observable<BaseBean<Object>> addVisitors(@Body RequestBody params);

    /**
     * 获取期刊列表
     */
    @POST("periodical/query_periodical_list")
    Observable<BaseBean<List<JournalBean>>> qeuryJournalList(@Body RequestBody params);

    /**
     * 获取期刊详情
     */
    @POST("periodical/query_periodical_info")
    Observable<BaseBean<JournalBean>> qeuryJournalDetail(@Body RequestBody params);

}
