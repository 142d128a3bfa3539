package com.altedex.cft.mobel;

/**
 * data is the Alipay order string handed to PayTask.payV2.
 */
public class AliPayBean extends BaseModel {

    private String data;

    public String getData() {
        return data;
    }
}
