/*
 * Sends steps on orders through OrderWorkflowApi: grabbing and quoting orders, collecting payment,
 * finishing and ending orders or work types, and listing area orders. Each method forwards its
 * arguments unchanged to one endpoint and hands the Call to the inherited request. The area list
 * is the exception and uses requestList, so only a page's records reach the handler.
 */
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
    public void finishMultiOrder(String orderId, String residualPayment, ResponseHandler<String> handler) {
        // residualPayment is sent as the caller's string, with no parsing or rounding here.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).finishMultiOrder(orderId, residualPayment);
        request(call, handler);
    }

    /**
     * 多目竞标收款
     *
     * @param handler 回调函数
     */
    public void gatherMultiOrderPayment(String orderId, String money, String desc, ResponseHandler<String> handler) {
        // money and desc travel with the order id in the order received.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).gatherMultiOrderPayment(orderId, money, desc);
        request(call, handler);
    }

    /**
     * 抢单
     *
     * @param handler 回调函数
     */
    public void snatchUpOrder(String orderId, ResponseHandler<String> handler) {
        // Grabbing an order needs only its id, and the server's String result goes to the handler.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).snatchUpOrder(orderId);
        request(call, handler);
    }

    /**
     * 添加进行中的工种
     *
     * @param handler 回调函数
     */
    public void addWorkType(String workTypeIds, ResponseHandler<String> handler) {
        // workTypeIds is a single String, so several ids would have to be joined into it by the
        // caller.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).addWorkTypeInProgress(workTypeIds);
        request(call, handler);
    }

    /**
     * 结束订单
     *
     * @param handler 回调函数
     */
    public void endOrder(String orderId, ResponseHandler<String> handler) {
        // Ending takes only the order id, unlike finishOrder, which also sends a payment.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).endOrder(orderId);
        request(call, handler);
    }

    /**
     * 返回订单列表
     *
     * @param handler 回调函数
     */
    public void getOrderList(String current, String workType, ListResponseHandler<OrderListEntity> handler) {
        // Both the page number and the work type are Strings and are passed to listAreaOrders
        // unchanged.
        Call<ApiRespond<ListRespond<OrderListEntity>>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).listAreaOrders(current, workType);
        requestList(call, handler);
    }

    /**
     * 完工
     *
     * @param handler 回调函数
     */
    public void finishOrder(String id, String payment, ResponseHandler<String> handler) {
        // payment goes as text, like the other money fields in this class.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).finishOrder(id, payment);
        request(call, handler);
    }

    /**
     * 提交竞单报价
     *
     * @param handler 回调函数
     */
    public void quoteMultiOrder(String orderId, int clearingType, String endWorkTime, String firstPayment, String payment, String claDes, ResponseHandler<String> handler) {
        // The multi-bid quote carries firstPayment as well as payment, and clearingType is its
        // only int.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).quoteMultiOrder(orderId, clearingType, endWorkTime, firstPayment, payment, claDes);
        request(call, handler);
    }

    /**
     * 提交抢单报价
     *
     * @param handler 回调函数
     */
    public void quoteSingleOrder(String orderId, int clearingType, String endWorkTime, String payment, String claDes, ResponseHandler<String> handler) {
        // Same as the multi-bid quote but without firstPayment.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).quoteSingleOrder(orderId, clearingType, endWorkTime, payment, claDes);
        request(call, handler);
    }

    /**
     * 结束指定工种
     *
     * @param handler 回调函数
     */
    public void endMultiWorkType(String ids, ResponseHandler<String> handler) {
        // ids is one String covering every work type to end and is passed unchanged.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(OrderWorkflowApi.class).endMultiWorkType(ids);
        request(call, handler);
    }
}
