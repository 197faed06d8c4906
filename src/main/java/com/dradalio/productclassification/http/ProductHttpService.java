/*
 * Declares the Retrofit endpoints this module calls on the backend: category trees, shelf product
 * lists and details, favourites, the match-order basket, attachments and their permissions,
 * browsing history, salespeople, industry scenes, and both the user's own orders and customer
 * orders. Every method returns an RxJava Observable whose item is a BaseBean wrapping the payload,
 * so the HTTP request is only sent once the Observable is subscribed. Most endpoints are POSTs
 * that take a prebuilt RequestBody, which presenters build from a map or a JSON string through
 * initJsonRequestBody. The GET endpoints, plus askForSolution and checkSolution, instead take a
 * HashMap that is sent as URL query parameters. Presenters get an implementation from getService
 * or RetrofitClient and pass each call through RxUtils.rxThread before subscribing.
 */
package com.dradalio.productclassification.http;

import com.dradalio.productclassification.bean.CollectionBean;
import com.dradalio.productclassification.bean.CustomerOrderBean;
import com.dradalio.productclassification.bean.IndustryProductClassficationBean;
import com.dradalio.productclassification.bean.MatcherOrderListBean;
import com.dradalio.productclassification.bean.OrderBean;
import com.dradalio.productclassification.bean.ProductClassificationBean;
import com.dradalio.productclassification.bean.ProductDetailBean2;
import com.dradalio.productclassification.bean.SkSalesBean;
import com.dradalio.productclassification.bean.SolutionPremissionBean;
import com.belmeria.core.bean.BaseBean;
import com.belmeria.core.bean.ConsulationBean;
import com.belmeria.core.bean.ProductClassficationParentBean;
import com.belmeria.core.bean.ProductListBean;
import com.belmeria.core.bean.RowsPageBean;

import io.reactivex.Observable;

import java.util.HashMap;
import java.util.List;

import okhttp3.RequestBody;

import retrofit2.http.Body;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.QueryMap;

/**
 * 中台服务系统网络服务
 */
public interface ProductHttpService {
    /**
     * 查询首页顶级列表
     *
     * @return
     */
    @POST("category/query_all_parent_category")
    Observable<BaseBean<List<ProductClassficationParentBean>>> queryProductIndexList(@Body RequestBody requestBody);

    /**
     * 查询子分类目录
     *
     * @return
     */
    @POST("category/query_children_category")
    Observable<BaseBean<List<ProductClassificationBean>>> queryProductClassificationList(@Body RequestBody requestBody);

    /**
     * 查询产品列表（含搜索）
     *
     * @param requestBody
     * @return
     */
    @POST("product/query_shelf_product_list")
    Observable<BaseBean<RowsPageBean<ProductListBean>>> queryProductList(@Body RequestBody requestBody);

    /**
     * 查询产品详情
     *
     * @param requestBody
     * @return
     */
    @POST("product/query_product_details_new")
    Observable<BaseBean<ProductDetailBean2>> queryProductDetail(@Body RequestBody requestBody);

    /**
     * 查询产品收藏状态
     */
    @POST("user_collect/query_pro_collect_state")
    Observable<BaseBean<Boolean>> queryProductCollectionState(@Body RequestBody requestBody);

    /**
     * 查询资料
     *
     * @return
     */
    @POST("basic_info/query_basic_info")
    Observable<BaseBean<ConsulationBean>> queryConsulationInfo(@Body RequestBody body);

    /**
     * 添加产品到配单
     *
     * @param requestBody
     * @return
     */
    @POST("match_order/add_match_order")
    Observable<BaseBean<Object>> add2OrderList(@Body RequestBody requestBody);

    /**
     * 查询配单
     *
     * @param requestBody
     * @return
     */
    @POST("match_order/query_match_order_list")
    Observable<BaseBean<List<MatcherOrderListBean>>> queryOrderList(@Body RequestBody requestBody);

    /**
     * 提交配单
     *
     * @param requestBody
     * @return
     */
    @POST("match_order/submit_match_order")
    Observable<BaseBean<Object>> submitOrderList(@Body RequestBody requestBody);

    /**
     * Removes rows from the match-order basket. AddMatchOrderPresenter.deleteOrderList sends a
     * JSON body whose single key, matchOrderIds, holds the selected row ids joined by commas, for
     * example "4,9,12". These are the basket row ids from getId, not the product ids that
     * add_match_order and submit_match_order carry. The payload type is Object, so callers read
     * nothing from the response and only react to the success or server-error callback of
     * RequestObserver.
     */
    @POST("match_order/delete_match_order")
    Observable<BaseBean<Object>> delOrderList(@Body RequestBody requestBody);

    /**
     * 取消收藏
     *
     * @param requestBody
     * @return
     */
    @POST("user_collect/cancel_collect")
    Observable<BaseBean<Object>> cancelProductCollect(@Body RequestBody requestBody);

    /**
     * 添加收藏
     */
    @POST("user_collect/collect_product")
    Observable<BaseBean<Object>> collectProduct(@Body RequestBody requestBody);

