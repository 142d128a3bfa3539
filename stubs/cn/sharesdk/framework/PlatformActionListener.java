// Stand-in for ShareSDK's listener (cn.sharesdk), which no registry here serves. Calls come on the
// main thread; action is 1 for authorize, 8 for user info, 9 for share.
package cn.sharesdk.framework;

import java.util.HashMap;

public interface PlatformActionListener {

    void onComplete(Platform platform, int action, HashMap<String, Object> result);

    void onError(Platform platform, int action, Throwable throwable);

    void onCancel(Platform platform, int action);
}
