/*
 * A Retrofit interface for the core backend endpoints. RetrofitClient.create turns it into a
 * working proxy. Each method returns an RxJava Observable of the BaseBean envelope, which callers
 * usually subscribe to through a RequestObserver. POST methods with a parameter take a RequestBody
 * that the caller has already built, content type included.
 */
package com.belmeria.core.http;

import com.belmeria.core.bean.AllPushTypeBean;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.CityBean;
import com.belmeria.core.bean.ConsultTypeBean;
import com.belmeria.core.bean.UpdateBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.message.MessageListBean;

import io.reactivex.Observable;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CoreHttpService {

    @POST("user/get_user_info")
    Observable<BaseBean<UserBean>> queryUserInfo(@Body RequestBody param);

    @POST("files/upload/image")
    Observable<BaseBean<String>> uploadFile(@Body RequestBody body);

    @POST("city/query_all_city")
    Observable<BaseBean<List<CityBean>>> queryAllCity();

    /**
     * A GET with no query parameters.
     */
    @GET("consulation/findConsulationGrpList")
    Observable<BaseBean<List<ConsultTypeBean>>> findConsulationGrpList();

    @POST("version/query_current_version")
    Observable<BaseBean<UpdateBean>> checkUpdate(@Body RequestBody body);

    /**
     * The result comes back as a plain String in the BaseBean data field.
     */
    @POST("push/saveRegistrationId")
    Observable<BaseBean<String>> saveRegistrationId(@Body RequestBody param);


    /**
     * A GET with no parameters that returns the message map bean.
     */
    @GET("push/findMsgMap")
    Observable<BaseBean<MessageListBean>> findMsgMap();

    @POST("push/userNotOnline")
    Observable<BaseBean<String>> userNotOnline(@Body RequestBody param);

    @POST("push/getAllPushType")
    Observable<BaseBean<List<AllPushTypeBean>>> getAllPushType(@Body RequestBody param);

}
