/*
 * Adapts Retrofit's Callback to the app's envelope. onResponse and onFailure sort every outcome
 * into onSuccess or onError. Subclasses override those two and call super so that the dialog
 * closes and errors are shown.
 */
package com.galravia.app.data.http.callback;

import android.content.Context;

import com.galravia.app.data.http.respond.ApiRespond;
import com.galravia.app.util.ToastUtils;
import com.galravia.app.widget.ProgressMessageDialog;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

/**
 * Shows the loading dialog while a call runs (when asked), then calls onSuccess for an answer
 * with code 200, or onError(code, message) for a server error; a failed call (no connection,
 * HTTP error, bad JSON) reaches onError with code -1. The error message is shown as a toast.
 */
public class LoadingCallback<T extends ApiRespond<?>> implements Callback<T> {

    private Context context;
    private ProgressMessageDialog dialog;

    public LoadingCallback(Context context, boolean showLoading) {
        this.context = context;
        if (showLoading) {
            // The dialog appears in the constructor, before the call is even enqueued.
            dialog = new ProgressMessageDialog(context);
            dialog.showMessage("加载中...");
        }
    }

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        T body = response.body();
        // An HTTP failure or a missing body gives code -1. For a 404 the toast reads
        // 服务器异常（404），请稍后重试.
        if (!response.isSuccessful() || body == null) {
            onError(-1, "服务器异常（" + response.code() + "），请稍后重试");
        } else if (body.getCode() == 200) {
            onSuccess(response);
        } else {
            onError(body.getCode(), body.getMessage());
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        onError(-1, "网络请求失败，请检查网络后重试");
    }

    /**
     * An override that skips super leaves the loading dialog open.
     */
    public void onSuccess(Response<T> response) {
        dismiss();
    }

    public void onError(int code, String message) {
        dismiss();
        ToastUtils.showToast(context, message);
    }

    private void dismiss() {
        // Checking for null and for isShowing makes a second dismiss, or a callback built without
        // a dialog, do nothing.
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }
}
