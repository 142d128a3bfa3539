/*
 * Runs LoginActivity's three requests to the mine service: a login with a LoginBody, a login with
 * an OtherLoginBody, and sending a verify code. Each passes through XApi's transformer and
 * scheduler and is tied to the activity's lifecycle before subscribing. Both logins answer with a
 * UserBean and the code request with a plain BaseModel, each delivered to the activity method of
 * the same name with a success flag and either the bean or the NetError.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.LoginBody;
import com.altedex.cft.body.OtherLoginBody;
import com.altedex.cft.body.SendCodeBody;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.LoginActivity;

/**
 * Presenter for LoginActivity. Unlike the other presenters here, none of these calls take a user
 * id argument.
 */
public class LoginPresent extends XPresent<LoginActivity> {

    /**
     * The body is sent as given; this presenter does no checking of its fields.
     */
    public void login(LoginBody body) {

        Api.getMineModelService().login(body)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // On failure the UserBean is null, so the activity must check the flag
                        // before using it.
                        getV().login(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        getV().login(true, userBean, null);
                    }
                });

    }

    /**
     * Reports to otherLogin, not login, so the activity can tell which path produced the UserBean.
     */
    public void otherLogin(OtherLoginBody body) {

        Api.getMineModelService().otherLogin(body)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().otherLogin(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean userBean) {
                        getV().otherLogin(true, userBean, null);
                    }
                });

    }

    /**
     * Only a BaseModel comes back, so success carries no code data; the flag and the NetError are
     * what the activity can act on.
     */
    public void sendVerifyCode(SendCodeBody body) {

        Api.getMineModelService().sendVerifyCode(body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().sendVerifyCode(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().sendVerifyCode(true, baseModel, null);
                    }
                });

    }

}
