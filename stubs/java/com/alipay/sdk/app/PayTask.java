/*
 * Stand-in for the Alipay SDK (a billing service, not served here). It pays nothing: an empty
 * order is refused as bad parameters (4001), any other order ends as cancelled by the user (6001),
 * never paid (9000).
 */
package com.alipay.sdk.app;

import android.app.Activity;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        if (TextUtils.isEmpty(orderInfo)) {
            result.put("resultStatus", "4001");
            result.put("memo", "订单参数错误(" + EnvUtils.env + ")");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消(" + EnvUtils.env + ")");
        }
        result.put("result", "");
        return result;
    }
}
