/*
 * Loads the category data for ClassFragment through a single home-service call and passes the
 * AllGoodsBean or the NetError back to the fragment's initCategory.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.AllGoodsBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.fragment.ClassFragment;

public class AllClassPresent extends XPresent<ClassFragment> {

    /**
     * Loads all categories for the user. The result or error goes to initCategory together with
     * the success flag.
     */
    public void initCategory(String userId) {
        // Because the chain is bound to the fragment's lifecycle, a response that arrives after
        // the fragment is torn down is not delivered to initCategory.
        Api.getHomeModelService().initCategory(userId)
                .compose(XApi.<AllGoodsBean>getApiTransformer())
                .compose(XApi.<AllGoodsBean>getScheduler())
                .compose(getV().<AllGoodsBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AllGoodsBean>() {
                    @Override
                    protected void onFail(NetError error) {getV().initCategory(false,null,error);}
                    @Override
                    public void onNext(AllGoodsBean allGoodsBean) {
                        getV().initCategory(true,allGoodsBean,null);}
                });
    }
}
