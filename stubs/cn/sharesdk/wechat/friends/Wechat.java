package cn.sharesdk.wechat.friends;

/**
 * Stand-in for the Wechat platform (ShareSDK): its name, as a share's platform.
 */
public final class Wechat {
    public static final String NAME = "Wechat";
}
