package com.galravia.app.data.http.api;

import com.galravia.app.data.entity.OrderListEntity;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.respond.ListRespond;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @ClassName: OrderWorkflowApi
 */
public interface OrderWorkflowApi {

    /**
     * 按工种查询区域订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/listWorksOrdersArea")
    Call<ApiRespond<ListRespond<OrderListEntity>>> listAreaOrders(@Field("current") String current,
                                                                  @Field("workType") String workType);

    /**
     * 多目竞标 - 完工
     *
     * @param id
     * @param residualPayment 尾款￥
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/finishOrderByMulti")
    Call<ApiRespond<String>> finishMultiOrder(@Field("id") String id,
                                              @Field("residualPayment") String residualPayment);

    /**
     * 多目竞标 -> 施工完毕
     *
     * @param ids
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/workTypeOverByMulti")
    Call<ApiRespond<String>> endMultiWorkType(@Field("ids") String ids);

    /**
     * 开工
     *
     * @param orderWorkTypeIds
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/addWorkTypeIngByMulti")
    Call<ApiRespond<String>> addWorkTypeInProgress(@Field("ids") String orderWorkTypeIds);

    /**
     * 结束订单
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/endOrderBySingleton")
    Call<ApiRespond<String>> endOrder(@Field("id") String id);

    /**
     * 完工
     *
     * @param id
     * @param finishPayment
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/finishOrderBySingleton")
    Call<ApiRespond<String>> finishOrder(@Field("id") String id,
                                         @Field("payment") String finishPayment);

    /**
     * 抢单
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/snatchUpOrdersBySingleton")
    Call<ApiRespond<String>> snatchUpOrder(@Field("id") String id);

    /**
     * 报价
     *
     * @param id
     * @param clearingType 结算方式
     * @param endWorkTime
     * @param payment
     * @param claDes
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/quoteOrderBySingleton")
    Call<ApiRespond<String>> quoteSingleOrder(@Field("id") String id,
                                              @Field("clearingType") int clearingType,
                                              @Field("endWorkTime") String endWorkTime,
                                              @Field("payment") String payment,
                                              @Field("claDes") String claDes);

    /**
     * 多目竞标报价
     *
     * @param id
     * @param clearingType
     * @param endWorkTime
     * @param firstPayment
     * @param payment
     * @param claDes
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/quoteOrderByMulti")
    Call<ApiRespond<String>> quoteMultiOrder(@Field("id") String id,
                                             @Field("clearingType") int clearingType,
                                             @Field("endWorkTime") String endWorkTime,
                                             @Field("firstPayment") String firstPayment,
                                             @Field("payment") String payment,
                                             @Field("claDes") String claDes);

    /**
     * 多目竞标收款
     *
     * @param id
     * @param money
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/gatheringOrderByMulti")
    Call<ApiRespond<String>> gatherMultiOrderPayment(@Field("id") String id,
                                                     @Field("money") String money,
                                             @Field("des") String desc);

}
