/*
 * Builds addresses of pages in the app's web front end, each carrying the user's token as a query
 * parameter after the # fragment marker. The token is URL-encoded as UTF-8, and null is returned
 * if encoding throws.
 */
package app.net.url;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;

public class UrlBuilder {
    /**
     * 生成话题详情
     */
    public static String buildTopicUrl(int sysno, String token) {
        try {
            // sysno is appended as a plain decimal number; only the token is encoded.
            return "https://app.qa.company.example/#/TopicDetail?sysno=" + sysno + "&token=" + URLEncoder.encode(token, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成页面
     */
    public static String buildPageUrl(String type, String token) {
        try {
            // type is inserted as given, without encoding, while the token is encoded, so "a b"
            // becomes a+b.
            return "https://app.qa.company.example/#/" + type + "?token=" + URLEncoder.encode(token, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * 生成注册
     */
    public static String buildRegisterUrl(String token) {
        try {
            return "https://app.qa.company.example/#/register?token=" + URLEncoder.encode(token, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

}
