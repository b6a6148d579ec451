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
     * 修改名字
     *
     * @param handler 回调
     */
    public void submitContract(String location, String mark, String gardenLongitude, String gardenLatitude, String cards, String realName, ResponseHandler<String> handler) {
        // All six values are forwarded as strings in this order. The coordinates are not parsed or
        // checked here.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(UserInfoApi.class).modifyUserInfo(location, mark, gardenLongitude, gardenLatitude, cards, realName);
        request(call, handler);
    }

}
