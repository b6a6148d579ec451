package com.galravia.app.data.http.api;

import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.respond.ApiRespond;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;

/**
 * 用户接口定义
 */
public interface UserApi {

    /**
     * 查询用户信息
     *
     * @return
     */
    @POST("/user/getUserInfo")
    Call<ApiRespond<UserInfoEntity>> getUserInfo();

    /**
     * 上传头像
     *
     * @param file
     * @return
     */
    @Multipart
    @POST("/common/uploadHeadPortrait")
    Call<ApiRespond<String>> uploadHeadPortrait(@Part MultipartBody.Part file);

    /**
     * 登录
     *
     * @param phone 手机号
     * @param pwd   密码
     * @return
     */
    @FormUrlEncoded
    @POST("/user/login")
    Call<ApiRespond<UserInfoEntity>> login(@Field("phone") String phone, @Field("password") String pwd,
                                      @Field("cid") String cid);

    /**
     * 注册
     *
     * @param phone
     * @param password
     * @param role           角色标记
     * @param cid            推送注册ID
     * @param code
     * @param invitationCode
     * @return
     */
    @FormUrlEncoded
    @POST("/user/register")
    Call<ApiRespond<UserInfoEntity>> register(@Field("phone") String phone, @Field("password") String password,
                                         @Field("role") String role, @Field("cid") String cid,
                                         @Field("code") String code, @Field("invitationCode") String invitationCode);

    /**
     * 重置密码
     *
     * @param phone    手机号
     * @param pwd
     * @param smsCode  验证码
     * @return
     */
    @FormUrlEncoded
    @POST("/user/findPwd")
    Call<ApiRespond<String>> resetPassword(@Field("phone") String phone, @Field("newPassword") String pwd,
                                           @Field("code") String smsCode);

    /**
     * 注销
     * @return
     */
    @POST("/user/logout")
    Call<ApiRespond<String>> logout();

}
