// Stand-in for XDroidMvp's XApi: builds one Retrofit (OkHttp, Gson, RxJava2) per base URL from
// the registered NetProvider, plus the transformers the presenters compose.
package cn.droidlover.xdroidmvp.net;

import android.util.Log;

import com.google.gson.JsonParseException;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import io.reactivex.Flowable;
import io.reactivex.FlowableTransformer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;
import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;
import okhttp3.Response;
import retrofit2.Retrofit;
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory;
import retrofit2.converter.gson.GsonConverterFactory;

public class XApi {
    static NetProvider provider;
    private static final XApi instance = new XApi();
    private final Map<String, Retrofit> retrofits = new HashMap<>();

    public static void registerProvider(NetProvider netProvider) {
        provider = netProvider;
    }

    public static XApi getInstance() {
        return instance;
    }

    public synchronized Retrofit getRetrofit(String url, boolean useRx) {
        Retrofit retrofit = retrofits.get(url);
        if (retrofit == null) {
            Retrofit.Builder builder = new Retrofit.Builder().baseUrl(url).client(client())
                    .addConverterFactory(GsonConverterFactory.create());
            if (useRx) builder.addCallAdapterFactory(RxJava2CallAdapterFactory.create());
            retrofit = builder.build();
            retrofits.put(url, retrofit);
        }
        return retrofit;
    }

    private OkHttpClient client() {
        OkHttpClient.Builder builder = new OkHttpClient.Builder();
        if (provider == null) return builder.build();
        if (provider.configConnectTimeoutMills() > 0)
            builder.connectTimeout(provider.configConnectTimeoutMills(), TimeUnit.MILLISECONDS);
        if (provider.configReadTimeoutMills() > 0)
            builder.readTimeout(provider.configReadTimeoutMills(), TimeUnit.MILLISECONDS);
        CookieJar cookieJar = provider.configCookie();
        if (cookieJar != null) builder.cookieJar(cookieJar);
        provider.configHttps(builder);
        RequestHandler handler = provider.configHandler();
        if (handler != null) builder.addInterceptor(chain ->
                handler.onAfterRequest(chain.proceed(handler.onBeforeRequest(chain.request(), chain)), chain));
        for (Interceptor interceptor : provider.configInterceptors()) builder.addInterceptor(interceptor);
        if (provider.configLogEnable()) builder.addInterceptor(chain -> {
            Response response = chain.proceed(chain.request());
            Log.d("XApi", chain.request().method() + " " + chain.request().url() + " -> " + response.code());
            return response;
        });
        return builder.build();
    }

    /** Turns HTTP, I/O and parse failures into NetError; replies with any code still reach onNext. */
    public static <T> FlowableTransformer<T, T> getApiTransformer() {
        // Unlike XDroidMvp, whose transformer also fails replies the model marks as empty, auth or
        // business errors, this stub only converts thrown errors, so every parsed reply reaches
        // onNext.
        return upstream -> upstream.onErrorResumeNext((Throwable e) -> Flowable.<T>error(toNetError(e)));
    }

    public static <T> FlowableTransformer<T, T> getScheduler() {
        return upstream -> upstream.subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread());
    }

    static NetError toNetError(Throwable e) {
        if (e instanceof NetError) return (NetError) e;
        if (e instanceof JsonParseException) return new NetError(e, NetError.PARSE_ERROR);
        if (e instanceof IOException) return new NetError(e, NetError.NO_CONNECT_ERROR);
        return new NetError(e, NetError.OTHER_ERROR);
    }
}
