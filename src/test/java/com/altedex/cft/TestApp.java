package com.altedex.cft;

import com.tencent.bugly.crashreport.CrashReport;

/**
 * The app as tests run it: Bugly's reports go to a closed port on this machine instead of its
 * outside server.
 */
public class TestApp extends App {
    @Override
    public void onCreate() {
        CrashReport.setServerUrl("http://127.0.0.1:9/");
        super.onCreate();
    }
}
