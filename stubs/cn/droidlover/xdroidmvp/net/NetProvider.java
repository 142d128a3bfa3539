// Stand-in for XDroidMvp's NetProvider: the app's settings for the HTTP client XApi builds.
package cn.droidlover.xdroidmvp.net;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public interface NetProvider {
    Interceptor[] configInterceptors();

    CookieJar configCookie();

    void configHttps(OkHttpClient.Builder builder);

    /** 0 keeps OkHttp's default. */
    long configConnectTimeoutMills();

    /** 0 keeps OkHttp's default. */
    long configReadTimeoutMills();

    /** true when the error is fully handled here and must not reach ApiSubscriber.onFail. */
    boolean handleError(NetError error);

    RequestHandler configHandler();

    boolean configLogEnable();

    boolean dispatchProgressEnable();
}
