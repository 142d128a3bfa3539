/*
 * Loads a user's collected goods from the mine service and passes them to
 * CollectionActivity.collectList with a success flag. The view gets the GoodsListBean, or the
 * NetError on failure.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.CollectionActivity;

public class CollectionPresent extends XPresent<CollectionActivity> {

    public void collectList(String userId) {
        // ActInfoPresent.store also returns a GoodsListBean. The chain is bound to the activity
        // lifecycle, so a reply that arrives late is not delivered.
        Api.getMineModelService().collectList(userId)
                .compose(XApi.<GoodsListBean>getApiTransformer())
                .compose(XApi.<GoodsListBean>getScheduler())
                .compose(getV().<GoodsListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().collectList(false,null,error);
                    }

                    @Override
                    public void onNext(GoodsListBean goodsListBean) {
                        getV().collectList(true,goodsListBean,null);
                    }
                });
    }

}
