/*
 * Sends actions on bid-type orders through OrderActionApi: accepting or refusing steps,
 * cancelling, choosing a worker, rating, rejecting, and viewing a finished multi-bid order. Every
 * method builds one Call and hands it to the inherited request, so each action answers the handler
 * with a single unwrapped result, a String for all but the finished-order view.
 */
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
     * 多目竞标 - 同意完工
     *
     * @param handler 回调函数
     */
    public void agreeMultiFinishOrder(String orderId, boolean agree, ResponseHandler<String> handler) {
        // agree is sent as given, so one endpoint covers both the true and the false answer for
        // the finished multi-bid work.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).agreeMultiFinishOrder(orderId, agree);
        request(call, handler);
    }

    /**
     * 同意结束订单
     *
     * @param handler 回调函数
     */
    public void agreeEndOrder(String orderId, boolean agree, ResponseHandler<String> handler) {
        // As with the other agree calls, false goes to the same endpoint as true.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).agreeEndOrder(orderId, agree);
        request(call, handler);
    }

    /**
     * 取消竞价订单
     *
     * @param handler 回调函数
     */
    public void cancelCompete(String orderId, ResponseHandler<String> handler) {
        // Cancelling a bid order uses OrderActionApi.cancelOrder with only the order id.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).cancelOrder(orderId);
        request(call, handler);
    }

    /**
     * 同意完工
     *
     * @param handler 回调函数
     */
    public void agreeFinishOrder(String orderId, boolean agree, ResponseHandler<String> handler) {
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).agreeFinishOrder(orderId, agree);
        request(call, handler);
    }

    /**
     * 查看多目竞标完工订单
     *
     * @param handler 回调函数
     */
    public void getFinishOrderView(String orderId, ResponseHandler<OrderMoreCompeteEntity> handler) {
        // This is the only call here with a typed result: the OrderMoreCompeteEntity unwrapped
        // from ApiRespond.
        Call<ApiRespond<OrderMoreCompeteEntity>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).getFinishOrderView(orderId);
        request(call, handler);
    }

    /**
     * 同意接任务
     *
     * @param handler 回调函数
     */
    public void agreeOrder(String orderId, boolean agree, ResponseHandler<String> handler) {
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).agreeOrder(orderId, agree);
        request(call, handler);
    }

    /**
     * 选取工人
     *
     * @param handler 回调函数
     */
    public void chooseWorker(String orderId, String workerId, ResponseHandler<String> handler) {
        // Both ids go to chooseWorker unchanged, in the order received.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).chooseWorker(orderId, workerId);
        request(call, handler);
    }

    /**
     * 提交评价
     *
     * @param handler 回调函数
     */
    public void submitOrderComment(String orderId, String remark, float service, float quality, float speed, float attititude, float frame, ResponseHandler<String> handler) {
        // Each float rating is cast to int, which truncates toward zero, so 4.5 becomes 4 and 3.9
        // becomes 3, and fractional parts are dropped before sending.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).submitOrderComment(orderId, remark, (int) service, (int) quality, (int) speed, (int) attititude, (int) frame);
        request(call, handler);
    }

    /**
     * 多目竞标 - 拒绝订单
     *
     * @param handler 回调函数
     */
    public void rejectMultiOrders(String orderId, ResponseHandler<String> handler) {
        // Rejecting takes only the order id, and no agree flag is sent, unlike the agree calls
        // above.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderActionApi.class).rejectMultiOrders(orderId);
        request(call, handler);
    }
}
