/*
 * Holds an order id, an after-sales type code and the buyer's notes. They are set together by the
 * constructor and can be changed one by one through setters.
 */
package com.altedex.cft.body;

public class AfterSaleBody {
    private int orderId;
    private int afterSalesType;
    private String buyerSalesNotes;

    /**
     * Stores the values as given: any int and a null notes string are accepted without checks.
     */
    public AfterSaleBody(int orderId, int afterSalesType, String buyerSalesNotes) {
        this.orderId = orderId;
        this.afterSalesType = afterSalesType;
        this.buyerSalesNotes = buyerSalesNotes;
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    public void setAfterSalesType(int afterSalesType) {
        this.afterSalesType = afterSalesType;
    }

    public void setBuyerSalesNotes(String buyerSalesNotes) {
        this.buyerSalesNotes = buyerSalesNotes;
    }

    public int getOrderId() {
        return orderId;
    }

    public int getAfterSalesType() {
        return afterSalesType;
    }

    public String getBuyerSalesNotes() {
        return buyerSalesNotes;
    }
}
