/*
 * Serves CodePublicActivity with two independent lookups. userCode reads a user's UserCodeBean for
 * one activity from the home service, and indexSetList reads an IndexSetListBean of the given type
 * from the public service. Each wraps the response, moves work across threads and ties the request
 * to the activity lifecycle. Each then replies to the view method of the same name with a flag
 * plus either the result or a NetError.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.UserCodeBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.CodePublicActivity;

public class CodePublicPresent extends XPresent<CodePublicActivity> {

    /**
     * Fetches the UserCodeBean for userId and activeId and reports it to userCode.
     */
    public void userCode(String userId, String activeId) {
        // Both ids go to the service unchanged; no check for null or empty ids happens here.
        Api.getHomeModelService().userCode(userId,activeId)
                .compose(XApi.<UserCodeBean>getApiTransformer())
                .compose(XApi.<UserCodeBean>getScheduler())
                .compose(getV().<UserCodeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserCodeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().userCode(false,null,error);
                    }
                    @Override
                    public void onNext(UserCodeBean userCodeBean) {
                        getV().userCode(true,userCodeBean,null);
                    }
                });
    }

    public void indexSetList(int type){
        // The int type is passed through as is; what each value selects is decided by the service.
        Api.getPublicModelService().indexSetList(type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false,null,error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().indexSetList(true,indexSetListBean,null);
                    }
                });
    }


}
