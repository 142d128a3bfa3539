/*
 * Saves or updates an address for NewAddressActivity through the mine service, both with a
 * NewAddressBody and both answered by a plain BaseModel. Each request passes through XApi's
 * transformer and scheduler and is bound to the activity's lifecycle. The result goes to the
 * activity method of the same name as a success flag plus either the bean or the NetError.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.NewAddressBody;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.NewAddressActivity;

public class NewAddressPresent extends XPresent<NewAddressActivity> {

    /**
     * No id is sent here, unlike addressUpdate; only the user id and body reach the service.
     */
    public void addressSave(String userId, NewAddressBody body) {

        Api.getMineModelService().addressSave(userId, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addressSave(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addressSave(true, baseModel, null);
                    }
                });

    }

    /**
     * Takes an extra String id between the user id and the body; all three reach the service
     * unchanged.
     */
    public void addressUpdate(String userId, String id, NewAddressBody body) {

        Api.getMineModelService().addressUpdate(userId, id, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        // Failure passes null as the BaseModel, so the activity reads only the
                        // flag and NetError.
                        getV().addressUpdate(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addressUpdate(true, baseModel, null);
                    }
                });

    }

}
