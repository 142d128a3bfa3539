/*
 * Fetches index settings of one type from the public service, through XApi's transformer and
 * scheduler, bound to the activity's lifecycle.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.WebActivity;

/**
 * Presenter for WebActivity. Its only call loads index settings by type.
 */
public class IndexSetWebPresent extends XPresent<WebActivity> {

    public void indexSetList(int type) {
        Api.getPublicModelService().indexSetList(type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The bean is null here, so WebActivity has only the flag and the NetError
                        // to act on.
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        // On success the NetError argument is null and the bean is passed on
                        // unchanged.
                        getV().indexSetList(true, indexSetListBean, null);
                    }
                });

    }

}
