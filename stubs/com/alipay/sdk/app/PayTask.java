// Stand-in for Alipay's PayTask (the Alipay billing SDK, not served from Maven Central): no
// payment can be made here, so every payment answers unpaid (resultStatus "4000", failed).
// Only a test's own call to setPaidForTest(true) makes it answer paid ("9000").
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static boolean paid;

    public PayTask(Activity activity) {
    }

    /**
     * For tests only: whether the following payments answer paid.
     */
    public static void setPaidForTest(boolean paidForTest) {
        paid = paidForTest;
    }

    /**
     * Ignores both arguments and never shows Alipay's payment page, unlike the real SDK.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", paid ? "9000" : "4000");
        result.put("memo", paid ? "支付成功" : "支付失败");
        result.put("result", "");
        return result;
    }
}
