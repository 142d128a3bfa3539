// Stand-in for ShareSDK's WeChat Moments platform (cn.sharesdk), which no registry here serves: its
// name.
package cn.sharesdk.wechat.moments;

public class WechatMoments {

    public static final String NAME = "WechatMoments";
}
