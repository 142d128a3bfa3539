package com.altedex.cft.event;

/**
 * A tap on a usable coupon; opens its product.
 */
public class ConponEvent {
    private int productId;

    public ConponEvent(int productId) {
        this.productId = productId;
    }

    public int getProductId() {
        return productId;
    }
}
