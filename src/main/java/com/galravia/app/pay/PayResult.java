/*
 * Keeps only resultStatus from the result map. A null map, or one without that key, leaves it
 * null.
 */
package com.galravia.app.pay;

import java.util.Map;

/**
 * The answer of an Alipay payment; resultStatus "9000" means paid.
 */
public class PayResult {

    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult != null) {
            resultStatus = rawResult.get("resultStatus");
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
