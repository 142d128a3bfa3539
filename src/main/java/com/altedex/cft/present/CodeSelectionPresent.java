/*
 * Backs CodeSelectionActivity, which loads, saves and activates codes for an activity and reads
 * supporting settings and the user profile. The home service handles getCode, saveCode, userCode,
 * activeAll and activeOne; indexSetList and indexSetListIntegral use the public service, and
 * detail uses the mine service. Each method runs the same chain, wrapping the response, switching
 * threads and binding to the activity lifecycle. Each ends in one view callback with a success
 * flag and either the result or a NetError. The presenter stores nothing, so calls may overlap and
 * their replies can arrive in any order.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.SaveCodeBody;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.CodeSelectionBean;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.mobel.UserCodeBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.CodeSelectionActivity;

public class CodeSelectionPresent extends XPresent<CodeSelectionActivity> {

    /**
     * Loads the CodeSelectionBean for the user.
     */
    public void getCode(String userId) {
        // The lifecycle binding drops the reply if the activity is destroyed before it arrives.
        Api.getHomeModelService().getCode(userId)
                .compose(XApi.<CodeSelectionBean>getApiTransformer())
                .compose(XApi.<CodeSelectionBean>getScheduler())
                .compose(getV().<CodeSelectionBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<CodeSelectionBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().getCode(false,null,error);
                    }

                    @Override
                    public void onNext(CodeSelectionBean codeSelectionBean) {
                        getV().getCode(true,codeSelectionBean,null);
                    }
                });
    }

    /**
     * saveCode needs the user id, the activity id and a SaveCodeBody. The service replies with a
     * bare BaseModel, so the view learns only whether the save went through.
     */
    public void saveCode(String userId,String activeId, SaveCodeBody body) {
        Api.getHomeModelService().saveCode(userId,activeId,body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {

                    @Override
                    protected void onFail(NetError error) {
                        getV().saveCode(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().saveCode(true,baseModel,null);
                    }
                });

    }

    /**
     * Same request and callback shape as CodePublicPresent.userCode, but the reply goes to this
     * activity's userCode.
     */
    public void userCode(String userId, String activeId) {
        Api.getHomeModelService().userCode(userId,activeId)
                .compose(XApi.<UserCodeBean>getApiTransformer())
                .compose(XApi.<UserCodeBean>getScheduler())
                .compose(getV().<UserCodeBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserCodeBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().userCode(false,null,error);
                    }
                    @Override
                    public void onNext(UserCodeBean userCodeBean) {
                        getV().userCode(true,userCodeBean,null);
                    }
                });
    }

    /**
     * activeAll and activeOne take the same two ids and both return a BaseModel. They differ only
     * in the service endpoint and in which view callback, activeAll or activeOne, gets the
     * outcome.
     */
    public void activeAll(String userId, String activeId) {
        Api.getHomeModelService().activeAll(userId,activeId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().activeAll(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().activeAll(true,baseModel,null);
                    }
                });
    }

    /**
     * A failure here reports to activeOne, not activeAll, so the view can tell which activation
     * failed.
     */
    public void activeOne(String userId, String activeId) {
        Api.getHomeModelService().activeOne(userId,activeId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().activeOne(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().activeOne(true,baseModel,null);
                    }
                });
    }

    /**
     * indexSetList and indexSetListIntegral call the same public endpoint with a type but report
     * to different view methods. That lets two lookups be in flight at once, each with its own
     * handler.
     */
    public void indexSetList(int type) {
        Api.getPublicModelService().indexSetList(type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false,null,error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().indexSetList(true,indexSetListBean,null);
                    }
                });
    }

    /**
     * For example, the view may call indexSetList with one type and this method with another.
     * Whichever reply arrives first, each goes to its own callback, because the callback is fixed
     * by the method, not by the type.
     */
    public void indexSetListIntegral(int type) {
        Api.getPublicModelService().indexSetList(type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetListIntegral(false,null,error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().indexSetListIntegral(true,indexSetListBean,null);
                    }
                });
    }

    /**
     * Reads the user profile from the mine service and hands the UserBean to the view's detail
     * method.
     */
    public void detail(String userId) {
        Api.getMineModelService().detail(userId)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false,null,error);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        getV().detail(true,userBean,null);
                    }
                });
    }
}
