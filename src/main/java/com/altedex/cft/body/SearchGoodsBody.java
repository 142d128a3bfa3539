/*
 * Request body holding the product name to search for, fixed at construction.
 */
package com.altedex.cft.body;

public class SearchGoodsBody {
    private String productName;

    public SearchGoodsBody(String productName) {
        this.productName = productName;
    }
}
