// Stand-in for ShareSDK's per-platform account store (cn.sharesdk), which no registry here serves.
// No platform has a signed-in user until a test's own call to signIn sets one.
package cn.sharesdk.framework;

import java.util.HashMap;
import java.util.Map;

public class PlatformDb {

    private static final Map<String, HashMap<String, Object>> USERS = new HashMap<>();

    private final String platformName;

    PlatformDb(String platformName) {
        this.platformName = platformName;
    }

    /**
     * Test hook: signs userId in on the platform named platformName (QQ.NAME, Wechat.NAME ...);
     * a null userId signs the platform's user out.
     */
    public static synchronized void signIn(String platformName, String userId, String userName, String userIcon) {
        if (userId == null) {
            USERS.remove(platformName);
            return;
        }
        HashMap<String, Object> user = new HashMap<>();
        user.put("openid", userId);
        user.put("nickname", userName);
        user.put("headimgurl", userIcon);
        USERS.put(platformName, user);
    }

    /** The signed-in user's info (openid, nickname, headimgurl), or null when none. */
    synchronized HashMap<String, Object> user() {
        HashMap<String, Object> user = USERS.get(platformName);
        return user == null ? null : new HashMap<>(user);
    }

    public String getPlatformNname() {
        return platformName;
    }

    public String getUserId() {
        HashMap<String, Object> user = user();
        return user == null ? null : (String) user.get("openid");
    }
}
