/*
 * Serves the push settings screen with two calls to the public-model service: indexSetList(type)
 * loads the selectable conditions for a type, and pushSet(pushId) submits an edit of the push
 * setting. Both pass through the API transformer, the scheduler and PushMsgActivity's lifecycle
 * binding. Each reports back through the view method of the same name with a success flag and
 * either the result or the NetError.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.home.activity.PushMsgActivity;

public class PushMsgPresent extends XPresent<PushMsgActivity> {
    /** 选择条件 */
    public void indexSetList(int type){
        // Each call subscribes anew; nothing here cancels an earlier request for the same or
        // another type.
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

    /** 编辑推送设置 */
    public void pushSet(String pushId){
        Api.getPublicModelService().pushSet(pushId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the view gets false, no model and the error; on success it
                        // gets true, the model and no error.
                        getV().pushSet(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().pushSet(true,baseModel,null);
                    }
                });
    }
}
