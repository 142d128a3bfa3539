/*
 * Sends a StoreBody for a user to the home service's store call and hands the result back to
 * ActInfoActivity.store. The view gets a success flag with either the GoodsListBean or the
 * NetError. The presenter keeps no state, so each call runs its own request.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.StoreBody;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.home.activity.ActInfoActivity;

public class ActInfoPresent extends XPresent<ActInfoActivity> {

    public void store(String userId,StoreBody storeBody) {
        // Binding to the view lifecycle comes last in the chain, so the whole subscription ends
        // together with the activity.
        Api.getHomeModelService().store(userId,storeBody)
                .compose(XApi.<GoodsListBean>getApiTransformer())
                .compose(XApi.<GoodsListBean>getScheduler())
                .compose(getV().<GoodsListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().store(false,null,error);
                    }

                    @Override
                    public void onNext(GoodsListBean data) {
                        getV().store(true,data,null);
                    }
                });
    }

}
