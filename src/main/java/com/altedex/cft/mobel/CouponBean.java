/*
 * Reply listing coupons. Each ties a couponId to a productId, with an amount in couponMoney and an
 * int status.
 */
package com.altedex.cft.mobel;

import java.util.List;

public class CouponBean extends BaseModel {

    private List<Coupon> data;

    public List<Coupon> getData() {
        return data;
    }

    public static class Coupon {
        private int couponId;
        /**
         * This is the product a ConponEvent carries when a usable coupon is tapped.
         */
        private int productId;
        private double couponMoney;
        private int couponStatus;           //1可使用 2已使用 其他已过期

        public int getCouponId() {
            return couponId;
        }

        public int getProductId() {
            return productId;
        }

        public double getCouponMoney() {
            return couponMoney;
        }

        public int getCouponStatus() {
            return couponStatus;
        }
    }
}
