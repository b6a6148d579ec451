/*
 * Runs an Alipay payment for an order string and reports the outcome through PayCallback. pay
 * starts a new thread that calls the blocking payV2 and posts the result map to a Handler. The
 * handler's handleMessage maps the result status to one callback. The Handler is created with the
 * object, so it is tied to the Looper of the thread that constructs AliPay, and callbacks run on
 * that thread.
 */
package com.galravia.app.pay;

import android.app.Activity;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import com.alipay.sdk.app.PayTask;
import com.galravia.app.util.LogUtils;

import java.util.Map;

public class AliPay {


    private Activity activity;

    PayCallback callback;

    public AliPay(Activity activity, PayCallback callback) {
        this.activity = activity;
        this.callback = callback;
    }


    public void pay(final String orderInfo) {
        Runnable payRunnable = new Runnable() {
            @Override
            public void run() {
                PayTask alipay = new PayTask(AliPay.this.activity);
                Map<String, String> result = alipay.payV2(orderInfo, true);
                LogUtils.log("支付宝返回map = " + result.toString());
                // what = 1 marks a payment result; handleMessage ignores every other code.
                Message msg = new Message();
                msg.what = 1;
                msg.obj = result;
                handler.sendMessage(msg);
            }
        };
        // pays on a worker thread; the result is posted back to the handler
        Thread payThread = new Thread(payRunnable);
        payThread.start();
    }


    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case 1:
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultStatus = payResult.getResultStatus();
                    // Status "9000" calls onSuccess, "8000" calls onCancel, and any other status,
                    // null included, calls onFailure. A null callback drops the result.
                    if (TextUtils.equals(resultStatus, "9000")) {
                        if (callback != null) {
                            callback.onSuccess();
                        }
                    } else if (TextUtils.equals(resultStatus, "8000")) {
                        if (callback != null) {
                            callback.onCancel();
                        }
                    } else {
                        if (callback != null) {
                            callback.onFailure();
                        }
                    }
                    break;
                default:
                    break;
            }
        }
    };

    public interface PayCallback {
        void onSuccess();

        void onCancel();

        void onFailure();
    }
}
