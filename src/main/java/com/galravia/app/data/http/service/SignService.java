package com.galravia.app.data.http.service;

import com.galravia.app.data.entity.SignListEntity;
import com.galravia.app.data.http.respond.ApiRespond;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 签到接口定义
 */
public interface SignService {

    /**
     * 日签到
     *
     * @return
     */
    @POST("/user/sign")
    Call<ApiRespond<String>> sign();

    /**
     * 月签到情况统计
     *
     * @return
     */
    @FormUrlEncoded
    @POST("/user/listSign")
    Call<ApiRespond<SignListEntity>> listSign(@Field("year") String year,
                                              @Field("month") String month);

}
