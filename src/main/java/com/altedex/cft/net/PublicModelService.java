/*
 * Declares calls that carry no uid header; Api.getPublicModelService builds one shared
 * implementation, and every method is a POST returning a Flowable.
 */
package com.altedex.cft.net;

import com.altedex.cft.mobel.BaseModel;
import com.altedex.cft.mobel.IndexSetListBean;
import com.altedex.cft.mobel.UploadImgBean;
import com.altedex.cft.mobel.VersionBean;

import io.reactivex.Flowable;

import java.util.Map;

import okhttp3.RequestBody;

import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface PublicModelService {

    /**
     * Each map entry becomes one multipart part, named by its key. A null key or null value fails
     * the call.
     */
    @Multipart
    @POST("public/uploadImage")
    Flowable<UploadImgBean> uploadImage(@PartMap Map<String, RequestBody> params);

    @POST("public/indexSetList/{type}")
    Flowable<IndexSetListBean> indexSetList(@Path("type") int type);

    @POST("user/pushSet/{pushId}")
    Flowable<BaseModel> pushSet(@Path("pushId") String pushId);

    /**
     * versionName and phoneType fill two path segments, and versionCode is sent as a query
     * parameter that is left out when null. For example, version("1.2", 1, "12") posts
     * version/1.2/1/version?versionCode=12.
     */
    @POST("version/{versionName}/{phoneType}/version")
    Flowable<VersionBean> version(@Path("versionName") String versionName, @Path("phoneType") int phoneType, @Query("versionCode") String versionCode);
}
