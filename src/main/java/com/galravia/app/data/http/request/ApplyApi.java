/*
 * Publishes renovation orders by building a publishOrder call on OrderPublishApi and passing it to
 * the inherited request, which enqueues it and delivers the server's String result to the handler.
 * Both methods hit the same endpoint and differ only in the leading type code and in which fields
 * they fill.
 */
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
     * 发布单工种订单
     *
     * @param handler 回调函数
     */
    public void publishSingleOrder(String userNickName, String community, String workType, String address, String acreage, String budget, String startWorkTime, String materialType, String descriptions, ResponseHandler<String> handler) {
        // "1" selects a single-work-type order.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderPublishApi.class).publishOrder("1", userNickName, community, address, workType, acreage, budget, startWorkTime, materialType, descriptions);
        // publishOrder takes address before workType, the reverse of this method's parameter
        // order, so the two are swapped when forwarded.
        request(call, handler);
    }

    /**
     * 发布多工种订单
     *
     * @param handler 回调函数
     */
    public void publishMultiOrder(String userNickName, String community, String workType, String address, String acreage, String startWorkTime, String descriptions, ResponseHandler<String> handler) {
        // "2" selects a multi-work-type order. Empty strings fill the budget and materialType slots.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderPublishApi.class).publishOrder("2", userNickName, community, address, workType, acreage, "", startWorkTime, "", descriptions);
        // The same address and workType swap as in the single-type call applies here.
        request(call, handler);
    }
}
