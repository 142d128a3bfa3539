package com.altedex.cft.net;

import cn.droidlover.xdroidmvp.net.XApi;

/**
 * Holds one lazily created Retrofit service per interface, all built against API_BASE_URL.
 */
public class Api {

    public static final String API_BASE_URL = "https://api.example/";

    public static final String API_BASE_URL_SHARE = "https://share.example/";

    /**
     * The backend the services are built against: API_BASE_URL unless the system property
     * cft.api.url names another (a run or test sets the stand-in backend's address there).
     */
    static String baseUrl() {
        return System.getProperty("cft.api.url", API_BASE_URL);
    }

    private static volatile PublicModelService publicModelService;
    private static volatile MineModelService mineModelService;
    private static volatile HomeModelService homeModelService;

    public static PublicModelService getPublicModelService() {
        // The first check skips the lock once the service exists. The second check, made under the
        // lock on Api.class, stops two threads from both creating it. The fields are volatile, so a
        // thread that skips the lock sees the service fully built.
        if (publicModelService == null) {
            synchronized (Api.class) {
                if (publicModelService == null) {
                    publicModelService = XApi.getInstance()
                            .getRetrofit(baseUrl(), true)
                            .create(PublicModelService.class);
                }
            }
        }
        return publicModelService;
    }

    /**
     * Same two-check pattern, using the same lock as above.
     */
    public static MineModelService getMineModelService() {
        if (mineModelService == null) {
            synchronized (Api.class) {
                if (mineModelService == null) {
                    mineModelService = XApi.getInstance()
                            .getRetrofit(baseUrl(), true)
                            .create(MineModelService.class);
                }
            }
        }
        return mineModelService;
    }

    /**
     * Same two-check pattern, using the same lock as above.
     */
    public static HomeModelService getHomeModelService() {
        if (homeModelService == null) {
            synchronized (Api.class) {
                if (homeModelService == null) {
                    homeModelService = XApi.getInstance()
                            .getRetrofit(baseUrl(), true)
                            .create(HomeModelService.class);
                }
            }
        }
        return homeModelService;
    }


}
