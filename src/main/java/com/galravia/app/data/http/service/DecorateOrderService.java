/*
 * Declares the Retrofit endpoints for decoration orders: an image upload that takes a caller-built
 * body and returns a list of strings, paged home and personal order lists whose "current" page is
 * sent as a string, and order detail looked up by id. All methods are POST, and every method
 * except the upload sends form fields.
 */
package com.galravia.app.data.http.service;

import com.galravia.app.data.entity.DecorateOrderEntity;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.respond.ListRespond;

import java.util.List;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @ClassName: DecorateOrderApi
 */
public interface DecorateOrderService {

    /**
     * 上传订单详情图片
     *
     * @return
     */
    @POST("/common/uploadOrderImgFile")
    Call<ApiRespond<List<String>>> uploadOrderImages(@Body RequestBody json);


    /**
     * 首页装修订单列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/home/homeRecentOrderList")
    Call<ApiRespond<ListRespond<DecorateOrderEntity>>> listHomeRecentOrders(@Field("current") String current);

    /**
     * 我的装修订单列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/myOrderList")
    Call<ApiRespond<ListRespond<DecorateOrderEntity>>> listMyOrders(@Field("states") String states,
                                                                    @Field("current") String current);

    /**
     * 我的装修订单 - 详情
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/orders/currentOrdersDetail")
    Call<ApiRespond<OrderEntity>> getCurrentOrderDetail(@Field("id") String id);

    /**
     * Uses the same path, field and result type as getCurrentOrderDetail, so for a given id both
     * methods send the same request and receive the same OrderEntity response.
     */
    @FormUrlEncoded
    @POST("/orders/currentOrdersDetail")
    Call<ApiRespond<OrderEntity>> fetchCurrentOrderDetail(@Field("id") String id);

}
