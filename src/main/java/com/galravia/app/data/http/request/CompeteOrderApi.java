package com.galravia.app.data.http.request;

import android.content.Context;

import com.galravia.app.data.entity.OrderMoreCompeteEntity;
import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.api.OrderActionApi;

import retrofit2.Call;

/**
 * 竞价工单相关
 */

public class CompeteOrderApi extends BaseApi {

    public CompeteOrderApi(Context context, boolean isShow) {
        super(context, isShow);
    }

    /**
     * 更新订单可见性
     *
     * @param handler 回调函数
     */
    public void setCompeteVisible(String orderId, boolean isPublic, ResponseHandler<String> handler) {
        // isPublic is sent as a boolean to agreeMultiFinishOrder.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).agreeMultiFinishOrder(orderId, isPublic);
        request(call, handler);
    }

    /**
     * 结束竞价订单
     *
     * @param handler 回调函数
     */
    public void updateCompeteStatus(String orderId, boolean isWorking, ResponseHandler<String> handler) {
        // isWorking is sent as a boolean to agreeEndOrder.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).agreeEndOrder(orderId, isWorking);
        request(call, handler);
    }

    /**
     * 取消竞价订单
     *
     * @param handler 回调函数
     */
    public void cancelCompete(String orderId, ResponseHandler<String> handler) {
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).cancelOrder(orderId);
        request(call, handler);
    }

    /**
     * 拒绝接受订单
     *
     * @param handler 回调函数
     */
    public void updateMoreCompete(String orderId, boolean isAccept, ResponseHandler<String> handler) {
        // isAccept is sent as a boolean to agreeFinishOrder.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).agreeFinishOrder(orderId, isAccept);
        request(call, handler);
    }

    /**
     * 获取拒绝接受数据
     *
     * @param handler 回调函数
     */
    public void getMoreCompete(String orderId, ResponseHandler<OrderMoreCompeteEntity> handler) {
        Call<ApiRespond<OrderMoreCompeteEntity>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).getFinishOrderView(orderId);
        request(call, handler);
    }

    /**
     * 更新竞价订单
     *
     * @param handler 回调函数
     */
    public void updateCompeteFlag(String orderId, boolean isPublic, ResponseHandler<String> handler) {
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).agreeOrder(orderId, isPublic);
        request(call, handler);
    }

    /**
     * 保存竞价
     *
     * @param handler 回调函数
     */
    public void saveCompete(String orderId, String budget, ResponseHandler<String> handler) {
        // budget is passed as a string and is not parsed or checked here.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).chooseWorker(orderId, budget);
        request(call, handler);
    }

    /**
     * 提交评价
     *
     * @param handler 回调函数
     */
    public void submitCompete(String orderId, String remark, float service, float quality, float speed, float attititude, float frame, ResponseHandler<String> handler) {
        // The five ratings are cast to int, which truncates toward zero, so 4.9 becomes 4 and 0.5
        // becomes 0. They are sent in the order service, quality, speed, attititude, frame.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).submitOrderComment(orderId, remark, (int) service, (int) quality, (int) speed, (int) attititude, (int) frame);
        request(call, handler);
    }

    /**
     * 获取竞价状态
     *
     * @param handler 回调函数
     */
    public void getCompeteStatus(String orderId, ResponseHandler<String> handler) {
        // The status comes from rejectMultiOrders. The handler receives its String result.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).rejectMultiOrders(orderId);
        request(call, handler);
    }
}
