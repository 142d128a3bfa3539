/*
 * Supports the order feedback screen with two mine-service calls keyed by user id: checkSale asks
 * about an order by its id, and afterSale submits an AfterSaleBody. Each result comes back as a
 * BaseModel to the OrderFeedbackCommitActivity method of the same name. That method also gets a
 * success flag, and the error in place of the model on failure. Nothing here makes afterSale wait
 * for checkSale; any ordering is up to the view.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.AfterSaleBody;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.OrderFeedbackCommitActivity;

public class AfterSalePresent extends XPresent<OrderFeedbackCommitActivity> {

    public void checkSale(String userId, String orderId) {
        Api.getMineModelService().checkSale(userId,orderId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
            @Override
            protected void onFail(NetError error) {
                getV().checkSale(false,null,error);
            }

            @Override
            public void onNext(BaseModel baseModel) {
                getV().checkSale(true,baseModel,null);
            }
        });
    }

    public void afterSale(String userId, AfterSaleBody body) {
        // Errors raised anywhere in the chain reach onFail as a NetError, so the view sees a false
        // flag and a null model.
        Api.getMineModelService().afterSale(userId,body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().afterSale(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().afterSale(true,baseModel,null);
                    }
                });
    }
}
