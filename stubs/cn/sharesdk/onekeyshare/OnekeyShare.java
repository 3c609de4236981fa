package cn.sharesdk.onekeyshare;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import java.io.File;

/**
 * Stand-in for OnekeyShare (ShareSDK onekeyshare): a sharing service, not rebuilt. show(context)
 * hands the share to the system share sheet: an ACTION_SEND chooser with the picture file as a
 * stream (image/*), or else the title as subject and the text and link (the URL, the title URL or
 * the image URL) as text (text/plain).
 */
public class OnekeyShare {
    private String platform;
    private String title;
    private String titleUrl;
    private String text;
    private String url;
    private String imageUrl;
    private String imagePath;
    private ShareContentCustomizeCallback callback;

    /**
     * The system share sheet has no edit page to skip.
     */
    public void setSilent(boolean silent) {
    }

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setTitleUrl(String titleUrl) {
        this.titleUrl = titleUrl;
    }

    public void setText(String text) {
        this.text = text;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public void setShareContentCustomizeCallback(ShareContentCustomizeCallback callback) {
        this.callback = callback;
    }

    public void show(Context context) {
        if (callback != null) {
            callback.onShare(platform, this);
        }
        Intent send = new Intent(Intent.ACTION_SEND);
        if (imagePath != null) {
            send.setType("image/*");
            send.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(new File(imagePath)));
        } else {
            String link = url != null ? url : titleUrl != null ? titleUrl : imageUrl;
            StringBuilder body = new StringBuilder(text == null ? "" : text);
            if (link != null) {
                body.append(body.length() > 0 ? "\n" : "").append(link);
            }
            send.setType("text/plain");
            send.putExtra(Intent.EXTRA_TEXT, body.toString());
        }
        if (title != null) {
            send.putExtra(Intent.EXTRA_SUBJECT, title);
        }
        Intent chooser = Intent.createChooser(send, title);
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(chooser);
    }
}
