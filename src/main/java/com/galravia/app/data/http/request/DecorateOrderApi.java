/*
 * Reads decoration orders through DecorateOrderService and uploads images attached to an order.
 * List calls go through requestList, so only a page's records reach the handler, and detail calls
 * go through request and deliver one OrderEntity. uploadOrderFiles first rejects an empty path
 * list, then compresses the images and builds and sends the multipart form inside the compression
 * listener. Apart from the empty-list error, its result therefore comes from that listener.
 */
package com.galravia.app.data.http.request;

import android.content.Context;

import com.galravia.app.data.entity.DecorateOrderEntity;
import com.galravia.app.data.entity.OrderEntity;
import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.respond.ListRespond;
import com.galravia.app.data.http.service.DecorateOrderService;
import com.galravia.app.util.ImageCompressor;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 发布订单
 */

public class DecorateOrderApi extends BaseApi {

    public DecorateOrderApi(Context context, boolean isShow) {
        super(context, isShow);
    }

    /**
     * 获取订单
     *
     * @param handler 回调函数
     */
    public void getHomeRecentOrders(int current, ListResponseHandler<DecorateOrderEntity> handler) {
        // current is sent as its decimal string, so 42 becomes "42".
        Call<ApiRespond<ListRespond<DecorateOrderEntity>>> call = RetrofitClient.getInstance(context).create(DecorateOrderService.class).listHomeRecentOrders(current + "");
        requestList(call, handler);
    }

    /**
     * 获取订单列表
     *
     * @param handler 回调函数
     */
    public void getDecorateOrders(String states, String current, ListResponseHandler<DecorateOrderEntity> handler) {
        // Unlike the home list, states and current are both Strings and are forwarded as given.
        Call<ApiRespond<ListRespond<DecorateOrderEntity>>> call = RetrofitClient.getInstance(context).create(DecorateOrderService.class).listMyOrders(states, current);
        requestList(call, handler);
    }

    /**
     * 我的装修订单 - 详情
     *
     * @param handler 回调函数
     */
    public void getCurrentOrderDetail(String id, ResponseHandler<OrderEntity> handler) {
        // Calls getCurrentOrderDetail with id, while getOrderDetail below calls
        // fetchCurrentOrderDetail with orderId. Both deliver an OrderEntity.
        Call<ApiRespond<OrderEntity>> call = RetrofitClient.getInstance(context).create(DecorateOrderService.class).getCurrentOrderDetail(id);
        request(call, handler);
    }

    /**
     * 获取订单
     *
     * @param handler 回调函数
     */
    public void getOrderDetail(String orderId, ResponseHandler<OrderEntity> handler) {
        Call<ApiRespond<OrderEntity>> call = RetrofitClient.getInstance(context).create(DecorateOrderService.class).fetchCurrentOrderDetail(orderId);
        request(call, handler);
    }

    /**
     * 上传订单图片
     *
     * @param orderId 订单ID
     * @param type    类型
     * @param paths   图片列表
     * @param handler 回调函数
     */
    public void uploadOrderFiles(final String orderId, final String type, List<String> paths, final ResponseHandler<List<String>> handler) {
        // A null or empty list ends here with error code -9997, before any compression or request.
        if (paths == null || paths.size() < 1) {
            handler.onError(-9997, "请至少上传一张图片。");
            return;
        }
        ImageCompressor compressor = new ImageCompressor();
        // The request is built only once the compressor reports its results to this listener.
        compressor.compress(context, paths, new ImageCompressor.OnCompressListener() {
            @Override
            public void onCompressed(List<String> images) {
                try {
                    MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                            .addFormDataPart("orderId", orderId)
                            .addFormDataPart("type", type);
                    for (String path : images) {
                        File f = new File(path);
                        builder.addFormDataPart("files", f.getName(), RequestBody.create(MediaType.parse("image/*"), f));
                    }
                    MultipartBody requestBody = builder.build();
                    // Success yields a List of strings unwrapped from ApiRespond, from one call
                    // that carries all the images.
                    Call<ApiRespond<List<String>>> call = RetrofitClient.getInstance(context).create(DecorateOrderService.class).uploadOrderImages(requestBody);
                    request(call, handler);
                } catch (Exception e) {
                    // Any exception while building the body or the call is caught and sent to the
                    // handler as -9997 instead of being thrown.
                    handler.onError(-9997, "图片压缩失败，请重试。");
                }
            }
        });
    }
}
