// Stand-in for Alipay's SDK PayTask (com.alipay.sdk.app), which no registry serves. There is no
// Alipay on the host, so every payment answers "not paid" (resultStatus 6001, cancelled by user).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /**
     * orderInfo and showLoading go unused; Alipay's PayTask carries out the order they describe.
     */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        result.put("memo", "支付未完成");
        result.put("result", "");
        return result;
    }
}
