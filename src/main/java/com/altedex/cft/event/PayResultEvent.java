package com.altedex.cft.event;

/**
 * Outcome of a WeChat payment, posted by WXPayEntryActivity.
 */
public class PayResultEvent {
    private boolean result;

    public PayResultEvent(boolean result) {
        this.result = result;
    }

    public boolean isResult() {
        return result;
    }
}
