/*
 * Presenter for DepositPayActivity that fetches a product deposit and starts payment through one
 * of three channels. productDeposit loads a DepositPayBean for a user and an id. aliPay, wxPay and
 * ylPay each post a PayBody to the home service and get back a channel-specific bean, or a bare
 * BaseModel in the case of ylPay. Every call goes through the API transformer, the scheduler and
 * the view's lifecycle binding, then reports to the view method of the same name as a success flag
 * plus either the bean or the NetError. The presenter stores nothing, so the view decides which
 * pay method to call and when.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.PayBody;
import com.altedex.cft.mobel.AliPayBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.DepositPayBean;
import com.altedex.cft.mobel.WxPayBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.DepositPayActivity;

public class DepositPayPresent extends XPresent<DepositPayActivity> {

    /**
     * The reply has the same DepositPayBean type that ConfigGoodsPresent.saveOrder returns.
     */
    public void productDeposit(String userId, String id) {
        Api.getHomeModelService().productDeposit(userId,id)
                .compose(XApi.<DepositPayBean>getApiTransformer())
                .compose(XApi.<DepositPayBean>getScheduler())
                .compose(getV().<DepositPayBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DepositPayBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().productDeposit(false, null, e);
                    }

                    @Override
                    public void onNext(DepositPayBean bean) {
                        getV().productDeposit(true, bean, null);
                    }
                });
    }


    /**
     * Same request and callbacks as GoodsPayPresent.aliPay; the two presenters differ only in the
     * view they report to.
     */
    public void aliPay(String userId, PayBody body) {
        Api.getHomeModelService().aliPay(userId, body)
                .compose(XApi.<AliPayBean>getApiTransformer())
                .compose(XApi.<AliPayBean>getScheduler())
                .compose(getV().<AliPayBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AliPayBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().aliPay(false, null, e);
                    }

                    @Override
                    public void onNext(AliPayBean bean) {
                        getV().aliPay(true, bean, null);
                    }
                });
    }

    public void wxPay(String userId, PayBody body) {
        Api.getHomeModelService().wxPay(userId,body)
                .compose(XApi.<WxPayBean>getApiTransformer())
                .compose(XApi.<WxPayBean>getScheduler())
                .compose(getV().<WxPayBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WxPayBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().wxPay(false, null, e);
                    }

                    @Override
                    public void onNext(WxPayBean bean) {
                        getV().wxPay(true, bean, null);
                    }
                });
    }

    /**
     * ylPay gets back only a BaseModel, unlike aliPay and wxPay, so on success the view has no
     * channel-specific bean to work with.
     */
    public void ylPay(String userId, PayBody body) {
        Api.getHomeModelService().ylPay(userId,body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().ylPay(false, null, e);
                    }

                    @Override
                    public void onNext(BaseModel bean) {
                        getV().ylPay(true, bean, null);
                    }
                });
    }


}
