package com.galravia.app.data.http.api;

import com.galravia.app.data.http.respond.ApiRespond;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 用户信息接口定义
 */
public interface UserInfoApi {

    /**
     * 完善个人信息
     *
     * @param realName
     * @param sex
     * @param birthday
     * @param address
     * @param idCard
     * @param descriptions
     * @return
     */
    @FormUrlEncoded
    @POST("/user/modifyUserInfo")
    Call<ApiRespond<String>> modifyUserInfo(@Field("realName") String realName, @Field("sex") String sex,
                                            @Field("birthday") String birthday, @Field("address") String address,
                                            @Field("idCard") String idCard, @Field("descriptions") String descriptions);

}
