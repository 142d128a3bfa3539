/*
 * Wraps one coupon status int; its accessors are named getStatus and setStatus although the field
 * is couponStatus.
 */
package com.altedex.cft.body;

public class CouponBody {

    private int couponStatus;

    public CouponBody(int couponStatus) {
        this.couponStatus = couponStatus;
    }

    public int getStatus() {
        return couponStatus;
    }

    public void setStatus(int couponStatus) {
        this.couponStatus = couponStatus;
    }
}
