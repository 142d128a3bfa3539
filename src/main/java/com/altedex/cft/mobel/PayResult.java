package com.altedex.cft.mobel;

import java.util.Map;

/**
 * The map returned by Alipay's PayTask.payV2. resultStatus "9000" means paid.
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
