/*
 * Loads region data for PoiActivity in two steps that the view drives: provinces() fetches the
 * province list, and cities(provinceId) fetches the entries under one province, both as a
 * ProvincesBean. Each request runs through the API transformer, the scheduler and the activity's
 * lifecycle binding. It then reports to the view method of the same name with a success flag and
 * either the bean or the NetError.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.ProvincesBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.PoiActivity;

public class PoiPresent extends XPresent<PoiActivity> {
    public void provinces(){
        Api.getMineModelService().provinces()
                .compose(XApi.<ProvincesBean>getApiTransformer())
                .compose(XApi.<ProvincesBean>getScheduler())
                .compose(getV().<ProvincesBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProvincesBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().provinces(false,null,error);
                    }

                    @Override
                    public void onNext(ProvincesBean provincesBean) {
                        getV().provinces(true,provincesBean,null);
                    }
                });
    }

    public void cities(String provinceId){
        // provinceId is forwarded unchecked, and the result arrives in the same bean type as the
        // province list.
        Api.getMineModelService().cities(provinceId)
                .compose(XApi.<ProvincesBean>getApiTransformer())
                .compose(XApi.<ProvincesBean>getScheduler())
                .compose(getV().<ProvincesBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProvincesBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // This is the same shape as provinces(): false with a null bean on
                        // failure, and true with a null error on success.
                        getV().cities(false,null,error);
                    }

                    @Override
                    public void onNext(ProvincesBean provincesBean) {
                        getV().cities(true,provincesBean,null);
                    }
                });
    }
}
