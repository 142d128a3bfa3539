package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.OrderInfoBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.OrderInfoActivity;

/**
 * Presenter for OrderInfoActivity. It fetches a single order by id for the given user.
 */
public class OrderInfoPresent extends XPresent<OrderInfoActivity> {

    /**
     * This is the service's two-argument detail, distinct from the one-argument user detail that
     * takes only the user id.
     */
    public void detail(String userId, String id) {

        Api.getMineModelService().detail(userId, id)
                .compose(XApi.<OrderInfoBean>getApiTransformer())
                .compose(XApi.<OrderInfoBean>getScheduler())
                .compose(getV().<OrderInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<OrderInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }

                    @Override
                    public void onNext(OrderInfoBean orderInfoBean) {
                        getV().detail(true, orderInfoBean, null);
                    }
                });

    }

}
