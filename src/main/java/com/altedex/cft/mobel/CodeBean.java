/*
 * Holds a code string with its id, an integer status and an activating flag, all mutable through
 * setters.
 */
package com.altedex.cft.mobel;

public class CodeBean {
    private String code;
    private int codeId;
    private int status;
    private boolean isActivating;

    /**
     * codeId is not a constructor argument, so it reads 0 until setCodeId is called.
     */
    public CodeBean(String code, int status, boolean isActivating) {
        this.code = code;
        this.status = status;
        this.isActivating = isActivating;
    }

    public int getCodeId() {
        return codeId;
    }

    public void setCodeId(int codeId) {
        this.codeId = codeId;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    /**
     * isActivating() and setActivating follow the JavaBeans boolean pattern for a property named
     * "activating".
     */
    public boolean isActivating() {
        return isActivating;
    }

    public void setActivating(boolean activating) {
        isActivating = activating;
    }

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

}
