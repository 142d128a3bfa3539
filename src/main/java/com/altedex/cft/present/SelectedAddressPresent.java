/*
 * Backs the address picker: addressList loads the user's saved addresses, addressDelete removes
 * one, and setDefault marks one as the default, all through the mine-model service. Each call
 * passes through the API transformer, the scheduler and the SelectedAddressActivity lifecycle
 * binding. It then calls the view method of the same name with a success flag and either the
 * result or the NetError. Delete and default return only a BaseModel and do not reload the list
 * here, so the view decides whether to call addressList again.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.AddressBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.SelectedAddressActivity;

public class SelectedAddressPresent extends XPresent<SelectedAddressActivity> {
    /** 地址列表 */
    public void addressList(String userId){
        Api.getMineModelService().addressList(userId)
                .compose(XApi.<AddressBean>getApiTransformer())
                .compose(XApi.<AddressBean>getScheduler())
                .compose(getV().<AddressBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<AddressBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the bean is null and the error is set; onNext below does the
                        // reverse.
                        getV().addressList(false,null,error);
                    }

                    @Override
                    public void onNext(AddressBean addressBean) {
                        getV().addressList(true,addressBean,null);
                    }
                });
    }

    /** 删除地址 */
    public void addressDelete(String userId,String addressId){
        // addressId picks the entry; nothing here checks that it is in the last loaded list.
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

    /** 设置默认地址 */
    public void setDefault(String userId,String addressId){
        // Takes the same arguments and has the same callback shape as addressDelete, but reports
        // through the view's setDefault.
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
