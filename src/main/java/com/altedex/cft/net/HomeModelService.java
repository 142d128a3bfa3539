/*
 * Declares the product, group-buy and payment calls as a Retrofit interface;
 * Api.getHomeModelService builds one shared implementation against Api.baseUrl(). Every method is
 * a POST that sends the uid header, fills each {name} path segment from a String argument and,
 * where one is given, sends a body object. Each method returns a Flowable of a reply bean. With
 * Retrofit's RxJava adapter nothing is sent until the Flowable is subscribed, and each new
 * subscription sends the request again. The paths have no leading slash, so they are appended to
 * the base URL's path.
 */
package com.altedex.cft.net;

import com.altedex.cft.body.PayBody;
import com.altedex.cft.body.SaveCodeBody;
import com.altedex.cft.body.SaveOrderBody;
import com.altedex.cft.body.SearchGoodsBody;
import com.altedex.cft.body.StoreBody;
import com.altedex.cft.mobel.AliPayBean;
import com.altedex.cft.mobel.AllGoodsBean;
import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.CategoryListBean;
import com.altedex.cft.mobel.CodeSelectionBean;
import com.altedex.cft.mobel.DepositPayBean;
import com.altedex.cft.mobel.GoodsInfoBean;
import com.altedex.cft.mobel.GoodsListBean;
import com.altedex.cft.mobel.GoodsSpecifcationBean;
import com.altedex.cft.mobel.HomeGoodsBean;
import com.altedex.cft.mobel.JoinGroupBean;
import com.altedex.cft.mobel.JoinUserBean;
import com.altedex.cft.mobel.ProductStatusBean;
import com.altedex.cft.mobel.PushMsgBean;
import com.altedex.cft.mobel.UserCodeBean;
import com.altedex.cft.mobel.WxPayBean;

import io.reactivex.Flowable;

import retrofit2.http.Body;
import retrofit2.http.Header;
import retrofit2.http.POST;
import retrofit2.http.Path;

public interface HomeModelService {

    /**
     * activeAll and activeOne are keyed differently: activeAll by a product id, activeOne by a
     * single code id.
     */
    @POST("product/activeAll/{productId}")
    Flowable<BaseModel> activeAll(@Header("uid") String uid, @Path("productId") String productId);

    @POST("product/activeOne/{codeId}")
    Flowable<BaseModel> activeOne(@Header("uid") String uid, @Path("codeId") String codeId);

    /**
     * aliPay, wxPay and ylPay take the same PayBody but map the reply to different beans. ylPay
     * only gets BaseModel's shared fields.
     */
    @POST("pay/aliPay")
    Flowable<AliPayBean> aliPay(@Header("uid") String uid, @Body PayBody payBody);

    /**
     * Retrofit URL-encodes path values. A null path value fails the call with
     * IllegalArgumentException before any request is sent.
     */
    @POST("pay/buyDetail/{productId}")
    Flowable<GoodsSpecifcationBean> buyDetail(@Header("uid") String uid, @Path("productId") String productId);

    /**
     * byCategory, search and store all return GoodsListBean, so one piece of list-handling code
     * can serve all three.
     */
    @POST("product/byCategory/{categoryId}")
    Flowable<GoodsListBean> byCategory(@Header("uid") String uid, @Path("categoryId") String categoryId);

    @POST("product/categoryList")
    Flowable<CategoryListBean> categoryList(@Header("uid") String uid);

    /**
     * collect is keyed by productId, while unCollect takes a collectId, which is a different id.
     */
    @POST("product/collect/{productId}")
    Flowable<BaseModel> collect(@Header("uid") String uid, @Path("productId") String productId);

    @POST("product/detail/{productId}")
    Flowable<GoodsInfoBean> detail(@Header("uid") String uid, @Path("productId") String productId);

    @POST("product/getCode")
    Flowable<CodeSelectionBean> getCode(@Header("uid") String uid);

    @POST("product/initCategory")
    Flowable<AllGoodsBean> initCategory(@Header("uid") String uid);

    /**
     * The reply's JoinGroup carries the int joinId that saveCode later needs as a String.
     */
    @POST("product/joinGroup/{productId}")
    Flowable<JoinGroupBean> joinGroup(@Header("uid") String uid, @Path("productId") String productId);

    @POST("product/joinUsers/{productId}")
    Flowable<JoinUserBean> joinUsers(@Header("uid") String uid, @Path("productId") String productId);

    @POST("product/list")
    Flowable<HomeGoodsBean> list(@Header("uid") String uid);

    /**
     * productDeposit and saveOrder both reply with DepositPayBean.
     */
    @POST("pay/productDeposit/{productId}")
    Flowable<DepositPayBean> productDeposit(@Header("uid") String uid, @Path("productId") String productId);

    /**
     * Returns PushMsgBean; its pushId values are what PublicModelService.pushSet takes.
     */
    @POST("user/push")
    Flowable<PushMsgBean> push(@Header("uid") String uid);

    /**
     * The joinId comes from JoinGroupBean.JoinGroup.getJoinId as an int and must be turned into a
     * String here.
     */
    @POST("product/saveCode/{joinId}")
    Flowable<BaseModel> saveCode(@Header("uid") String uid, @Path("joinId") String joinId, @Body SaveCodeBody body);

    @POST("pay/saveOrder/{productId}")
    Flowable<DepositPayBean> saveOrder(@Header("uid") String uid, @Path("productId") String productId, @Body SaveOrderBody body);

    @POST("product/search")
    Flowable<GoodsListBean> search(@Header("uid") String uid, @Body SearchGoodsBody body);

    @POST("product/status/{productId}")
    Flowable<ProductStatusBean> status(@Header("uid") String uid, @Path("productId") String productId);

    @POST("product/store")
    Flowable<GoodsListBean> store(@Header("uid") String uid, @Body StoreBody body);

    @POST("product/unCollect/{collectId}")
    Flowable<BaseModel> unCollect(@Header("uid") String uid, @Path("collectId") String collectId);

    @POST("product/userCode/{productId}")
    Flowable<UserCodeBean> userCode(@Header("uid") String uid, @Path("productId") String productId);

    @POST("pay/wxPay")
    Flowable<WxPayBean> wxPay(@Header("uid") String uid, @Body PayBody payBody);

    @POST("pay/ylPay")
    Flowable<BaseModel> ylPay(@Header("uid") String uid, @Body PayBody payBody);
}
