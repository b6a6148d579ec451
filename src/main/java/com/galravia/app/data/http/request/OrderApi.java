package com.galravia.app.data.http.request;

import android.content.Context;

import com.galravia.app.data.entity.OrderListEntity;
import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.respond.ListRespond;
import com.galravia.app.data.http.api.OrderWorkflowApi;

import retrofit2.Call;

/**
 * 工单操作
 */

public class OrderApi extends BaseApi {

    public OrderApi(Context context, boolean isShow) {
        super(context, isShow);
    }

    /**
     * 结束工单
     *
     * @param handler 回调函数
     */
    public void payOrder(String orderId, String userId, ResponseHandler<String> handler) {
        // Sends orderId and userId to finishMultiOrder.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).finishMultiOrder(orderId, userId);
        request(call, handler);
    }

    /**
     * 更新工单
     *
     * @param handler 回调函数
     */
    public void updateOrder(String orderId, String workerId, String budget, ResponseHandler<String> handler) {
        // Sends orderId, workerId and budget as strings to gatherMultiOrderPayment.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).gatherMultiOrderPayment(orderId, workerId, budget);
        request(call, handler);
    }

    /**
     * 获取订单状态
     *
     * @param handler 回调函数
     */
    public void getOrderStatus(String orderId, ResponseHandler<String> handler) {
        // The status comes from snatchUpOrder. The handler receives its String result.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).snatchUpOrder(orderId);
        request(call, handler);
    }

    /**
     * 添加进行中的工种
     *
     * @param handler 回调函数
     */
    public void addWorkType(String orderId, ResponseHandler<String> handler) {
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).addWorkTypeInProgress(orderId);
        request(call, handler);
    }

    /**
     * 结束订单
     *
     * @param handler 回调函数
     */
    public void confirmOrder(String orderId, ResponseHandler<String> handler) {
        // Closing is done through endOrder.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).endOrder(orderId);
        request(call, handler);
    }

    /**
     * 返回订单列表
     *
     * @param handler 回调函数
     */
    public void getOrderList(String type, String categoryId, ListResponseHandler<OrderListEntity> handler) {
        // type and categoryId are passed as strings to listAreaOrders.
        Call<ApiRespond<ListRespond<OrderListEntity>>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).listAreaOrders(type, categoryId);
        requestList(call, handler);
    }

    /**
     * 复价
     *
     * @param handler 回调函数
     */
    public void rejectOrder(String id, String parameter, ResponseHandler<String> handler) {
        // id and parameter are sent to finishOrder.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).finishOrder(id, parameter);
        request(call, handler);
    }

    /**
     * 提交竞单报价
     *
     * @param handler 回调函数
     */
    public void submitOrderFull(String orderId, int draftId, String paramDesc, String budget, String photos, String remark, ResponseHandler<String> handler) {
        // draftId is the only numeric argument. budget and photos are sent as strings.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).quoteMultiOrder(orderId, draftId, paramDesc, budget, photos, remark);
        request(call, handler);
    }

    /**
     * 提交抢单报价
     *
     * @param handler 回调函数
     */
    public void submitOrderBasic(String orderId, int draftId, String baseParam, String budget, String remark, ResponseHandler<String> handler) {
        // Same as submitOrderFull but without photos, and it uses quoteSingleOrder.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).quoteSingleOrder(orderId, draftId, baseParam, budget, remark);
        request(call, handler);
    }

    /**
     * 结束指定工种
     *
     * @param handler 回调函数
     */
    public void deleteOrder(String orderId, ResponseHandler<String> handler) {
        // Sends orderId to endMultiWorkType.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).endMultiWorkType(orderId);
        request(call, handler);
    }
}
