package cn.sharesdk.wechat.moments;

/**
 * Stand-in for the WechatMoments platform (ShareSDK): its name, as a share's platform.
 */
public final class WechatMoments {
    public static final String NAME = "WechatMoments";
}
