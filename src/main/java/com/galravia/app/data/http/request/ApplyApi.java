package com.galravia.app.data.http.request;

import android.content.Context;

import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.api.OrderPublishApi;

import retrofit2.Call;

/**
 * 发布订单
 * <p/>
 */

public class ApplyApi extends BaseApi {

    public ApplyApi(Context context, boolean isShow) {
        super(context, isShow);
    }

    /**
     * 报名
     *
     * @param handler 回调函数
     */
    public void submitApplyFull(String workType, String orderId, String masterId, String budget, String remoteIp, String deviceId, String channel, String paramDesc, String remark, ResponseHandler<String> handler) {
        // "1" selects the full application. paramDesc and remark are included, and budget is
        // passed before masterId.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderPublishApi.class).publishOrder("1", workType, orderId, budget, masterId, remoteIp, deviceId, channel, paramDesc, remark);
        request(call, handler);
    }

    /**
     * 报名
     *
     * @param handler 回调函数
     */
    public void submitApplyBasic(String workType, String orderId, String masterId, String budget, String remoteIp, String deviceId, String channel, ResponseHandler<String> handler) {
        // "2" selects the basic application. Empty strings fill the slots after remoteIp and after
        // deviceId, and the order must match publishOrder's parameters.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderPublishApi.class).publishOrder("2", workType, orderId, budget, masterId, remoteIp, "", deviceId, "", channel);
        request(call, handler);
    }
}
