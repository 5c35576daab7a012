// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk.app; not served by any registry here).
// A billing stand-in: there is no Alipay here, so every payment answers unpaid (resultStatus "6001",
// the user left the payment; success would be "9000", which this class never gives).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "6001");
        return result;
    }
}
