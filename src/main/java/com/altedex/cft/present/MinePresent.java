/*
 * Serves MineFragment with five independent requests: user detail, sign, image upload, user update
 * and index settings. Calls that take a user id go to the mine service, while upload and index
 * settings go to the public service. Each request passes through XApi's transformer and scheduler
 * and is bound to the fragment's lifecycle, and its outcome reaches the fragment method of the
 * same name as (true, bean, null) or (false, null, error). No state links the calls, so nothing
 * here passes an upload's result on to updateUser; any such chaining happens in the fragment.
 */
package com.altedex.cft.present;

import cn.droidlover.xdroidmvp.mvp.XPresent;
import cn.droidlover.xdroidmvp.net.ApiSubscriber;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.XApi;

import com.altedex.cft.body.UpdateUserBody;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.UploadImgBean;
import com.altedex.cft.mobel.UserBean;
import com.altedex.cft.net.Api;
import com.altedex.cft.ui.mine.fragment.MineFragment;

import java.util.Map;

import okhttp3.RequestBody;

public class MinePresent extends XPresent<MineFragment> {

    /**
     * getV() is read at once for the lifecycle binding, so the fragment must be attached when this
     * is called.
     */
    public void detail(String userId) {
        Api.getMineModelService().detail(userId)
                .compose(XApi.<UserBean>getApiTransformer())
                .compose(XApi.<UserBean>getScheduler())
                .compose(getV().<UserBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UserBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // The UserBean is null on failure, so the fragment must not read it when
                        // the flag is false.
                        getV().detail(false, null, error);
                    }

                    @Override
                    public void onNext(UserBean bean) {
                        getV().detail(true, bean, null);
                    }
                });
    }

    /**
     * The reply is only a BaseModel, so the fragment learns success or failure but gets no sign
     * data.
     */
    public void sign(String userId) {
        Api.getMineModelService().sign(userId)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().sign(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel bean) {
                        getV().sign(true, bean, null);
                    }
                });
    }

    /**
     * The map of multipart parts is sent as the caller built it; keys and part content are set by
     * the fragment.
     */
    public void uploadImage(Map<String, RequestBody> params) {
        Api.getPublicModelService().uploadImage(params)
                .compose(XApi.<UploadImgBean>getApiTransformer())
                .compose(XApi.<UploadImgBean>getScheduler())
                .compose(getV().<UploadImgBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<UploadImgBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        // A failed upload passes null as the UploadImgBean, with the cause in the
                        // NetError.
                        getV().uploadImage(false, null, error);
                    }

                    @Override
                    public void onNext(UploadImgBean bean) {
                        getV().uploadImage(true, bean, null);
                    }
                });
    }

    /**
     * The reply is a BaseModel, not a UserBean, so the fragment gets no updated user back from
     * this call.
     */
    public void updateUser(String userId, UpdateUserBody body) {

        Api.getMineModelService().updateUser(userId, body)
                .compose(XApi.<BaseModel>getApiTransformer())
                .compose(XApi.<BaseModel>getScheduler())
                .compose(getV().<BaseModel>bindToLifecycle())
                .subscribe(new ApiSubscriber<BaseModel>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().updateUser(false, null, error);
                    }

                    @Override
                    public void onNext(BaseModel bean) {
                        getV().updateUser(true, bean, null);
                    }
                });
    }


    /**
     * Same request as in HomePresent and IndexSetPresent, reported here to the fragment's
     * indexSetList.
     */
    public void indexSetList(int type) {
        Api.getPublicModelService().indexSetList(type)
                .compose(XApi.<IndexSetListBean>getApiTransformer())
                .compose(XApi.<IndexSetListBean>getScheduler())
                .compose(getV().<IndexSetListBean>bindToLifecycle())
                .subscribe(new ApiSubscriber<IndexSetListBean>() {
                    @Override
                    protected void onFail(NetError error) {
                        getV().indexSetList(false, null, error);
                    }

                    @Override
                    public void onNext(IndexSetListBean indexSetListBean) {
                        getV().indexSetList(true, indexSetListBean, null);
                    }
                });

    }

}