    /**
     * 下载附件
     */
    @POST("product/down_pro_attachment")
    Observable<BaseBean<Object>> downloadAttachMent(@Body RequestBody requestBody);

    /**
     * Asks for permission to an attachment. The Object payload is never inspected, so for a caller
     * only success or failure counts. It is the POST counterpart of the findAttachmentPerm GET
     * below, which reports through SolutionPremissionBean whether permission exists, with "config"
     * equal to "1" meaning yes. The body is a prebuilt RequestBody, so the caller chooses its JSON
     * keys.
     */
    @POST("product/apply_attachment_permission")
    Observable<BaseBean<Object>> reqAttachmentPermission(@Body RequestBody requestBody);

    /**
     * 保存浏览历史
     *
     * @param baseRequestBody
     * @return
     */
    @POST("history/save")
    Observable<BaseBean<String>> saveBrowsingHistory(@Body RequestBody baseRequestBody);

    /**
     * 获取销售人员列表
     *
     * @param body
     * @return
     */
    @POST("user/query_salesperson_list")
    Observable<BaseBean<List<SkSalesBean>>> querySkSalePeoples(@Body RequestBody body);

    /**
     * 获取新产品列表
     *
     * @param requestMap
     * @return
     */
    @GET("push/findNewProOnMsg")
    Observable<BaseBean<RowsPageBean<ProductListBean>>> findNewProOnMsg(@QueryMap HashMap<String,String> requestMap);

    /**
     * 获取推荐配套列表
     * @param requestMap
     * @return
     */
    @GET("scene/findAllProBySceneId")
    Observable<BaseBean<RowsPageBean<ProductListBean>>> findAllProBySceneId(@QueryMap HashMap<String,String> requestMap);

    /**
     * 申请方案附件
     * @param params
     * @return
     */
    @POST("scene/askForSolution")
    Observable<BaseBean<Object>> askForSolution(@QueryMap HashMap<String,String> params);

    /**
     * 校验用户是否配置申请方案权限，config="1"表示配置有权限，其他表示无权限
     * @param params
     * @return
     */
    @POST("scene/checkSolution")
    Observable<BaseBean<SolutionPremissionBean>> checkSolution(@QueryMap HashMap<String,String> params);

    /**
     * 查询最新产品
     * @param params
     * @return
     */
    @GET("newPro/findNewestProList")
    Observable<BaseBean<RowsPageBean<ProductListBean>>> findNewestProList(@QueryMap HashMap<String,String> params);

    /**
     * 获取全部行业场景分类
     * @return
     */
    @GET("scene/findAllScene")
    Observable<BaseBean<List<IndustryProductClassficationBean>>> findAllScene();

    /**
     * 根据方案ID查询方案信息
     * @param params
     * @return
     */
    @GET("scene/findById")
    Observable<BaseBean<IndustryProductClassficationBean>> findSceneById(@QueryMap HashMap<String,String> params);

    /**
     * 判断是否有权限申请附件
     * @param params
     *
     * @return "config": "1",该结果定义是有权限，整型，1:有权限,其他:没有权限
     */
    @GET("product/findAttachmentPerm")
    Observable<BaseBean<SolutionPremissionBean>> findAttachmentPerm(@QueryMap HashMap<String,String> params);

    //*****************************我的配单接口*****************************

    /**
     * 操作接口
     */
    /**
     * 取消我的配单
     *
     * @param body
     * @return
     */
    @POST("order/cancel_order")
    Observable<BaseBean<Object>> cancelMyMatchOrder(@Body RequestBody body);

    /**
     * 删除我的配单
     *
     * @param body
     * @return
     */
    @POST("order/delete_order")
    Observable<BaseBean<Object>> deleteMyMatchOrder(@Body RequestBody body);

    /**
     * 查询接口
     */

    /**
     * 查询我的配单列表
     *
     * @param body
     * @return
     */
    @POST("order/query_my_order_list")
    Observable<BaseBean<RowsPageBean<OrderBean>>> queryMyMatchOrderList(@Body RequestBody body);

    /**
     * 查询我的配单详情
     *
     * @param body
     * @return
     */
    @POST("order/query_order_info")
    Observable<BaseBean<OrderBean>> queryMyOrderDetail(@Body RequestBody body);

    /**
     * 查询客户配单列表
     *
     * @param body
     * @return
     */
    @POST("order/query_customer_order_list")
    Observable<BaseBean<RowsPageBean<CustomerOrderBean>>> queryCustomerOrder(@Body RequestBody body);

    /**
     * 查询客户配单详情
     *
     * @param body
     * @return
     */
    @POST("order/query_customer_order_info")
    Observable<BaseBean<CustomerOrderBean>> queryCustomerOrderDetail(@Body RequestBody body);

    /**
     * 确认客户配单
     *
     * @param body
     * @return
     */
    @POST("order/confirm_order")
    Observable<BaseBean<Object>> confirmOrder(@Body RequestBody body);

    /**
     * 搜藏列表
     * @param requestBody
     * @return
     */
    @POST("user_collect/query_user_collect_list")
    Observable<BaseBean<RowsPageBean<CollectionBean>>> queryCollectList(@Body RequestBody requestBody);
}
