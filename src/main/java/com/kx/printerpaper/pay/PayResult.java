package com.kx.printerpaper.pay;

import java.util.Map;

/**
 * Alipay's answer: the status under resultStatus ("9000" is paid).
 */
public class PayResult {
    private String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) return;
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
