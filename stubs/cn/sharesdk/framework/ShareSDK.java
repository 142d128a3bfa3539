// Stand-in for ShareSDK (cn.sharesdk), which no registry here serves: hands out the named platform.
package cn.sharesdk.framework;

import android.app.Activity;

public class ShareSDK {

    public static Platform getPlatform(String name) {
        return new Platform(name);
    }

    /** No client app is started by the stand-in, so the activity is not needed. */
    public static void setActivity(Activity activity) {
    }
}
