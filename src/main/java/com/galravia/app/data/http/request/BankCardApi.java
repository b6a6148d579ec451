/*
 * Wraps the payment, bank-card and coupon endpoints of PaymentApi. Each method creates a Call from
 * RetrofitClient and hands it to the inherited request or requestList. Paged lists reach the
 * handler as their records only, and single results arrive as the unwrapped ApiRespond result.
 */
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
     * 充值/付款
     *
     * @param handler 回调函数
     */
    public void pay(int payClassify, int payChannel, String money, String dealNo, String payCode, String couponsId, String msgId, ResponseHandler<String> handler) {
        // All seven values are forwarded unchanged. payClassify and payChannel go as ints and the
        // amount as the caller's string, so no rounding or formatting happens here.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).payOrder(payClassify, payChannel, money, dealNo, payCode, couponsId, msgId);
        request(call, handler);
    }

    /**
     * 获取银行卡列表
     *
     * @param handler 回调函数
     */
    public void getBank(int current, ListResponseHandler<BankEntity> handler) {
        // Paged by current. The handler receives the records only.
        Call<ApiRespond<ListRespond<BankEntity>>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).listBankCards(current);
        requestList(call, handler);
    }

    /**
     * 获取用户优惠券
     *
     * @param handler 回调函数
     */
    public void getCoupons(String states, int current, ListResponseHandler<CardEntity> handler) {
        // listMyCoupons takes current before states, the reverse of this method's parameter order.
        Call<ApiRespond<ListRespond<CardEntity>>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).listMyCoupons(current, states);
        requestList(call, handler);
    }

    /**
     * 删除银行卡
     *
     * @param handler 回调函数
     */
    public void deleteCard(String id, ResponseHandler<String> handler) {
        // Unbinding is a plain call keyed by the card id, and success delivers the server's String
        // result.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).unbindCard(id);
        request(call, handler);
    }

    /**
     * 提现
     *
     * @param handler 回调函数
     */
    public void withdraw(String cardId, String money, String code, ResponseHandler<String> handler) {
        // PaymentApi.withdraw takes money before cardId, the reverse of this method's parameter
        // order, and code is passed last.
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).withdraw(money, cardId, code);
        request(call, handler);
    }

    /**
     * 获取所有优惠券列表
     *
     * @param handler 回调函数
     */
    public void selectCoupons(int type, double price, ResponseHandler<List<CardEntity>> handler) {
        // price is turned into text by string concatenation, so 25.5 is sent as "25.5" and a whole
        // amount such as 100 as "100.0". This call returns a plain List, so it uses request rather
        // than requestList.
        Call<ApiRespond<List<CardEntity>>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).selectCouponsList(type, price + "");
        request(call, handler);
    }

    /**
     * 绑定银行卡
     *
     * @param handler 回调函数
     */
    public void bindCard(String realName, String idCard, String bankCardNo, String code, ResponseHandler<String> handler) {
        Call<ApiRespond<String>> call = RetrofitClient.getInstance(context).create(PaymentApi.class).bindCard(realName, idCard, bankCardNo, code);
        request(call, handler);
    }
}
