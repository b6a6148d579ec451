package com.galravia.app.data.http.api;

import com.galravia.app.data.http.respond.ApiRespond;

import okhttp3.RequestBody;

import retrofit2.Call;
import retrofit2.http.Body;
import retrofit2.http.POST;

/**
 * 认证接口定义
 */
public interface CertificationApi {

    /**
     * 提交认证
     *
     * @param body
     * @return
     */
    @POST("/user/certification")
    Call<ApiRespond<String>> submitCertification(@Body RequestBody body);

}
