package com.galravia.app.data.http.request;

import android.content.Context;

import com.galravia.app.data.entity.BankEntity;
import com.galravia.app.data.entity.CardEntity;
import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.respond.ListRespond;
import com.galravia.app.data.http.api.PaymentApi;

import java.util.List;

import retrofit2.Call;

/**
 * 发布订单
 */

public class BankCardApi extends BaseApi {

    public BankCardApi(Context context, boolean isShow) {
        super(context, isShow);
    }

    /**
     * 添加银行卡
     *
     * @param handler 回调函数
     */
    public void addBankCard(int id, int bankId, String account, String bankNumber, String name, String branch, String codes, ResponseHandler<String> handler) {
        // All seven values go to payOrder in the order received.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).payOrder(id, bankId, account, bankNumber, name, branch, codes);
        request(call, handler);
    }

    /**
     * 获取银行卡列表
     *
     * @param handler 回调函数
     */
    public void getBank(int categoryId, ListResponseHandler<BankEntity> handler) {
        // Paged by categoryId. The handler receives the records only.
        Call<ApiRespond<ListRespond<BankEntity>>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).listBankCards(categoryId);
        requestList(call, handler);
    }

    /**
     * 获取银行卡列表
     *
     * @param handler 回调函数
     */
    public void getCard(String type, int index, ListResponseHandler<CardEntity> handler) {
        // The service takes index before type, the reverse of this method's parameters.
        Call<ApiRespond<ListRespond<CardEntity>>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).listMyCoupons(index, type);
        requestList(call, handler);
    }

    /**
     * 删除银行卡
     *
     * @param handler 回调函数
     */
    public void deleteCard(String id, ResponseHandler<String> handler) {
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).unbindCard(id);
        request(call, handler);
    }

    /**
     * 更新银行卡
     *
     * @param handler 回调函数
     */
    public void updateCard(String account, String bankNumber, String code, ResponseHandler<String> handler) {
        // bankNumber is passed before account, the reverse of this method's parameters.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).withdraw(bankNumber, account, code);
        request(call, handler);
    }

    /**
     * 获取所有优惠券列表
     *
     * @param handler 回调函数
     */
    public void getBankCards(int index, double price, ResponseHandler<List<CardEntity>> handler) {
        // price is turned into Java's double string form, so 12.5 becomes "12.5" and 10 becomes
        // "10.0".
        Call<ApiRespond<List<CardEntity>>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).selectCouponsList(index, price + "");
        request(call, handler);
    }

    /**
     * 绑定银行卡
     *
     * @param handler 回调函数
     */
    public void bindCard(String carName, String shopName, String millionName, String entrenches, ResponseHandler<String> handler) {
        // The four strings are forwarded to bindCard in the same order.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).bindCard(carName, shopName, millionName, entrenches);
        request(call, handler);
    }
}
