/*
 * Sets up process-wide state when the application starts. It records itself in a static context,
 * caches the display size and starts Bugly. It then registers one NetProvider with XApi and
 * initialises the image loader. Every NetProvider answer is a fixed value, so the network setup
 * does not depend on anything read at run time. The static fields can be read from anywhere once
 * onCreate has run.
 */
package com.altedex.cft;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.multidex.MultiDexApplication;

import cn.droidlover.xdroidmvp.imageloader.ILFactory;
import cn.droidlover.xdroidmvp.net.NetError;
import cn.droidlover.xdroidmvp.net.NetProvider;
import cn.droidlover.xdroidmvp.net.RequestHandler;
import cn.droidlover.xdroidmvp.net.XApi;

import com.tencent.bugly.Bugly;

import okhttp3.CookieJar;
import okhttp3.Interceptor;
import okhttp3.OkHttpClient;

public class App extends MultiDexApplication {
    private static Context context;
    /**
     * Filled in pixels by initScreenSize during onCreate, and 0 before that. Nothing in this class
     * sets these fields again, so they keep the values read at startup.
     */
    public static int screenWidth;
    public static int screenHeight;
    /**
     * Scale factor from DisplayMetrics: at 2.0, 100 dp take 200 px.
     */
    public static float screenDensity;
    public static String WXAPPID = "YOUR_WECHAT_APP_ID";
    @Override
    public void onCreate() {
        super.onCreate();
        // The context must be set before the image loader is initialised at the end of onCreate,
        // because the loader is initialised with this static field rather than with this.
        context = this;
        initScreenSize();
        Bugly.init(getApplicationContext(), "YOUR_BUGLY_APP_ID", false);
        XApi.registerProvider(new NetProvider() {

            @Override
            public Interceptor[] configInterceptors() {

                // An empty array rather than null, so this provider adds no interceptors.
                return new Interceptor[0];
            }

            @Override
            public CookieJar configCookie() {

                // null, so this provider supplies no CookieJar.
                return null;
            }

            @Override
            public void configHttps(OkHttpClient.Builder builder) {
            }

            @Override
            public long configConnectTimeoutMills() {

                return 0;
            }

            @Override
            public long configReadTimeoutMills() {

                return 0;
            }

            @Override
            public boolean handleError(NetError error) {


                // Returns false for every NetError, so this provider marks none as handled.
                return false;
            }

            @Override
            public RequestHandler configHandler() {


                return null;
            }

            @Override
            public boolean configLogEnable() {

                // Fixed to true, so logging is on in every build that uses this provider.
                return true;
            }

            @Override
            public boolean dispatchProgressEnable() {
                return false;
            }


        });
        // This depends on the context assignment above. Moving it above that would pass null.
        ILFactory.getLoader().init(context);
    }

    /**
     * Returns null if called before onCreate has assigned the field.
     */
    public static Context getContext() {
        return context;
    }

    private void initScreenSize() {
        // Reads the metrics through the application context's resources, not an activity's.
        DisplayMetrics dm = this.getApplicationContext().getResources().getDisplayMetrics();
        screenWidth = dm.widthPixels;
        screenHeight = dm.heightPixels;
        screenDensity = dm.density;
    }
}
