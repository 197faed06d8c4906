/*
 * Retrofit declarations for the user-centre endpoints, each returning an RxJava Observable of the
 * server's BaseBean envelope. Most POST calls take a ready-made RequestBody, which the presenters
 * build as JSON, while the GET list calls take a query map. Declaring or calling these methods
 * sends nothing; a request goes out only when the returned Observable is subscribed.
 */
package com.dradalio.me.http;

import com.dradalio.me.bean.AuthInfoBean;
import com.dradalio.me.bean.BrowseHistoryBean;
import com.dradalio.me.bean.BrowseHistoryListBean;
import com.dradalio.me.bean.ConsultGourpBean;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.ConsultBean;
import com.belmeria.core.bean.CustomerBean;
import com.belmeria.core.bean.RowsPageBean;
import com.belmeria.core.bean.UserBean;
import com.belmeria.core.message.MessageEntity;
import com.belmeria.core.message.MessageListBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.MultipartBody;
import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.QueryMap;

public interface MeHttpService
{
    @POST("user/get_user_info")
    Observable<BaseBean<UserBean>> queryUserInfo(@Body RequestBody body);


    /**
     * uploadFile and uploadPhoto hit the same path. This one sends a raw body, while uploadPhoto
     * sends a multipart form with a file part and a "type" text part.
     */
    @POST("files/upload/image")
    Observable<BaseBean<String>> uploadFile(@Body RequestBody requestFile);

    @Multipart
    @POST("files/upload/image")
    Observable<BaseBean<String>> uploadPhoto(@Part MultipartBody.Part requestFile, @Part("type") RequestBody param);

    /**
     * Results arrive wrapped in RowsPageBean, the paged form that the refresh/load-more presenters
     * consume.
     */
    @POST("user/query_client_list")
    Observable<BaseBean<RowsPageBean<CustomerBean>>> queryMyCustomer(@Body RequestBody body);

    @POST("user/update_user_info")
    Observable<BaseBean<Object>> updateUserInfo(@Body RequestBody body);

    @POST("user/get_is_set_password")
    Observable<BaseBean<Boolean>> queryUserIsSetPwd(@Body RequestBody body);

    @POST("user/change_password")
    Observable<BaseBean<Object>> changePwd(@Body RequestBody body);

    @POST("user/change_phone")
    Observable<BaseBean<Object>> changePhone(@Body RequestBody body);

    @POST("user/apply_auth")
    Observable<BaseBean<Object>> applyAuth(@Body RequestBody body);

    @POST("user/get_user_auth_info")
    Observable<BaseBean<AuthInfoBean>> queryUserAuthInfo(@Body RequestBody body);


    @GET("push/findMsgsByType")
    Observable<BaseBean<RowsPageBean<MessageEntity>>> findMsgsByType(@QueryMap HashMap<String, String> map);

    /**
     * Although this is a POST, the map goes out as URL query parameters, not as a body;
     * AccountISafePresenteer sends only userId.
     */
    @POST("user/delete_logical_user")
    Observable<BaseBean<Object>> deleteUser(@QueryMap HashMap<String, String> map);

    /**
     * findMsgMap and queryMessage call the same GET path but parse the data field differently, as
     * a MessageListBean or as a raw String.
     */
    @GET("push/findMsgMap")
    Observable<BaseBean<MessageListBean>> findMsgMap();

    @GET("push/findMsgMap")
    Observable<BaseBean<String>> queryMessage();

    @GET("consulation/findConsulationGrpList")
    Observable<BaseBean<List<ConsultGourpBean>>> findConsulationGrpList();

    @GET("consulation/findConsulationListByUser")
    Observable<BaseBean<List<ConsultBean>>> queryMyConsultList();

    @GET("consulation/findConsulationListForSalesman")
    Observable<BaseBean<List<ConsultBean>>> findConsulationListForSalesman();

    @POST("consulation/saveConsulation")
    Observable<BaseBean<String>> saveConsulation(@Body RequestBody body);

    //浏览历史
    @GET("history/findBrowsingHistoryList")
    Observable<BaseBean<RowsPageBean<BrowseHistoryBean>>> findBrowsingHistoryList(@QueryMap HashMap<String, String> map);
    /**
     * Same path as findBrowsingHistoryList, but the data field is parsed as a plain list rather
     * than a page.
     */
    @GET("history/findBrowsingHistoryList")
    Observable<BaseBean<List<BrowseHistoryListBean>>> findBrowsingHistoryListtest(@QueryMap HashMap<String, String> map);

    /**
     * BrowseHistoryPresenter sends a JSON body whose "ids" holds comma-joined entry ids.
     */
    @POST("history/remove")
    Observable<BaseBean<Object>> historyremove(@Body RequestBody body);
}
