/*
 * Request body holding only an openId, set once by its constructor.
 */
package com.altedex.cft.body;

public class OtherLoginBody {
    private String openId;

    public OtherLoginBody(String openId) {
        this.openId = openId;
    }
}
