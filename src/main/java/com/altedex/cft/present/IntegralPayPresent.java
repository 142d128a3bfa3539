/*
 * Drives IntegralBuyActivity: it loads the points types for a user, sends a buyPoints request
 * whose reply is a DepositPayBean, and makes three pay calls, aliPay, wxPay and ylPay, each with a
 * PayBody. The points calls go to the mine service and the three pay calls to the home service.
 * Every request passes through XApi's transformer and scheduler and is bound to the activity's
 * lifecycle before subscribing. Each result returns through the activity method of the same name,
 * with the bean on success or the NetError on failure and the other argument null. Nothing here
 * orders purchase and payment; any sequencing lives in the activity.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.BuyIntegralBody;
import com.altedex.cft.body.PayBody;
import com.altedex.cft.mobel.AliPayBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.DepositPayBean;
import com.altedex.cft.mobel.PointsTypeBean;
import com.altedex.cft.mobel.WxPayBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.IntegralBuyActivity;

public class IntegralPayPresent extends XPresent<IntegralBuyActivity> {

    /**
     * getV() is read at once for the lifecycle binding, so the activity must be attached when this
     * is called.
     */
    public void pointsType(String userId) {

        Api.getMineModelService().pointsType(userId)
                .compose(XApi.<PointsTypeBean>getApiTransformer())
                .compose(XApi.<PointsTypeBean>getScheduler())
                .compose(getV().<PointsTypeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<PointsTypeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().pointsType(false, null, error);
                    }

                    @Override
                    public void onNext(PointsTypeBean pointsTypeBean) {
                        getV().pointsType(true, pointsTypeBean, null);
                    }
                });

    }

    /**
     * The body goes out as given with the user id, and the DepositPayBean reply reaches the
     * activity unchanged.
     */
    public void buyPoints(String userId, BuyIntegralBody body) {

        Api.getMineModelService().buyPoints(userId, body)
                .compose(XApi.<DepositPayBean>getApiTransformer())
                .compose(XApi.<DepositPayBean>getScheduler())
                .compose(getV().<DepositPayBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<DepositPayBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed request passes null as the bean, so the activity must not read
                        // it when the flag is false.
                        getV().buyPoints(false, null, error);
                    }

                    @Override
                    public void onNext(DepositPayBean depositPayBean) {
                        getV().buyPoints(true, depositPayBean, null);
                    }
                });

    }

    /**
     * Only fetches an AliPayBean; nothing in this presenter acts on it, so whatever follows is up
     * to the activity.
     */
    public void aliPay(String userId, PayBody body) {

        Api.getHomeModelService().aliPay(userId, body)
                .compose(XApi.<AliPayBean>getApiTransformer())
                .compose(XApi.<AliPayBean>getScheduler())
                .compose(getV().<AliPayBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AliPayBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().aliPay(false, null, error);
                    }

                    @Override
                    public void onNext(AliPayBean aliPayBean) {
                        getV().aliPay(true, aliPayBean, null);
                    }
                });

    }

    /**
     * Same shape as aliPay but typed to WxPayBean, so each pay call hands the activity a different
     * bean type.
     */
    public void wxPay(String userId, PayBody body) {

        Api.getHomeModelService().wxPay(userId, body)
                .compose(XApi.<WxPayBean>getApiTransformer())
                .compose(XApi.<WxPayBean>getScheduler())
                .compose(getV().<WxPayBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<WxPayBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().wxPay(false, null, error);
                    }

                    @Override
                    public void onNext(WxPayBean wxPayBean) {
                        getV().wxPay(true, wxPayBean, null);
                    }
                });

    }

    /**
     * Unlike the other two pay calls, the reply is just a BaseModel, so the activity gets no
     * call-specific payload.
     */
    public void ylPay(String userId, PayBody body) {
        Api.getHomeModelService().ylPay(userId, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().ylPay(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().ylPay(true, baseModel, null);
                    }
                });
    }

}
