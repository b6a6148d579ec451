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
    public void getSignList(String year, String month, ResponseHandler<SignListEntity> handler) {
        // year and month are passed unchanged, so their format is set by the service.
        Call<ApiRespond<SignListEntity>> call = RetrofitClient.getInstance(context).create(SignService.class).listSign(year, month);
        request(call, handler);
    }

    /**
     * 日签到
     *
     * @param handler 回调函数
     */
    public void sign(ResponseHandler<String> handler) {
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(SignService.class).sign();
        request(call, handler);
    }
}
