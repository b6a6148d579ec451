package com.galravia.app.data.http.request;

import android.content.Context;

import com.galravia.app.data.entity.SignListEntity;
import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.service.SignService;

import retrofit2.Call;

/**
 * 签名
 */

public class SignApi extends BaseApi {

    public SignApi(Context context, boolean isShow) {
        super(context, isShow);
    }

    /**
     * 获取签名列表
     *
     * @param handler 回调函数
     */
    public void getSignList(String startTime, String endTime, ResponseHandler<SignListEntity> handler) {
        // startTime and endTime are passed unchanged, so their format is set by the service.
        Call<ApiRespond<SignListEntity>> call = RetrofitClient.getInstance(context).create(SignService.class).listSign(startTime, endTime);
        request(call, handler);
    }

    /**
     * 获取签名状态
     *
     * @param handler 回调函数
     */
    public void getSignStatus(ResponseHandler<String> handler) {
        // The status comes from sign(), which takes no arguments. The handler receives its String
        // result.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(SignService.class).sign();
        request(call, handler);
    }
}
