/*
 * Presenter for GoodsPayActivity that starts payment through three channels, aliPay, wxPay and
 * ylPay, each posting a PayBody for a user to the home service. The requests and their reply types
 * match the methods of the same name in DepositPayPresent; only the receiving view differs. Each
 * result reaches the view as a success flag plus either the reply bean or the NetError, with the
 * other slot null.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.PayBody;
import com.altedex.cft.mobel.AliPayBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.WxPayBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.GoodsPayActivity;

public class GoodsPayPresent extends XPresent<GoodsPayActivity> {

    /**
     * aliPay answers with an AliPayBean and wxPay with a WxPayBean, so each channel has its own
     * success type for the view to read.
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
     * ylPay answers with a bare BaseModel. On failure the view gets false, a null BaseModel and
     * the NetError.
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
