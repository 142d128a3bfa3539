/*
 * Fetches the order list for OrderSearchActivity. The user id and request body go to the
 * mine-model service, and the one result or failure comes back through the view's orderList method
 * with a success flag. The response passes the API transformer and scheduler before the activity's
 * lifecycle binding.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.OrderBody;
import com.altedex.cft.mobel.OrderBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.OrderSearchActivity;

public class OrderSearchPresent extends XPresent<OrderSearchActivity> {
    /** 订单列表 */
    public void orderList(String userId, OrderBody body){
        Api.getMineModelService().orderList(userId,body)
                .compose(XApi.<OrderBean>getApiTransformer())
                .compose(XApi.<OrderBean>getScheduler())
                .compose(getV().<OrderBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure passes null for the bean plus the error, and onNext below does
                        // the reverse, so the view gets exactly one of the two.
                        getV().orderList(false,null,error);
                    }

                    @Override
                    public void onNext(OrderBean orderBean) {
                        getV().orderList(true,orderBean,null);
                    }
                });
    }

}
