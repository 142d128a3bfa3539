/*
 * Serves WelcomeActivity with two independent requests to the public service: index settings for a
 * type and a version check. Both pass through XApi's transformer and scheduler and are tied to the
 * activity's lifecycle, so the subscription is ended on the matching lifecycle event. Each outcome
 * reaches the activity method of the same name, with the bean on success or the NetError on
 * failure and the other argument null.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.VersionBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.WelcomeActivity;

public class IndexSetPresent extends XPresent<WelcomeActivity> {

    /**
     * This is the same request HomePresent and MinePresent make, reported here to the activity's
     * own indexSetList.
     */
    public void indexSetList(int type) {
        Api.getPublicModelService().indexSetList(type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failure passes null as the bean, so the activity decides what to do
                        // from the flag and the NetError alone.
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().indexSetList(true, indexSetListBean, null);
                    }
                });
    }

    /**
     * Version name, phone type and version code are sent unchanged. Any comparison with the
     * installed version happens in the activity's version callback.
     */
    public void version(String versionName, int phoneType, String versionCode) {
        Api.getPublicModelService().version(versionName, phoneType, versionCode)
                .compose(XApi.<VersionBean>getApiTransformer())
                .compose(XApi.<VersionBean>getScheduler())
                .compose(getV().<VersionBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<VersionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().version(false, null, error);
                    }

                    @Override
                    public void onNext(VersionBean versionBean) {
                        getV().version(true, versionBean, null);
                    }
                });
    }

}
