/*
 * Request body for saving an order. It is filled through one setter per field and has no
 * constructor, so any field never set keeps its default: 0 for the numbers and null for the text
 * fields and skus. The money fields are doubles, so a caller should pass values that are already
 * rounded for display. Each skus entry is a SkusBean pairing a specification name id with a value
 * id.
 */
package com.altedex.cft.body;

import java.util.List;

/**
 * The amounts are worked out by ConfigGoodsActivity. address is the label text shown there.
 */
public class SaveOrderBody {
    private double actualPayAmount;
    private int addressId;
    private String address;
    private String buyerNotes;
    /**
     * Stays 0 unless setCouponId is called.
     */
    private int couponId;
    private double frontAmount;
    private double preferentialAmount;
    private int productCount;
    private String userName;
    private String userPhone;
    /**
     * One SkusBean per specification row. Its ids are Strings, while addressId and couponId here
     * are ints.
     */
    private List<SkusBean> skus;

    public void setActualPayAmount(double actualPayAmount) {
        this.actualPayAmount = actualPayAmount;
    }

    public void setAddressId(int addressId) {
        this.addressId = addressId;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setBuyerNotes(String buyerNotes) {
        this.buyerNotes = buyerNotes;
    }

    public void setCouponId(int couponId) {
        this.couponId = couponId;
    }

    public void setFrontAmount(double frontAmount) {
        this.frontAmount = frontAmount;
    }

    public void setPreferentialAmount(double preferentialAmount) {
        this.preferentialAmount = preferentialAmount;
    }

    public void setProductCount(int productCount) {
        this.productCount = productCount;
    }

    public void setUserName(String userName) {
        this.userName = userName;
    }

    public void setUserPhone(String userPhone) {
        this.userPhone = userPhone;
    }

    public void setSkus(List<SkusBean> skus) {
        this.skus = skus;
    }

    /**
     * One chosen specification value.
     */
    public static class SkusBean {
        private String proNameId;
        private String proValueId;

        public SkusBean(String proNameId, String proValueId) {
            this.proNameId = proNameId;
            this.proValueId = proValueId;
        }
    }
}
