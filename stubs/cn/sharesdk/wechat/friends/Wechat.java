// Stand-in for ShareSDK's WeChat chat platform (cn.sharesdk), which no registry here serves: its name.
package cn.sharesdk.wechat.friends;

public class Wechat {

    public static final String NAME = "Wechat";
}
