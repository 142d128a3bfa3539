/*
 * Presenter for FeedBackActivity that posts a FeedBackBody for a user to the mine service. It
 * tells the view's feedBack method whether the post succeeded, passing either the BaseModel reply
 * or the NetError.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.FeedBackBody;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.FeedBackActivity;

public class FeedBackPresent extends XPresent<FeedBackActivity> {

    public void feedBack(String userId, FeedBackBody body) {
        Api.getMineModelService().feedBack(userId,body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    // On failure the bean slot is null, so the view has the NetError to show but
                    // no server reply to read.
                    @Override
                    protected void onFail(NetError e) {
                        getV().feedBack(false, null, e);
                    }

                    @Override
                    public void onNext(BaseModel bean) {
                        getV().feedBack(true, bean, null);
                    }
                });
    }
}
