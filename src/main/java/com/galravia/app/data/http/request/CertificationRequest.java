/*
 * Builds a multipart form from the certification text fields and local image paths, then sends it
 * through CertificationApi using BaseApi.request, which delivers the outcome to the caller's
 * handler.
 */
package com.galravia.app.data.http.request;

import android.content.Context;

import com.galravia.app.data.http.RetrofitClient;
import com.galravia.app.data.http.api.CertificationApi;
import com.galravia.app.data.http.callback.ResponseHandler;

import java.io.File;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 认证接口请求
 */
public class CertificationRequest extends BaseApi {

    public CertificationRequest(Context context, boolean showLoading) {
        super(context, showLoading);
    }

    /**
     * 提交认证
     *
     * @param callback
     */
    public void submitCertification(String realName, String sex, String birthday, String address,
                                    String idCard, String desc, String workIds, List<String> imgs,
                                    ResponseHandler<String> callback) {
        // Text values go in as plain form parts; workIds is sent as one string, so a caller with
        // several ids joins them before calling.
        MultipartBody.Builder builder = new MultipartBody.Builder()
                .setType(MultipartBody.FORM)
                .addFormDataPart("realName", realName)
                .addFormDataPart("sex", sex)
                .addFormDataPart("birthday", birthday)
                .addFormDataPart("address", address)
                .addFormDataPart("idCard", idCard)
                .addFormDataPart("workIds", workIds)
                .addFormDataPart("descriptions", desc);

        // A null or empty list skips images, leaving a form with only the text parts.
        if (imgs != null && imgs.size() > 0) {
            for (String img : imgs) {
                File file = new File(img);
                // Every image gets a part with the same name "files", once per path; for example,
                // two paths yield two parts, both named files, each carrying its own file name.
                builder.addFormDataPart("files", file.getName(),
                        RequestBody.create(MediaType.parse("image/*"), file));
            }
        }

        MultipartBody multipartBody = builder.build();
        request(RetrofitClient.getInstance(this.context).create(CertificationApi.class)
                .submitCertification(multipartBody), callback);

    }

}
