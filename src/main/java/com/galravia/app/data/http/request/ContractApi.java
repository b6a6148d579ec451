/*
 * Submits the user's personal details through UserInfoApi.modifyUserInfo and hands the server's
 * String result to the handler via the inherited request. All six fields are forwarded unchanged,
 * in the order received, and none is checked for empty or null here.
 */
package com.galravia.app.data.http.request;

import android.content.Context;

import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.api.UserInfoApi;

import retrofit2.Call;

/**
 * 签约
 */

public class ContractApi extends BaseApi {

    public ContractApi(Context context, boolean isShow) {
        super(context, isShow);
    }

    /**
     * 完善个人信息
     *
     * @param handler 回调
     */
    public void modifyUserInfo(String realName, String sex, String birthday, String address, String idCard, String descriptions, ResponseHandler<String> handler) {
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(UserInfoApi.class).modifyUserInfo(realName, sex, birthday, address, idCard, descriptions);
        request(call, handler);
    }

}
