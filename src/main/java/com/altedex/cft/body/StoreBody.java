package com.altedex.cft.body;

/**
 * Goods of one store; productId, when not empty, is the product to leave out.
 */
public class StoreBody {
    private String productId;
    private String storeId;

    public StoreBody(String productId, String storeId) {
        this.productId = productId;
        this.storeId = storeId;
    }
}
