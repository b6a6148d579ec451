/*
 * Fetches wallet data from BillService: the account totals as a single object, and the bill
 * details as a paged list whose records alone reach the handler.
 */
package com.galravia.app.data.http.request;

import android.content.Context;

import com.galravia.app.data.entity.BillEntity;
import com.galravia.app.data.entity.BillTotalEntity;
import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.respond.ListRespond;
import com.galravia.app.data.http.service.BillService;

import retrofit2.Call;

/**
 * 钱包
 */

public class BillApi extends BaseApi {

    public BillApi(Context context, boolean isShow) {
        super(context, isShow);
    }

    /**
     * 获取金额信息
     *
     * @param handler 成功回调
     */
    public void getBillTotal(ResponseHandler<BillTotalEntity> handler) {
        // The handler receives the BillTotalEntity unwrapped from the ApiRespond envelope.
        Call<ApiRespond<BillTotalEntity>> call = RetrofitClient.getInstance(context).create(BillService.class).getAccountInfo();
        request(call, handler);
    }

    /**
     * 查询账单明细
     *
     * @param handler 成功回调
     */
    public void getBills(String current, ListResponseHandler<BillEntity> handler) {
        // current is a String here and is passed through unchanged, while most other paged calls
        // in this package take an int.
        Call<ApiRespond<ListRespond<BillEntity>>> call = RetrofitClient.getInstance(context).create(BillService.class).listBill(current);
        requestList(call, handler);
    }
}
