/*
 * Request body carrying a phone number, a code and an openId, all set only by the constructor.
 */
package com.altedex.cft.body;

public class BindPhoneBody {
    private String phone;
    private String code;
    private String openId;

    public BindPhoneBody(String phone, String code, String openId) {
        this.phone = phone;
        this.code = code;
        this.openId = openId;
    }
}
