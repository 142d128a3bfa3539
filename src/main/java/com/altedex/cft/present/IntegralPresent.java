/*
 * Feeds IntegralActivity two separate requests to the mine service: a user's points list and the
 * user's detail. Both run through XApi's transformer and scheduler and are bound to the activity's
 * lifecycle. Results come back through the method of the same name as (true, bean, null) or
 * (false, null, error). The calls share nothing, so their callbacks may arrive in either order.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.IntegralBean;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.IntegralActivity;

public class IntegralPresent extends XPresent<IntegralActivity> {

    /**
     * The reply is an IntegralBean, handed to the activity's pointsList as received.
     */
    public void pointsList(String userId) {

        Api.getMineModelService().pointsList(userId)
                .compose(XApi.<IntegralBean>getApiTransformer())
                .compose(XApi.<IntegralBean>getScheduler())
                .compose(getV().<IntegralBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IntegralBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().pointsList(false, null, error);
                    }

                    @Override
                    public void onNext(IntegralBean integralBean) {
                        getV().pointsList(true, integralBean, null);
                    }
                });

    }

    /**
     * Same one-argument service call as MinePresent.detail, giving a UserBean for the user id.
     */
    public void detail(String userId) {

        Api.getMineModelService().detail(userId)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        getV().detail(true, userBean, null);
                    }
                });

    }

}
