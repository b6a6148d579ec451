package com.galravia.app.data.http.api;

import com.galravia.app.data.entity.BankEntity;
import com.galravia.app.data.entity.CardEntity;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.respond.ListRespond;

import java.util.List;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.POST;

/**
 * 钱包接口定义
 */
public interface PaymentApi {

    /**
     * 绑定银行卡
     *
     * @param realName
     * @param idCard
     * @param bankCardNo
     * @param code
     * @return
     */
    @FormUrlEncoded
    @POST("/userBankCard/bindCard")
    Call<ApiRespond<String>> bindCard(@Field("realName") String realName,
                                      @Field("idCard") String idCard,
                                      @Field("bankCardNo") String bankCardNo,
                                      @Field("code") String code);

    /**
     * 解绑银行卡
     *
     * @param id
     * @return
     */
    @FormUrlEncoded
    @POST("/userBankCard/unbindCard")
    Call<ApiRespond<String>> unbindCard(@Field("userBankCardId") String id);

    /**
     * 获取银行卡列表
     *
     * @param current
     * @return
     */
    @FormUrlEncoded
    @POST("/userBankCard/listUserBankCard")
    Call<ApiRespond<ListRespond<BankEntity>>> listBankCards(@Field("current") int current);

    /**
     * 获取用户优惠券
     *
     * @param currentPage
     * @param states
     * @return
     */
    @FormUrlEncoded
    @POST("/user/myCouponsList")
    Call<ApiRespond<ListRespond<CardEntity>>> listMyCoupons(@Field("current") int currentPage,
                                                            @Field("states") String states);

    /**
     * 提现
     *
     * @param money   提现￥
     * @param id      银行卡id
     * @param smsCode 短信验证码
     * @return
     */
    @FormUrlEncoded
    @POST("/account/withdraw")
    Call<ApiRespond<String>> withdraw(@Field("money") String money,
                                      @Field("userBankCardId") String id,
                                      @Field("code") String smsCode);

    /**
     * 充值/付款
     *
     * @param payClassify 支付类型
     * @param payChannel  支付渠道
     * @param money       金额
     * @param dealNo      订单号
     * @param payCode     付款码
     * @param couponsId   卡券id
     * @param msgId       消息id
     * @return
     */
    @FormUrlEncoded
    @POST("/account/pay")
    Call<ApiRespond<String>> payOrder(@Field("payClassify") int payClassify, @Field("payChannel") int payChannel,
                                      @Field("money") String money, @Field("dealNo") String dealNo,
                                      @Field("payCode") String payCode, @Field("couponsId") String couponsId,
                                      @Field("msgId") String msgId);

    /**
     * 根据金额查询优惠券
     *
     * @param type
     * @param payment
     * @return
     */
    @FormUrlEncoded
    @POST("/user/selectCouponsList")
    Call<ApiRespond<List<CardEntity>>> selectCouponsList(@Field("type") int type, @Field("payment") String payment);

}
