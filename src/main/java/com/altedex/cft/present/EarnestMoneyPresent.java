/*
 * Presenter for EarnestMoneyActivity that loads, for one user id, the deposit record and the user
 * detail from the mine service. The two requests are independent and may be in flight at the same
 * time. Each reports to its view method of the same name as a success flag plus either the bean or
 * the NetError, with the unused slot null.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.EarnestMoneyBean;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.EarnestMoneyActivity;

public class EarnestMoneyPresent extends XPresent<EarnestMoneyActivity> {

    /**
     * The reply is an EarnestMoneyBean. The lifecycle binding ends the subscription along with the
     * activity, so a late response is not delivered to a finished view.
     */
    public void deposit(String userId) {
        Api.getMineModelService().deposit(userId)
                .compose(XApi.<EarnestMoneyBean>getApiTransformer())
                .compose(XApi.<EarnestMoneyBean>getScheduler())
                .compose(getV().<EarnestMoneyBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<EarnestMoneyBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().deposit(false, null, e);
                    }

                    @Override
                    public void onNext(EarnestMoneyBean bean) {
                        getV().deposit(true, bean, null);
                    }
                });
    }

    public void detail(String userId) {
        // Same user-id-only user-detail request as ConfigGoodsPresent.detail.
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

}
