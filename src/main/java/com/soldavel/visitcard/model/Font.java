/*
 * Describes a downloadable font by key, URL, title and file name. getUrl rewrites the stored URL
 * in place: a relative path gets a leading slash and a fixed https host, and a non-.ttf ending
 * becomes .ttf. getName falls back to that URL's last path segment and caches it.
 */
package com.soldavel.visitcard.model;

import android.text.TextUtils;

/**
 * 字体下载对象
 */

public class Font {

    private String key;
    private String url;
    private String name;
    private String title;

    public void setKey(String key) {
        this.key = key;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getKey() {
        return key;
    }

    public String getUrl() {
        // The url must be set before this runs, and the field itself is rewritten, so toString
        // shows the rewritten form afterwards.
        if (!url.startsWith("http") && !url.startsWith("https")){

            if (!url.startsWith("/")){
                url = "/" + url;
            }
            url = "https://cardimg.example" + url;
        }
        // url必须是ttf的，其他的不要
        if(!url.endsWith(".ttf")) {
            int dot = url.lastIndexOf(".");
            // Only a dot after the last slash counts as an extension: .../fonts/a.otf becomes
            // .../fonts/a.ttf, while .../fonts/abc gets .ttf appended, since its only dot lies in
            // the host.
            url = (dot > url.lastIndexOf("/") ? url.substring(0, dot) : url) + ".ttf";
        }
        return url;
    }

    public String getTitle() {
        return title;
    }

    /**
     * name为空时，从url中取文件名
     * @return
     */
    public String getName() {
        if (TextUtils.isEmpty(name)){

            String bf = getUrl();
            // For .../fonts/a.ttf the name becomes a.ttf and is kept for later calls.
            name =bf.substring(bf.lastIndexOf("/") + 1);
        }
        return name;
    }

    @Override
    public String toString() {
        return "Font{" +
                "key='" + key + '\'' +
                ", url='" + url + '\'' +
                ", title='" + title + '\'' +
                '}';
    }
}
