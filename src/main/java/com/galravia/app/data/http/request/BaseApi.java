/*
 * Turns a Retrofit Call into an asynchronous request and forwards its outcome to a caller's
 * handler. Subclasses build a Call through RetrofitClient using the stored context and pass it to
 * request or requestList. Both enqueue a LoadingCallback built with the same context and
 * showLoading flag, let it act first on success or error, and then unwrap the ApiRespond envelope
 * for the handler.
 */
package com.galravia.app.data.http.request;

import android.content.Context;

import com.galravia.app.data.http.callback.ListResponseHandler;
import com.galravia.app.data.http.callback.LoadingCallback;
import com.galravia.app.data.http.callback.ResponseHandler;
import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.data.http.respond.ListRespond;

import retrofit2.Call;
import retrofit2.Response;

public class BaseApi {

    /**
     * Used both by subclasses to obtain RetrofitClient and to build each LoadingCallback.
     */
    protected Context context;
    /**
     * Passed into every LoadingCallback, and its effect lies in that class.
     */
    protected boolean showLoading;

    public BaseApi(Context context, boolean showLoading) {
        this.context = context;
        this.showLoading = showLoading;
    }

    /**
     * 请求
     *
     * @param call    返回的Call
     * @param handler 回调接口
     * @param <E>     类型
     */
    protected <E> void request(Call<ApiRespond<E>> call, final ResponseHandler<E> handler) {
        LoadingCallback<ApiRespond<E>> callback = new LoadingCallback<ApiRespond<E>>(context, showLoading) {
            @Override
            public void onSuccess(Response<ApiRespond<E>> response) {
                // The LoadingCallback's own success handling runs before the handler sees the
                // result.
                super.onSuccess(response);
                handler.onSuccess(response.body().getResult());
            }

            @Override
            public void onError(int code, String description) {
                super.onError(code, description);
                handler.onError(code, description);
            }
        };
        // enqueue returns at once, and the handler is called later from the callback.
        call.enqueue(callback);
    }

    /**
     * 请求
     *
     * @param call    返回的Call
     * @param handler 回调接口
     * @param <E>     类型
     */
    protected <E> void requestList(Call<ApiRespond<ListRespond<E>>> call, final ListResponseHandler<E> handler) {
        LoadingCallback<ApiRespond<ListRespond<E>>> callback = new LoadingCallback<ApiRespond<ListRespond<E>>>(context, showLoading) {
            @Override
            public void onSuccess(Response<ApiRespond<ListRespond<E>>> response) {
                super.onSuccess(response);
                // Unwraps twice, first ApiRespond and then ListRespond, and passes only getRecords
                // on. Other ListRespond fields do not reach the handler.
                handler.onSuccess(response.body().getResult().getRecords());
            }

            @Override
            public void onError(int code, String description) {
                super.onError(code, description);
                handler.onError(code, description);
            }
        };
        call.enqueue(callback);
    }
}
