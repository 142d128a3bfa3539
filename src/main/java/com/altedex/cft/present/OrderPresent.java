/*
 * Loads a user's orders for OrderActivity and sends takeOver for one id, both through the mine
 * service. Each request passes through XApi's transformer and scheduler and is bound to the
 * activity's lifecycle. Results come back through the activity method of the same name with a
 * success flag and either the bean or the NetError, the other argument being null.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.OrderBody;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.OrderBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.OrderActivity;

public class OrderPresent extends XPresent<OrderActivity> {

    /**
     * The OrderBody goes out as given with the user id, and the OrderBean reply reaches orderList
     * unchanged.
     */
    public void orderList(String userId, OrderBody body) {
        Api.getMineModelService().orderList(userId, body)
                .compose(XApi.<OrderBean>getApiTransformer())
                .compose(XApi.<OrderBean>getScheduler())
                .compose(getV().<OrderBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure null replaces the OrderBean, so the activity must not read it
                        // when the flag is false.
                        getV().orderList(false, null, error);
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        getV().orderList(true, orderBean, null);
                    }
                });
    }

    /**
     * The id is an int here, while OrderInfoPresent takes its id as a String.
     */
    public void takeOver(String userId, int id) {
        Api.getMineModelService().takeOver(userId, id)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().takeOver(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().takeOver(true, baseModel, null);
                    }
                });
    }


}
