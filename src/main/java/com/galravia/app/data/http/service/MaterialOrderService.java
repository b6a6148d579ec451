package com.galravia.app.data.http.service;

import com.galravia.app.data.entity.MaterialOrderEntity;
import com.galravia.app.data.entity.MaterialOrderListEntity;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.respond.ListRespond;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * @ClassName: MaterialOrderApi
 */
public interface MaterialOrderService {

    /**
     * 添加代采订单
     *
     * @return
     */
    @POST("/materialOrder/addMaterialOrder")
    Call<ApiRespond<String>> addMaterialOrder(@Body RequestBody json);

    /**
     * 拒绝代采订单
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/materialOrder/rejectMaterialOrder")
    Call<ApiRespond<String>> rejectMaterialOrder(@Field("mid") String mid);

    /**
     * 代采订单列表
     *
     * @param states
     * @param current 当前页
     * @return
     */
    @FormUrlEncoded
    @POST("/materialOrder/listMaterialOrder")
    Call<ApiRespond<ListRespond<MaterialOrderListEntity>>> listMaterialOrders(@Field("states") String states,
                                                                              @Field("current") int current);

    /**
     * 代采订单详情
     *
     * @param mid
     * @return
     */
    @FormUrlEncoded
    @POST("/materialOrder/materialOrderDetail")
    Call<ApiRespond<MaterialOrderEntity>> getMaterialOrderDetail(@Field("mid") String mid);

}
