/*
 * Loads three pieces of data for HomeFragment over the network: index settings for a type, the
 * goods list for a user, and push messages for a user. Each method builds one request from a
 * service, passes it through XApi's transformer and scheduler, binds it to the fragment's
 * lifecycle and subscribes. The result comes back through the fragment method of the same name, as
 * (true, bean, null) on success or (false, null, error) on failure. The presenter keeps no state,
 * so calls can come in any order and each repeated call gets its own callback.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.HomeGoodsBean;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.PushMsgBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.home.fragment.HomeFragment;

public class HomePresent extends XPresent<HomeFragment> {

    /**
     * getV() is read as soon as this runs, for the lifecycle binding, so the fragment must already
     * be attached. The type goes to the service unchecked.
     */
    public void indexSetList(int type) {
        Api.getPublicModelService().indexSetList(type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the bean argument is null, so the fragment has to check the
                        // flag before reading it.
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().indexSetList(true, indexSetListBean, null);
                    }
                });
    }


    public void list(String userId) {
        // Goes to the home service, not the public service that serves index settings.
        Api.getHomeModelService().list(userId)
                .compose(XApi.<HomeGoodsBean>getApiTransformer())
                .compose(XApi.<HomeGoodsBean>getScheduler())
                .compose(getV().<HomeGoodsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<HomeGoodsBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().list(false, null, error);
                    }

                    @Override
                    public void onNext(HomeGoodsBean bean) {
                        getV().list(true, bean, null);
                    }
                });
    }

    /**
     * The user id is forwarded as given, with no null or empty check here.
     */
    public void push(String userId) {
        Api.getHomeModelService().push(userId)
                .compose(XApi.<PushMsgBean>getApiTransformer())
                .compose(XApi.<PushMsgBean>getScheduler())
                .compose(getV().<PushMsgBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<PushMsgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().push(false, null, error);
                    }

                    @Override
                    public void onNext(PushMsgBean bean) {
                        getV().push(true, bean, null);
                    }
                });
    }


}
