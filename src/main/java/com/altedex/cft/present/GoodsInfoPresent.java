/*
 * Presenter behind GoodsInfoActivity that loads and acts on one product. It fetches the product
 * detail, the buy detail, the current status, group-join data and the users who joined, and a
 * goods list for a StoreBody. It also adds or removes the product from the user's collection and
 * reads public setting lists. Most methods call the home service with a user id and an id; the two
 * setting-list methods call the public service with only an int type. Each method builds the same
 * chain of API transformer, scheduler and view lifecycle binding, and reports to the view method
 * of the same name as a success flag plus either the bean or the NetError.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.StoreBody;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.GoodsInfoBean;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.mobel.GoodsSpecifcationBean;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.JoinGroupBean;
import com.altedex.cft.mobel.JoinUserBean;
import com.altedex.cft.mobel.ProductStatusBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.GoodsInfoActivity;

public class GoodsInfoPresent extends XPresent<GoodsInfoActivity> {

    /**
     * Takes a StoreBody instead of the id used by the other product calls, and answers with a
     * GoodsListBean.
     */
    public void store(String userId, StoreBody body) {
        Api.getHomeModelService().store(userId,body)
                .compose(XApi.<GoodsListBean>getApiTransformer())
                .compose(XApi.<GoodsListBean>getScheduler())
                .compose(getV().<GoodsListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsListBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().store(false, null, e);
                    }

                    // On success the error argument is null, so the view can branch on the flag
                    // alone.
                    @Override
                    public void onNext(GoodsListBean bean) {
                        getV().store(true, bean, null);
                    }
                });
    }

    public void detail(String userId,String id) {
        // Product detail by id from the home service. This is not the user-id-only user detail that
        // other presenters also call detail.
        Api.getHomeModelService().detail(userId,id)
                .compose(XApi.<GoodsInfoBean>getApiTransformer())
                .compose(XApi.<GoodsInfoBean>getScheduler())
                .compose(getV().<GoodsInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsInfoBean>() {
                    // On failure the view's detail receives false and a null GoodsInfoBean, so the
                    // flag, not the bean, marks the failure.
                    @Override
                    protected void onFail(NetError e) {
                        getV().detail(false, null, e);
                    }

                    @Override
                    public void onNext(GoodsInfoBean bean) {
                        getV().detail(true, bean, null);
                    }
                });
    }

    /**
     * collect and unCollect send the same user id and id, and both answer with a bare BaseModel.
     * Because they report to separate view methods, the view learns which toggle finished from the
     * method that is called.
     */
    public void collect(String userId,String id) {
        Api.getHomeModelService().collect(userId,id)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().collect(false, null, e);
                    }

                    @Override
                    public void onNext(BaseModel bean) {
                        getV().collect(true, bean, null);
                    }
                });
    }

    /**
     * Nothing stops unCollect from running while collect is still pending. If both are in flight,
     * each reply reaches its own view method in the order the server answers, which need not match
     * the call order.
     */
    public void unCollect(String userId,String id) {
        Api.getHomeModelService().unCollect(userId,id)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().unCollect(false, null, e);
                    }

                    @Override
                    public void onNext(BaseModel bean) {
                        getV().unCollect(true, bean, null);
                    }
                });
    }

    /**
     * joinGroup and joinUsers take the same arguments but call different endpoints, returning a
     * JoinGroupBean and a JoinUserBean respectively.
     */
    public void joinGroup(String userId,String id) {
        Api.getHomeModelService().joinGroup(userId,id)
                .compose(XApi.<JoinGroupBean>getApiTransformer())
                .compose(XApi.<JoinGroupBean>getScheduler())
                .compose(getV().<JoinGroupBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<JoinGroupBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().joinGroup(false, null, e);
                    }

                    @Override
                    public void onNext(JoinGroupBean bean) {
                        getV().joinGroup(true, bean, null);
                    }
                });
    }

    public void joinUsers(String userId,String id) {
        Api.getHomeModelService().joinUsers(userId,id)
                .compose(XApi.<JoinUserBean>getApiTransformer())
                .compose(XApi.<JoinUserBean>getScheduler())
                .compose(getV().<JoinUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<JoinUserBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().joinUsers(false, null, e);
                    }

                    @Override
                    public void onNext(JoinUserBean bean) {
                        getV().joinUsers(true, bean, null);
                    }
                });
    }

    /**
     * Returns a GoodsSpecifcationBean for the same user id and id pair that detail takes.
     */
    public void buyDetail(String userId,String id) {
        Api.getHomeModelService().buyDetail(userId,id)
                .compose(XApi.<GoodsSpecifcationBean>getApiTransformer())
                .compose(XApi.<GoodsSpecifcationBean>getScheduler())
                .compose(getV().<GoodsSpecifcationBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsSpecifcationBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().buyDetail(false, null, e);
                    }

                    @Override
                    public void onNext(GoodsSpecifcationBean bean) {
                        getV().buyDetail(true, bean, null);
                    }
                });
    }

    public void indexSetList(int type) {
        // Needs no user id; type selects which public setting list is fetched.
        Api.getPublicModelService().indexSetList(type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().indexSetList(false, null, e);
                    }

                    @Override
                    public void onNext(IndexSetListBean bean) {
                        getV().indexSetList(true, bean, null);
                    }
                });
    }

    /**
     * Sends exactly the same request as indexSetList but reports to indexSetListService instead.
     * This lets the view tell two setting lists apart by which callback receives the result, even
     * though both use the IndexSetListBean type.
     */
    public void indexSetListService(int type) {
        Api.getPublicModelService().indexSetList(type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().indexSetListService(false, null, e);
                    }

                    @Override
                    public void onNext(IndexSetListBean bean) {
                        getV().indexSetListService(true, bean, null);
                    }
                });
    }

    /**
     * The ProductStatusBean reply goes through the view's status method. Like every call here, it
     * is dropped if the view's lifecycle ends before the response arrives.
     */
    public void status(String userId,String id) {
        Api.getHomeModelService().status(userId,id)
                .compose(XApi.<ProductStatusBean>getApiTransformer())
                .compose(XApi.<ProductStatusBean>getScheduler())
                .compose(getV().<ProductStatusBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<ProductStatusBean>() {
                    @Override
                    protected void onFail(NetError e) {
                        getV().status(false, null, e);
                    }

                    @Override
                    public void onNext(ProductStatusBean bean) {
                        getV().status(true, bean, null);
                    }
                });
    }

}
