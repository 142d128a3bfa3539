/*
 * Drives the address screen through the mine service: it lists a user's addresses, deletes one, or
 * marks one as default. Each method builds the same chain, which wraps the response, switches
 * threads and ties the request to AddressActivity's lifecycle. Each then reports to the view
 * method of the same name as (true, result, null) or (false, null, error). No state is shared, so
 * a delete or default change does not reload the list here; the view decides whether to call
 * addressList again.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.AddressBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.AddressActivity;

public class AddressPresent extends XPresent<AddressActivity> {

    /**
     * The view's addressList receives the whole AddressBean; on failure it gets a null bean and
     * the NetError instead.
     */
    public void addressList(String userId) {
        Api.getMineModelService().addressList(userId)
                .compose(XApi.<AddressBean>getApiTransformer())
                .compose(XApi.<AddressBean>getScheduler())
                .compose(getV().<AddressBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AddressBean>() {
            @Override
            protected void onFail(NetError error) {
                getV().addressList(false,null,error);
            }

            @Override
            public void onNext(AddressBean addressBean) {
                getV().addressList(true,addressBean,null);
            }
        });
    }

    /**
     * Both addressDelete and setDefault return a plain BaseModel, so the view learns only whether
     * the call succeeded, not what the list now holds.
     */
    public void addressDelete(String userId, String addressId) {
        Api.getMineModelService().addressDelete(userId,addressId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().addressDelete(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().addressDelete(true,baseModel,null);
                    }
                });
    }

    public void setDefault(String userId, String addressId) {
        Api.getMineModelService().setDefault(userId,addressId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().setDefault(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().setDefault(true,baseModel,null);
                    }
                });
    }

}
