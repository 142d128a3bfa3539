/*
 * Sends one request: the user id and MyGroupBody go to the mine service, the reply passes through
 * XApi's transformer and scheduler, and the subscription is bound to the fragment's lifecycle. The
 * fragment's myGroups receives (true, bean, null) on success or (false, null, error) on failure.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.MyGroupBody;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.tg.fragment.TuanGouFragment;

/**
 * Presenter for TuanGouFragment. It loads the groups list for the given user id and body and
 * returns it as a GoodsListBean.
 */
public class MyGroupPresent extends XPresent<TuanGouFragment> {

    public void myGroups(String userId, MyGroupBody body) {

        Api.getMineModelService().myGroups(userId, body)
                .compose(XApi.<GoodsListBean>getApiTransformer())
                .compose(XApi.<GoodsListBean>getScheduler())
                .compose(getV().<GoodsListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The list is null here, so the fragment has only the flag and the
                        // NetError to go on.
                        getV().myGroups(false, null, error);
                    }

                    @Override
                    public void onNext(GoodsListBean groupBean) {
                        getV().myGroups(true, groupBean, null);
                    }
                });

    }

}
