// Stand-in for the Alipay payment SDK's PayTask (com.alipay.sdk), which no registry here serves.
// Nothing is paid: payV2 answers resultStatus "6001" (cancelled by the user) unless a test's own
// call to setResultStatus sets another status.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static String resultStatus = "6001";

    /** Test hook: the resultStatus every payment answers with ("9000" is paid); null restores "6001". */
    public static synchronized void setResultStatus(String status) {
        resultStatus = status == null ? "6001" : status;
    }

    public PayTask(Activity activity) {
    }

    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        synchronized (PayTask.class) {
            result.put("resultStatus", resultStatus);
        }
        result.put("result", "");
        result.put("memo", "");
        return result;
    }
}
