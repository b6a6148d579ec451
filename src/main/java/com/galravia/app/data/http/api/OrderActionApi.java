package com.galravia.app.data.http.api;

import com.galravia.app.data.entity.OrderMoreCompeteEntity;
import com.galravia.app.data.http.respond.ApiRespond;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @ClassName: OrderActionApi
 */
public interface OrderActionApi {

    /**
     * 选取工人
     *
     * @param orderId
     * @param userId
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/chooseWorkerBySingleton")
    Call<ApiRespond<String>> chooseWorker(@Field("id") String orderId,
                                          @Field("userId") String userId);

    /**
     * 取消订单
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/cancelOrder")
    Call<ApiRespond<String>> cancelOrder(@Field("id") String id);

    /**
     * 同意结束订单
     *
     * @param id
     * @param agree
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/agreeEndOrderBySingleton")
    Call<ApiRespond<String>> agreeEndOrder(@Field("id") String id,
                                           @Field("agree") boolean agree);

    /**
     * 同意完工
     *
     * @param id
     * @param isAgree
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/agreeFinishOrderBySingleton")
    Call<ApiRespond<String>> agreeFinishOrder(@Field("id") String id,
                                              @Field("agree") boolean isAgree);

    /**
     * 多目竞标 - 同意完工
     *
     * @param id
     * @param agree
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/agreeFinishOrderByMulti")
    Call<ApiRespond<String>> agreeMultiFinishOrder(@Field("id") String id,
                                                   @Field("agree") boolean agree);

    /**
     * 查看多目竞标完工订单
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/viewFinishOrderByMulti")
    Call<ApiRespond<OrderMoreCompeteEntity>> getFinishOrderView(@Field("id") String id);

    /**
     * 同意接任务
     *
     * @param id
     * @param isAgree
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/agreeOrdersBySingleton")
    Call<ApiRespond<String>> agreeOrder(@Field("id") String id,
                                        @Field("agree") boolean isAgree);

    /**
     * 多目竞标 - 拒绝订单
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/rejectOrdersByMulti")
    Call<ApiRespond<String>> rejectMultiOrders(@Field("id") String id);

    /**
     * 订单点评
     *
     * @param orderId
     * @param desc
     * @param scoreA
     * @param scoreB
     * @param scoreC
     * @param scoreD
     * @param scoreE
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/ordersComment")
    Call<ApiRespond<String>> submitOrderComment(@Field("orderId") String orderId,
                                                @Field("descriptions") String desc,
                                                @Field("scoreA") int scoreA, @Field("scoreB") int scoreB,
                                                @Field("scoreC") int scoreC, @Field("scoreD") int scoreD,
                                                @Field("scoreE") int scoreE);

}
