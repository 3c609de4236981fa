package cn.sharesdk.onekeyshare;

/**
 * Stand-in for ShareContentCustomizeCallback (ShareSDK onekeyshare): adjusts a share for its
 * platform just before OnekeyShare shows it, through the share's setters.
 */
public interface ShareContentCustomizeCallback {
    void onShare(String platform, OnekeyShare share);
}
