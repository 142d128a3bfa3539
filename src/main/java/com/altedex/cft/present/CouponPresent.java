/*
 * Presenter for CouponActivity with a single request: it fetches a user's coupons from the mine
 * service using the given CouponBody. It reports the CouponBean or the NetError, together with a
 * success flag, to the view's coupons method.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.CouponBody;
import com.altedex.cft.mobel.CouponBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.CouponActivity;

public class CouponPresent extends XPresent<CouponActivity> {

    public void coupons(String userId, CouponBody body) {
        // Uses the same pipeline as ConfigGoodsPresent.coupons. The lifecycle binding ends the
        // subscription when the activity's lifecycle ends, so a late reply is not delivered.
        Api.getMineModelService().coupons(userId,body)
                .compose(XApi.<CouponBean>getApiTransformer())
                .compose(XApi.<CouponBean>getScheduler())
                .compose(getV().<CouponBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CouponBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().coupons(false, null, e);
                    }

                    @Override
                    public void onNext(CouponBean bean) {
                        getV().coupons(true, bean, null);
                    }
                });
    }
}
