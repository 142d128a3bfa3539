package com.altedex.cft.body;

/**
 * status "" for all orders, "2" for those awaiting receipt, "3" for finished ones.
 */
public class OrderBody {
    private String status;
    private String productName;

    public OrderBody(String status, String productName) {
        this.status = status;
        this.productName = productName;
    }
}
