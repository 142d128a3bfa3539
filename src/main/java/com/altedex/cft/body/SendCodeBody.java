package com.altedex.cft.body;

/**
 * type 0 asks a code for login, 1 for binding a phone.
 */
public class SendCodeBody {
    private String phone;
    private int type;

    public SendCodeBody(String phone, int type) {
        this.phone = phone;
        this.type = type;
    }
}
