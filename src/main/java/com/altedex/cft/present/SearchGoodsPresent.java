/*
 * Runs a goods search for GoodsSearchActivity. The user id and SearchGoodsBody go to the
 * home-model service, and the GoodsListBean or NetError comes back through the view's search
 * method with a success flag. The response is transformed and scheduled before the lifecycle
 * binding, and each call to search starts its own request.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.SearchGoodsBody;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.GoodsSearchActivity;

public class SearchGoodsPresent extends XPresent<GoodsSearchActivity> {
    /** 搜索 */
    public void search(String userId,SearchGoodsBody body){
        Api.getHomeModelService().search(userId,body)
                .compose(XApi.<GoodsListBean>getApiTransformer())
                .compose(XApi.<GoodsListBean>getScheduler())
                .compose(getV().<GoodsListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the list is null and the error is set.
                        getV().search(false,null,error);
                    }

                    @Override
                    public void onNext(GoodsListBean goodsListBean) {
                        getV().search(true,goodsListBean,null);
                    }
                });
    }

}
