/*
 * Backs CodeShareActivity with four requests: the user profile and a share action go to the mine
 * service, while goods details and the list of joined users come from the home service. Each wraps
 * the response, moves across threads and binds to the activity lifecycle. Each reports to one view
 * callback with a success flag and either the result or a NetError. Nothing is cached, so each
 * call issues a fresh request.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.GoodsInfoBean;
import com.altedex.cft.mobel.JoinUserBean;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.goods.activity.CodeShareActivity;

public class CodeSharePresent extends XPresent<CodeShareActivity> {

    /**
     * This one-argument overload reports to detailUser, not detail. Its UserBean reply and the
     * GoodsInfoBean reply of the two-argument overload therefore reach different view methods.
     */
    public void detail(String userId) {
        Api.getMineModelService().detail(userId)
            .compose(XApi.<UserBean>getApiTransformer())
            .compose(XApi.<UserBean>getScheduler())
            .compose(getV().<UserBean>bindToLifecycle())
            .subscribe(new ApiSubscriber<UserBean>() {
                @Override
                protected void onFail(NetError error) {
                    getV().detailUser(false,null,error);
                }

                @Override
                public void onNext(UserBean userBean) { getV().detailUser(true,userBean,null);
                }
             });
    }

    /**
     * Looks up a goods item by id for the user and reports the GoodsInfoBean to the view's detail.
     * Calling detail(userId) instead would hit the mine service and report to detailUser.
     */
    public void detail(String userId,String id) {
        Api.getHomeModelService().detail(userId,id)
                .compose(XApi.<GoodsInfoBean>getApiTransformer())
                .compose(XApi.<GoodsInfoBean>getScheduler())
                .compose(getV().<GoodsInfoBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<GoodsInfoBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().detail(false,null,error);
                    }

                    @Override
                    public void onNext(GoodsInfoBean goodsInfoBean) {
                        getV().detail(true,goodsInfoBean,null);
                    }
                });
    }

    /**
     * Fetches a JoinUserBean for the user and activity ids; a failure gives the view null data and
     * the NetError.
     */
    public void joinUsers(String userId,String activeId) {
        Api.getHomeModelService().joinUsers(userId,activeId)
                .compose(XApi.<JoinUserBean>getApiTransformer())
                .compose(XApi.<JoinUserBean>getScheduler())
                .compose(getV().<JoinUserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<JoinUserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().joinUsers(false,null,error);
                    }

                    @Override
                    public void onNext(JoinUserBean joinUserBean) {
                        getV().joinUsers(true,joinUserBean,null);
                    }
                });
    }

    /**
     * The share call returns only a BaseModel, so the view gets an outcome, not updated data.
     */
    public void share(String userId,String activeId) {
        Api.getMineModelService().share(userId,activeId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().share(false,null,error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().share(true,baseModel,null);
                    }
                });
    }
}
