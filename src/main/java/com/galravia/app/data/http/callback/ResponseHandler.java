/*
 * Base for result callbacks. Every method either does nothing or logs, so a subclass overrides
 * only the outcomes it needs.
 */
package com.galravia.app.data.http.callback;

import com.galravia.app.util.LogUtils;

/**
 * Receives the unwrapped result of a request. onError runs for a server error or a failed call
 * (the message is already shown by LoadingCallback) and hands on to onFailure.
 */
public class ResponseHandler<T> {

    public void onSuccess(T data) {
    }

    public void onError(int code, String message) {
        // Overriding onFailure catches both error paths, while overriding onError without calling
        // super skips the log.
        onFailure(code, message);
    }

    public void onFailure(int code, String message) {
        LogUtils.log("请求失败 code = " + code + ", message = " + message);
    }
}
