package com.altedex.cft.body;

/**
 * Request body holding a single int typeId, fixed at construction with no setter.
 */
public class BuyIntegralBody {
    private int typeId;

    public BuyIntegralBody(int typeId) {
        this.typeId = typeId;
    }
}
