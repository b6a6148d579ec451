package com.galravia.app.data.http.service;

import com.galravia.app.data.entity.BillEntity;
import com.galravia.app.data.entity.BillTotalEntity;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.respond.ListRespond;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 账单接口定义
 */
public interface BillService {

    /**
     * 获取账单汇总信息
     *
     * @return
     */
    @POST("/account/getAccountInfo")
    Call<ApiRespond<BillTotalEntity>> getAccountInfo();

    /**
     * 获取账单列表
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/account/listBill")
    Call<ApiRespond<ListRespond<BillEntity>>> listBill(@Field("current") String current);
}
