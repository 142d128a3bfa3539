/*
 * Reply with one int status for a product: 0 means on sale, and any other value means taken off
 * sale.
 */
package com.altedex.cft.mobel;

public class ProductStatusBean extends BaseModel {

    private ProductStatus data;

    public ProductStatus getData() {
        return data;
    }

    public static class ProductStatus {
        private int status;                 //0在售，其他已下架

        public int getStatus() {
            return status;
        }
    }
}
