/*
 * Submits, lists, reads and rejects material orders through MaterialOrderService. Each method
 * builds one Call for the inherited request or, for the paged list, for requestList.
 */
package com.galravia.app.data.http.request;

import android.content.Context;

import com.galravia.app.data.entity.MaterialOrderEntity;
import com.galravia.app.data.entity.MaterialOrderListEntity;
import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.respond.ListRespond;
import com.galravia.app.data.http.service.MaterialOrderService;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;
import retrofit2.Call;

/**
 * 发布订单
 */

public class MaterialOrderApi extends BaseApi {

    public MaterialOrderApi(Context context, boolean isShow) {
        super(context, isShow);
    }

    /**
     * 发布订单
     *
     * @param handler 回调函数
     */
    public void submitMaterialOrder(String value, List<String> paths, ResponseHandler<String> handler) {
        // value is sent whole as the mList form field, and any structure inside it comes from the
        // caller.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM)
                .addFormDataPart("mList", value);
        // Images are optional here. With a null or empty list the form carries only mList, and no
        // compression step runs, unlike the upload methods that use ImageCompressor.
        if (paths != null && paths.size() > 0) {
            for (String path : paths) {
                File f = new File(path);
                builder.addFormDataPart("files", f.getName(), RequestBody.create(MediaType.parse("image/*"), f));
            }
        }

        MultipartBody requestBody = builder.build();
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(MaterialOrderService.class).addMaterialOrder(requestBody);
        // The request is enqueued at once, with no wait for any other step.
        request(call, handler);
    }

    /**
     * 获取订单列表
     *
     * @param handler 回调函数
     */
    public void getMaterialOrders(String status, int index, ListResponseHandler<MaterialOrderListEntity> handler) {
        // index is the page number and is passed unchanged with status, and only the records reach
        // the handler.
        Call<ApiRespond<ListRespond<MaterialOrderListEntity>>> call = RetrofitClient.getInstance(context).create(MaterialOrderService.class).listMaterialOrders(status, index);
        requestList(call, handler);
    }

    /**
     * 获取订单详情
     *
     * @param handler 回调函数
     */
    public void getMaterialOrder(String id, ResponseHandler<MaterialOrderEntity> handler) {
        Call<ApiRespond<MaterialOrderEntity>> call = RetrofitClient.getInstance(context).create(MaterialOrderService.class).getMaterialOrderDetail(id);
        request(call, handler);
    }

    /**
     * 拒绝代采订单
     *
     * @param handler 回调函数
     */
    public void rejectMaterialOrder(String id, ResponseHandler<String> handler) {
        // Rejecting takes only the order id and returns the server's String result.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(MaterialOrderService.class).rejectMaterialOrder(id);
        request(call, handler);
    }
}
