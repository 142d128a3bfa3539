/*
 * Presenter for ConfigGoodsActivity that runs five independent network requests: the user's
 * addresses, coupons and user detail, saving an order, and a direct request. Each method takes a
 * request Observable from the mine or home service and applies the library's API transformer, then
 * the scheduler, then the view's lifecycle binding. It then subscribes an ApiSubscriber whose two
 * callbacks forward to the view method of the same name. That view method receives a success flag
 * with either the response bean or the NetError, and the other slot is null. No state is kept
 * here, so the requests can be made in any order, and their results arrive in whatever order the
 * server answers.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.CouponBody;
import com.altedex.cft.body.DirectBody;
import com.altedex.cft.body.SaveOrderBody;
import com.altedex.cft.mobel.AddressBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.CouponBean;
import com.altedex.cft.mobel.DepositPayBean;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.ConfigGoodsActivity;

public class ConfigGoodsPresent extends XPresent<ConfigGoodsActivity> {

    public void addressList(String userId) {
        // getV() is called while the chain is being built, before any response exists, so the
        // presenter must already be attached to its view when this runs.
        Api.getMineModelService().addressList(userId)
                .compose(XApi.<AddressBean>getApiTransformer())
                .compose(XApi.<AddressBean>getScheduler())
                .compose(getV().<AddressBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AddressBean>() {
                    // On the failure path the view gets false, a null bean and the error, so only
                    // the error argument carries data here.
                    @Override
                    protected void onFail(NetError e) {
                        getV().addressList(false, null, e);
                    }

                    @Override
                    public void onNext(AddressBean bean) {
                        getV().addressList(true, bean, null);
                    }
                });
    }

    /**
     * Sends the same CouponBody-based coupon request as CouponPresent.coupons; only the view that
     * receives the result differs.
     */
    public void coupons(String userId, CouponBody body) {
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

    public void detail(String userId) {
        // User-id-only user detail from the mine service. GoodsInfoPresent.detail is a different,
        // id-based request on the home service.
        Api.getMineModelService().detail(userId)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().detail(false, null, e);
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        getV().detail(true, bean, null);
                    }
                });
    }

    /**
     * Unlike the other requests in this class, the order is saved through the home service and
     * takes both a user id and an id. The success reply is a DepositPayBean, the same type that
     * DepositPayPresent.productDeposit returns.
     */
    public void saveOrder(String userId,String id,SaveOrderBody body) {
        Api.getHomeModelService().saveOrder(userId,id,body)
                .compose(XApi.<DepositPayBean>getApiTransformer())
                .compose(XApi.<DepositPayBean>getScheduler())
                .compose(getV().<DepositPayBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DepositPayBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().saveOrder(false, null, e);
                    }

                    @Override
                    public void onNext(DepositPayBean bean) {
                        getV().saveOrder(true, bean, null);
                    }
                });
    }

    /**
     * The direct request answers with a plain BaseModel, so on success the view receives that base
     * reply rather than a dedicated bean type.
     */
    public void direct(String userId, DirectBody body) {
        Api.getMineModelService().direct(userId,body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().direct(false, null, e);
                    }

                    @Override
                    public void onNext(BaseModel bean) {
                        getV().direct(true, bean, null);
                    }
                });
    }

}
