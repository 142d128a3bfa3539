package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.UpdateUserBody;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.UpdateNameActivity;

/**
 * Presenter for profile edits. userId and the body are forwarded unchanged, and the view gets a
 * success flag with either a BaseModel or a NetError.
 */
public class UpdateUserPresent extends XPresent<UpdateNameActivity> {
    /** 修改信息 */
    public void updateUser(String userId, UpdateUserBody body){
        Api.getMineModelService().updateUser(userId,body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateUser(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().updateUser(true,baseModel,null);
                    }
                });
    }
}
