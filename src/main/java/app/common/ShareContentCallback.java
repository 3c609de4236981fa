package app.common;

import cn.sharesdk.onekeyshare.OnekeyShare;
import cn.sharesdk.onekeyshare.ShareContentCustomizeCallback;
import cn.sharesdk.wechat.moments.WechatMoments;

import com.soldavel.visitcard.model.ShareEntity;

/**
 * Share content for media type 5 (ShareUtils.shareWebWithCallback), made from the entity per
 * platform: WeChat Moments shows only the title of a shared page, so there the title carries the
 * description when the entity has one.
 */
class ShareContentCallback implements ShareContentCustomizeCallback {
    private final ShareEntity entity;

    ShareContentCallback(ShareEntity entity) {
        this.entity = entity;
    }

    @Override
    public void onShare(String platform, OnekeyShare share) {
        if (WechatMoments.NAME.equals(platform) && entity.getDescription() != null) {
            share.setTitle(entity.getDescription());
        }
    }
}
