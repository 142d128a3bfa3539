/*
 * Declares the address, order, account, login and points calls as a Retrofit interface;
 * Api.getMineModelService builds one shared implementation. Every method is a POST that returns a
 * Flowable of a reply bean, so nothing is sent until subscription. Most calls carry the uid
 * header. Seven do not: bindPhone, cities, forgetPwd, login, otherLogin, provinces and
 * sendVerifyCode, so these can be made without a uid. login, otherLogin, bindPhone and the
 * no-argument detail all reply with UserBean.
 */
package com.altedex.cft.net;

import com.altedex.cft.body.AfterSaleBody;
import com.altedex.cft.body.BindPhoneBody;
import com.altedex.cft.body.BuyIntegralBody;
import com.altedex.cft.body.CouponBody;
import com.altedex.cft.body.DirectBody;
import com.altedex.cft.body.FeedBackBody;
import com.altedex.cft.body.ForgetPwdBody;
import com.altedex.cft.body.LoginBody;
import com.altedex.cft.body.MyGroupBody;
import com.altedex.cft.body.NewAddressBody;
import com.altedex.cft.body.OrderBody;
import com.altedex.cft.body.OtherLoginBody;
import com.altedex.cft.body.PayBody;
import com.altedex.cft.body.SendCodeBody;
import com.altedex.cft.body.UpdateLoginPwdBody;
import com.altedex.cft.body.UpdateUserBody;
import com.altedex.cft.mobel.AddressBean;
import com.altedex.cft.mobel.AliPayBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.CouponBean;
import com.altedex.cft.mobel.DepositPayBean;
import com.altedex.cft.mobel.EarnestMoneyBean;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.mobel.IntegralBean;
import com.altedex.cft.mobel.OrderBean;
import com.altedex.cft.mobel.OrderInfoBean;
import com.altedex.cft.mobel.PointsTypeBean;
import com.altedex.cft.mobel.ProvincesBean;
import com.altedex.cft.mobel.UserBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface MineModelService {

    /**
     * The address calls split by argument: addressSave sends only a body, addressUpdate sends the
     * same body type plus the path id, and addressDelete and setDefault send only the id.
     */
    @POST("order/addressDelete/{addressId}")
    Flowable<BaseModel> addressDelete(@Header("uid") String uid, @Path("addressId") String addressId);

    @POST("order/addressList")
    Flowable<AddressBean> addressList(@Header("uid") String uid);

    @POST("order/addressSave")
    Flowable<BaseModel> addressSave(@Header("uid") String uid, @Body NewAddressBody newAddressBody);

    @POST("order/addressUpdate/{addressId}")
    Flowable<BaseModel> addressUpdate(@Header("uid") String uid, @Path("addressId") String addressId, @Body NewAddressBody addressBody);

    @POST("user/afterSale")
    Flowable<BaseModel> afterSale(@Header("uid") String uid, @Body AfterSaleBody afterSaleBody);

    /**
     * bindPhone sends no uid, and its result type matches login and otherLogin.
     */
    @POST("login/bindPhone")
    Flowable<UserBean> bindPhone(@Body BindPhoneBody bindPhoneBody);

    /**
     * buyPoints replies with DepositPayBean, the same type as HomeModelService.productDeposit and
     * saveOrder. pointsType returns the list of options on offer.
     */
    @POST("pay/buyPoints")
    Flowable<DepositPayBean> buyPoints(@Header("uid") String uid, @Body BuyIntegralBody body);

    @POST("user/checkSale/{orderId}")
    Flowable<BaseModel> checkSale(@Header("uid") String uid, @Path("orderId") String orderId);

    /**
     * cities returns ProvincesBean, the same type as provinces, so both levels come back in one
     * bean type.
     */
    @POST("order/cities/{cityId}")
    Flowable<ProvincesBean> cities(@Path("cityId") String cityId);

    @POST("user/collectList")
    Flowable<GoodsListBean> collectList(@Header("uid") String uid);

    @POST("user/coupons")
    Flowable<CouponBean> coupons(@Header("uid") String uid, @Body CouponBody couponBody);

    @POST("user/deposit")
    Flowable<EarnestMoneyBean> deposit(@Header("uid") String uid);

    /**
     * Two overloads named detail, chosen by argument count. The uid-only one posts user/detail and
     * returns UserBean. The one with an orderId posts order/detail/{orderId} and returns
     * OrderInfoBean.
     */
    @POST("user/detail")
    Flowable<UserBean> detail(@Header("uid") String uid);

    @POST("order/detail/{orderId}")
    Flowable<OrderInfoBean> detail(@Header("uid") String uid, @Path("orderId") String orderId);

    @POST("pay/direct")
    Flowable<BaseModel> direct(@Header("uid") String uid, @Body DirectBody directBody);

    @POST("user/feedBack")
    Flowable<BaseModel> feedBack(@Header("uid") String uid, @Body FeedBackBody feedBackBody);

    @POST("user/forgetPwd")
    Flowable<BaseModel> forgetPwd(@Body ForgetPwdBody forgetPwdBody);

    @POST("login/login")
    Flowable<UserBean> login(@Body LoginBody loginBody);

    @POST("user/myGroups")
    Flowable<GoodsListBean> myGroups(@Header("uid") String uid, @Body MyGroupBody myGroupBody);

    /**
     * Returns OrderBean, whose data holds the Order rows.
     */
    @POST("user/orderList")
    Flowable<OrderBean> orderList(@Header("uid") String uid, @Body OrderBody orderBody);

    @POST("login/otherLogin")
    Flowable<UserBean> otherLogin(@Body OtherLoginBody otherLoginBody);

    /**
     * Posts to alipay/pay, not to pay/aliPay as HomeModelService does.
     */
    @POST("alipay/pay")
    Flowable<AliPayBean> pay(@Header("uid") String uid, @Body PayBody payBody);

    @POST("user/pointsList")
    Flowable<IntegralBean> pointsList(@Header("uid") String uid);

    @POST("pay/pointsType")
    Flowable<PointsTypeBean> pointsType(@Header("uid") String uid);

    @POST("order/provinces")
    Flowable<ProvincesBean> provinces();

    /**
     * Sends no uid header.
     */
    @POST("login/sendVerifyCode")
    Flowable<BaseModel> sendVerifyCode(@Body SendCodeBody sendCodeBody);

    @POST("order/setDefault/{addressId}")
    Flowable<BaseModel> setDefault(@Header("uid") String uid, @Path("addressId") String addressId);

    @POST("product/share/{productId}")
    Flowable<BaseModel> share(@Header("uid") String uid, @Path("productId") String productId);

    @POST("user/sign")
    Flowable<BaseModel> sign(@Header("uid") String uid);

    /**
     * The order id is an int here but a String in checkSale and detail. Retrofit turns it into
     * text with toString, so 105 becomes "105".
     */
    @POST("user/takeOver/{orderId}")
    Flowable<BaseModel> takeOver(@Header("uid") String uid, @Path("orderId") int orderId);

    @POST("user/updateLoginPwd")
    Flowable<BaseModel> updateLoginPwd(@Header("uid") String uid, @Body UpdateLoginPwdBody updateLoginPwdBody);

    @POST("user/updateUser")
    Flowable<BaseModel> updateUser(@Header("uid") String uid, @Body UpdateUserBody updateUserBody);
}
