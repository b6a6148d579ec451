/*
 * Wraps UserApi calls for fetching the profile, uploading an avatar, logging in, registering,
 * resetting a password and logging out, each sent through BaseApi.request. The password for login,
 * register and reset goes through SafeCrypto.encryptSafely before it is put in the request, and
 * login and register also send the push registration ID as cid. For getUserInfo, login and
 * register, an inner handler first runs the base ResponseHandler behaviour, then updates local
 * state, and only then forwards to the caller's handler. Login and register save the user,
 * remember the phone and re-initialise RetrofitClient with the returned user before the caller is
 * told of success.
 */
package com.galravia.app.data.http.request;

import android.content.Context;

import com.galravia.app.data.entity.UserInfoEntity;
import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.api.UserApi;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.local.AppPreferences;
import com.galravia.app.data.local.UserManager;
import com.galravia.app.util.LogUtils;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.util.crypto.SafeCrypto;

import java.io.File;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class UserRequest extends BaseApi {

    public UserRequest(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    /**
     * 获取登录人资料
     *
     * @param callback
     */
    public void getUserInfo(final ResponseHandler<UserInfoEntity> callback) {
        // Saving happens before callback.onSuccess, so the caller can already read the new user
        // from UserManager inside its callback; null data skips the save but is still forwarded as
        // a success.
        request(RetrofitClient.getInstance(this.context).create(UserApi.class).getUserInfo(),
                new ResponseHandler<UserInfoEntity>() {

                    @Override
                    public void onError(int errorType, String errorMsg) {
                        super.onError(errorType, errorMsg);
                        callback.onError(errorType, errorMsg);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity data) {
                        super.onSuccess(data);
                        if (data != null) {
                            UserManager.getInstance(UserRequest.this.context).saveUser(data);
                        }
                        callback.onSuccess(data);
                    }
                });
    }

    /**
     * 上传头像
     *
     * @param filePath
     * @param callback
     */
    public void uploadHeadPortrait(String filePath, ResponseHandler<String> callback) {
        File file = new File(filePath);
        // The content type is always image/png whatever the file's real format, and the part is
        // named "file" with the file's own name as filename.
        RequestBody requestBody = RequestBody.create(MediaType.parse("image/png"), file);
        MultipartBody.Part body = MultipartBody.Part.createFormData("file", file.getName(), requestBody);
        request(RetrofitClient.getInstance(this.context).create(UserApi.class).uploadHeadPortrait(body), callback);
    }

    /**
     * 登录
     *
     * @param phone
     * @param password
     * @param callback
     */
    public void login(String phone, String password, final ResponseHandler<UserInfoEntity> callback) {
        // 推送注册ID
        String cid = com.xiaomi.mipush.sdk.MiPushClient.getRegId(this.context);
        LogUtils.log("RegId = " + cid);
        // The transformed value is what travels in the "password" field; register and
        // resetPassword apply the same call, so they must stay matched with this one.
        String md5Pwd = SafeCrypto.encryptSafely(password);
        request(RetrofitClient.getInstance(this.context).create(UserApi.class).login(phone, md5Pwd, cid),
                new ResponseHandler<UserInfoEntity>() {
                    @Override
                    public void onError(int errorType, String errorMsg) {
                        super.onError(errorType, errorMsg);
                        callback.onError(errorType, errorMsg);
                    }

                    @Override
                    public void onSuccess(UserInfoEntity data) {
                        super.onSuccess(data);
                        // A null user shows a toast and reaches the caller as an error. Register
                        // differs: it forwards null.
                        if (data == null) {
                            ToastUtils.showToast(UserRequest.this.context, "登录失败，请重试");
                            callback.onError(-1, "登录失败，请重试");

                        } else {
                            // The order here is save the user, store the phone, re-initialise
                            // RetrofitClient, then notify the caller, so the caller's onSuccess
                            // already runs with session state set up.
                            UserManager.getInstance(UserRequest.this.context).saveUser(data);
                            AppPreferences.getInstance(UserRequest.this.context).setLastPhone(data.getPhone());
                            RetrofitClient.getInstance(UserRequest.this.context).initRetrofit(data);
                            callback.onSuccess(data);
                        }
                    }
                });
    }

    /**
     * 注册
     *
     * @param phone
     * @param password
     * @param role
     * @param code
     * @param invitationCode
     * @param callback
     */
    public void register(String phone, String password, String role, String code,
                         String invitationCode, final ResponseHandler<UserInfoEntity> callback) {
        // 推送注册ID
        String cid = com.xiaomi.mipush.sdk.MiPushClient.getRegId(this.context);
        // Only the password is transformed; code and invitationCode are passed through unchanged.
        String md5Pwd = SafeCrypto.encryptSafely(password);
        request(RetrofitClient.getInstance(this.context).create(UserApi.class).register(phone, md5Pwd, role, cid,
                code, invitationCode), new ResponseHandler<UserInfoEntity>() {

            @Override
            public void onError(int errorType, String errorMsg) {
                super.onError(errorType, errorMsg);
                callback.onError(errorType, errorMsg);
            }

            @Override
            public void onSuccess(UserInfoEntity data) {
                super.onSuccess(data);
                // Does the same three session steps as login, in the same order, and only when the
                // server returned a user.
                if (data != null) {
                    UserManager.getInstance(UserRequest.this.context).saveUser(data);
                    AppPreferences.getInstance(UserRequest.this.context).setLastPhone(data.getPhone());
                    RetrofitClient.getInstance(UserRequest.this.context).initRetrofit(data);
                }
                callback.onSuccess(data);
            }
        });
    }

    /**
     * 重置密码
     *
     * @param phone
     * @param password
     * @param code
     * @param callback
     */
    public void resetPassword(String phone, String password, String code, ResponseHandler<String> callback) {
        // The new password is sent in the "newPassword" field after the same transform used for
        // login, and code carries the SMS code.
        String md5Pwd = SafeCrypto.encryptSafely(password);
        request(RetrofitClient.getInstance(this.context).create(UserApi.class).resetPassword(phone, md5Pwd, code),
                callback);
    }

    /**
     * 退出登录
     *
     * @param callback
     */
    public void logout(ResponseHandler<String> callback) {
        // Only the request is sent; no UserManager or preference data is cleared here, so any
        // local sign-out cleanup is left to the caller's handler.
        request(RetrofitClient.getInstance(this.context).create(UserApi.class).logout(),
                callback);
    }

}
