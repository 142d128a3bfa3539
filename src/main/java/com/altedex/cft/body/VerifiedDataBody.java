/*
 * Holds three strings: a phone number, an identity-card value and a real name. The constructor
 * sets them and setters change them; nothing here checks their format or rejects null.
 */
package com.altedex.cft.body;

public class VerifiedDataBody {

    private String alipayPhone;
    private String idCardMember;
    private String realName;

    /**
     * Order is phone, identity-card value, then name; all three are Strings, so swapping two still
     * compiles.
     */
    public VerifiedDataBody(String alipayPhone, String idCardMember, String realName) {
        this.alipayPhone = alipayPhone;
        this.idCardMember = idCardMember;
        this.realName = realName;
    }

    public String getAlipayPhone() {
        return alipayPhone;
    }

    public void setAlipayPhone(String alipayPhone) {
        this.alipayPhone = alipayPhone;
    }

    public String getIdCardMember() {
        return idCardMember;
    }

    public void setIdCardMember(String idCardMember) {
        this.idCardMember = idCardMember;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }
}
