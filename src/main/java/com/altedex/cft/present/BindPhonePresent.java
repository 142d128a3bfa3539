/*
 * Handles phone binding for BindPhoneActivity: sendVerifyCode posts a SendCodeBody and reports a
 * BaseModel, while bindPhone posts a BindPhoneBody and reports the resulting UserBean. Both go
 * through the mine service with the same response, thread and lifecycle wrapping. Both reply to
 * the view method of the same name. The presenter holds no code or phone number between the two
 * calls; the view supplies everything in each body.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.BindPhoneBody;
import com.altedex.cft.body.SendCodeBody;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.activity.BindPhoneActivity;

/**
 * Presenter for phone binding. Both calls send only a body and no separate user id, unlike the
 * other presenters here.
 */
public class BindPhonePresent extends XPresent<BindPhoneActivity> {

    public void bindPhone(BindPhoneBody body) {
        // Unlike sendVerifyCode, a successful bind hands the view a UserBean rather than a bare
        // BaseModel.
        Api.getMineModelService().bindPhone(body)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().bindPhone(false,null,error);
                    }
                    @Override
                    public void onNext(UserBean userBean) {
                        getV().bindPhone(true,userBean,null);
                    }
                });
    }

    public void sendVerifyCode(SendCodeBody body) {
        // The BaseModel carries only the outcome of the send request, so the view learns only
        // whether sending the code succeeded.
        Api.getMineModelService().sendVerifyCode(body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().sendVerifyCode(false,null,error);
                    }
                    @Override
                    public void onNext(BaseModel baseModel) {
                        getV().sendVerifyCode(true,baseModel,null);
                    }
                });
    }
}
