package com.galravia.app.data.http.api;

import com.galravia.app.data.http.respond.ApiRespond;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @ClassName: OrderPublishApi
 */
public interface OrderPublishApi {

    /**
     * 发布订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/publishOrders")
    Call<ApiRespond<String>> publishOrder(@Field("orderType") String orderType,
                                          @Field("userNickName") String userNickName,
                                          @Field("community") String community,
                                          @Field("address") String address,
                                          @Field("workType") String workType,
                                          @Field("acreage") String acreage,
                                          @Field("budget") String budget,
                                          @Field("startWorkTime") String startWorkTime,
                                          @Field("materialType") String materialType,
                                          @Field("descriptions") String descriptions);
}
