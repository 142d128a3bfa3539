// Stand-in for ShareSDK's Platform (cn.sharesdk), which no registry here serves. authorize() and
// showUser() report onComplete with the user a test signed in through PlatformDb.signIn, and
// onError when there is none; share() reports onComplete. Calls reach the listener through the
// main thread's Handler, as the SDK's do.
package cn.sharesdk.framework;

import android.graphics.Bitmap;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;

public class Platform {

    public static final int SHARE_WEBPAGE = 4;
    public static final int SHARE_IMAGE = 2;
    private static final int ACTION_AUTHORIZING = 1;
    public static final int ACTION_USER_INFOR = 8;
    private static final int ACTION_SHARE = 9;

    private final String name;
    private final PlatformDb db;
    private PlatformActionListener listener;
    private static String lastShare;

    Platform(String name) {
        this.name = name;
        this.db = new PlatformDb(name);
    }

    public PlatformDb getDb() {
        return db;
    }

    /** There is no client app here to sign in with, so the choice changes nothing. */
    public void SSOSetting(boolean disabled) {
    }

    public void setPlatformActionListener(PlatformActionListener listener) {
        this.listener = listener;
    }

    public void authorize() {
        reportUser(ACTION_AUTHORIZING);
    }

    public void showUser(String account) {
        reportUser(ACTION_USER_INFOR);
    }

    /** Test hook: the last share, as "platform name: link" (the params' url, else titleUrl). */
    public static synchronized String lastShare() {
        return lastShare;
    }

    public void share(ShareParams params) {
        synchronized (Platform.class) {
            lastShare = name + ": " + (params.url != null ? params.url : params.titleUrl);
        }
        post(() -> listener.onComplete(this, ACTION_SHARE, new HashMap<>()));
    }

    private void reportUser(int action) {
        HashMap<String, Object> user = db.user();
        if (user == null) {
            post(() -> listener.onError(this, action, new IllegalStateException("No " + name + " user signed in")));
        } else {
            post(() -> listener.onComplete(this, action, user));
        }
    }

    private void post(Runnable call) {
        if (listener != null) {
            new Handler(Looper.getMainLooper()).post(call);
        }
    }

    public static class ShareParams {
        private int shareType;
        private String title;
        private String text;
        private String url;
        private String titleUrl;
        private Bitmap imageData;

        public void setShareType(int shareType) {
            this.shareType = shareType;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setText(String text) {
            this.text = text;
        }

        public void setUrl(String url) {
            this.url = url;
        }

        public void setTitleUrl(String titleUrl) {
            this.titleUrl = titleUrl;
        }

        public void setImageData(Bitmap imageData) {
            this.imageData = imageData;
        }
    }
}
