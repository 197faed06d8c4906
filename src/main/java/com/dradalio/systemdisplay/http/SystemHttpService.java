/*
 * Declares, as a Retrofit interface, the four POST endpoints that the system-display presenters
 * call. Each method takes a request body built by a presenter from a parameter map. Each returns
 * an RxJava Observable of a BaseBean that wraps the payload: a list for the display and category
 * queries, a single bean for detail and consultation. Presenters create the implementation through
 * RetrofitClient and subscribe to what it returns.
 */
package com.dradalio.systemdisplay.http;

import com.dradalio.systemdisplay.bean.SystemCategoryBean;
import com.dradalio.systemdisplay.bean.SystemDetailBean;
import com.dradalio.systemdisplay.bean.SystemDisplayBean;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.ConsulationBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.POST;

public interface SystemHttpService {
    /**
     * 获取系统展示列表
     */
    @POST("category/query_all_parent_category")
    Observable<BaseBean<List<SystemDisplayBean>>> querySystemDisplayList(@Body RequestBody requestBody);

    /**
     * 获取分类下的系统列表
     */
    @POST("sys_show/query_category_sys_list")
    Observable<BaseBean<List<SystemCategoryBean>>> querySystemCategoryList(@Body RequestBody requestBody);

    /**
     * 获取系统详情
     */
    @POST("sys_show/query_sys_details")
    Observable<BaseBean<SystemDetailBean>> querySystemDetail(@Body RequestBody requestBody);

    /**
     * 查询咨询信息
     */
    @POST("basic_info/query_basic_info")
    Observable<BaseBean<ConsulationBean>> queryConsulationInfo(@Body RequestBody requestBody);
}
