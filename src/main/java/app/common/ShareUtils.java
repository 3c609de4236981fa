/*
 * Builds and shows an OnekeyShare from a ShareEntity, choosing how to share by the entity's media
 * type. Each share method sets silent mode, fills text, title, URLs or image from the entity,
 * targets the named platform when one is given, then calls show. On a null entity, share, shareWeb
 * and shareWebWithCallback show a toast and stop, while shareImage returns without one.
 */
package app.common;

import android.content.Context;

import cn.sharesdk.onekeyshare.OnekeyShare;

import com.soldavel.visitcard.model.ShareEntity;

public class ShareUtils {

    public static void share(Context context, ShareEntity entity) {
        if(entity==null){
            ToastUtils.show("暂无分享数据");
            return;
        }

        int type = entity.getMediaType();

        // Types 1 and 6 both share as a web page, and 5 adds the content callback; any unlisted
        // type does nothing.
        switch (type) {
            case 0:
                shareText(context, entity);
                break;
            case 1:
                shareWeb(context, entity);
                break;
            case 2:
                shareImage(context, entity);
                break;
            case 6:
                shareWeb(context, entity);
                break;
            case 5:
                shareWebWithCallback(context, entity);
                break;
        }
    }

    public static void shareText(Context context, ShareEntity entity) {
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(true);
        // Only the entity's content is sent, as plain text.
        oks.setText(entity.getContent());
        if(entity.getPlatformName() != null) {
            oks.setPlatform(entity.getPlatformName());
        }
        oks.show(context);
    }

    public static void shareWeb(Context context, ShareEntity entity) {
        if(entity==null){
            ToastUtils.show("暂无分享数据");
            return;
        }

        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(entity.getTitle());
        oks.setSilent(true);
        // The entity's content serves as both the title link and the shared URL, and its thumbnail
        // as the image.
        oks.setTitleUrl(entity.getContent());
        oks.setText(entity.getDescription());
        oks.setImageUrl(entity.getThumbImage());
        oks.setUrl(entity.getContent());
        if(entity.getPlatformName() != null) {
            oks.setPlatform(entity.getPlatformName());
        }
        oks.show(context);
    }

    public static void shareWebWithCallback(Context context, ShareEntity entity) {
        if(entity==null){
            ToastUtils.show("暂无分享数据");
            return;
        }

        OnekeyShare oks = new OnekeyShare();
        oks.setTitle(entity.getTitle());
        oks.setSilent(true);
        oks.setTitleUrl(entity.getContent());
        oks.setText(entity.getDescription());
        oks.setImageUrl(entity.getThumbImage());
        oks.setUrl(entity.getContent());
        if(entity.getPlatformName() != null) {
            oks.setPlatform(entity.getPlatformName());
        }

        // Same fields as shareWeb, plus a ShareContentCallback built from the entity that
        // OnekeyShare invokes to customize content before sharing.
        oks.setShareContentCustomizeCallback(new ShareContentCallback(entity));
        oks.show(context);
    }

    public static void shareImage(Context context, ShareEntity shareEntity) {
        if(shareEntity==null){
            return;
        }
        String path = shareEntity.getThumbImage();
        // The thumbnail field holds the image to share; if it is missing, a toast is shown
        // instead.
        if(path==null) {
            ToastUtils.show("暂无图片");
            return;
        }
        OnekeyShare oks = new OnekeyShare();
        oks.setSilent(true);
        // Any path starting with http, including https, is treated as a remote URL, and anything
        // else as a local file path.
        if(path.startsWith("http")){
            //网络图片地址
            oks.setImageUrl(path);
        }else{
            //本地
            oks.setImagePath(path);
        }
        oks.setPlatform(shareEntity.getPlatformName());
        oks.show(context);
    }
}
