package com.altedex.cft.body;

/**
 * Request body with a phone and a code, both set only by the constructor.
 */
public class LoginBody {
    private String phone;
    private String code;

    public LoginBody(String phone, String code) {
        this.phone = phone;
        this.code = code;
    }
}
