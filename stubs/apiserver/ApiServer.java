/*
 * Stand-in for the app's backend, which cannot be had here: the API server (api-app.qa.company.example,
 * api-app.qa.service.example, api-app.qa.cardhost.example, api-app.qa.example: /api/...), the file server
 * (https://cardimg.imagehost.example/UploadHandler.ashx), the image and font hosts (img.cardhost.example,
 * cardimg.example, images.example) and the SMS gateway (a code "sent" is written to stdout).
 *
 * JDK HttpServer on 127.0.0.1:80 and HttpsServer on 127.0.0.1:443 (key store target/test-tls/server.p12,
 * made by android-prep.sh); stubs/hosts points every host name here (-Djdk.net.hosts.file=stubs/hosts).
 * State is in memory, seeded from stubs/apiserver/seed.json (read relative to the working directory, the
 * project root; -Dapiserver.dir=... overrides). Replies: {"Success","Data","Message","Code"}, Code -1 for
 * an unknown x-auth-token; UploadHandler.ashx answers {"state":"SUCCESS","url":path}.
 *
 * Tests: ApiServer.start() (idempotent, binds once per JVM, also from Robolectric's sandbox class loaders),
 * lastSmsCode(phone), registrationId(phone), lastScheme(path), reset() (back to the seed).
 * Alone: java -Djdk.net.hosts.file=stubs/hosts -cp target/classes:$HOME/.m2/repository/com/google/code/gson/gson/2.8.9/gson-2.8.9.jar apiserver.ApiServer
 */
package apiserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;
import com.sun.net.httpserver.HttpsConfigurator;
import com.sun.net.httpserver.HttpsExchange;
import com.sun.net.httpserver.HttpsServer;

import java.io.ByteArrayOutputStream;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.security.KeyStore;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Properties;
import java.util.Random;
import java.util.Set;
import java.util.TreeMap;
import java.util.UUID;
import java.util.concurrent.Executors;
import java.util.function.BiFunction;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.net.ssl.KeyManagerFactory;
import javax.net.ssl.SSLContext;

public final class ApiServer implements HttpHandler {

    /** System property holding the running server's query function: JVM-wide, seen from every class loader. */
    private static final String KEY = "apiserver.api";
    private static final Path DIR = Paths.get(System.getProperty("apiserver.dir", "stubs/apiserver"));
    private static final String KEY_STORE = System.getProperty("apiserver.keystore", "target/test-tls/server.p12");
    /** Full URLs of stored paths (uploads, avatars, thumbnails) are given on the http image host. */
    private static final String IMG = "http://img.cardhost.example";
    private static final String H5 = "http://app.qa.company.example/#/";
    private static final long DAY = 24L * 3600 * 1000;
    private static final String[] PLATFORMS = {"微信好友", "朋友圈", "小程序"}; // TargetType 1, 2, 3 (the share popup's codes)
    /** Every image path gets this 16x8 picture: wider than high, as most photos are. */
    private static final byte[] PNG = Base64.getDecoder().decode(
            "iVBORw0KGgoAAAANSUhEUgAAABAAAAAICAIAAAB/FOjAAAAAE0lEQVR42mOQy79JEmIY1UALDQC4ALMBIlN4GwAAAABJRU5ErkJggg==");
    private static final Gson GSON = new GsonBuilder().serializeNulls().disableHtmlEscaping().create();

    private JsonObject db;                                           // seed.json, then changed by the calls
    private final Map<String, JsonObject> tokens = new HashMap<>();  // x-auth-token -> user
    private final Map<String, String> smsCodes = new HashMap<>();    // phone -> last code sent
    private final Set<String> fileTokens = new HashSet<>();          // file server tokens handed out
    private final Map<String, byte[]> files = new HashMap<>();       // uploaded path -> bytes
    private final Map<String, String> schemes = new HashMap<>();     // path -> scheme it was last asked by
    private final Random random = new Random();
    private int seq;

    // ---------------------------------------------------------------- public API

    /** Starts the stand-in once per JVM; later calls (from any class loader) do nothing. */
    public static void start() {
        Properties props = System.getProperties();
        synchronized (props) {
            if (props.get(KEY) != null) {
                return;
            }
            ApiServer server = new ApiServer();
            server.load();
            try {
                server.listen();
                props.put(KEY, (BiFunction<String, String, String>) server::query);
            } catch (BindException e) {
                props.put(KEY, "elsewhere");
                log("port 80/443 already in use: another stand-in is taken to be serving (" + e.getMessage() + ")");
            } catch (Exception e) {
                throw new IllegalStateException("API stand-in failed to start", e);
            }
        }
    }

    /** The last SMS code "sent" to the phone, or null. */
    public static String lastSmsCode(String phone) {
        return call("sms", phone);
    }

    /** The push registration id bound by the user with this phone, or null. */
    public static String registrationId(String phone) {
        return call("push", phone);
    }

    /** The data (the model as edited) of the poster built last, or null. */
    public static String lastPosterData() {
        return call("build", null);
    }

    /** "https" or "http": how the path was asked for last, or null. */
    public static String lastScheme(String path) {
        return call("scheme", path);
    }

    /** Puts the state back to the seed (users, passwords, tokens, content); uploads and codes are dropped. */
    public static void reset() {
        call("reset", null);
    }

    public static void main(String[] args) {
        start();
    }

    @SuppressWarnings("unchecked")
    private static String call(String op, String arg) {
        start();
        Object f = System.getProperties().get(KEY);
        return f instanceof BiFunction ? ((BiFunction<String, String, String>) f).apply(op, arg) : null;
    }

    private synchronized String query(String op, String arg) {
        if ("sms".equals(op)) {
            return smsCodes.get(arg);
        } else if ("push".equals(op)) {
            JsonObject u = userByPhone(arg);
            return u == null || !u.has("RegistrationId") ? null : str(u, "RegistrationId");
        } else if ("build".equals(op)) {
            List<JsonObject> builds = list("builds");
            return builds.isEmpty() ? null : str(builds.get(builds.size() - 1), "Data");
        } else if ("scheme".equals(op)) {
            return schemes.get(arg);
        }
        load();
        return null;
    }

    // ---------------------------------------------------------------- server

    private void listen() throws Exception {
        HttpServer http = HttpServer.create(new InetSocketAddress("127.0.0.1", 80), 0);
        http.createContext("/", this);
        http.setExecutor(Executors.newCachedThreadPool());
        Path ks = Paths.get(KEY_STORE);
        HttpsServer https = null;
        if (Files.exists(ks)) {
            KeyStore store = KeyStore.getInstance("PKCS12");
            try (InputStream in = new FileInputStream(ks.toFile())) {
                store.load(in, "changeit".toCharArray());
            }
            KeyManagerFactory kmf = KeyManagerFactory.getInstance(KeyManagerFactory.getDefaultAlgorithm());
            kmf.init(store, "changeit".toCharArray());
            SSLContext ssl = SSLContext.getInstance("TLS");
            ssl.init(kmf.getKeyManagers(), null, null);
            https = HttpsServer.create(new InetSocketAddress("127.0.0.1", 443), 0);
            https.setHttpsConfigurator(new HttpsConfigurator(ssl));
            https.createContext("/", this);
            https.setExecutor(Executors.newCachedThreadPool());
        } else {
            log(ks.toAbsolutePath() + " missing (android-prep.sh makes it): no https");
        }
        http.start();
        if (https != null) {
            https.start();
        }
        log("listening on http://127.0.0.1:80" + (https != null ? " and https://127.0.0.1:443" : "") + ", seed " + DIR.resolve("seed.json").toAbsolutePath());
    }

    private synchronized void load() {
        try {
            db = JsonParser.parseString(new String(Files.readAllBytes(DIR.resolve("seed.json")), StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException("seed.json not found under " + DIR.toAbsolutePath(), e);
        }
        long now = System.currentTimeMillis();
        for (Map.Entry<String, JsonElement> e : db.entrySet()) {
            if (e.getValue().isJsonArray()) {
                for (JsonObject o : list(e.getKey())) {
                    if (o.has("DaysAgo")) {
                        o.addProperty("At", now - (long) (o.get("DaysAgo").getAsDouble() * DAY));
                    }
                }
            }
        }
        for (JsonObject p : list("posters")) {
            p.addProperty("Data", db.getAsJsonObject("layouts").get(str(p, "Layout")).toString());
        }
        tokens.clear();
        for (JsonObject u : list("users")) {
            tokens.put(str(u, "AuthToken"), u);
        }
        smsCodes.clear();
        fileTokens.clear();
        files.clear();
        seq = 100000;
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        int status = 200;
        try {
            Req r = new Req(ex);
            Object reply;
            synchronized (this) {
                schemes.put(r.path, ex instanceof HttpsExchange ? "https" : "http");
                reply = route(r);
            }
            byte[] body;
            String type;
            if (reply instanceof JsonElement) {
                body = GSON.toJson((JsonElement) reply).getBytes(StandardCharsets.UTF_8);
                type = "application/json; charset=utf-8";
            } else if (reply instanceof byte[]) {
                body = (byte[]) reply;
                String p = r.path.toLowerCase(Locale.ROOT);
                type = p.endsWith(".ttf") ? "font/ttf" : p.endsWith(".png") ? "image/png"
                        : p.matches(".*\\.jpe?g") ? "image/jpeg" : p.endsWith(".gif") ? "image/gif"
                        : p.endsWith("/") || p.endsWith(".html") ? "text/html; charset=utf-8" : "application/octet-stream";
            } else {
                status = 404;
                body = "not found".getBytes(StandardCharsets.UTF_8);
                type = "text/plain";
            }
            log(ex.getRequestMethod() + " " + r.host + ex.getRequestURI() + " -> " + status);
            ex.getResponseHeaders().set("Content-Type", type);
            ex.sendResponseHeaders(status, body.length == 0 ? -1 : body.length);
            ex.getResponseBody().write(body);
        } catch (Throwable t) {
            t.printStackTrace();
            ex.sendResponseHeaders(500, -1);
        } finally {
            ex.close();
        }
    }

    private Object route(Req r) {
        String path = r.path;
        if (path.startsWith("/api/")) {
            return api(r, path.substring(5).toLowerCase(Locale.ROOT));
        } else if (path.equalsIgnoreCase("/UploadHandler.ashx")) {
            return upload(r);
        } else if (files.containsKey(path)) {
            return files.get(path);
        } else if (path.endsWith(".ttf")) {
            try {
                return Files.readAllBytes(DIR.resolve("font.ttf"));
            } catch (IOException e) {
                return null;
            }
        } else if (path.toLowerCase(Locale.ROOT).matches(".*\\.(png|jpe?g|gif)")) {
            return PNG;
        } else if (path.equals("/") || path.endsWith(".html")) {
            return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>名片</title></head><body></body></html>"
                    .getBytes(StandardCharsets.UTF_8);
        }
        return null;
    }

    // ---------------------------------------------------------------- API

    private JsonObject api(Req r, String name) {
        switch (name) {
            case "account/login": {
                JsonObject u = userByPhone(r.p("LoginName"));
                if (u == null || !str(u, "Password").equals(r.p("Password"))) {
                    return fail(1, "账号或密码错误");
                }
                String token = "tk-" + UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, u);
                return ok(userInfo(u, token));
            }
            case "account/sendmsgcode": {
                String code = String.format("%06d", random.nextInt(1000000));
                smsCodes.put(r.p("phone"), code);
                log("SMS to " + r.p("phone") + " (type " + r.p("type") + "): 验证码 " + code);
                return ok(new JsonPrimitive(true));
            }
            case "account/register":
            case "account/getbackpassword": {
                String phone = r.p("Phone");
                if (r.p("Code").isEmpty() || !r.p("Code").equals(smsCodes.get(phone))) {
                    return fail(1, "验证码错误");
                }
                JsonObject u = userByPhone(phone);
                if (name.equals("account/register")) {
                    if (u != null) {
                        return fail(1, "该手机号已注册");
                    }
                    int card = ++seq;
                    JsonObject company = find("companies", o -> o.get("IsExperience").getAsBoolean());
                    JsonArray cards = new JsonArray();
                    cards.add(obj("MerchantSysNo", card, "CompanySysNo", num(company, "CompanySysNo"), "Position", "",
                            "BusinessCardSysNo", 0, "Telephone", "", "Completeness", 10, "Surpass", 0));
                    u = obj("UserSysNo", ++seq, "Cellphone", phone, "Password", "", "UserDisplayName", phone,
                            "Avatar", "/avatar/default.png", "Email", "", "MerchantSysNo", card, "Cards", cards);
                    db.getAsJsonArray("users").add(u);
                } else if (u == null) {
                    return fail(1, "该手机号未注册");
                }
                u.addProperty("Password", r.p("PassWord"));
                smsCodes.remove(phone);
                return ok(new JsonPrimitive(true));
            }
            default:
                break;
        }
        JsonObject u = tokens.get(r.header("x-auth-token"));
        if (u == null) {
            return fail(-1, "登录已失效，请重新登录");
        }
        JsonObject card = card(u);
        int userNo = num(u, "UserSysNo"), companyNo = num(card, "CompanySysNo");
        switch (name) {
            case "account/updatepassword":
                if (!str(u, "Password").equals(r.p("OldPassWord"))) {
                    return fail(1, "原密码错误");
                }
                u.addProperty("Password", r.p("NewPassWord"));
                return ok(new JsonPrimitive(true));
            case "account/getusercompany": {
                JsonArray a = new JsonArray();
                for (JsonElement c : u.getAsJsonArray("Cards")) {
                    a.add(companyInfo(u, c.getAsJsonObject()));
                }
                return ok(a);
            }
            case "account/changecompany":
                for (JsonElement c : u.getAsJsonArray("Cards")) {
                    if (num(c.getAsJsonObject(), "MerchantSysNo") == r.i("MerchantSysNo", -1)) {
                        u.addProperty("MerchantSysNo", r.i("MerchantSysNo", -1));
                        return ok(userInfo(u, r.header("x-auth-token")));
                    }
                }
                return fail(1, "名片不存在");
            case "account/getfileserverauthtoken":
                return ok(new JsonPrimitive(fileToken()));
            case "account/getfileserveruploadurl":
                return ok(new JsonPrimitive("https://cardimg.imagehost.example/UploadHandler.ashx?appName=poster&token=" + fileToken()));
            case "jgpush/bindregistrationid":
                u.addProperty("RegistrationId", r.p("RegistrationId"));
                return ok(new JsonPrimitive(true));
            case "jgpush/getmessages": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject m : newest(list("messages"), o -> num(o, "UserSysNo") == userNo)) {
                    out.add(obj("SysNo", num(m, "SysNo"), "Title", str(m, "Title"), "Content", str(m, "Content"),
                            "LinkUrl", str(m, "LinkUrl"), "Url", str(m, "Url"), "IsRead", m.get("IsRead").getAsBoolean(),
                            "PushTime", time(m, "yyyy-MM-dd HH:mm:ss"), "PushTimeStr", time(m, "yyyy-MM-dd HH:mm")));
                }
                return ok(page(out, r));
            }
            case "poster/gettemplatetags":
                return ok(db.get("posterTags"));
            case "poster/query": {
                int tag = r.i("TagSysNo", 0), company = r.i("CompanySysNo", 0);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject p : list("posters")) {
                    if (tag == 1000 ? num(p, "CompanySysNo") == company && company > 0
                            : num(p, "TagSysNo") == tag && num(p, "CompanySysNo") == 0) {
                        out.add(poster(p));
                    }
                }
                return ok(page(out, r));
            }
            case "poster/buildposter": {
                int no = ++seq;
                String image = "/poster/build/" + no + ".png";
                JsonObject template = find("posters", o -> num(o, "SysNo") == r.i("templatesysno", 0));
                add("builds", obj("SysNo", no, "TemplateSysNo", r.i("templatesysno", 0), "UserSysNo", userNo,
                        "Data", r.p("data"), "OriData", r.p("oridata"), "Image", image, "At", System.currentTimeMillis()));
                if (Boolean.parseBoolean(r.p("issavecompanytemplate"))) {
                    add("posters", obj("SysNo", ++seq, "Name", template == null ? "企业海报" : str(template, "Name"),
                            "TagSysNo", 1000, "CompanySysNo", companyNo, "Thumbnail", image, "Data", r.p("oridata"),
                            "At", System.currentTimeMillis()));
                }
                return ok(new JsonPrimitive(IMG + image));
            }
            case "topic/loadtopiccategory":
                return ok(db.get("topicCategories"));
            case "topic/querytopic": {
                String category = String.valueOf(r.i("CategorySysNo", 0));
                List<JsonObject> sorted = newest(list("topics"), o -> str(o, "TopicCategorySysNo").equals(category));
                if (r.i("SortType", 0) == 1) {
                    sorted.sort(Comparator.comparingInt((JsonObject o) -> -Integer.parseInt(str(o, "PageViews"))));
                }
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject t : sorted) {
                    out.add(topic(t, userNo));
                }
                return ok(page(out, r));
            }
            case "topic/loadsendtopiclist": {
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject s : newest(list("sends"), o -> num(o, "CompanySysNo") == companyNo)) {
                    JsonObject item = item(num(s, "MasterType"), num(s, "MasterSysNo"));
                    if (item != null) {
                        out.add(homeEntity(s, item));
                    }
                }
                return ok(page(out, r));
            }
            case "blog/querybloglist": {
                int company = r.i("CompanySysNo", companyNo);
                List<JsonObject> out = new ArrayList<>();
                for (JsonObject b : newest(list("blogs"), o -> num(o, "CompanySysNo") == company)) {
                    out.add(blog(b, userNo));
                }
                return ok(page(out, r));
            }
            case "blog/insertblog": {
                JsonObject body = JsonParser.parseString(r.body).getAsJsonObject();
                JsonArray res = new JsonArray();
                if (body.has("ResourceList") && body.get("ResourceList").isJsonArray()) {
                    for (JsonElement e : body.getAsJsonArray("ResourceList")) {
                        res.add(obj("ResourceUrl", str(e.getAsJsonObject(), "ResourceUrl"), "Type", str(e.getAsJsonObject(), "Type")));
                    }
                }
                int no = ++seq;
                add("blogs", obj("SysNo", no, "CompanySysNo", companyNo, "UserSysNo", userNo, "Content", str(body, "content"),
                        "ResourceList", res, "At", System.currentTimeMillis()));
                return ok(new JsonPrimitive(no));
            }
            case "blog/sharetoworkmate": {
                int type = r.i("MasterType", 0), master = r.i("MasterSysNo", 0);
                JsonObject item = item(type, master);
                if (item == null) {
                    return fail(1, "内容不存在");
                }
                add("sends", obj("SysNo", ++seq, "UserSysNo", userNo, "CompanySysNo", companyNo, "MasterType", type,
                        "MasterSysNo", master, "MasterText", r.p("MasterText"), "SendContentType", r.i("SendContentType", 0),
                        "At", System.currentTimeMillis()));
                return ok(shareEntity(u, type, item));
            }
            case "blog/sharetootherapp": {
                int sendLog = r.i("SendLogSysNo", 0), type = r.i("type", 0), master = r.i("MasterSysNo", 0);
                JsonObject send = find("sends", o -> num(o, "SysNo") == sendLog);
                if (send != null) {
                    type = num(send, "MasterType");
                    master = num(send, "MasterSysNo");
                }
                JsonObject item = item(type, master);
                if (item == null) {
                    return fail(1, "内容不存在");
                }
                add("shares", obj("SysNo", ++seq, "SendLogSysNo", sendLog, "UserSysNo", userNo, "CompanySysNo", companyNo,
                        "MasterType", type, "MasterSysNo", master, "TargetType", r.i("TargetType", 0), "At", System.currentTimeMillis()));
                return ok(shareEntity(u, type, item));
            }
            case "blog/getshareinfo": {
                JsonObject company = company(companyNo);
                JsonArray a = new JsonArray();
                a.add(obj("MediaType", 5, "Title", str(u, "UserDisplayName") + "的名片",
                        "Content", H5 + "card?sysno=" + num(card, "BusinessCardSysNo"),
                        "Description", str(company, "CompanyName") + " " + str(card, "Position"),
                        "ThumbImage", IMG + str(u, "Avatar"), "PlatformName", null));
                a.add(obj("MediaType", 1, "Title", str(company, "CompanyName") + "的商品",
                        "Content", H5 + "serieslist?company=" + companyNo, "Description", "欢迎选购" + str(company, "CompanyName") + "的商品",
                        "ThumbImage", IMG + "/company/" + companyNo + ".png", "PlatformName", null));
                return ok(a);
            }
            case "message/loaddynamicmessage":
                return ok(page(dynamicMessages(companyNo), r));
            case "statisticsuserbrowse/getsevendaystistics": {
                int[] now = stats(userNo, 0), before = stats(userNo, 7);
                return ok(obj("NewCustomerCount", now[0], "NewCustomerPercent", percent(now[0], before[0]),
                        "BrowseAmount", now[1], "BrowseAmountPercent", percent(now[1], before[1]),
                        "ForwardBusinessCard", now[2], "ForwardBusinessCardPercent", percent(now[2], before[2])));
            }
            default:
                return fail(404, "接口不存在: " + name);
        }
    }

    /** UploadHandler.ashx: needs a token handed out by GetFileServerAuthToken / GetFileServerUploadUrl. */
    private JsonObject upload(Req r) {
        if (!fileTokens.contains(r.p("token"))) {
            return obj("state", "token无效", "url", null);
        }
        if (r.file == null) {
            return obj("state", "未找到上传文件", "url", null);
        }
        String name = r.fileName == null ? "" : r.fileName;
        String ext = name.lastIndexOf('.') >= 0 ? name.substring(name.lastIndexOf('.')).toLowerCase(Locale.ROOT) : ".png";
        String app = r.p("appName").isEmpty() ? "common" : r.p("appName");
        String path = "/upload/" + app + "/" + (++seq) + ext;
        files.put(path, r.file);
        return obj("state", "SUCCESS", "url", path, "original", name);
    }

    // ---------------------------------------------------------------- replies shaped as the app's models

    private JsonObject userInfo(JsonObject u, String token) {
        JsonObject card = card(u), company = company(num(card, "CompanySysNo"));
        return obj("AuthToken", token, "OpenId", "", "UserSysNo", num(u, "UserSysNo"), "LoginName", str(u, "Cellphone"),
                "UserDisplayName", str(u, "UserDisplayName"), "Cellphone", str(u, "Cellphone"), "Email", str(u, "Email"),
                "CompanySysNo", num(card, "CompanySysNo"), "MerchantSysNo", num(card, "MerchantSysNo"),
                "BusinessCardSysNo", num(card, "BusinessCardSysNo"), "Position", str(card, "Position"),
                "Telephone", str(card, "Telephone"), "Phone", str(card, "Telephone"), "Completeness", num(card, "Completeness"),
                "Surpass", num(card, "Surpass"), "CompanyName", str(company, "CompanyName"),
                "IndustryType", num(company, "IndustryType"), "IsExperience", company.get("IsExperience").getAsBoolean(),
                "Address", str(company, "Address"), "Avatar", IMG + str(u, "Avatar"),
                "SunCodeUrl", IMG + "/suncode/" + num(card, "BusinessCardSysNo") + ".png", "UserAuth", 1,
                "AppletUserSysNo", String.valueOf(num(u, "UserSysNo")), "AppletAccount", str(u, "Cellphone"),
                "VerifyLoginTime", format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                "ExpiresTime", format(System.currentTimeMillis() + 7 * DAY, "yyyy-MM-dd HH:mm:ss"), "EnumList", new JsonArray());
    }

    private JsonObject companyInfo(JsonObject u, JsonObject card) {
        JsonObject company = company(num(card, "CompanySysNo"));
        return obj("SysNo", num(card, "MerchantSysNo"), "CompanySysNo", num(card, "CompanySysNo"),
                "MerchantSysNo", num(card, "MerchantSysNo"), "UserSysNo", num(u, "UserSysNo"),
                "CompanyName", str(company, "CompanyName"), "CompanyType", str(company, "CompanyType"),
                "IndustryType", num(company, "IndustryType"), "IsExperience", company.get("IsExperience").getAsBoolean(),
                "CommonStatus", 1, "CompanyStatus", 1, "CellPhone", str(u, "Cellphone"), "Phone", str(card, "Telephone"),
                "LoginName", str(u, "Cellphone"), "UserFullName", str(u, "UserDisplayName"), "Position", str(card, "Position"),
                "Address", str(company, "Address"), "AvatarFullUrl", IMG + str(u, "Avatar"));
    }

    private JsonObject poster(JsonObject p) {
        int tag = num(p, "TagSysNo");
        JsonObject t = find("posterTags", o -> num(o, "SysNo") == tag);
        String tagName = tag == 1000 ? "企业" : t == null ? "" : str(t, "Name");
        JsonArray tags = new JsonArray();
        tags.add(obj("SysNo", tag, "TemplateSysNo", num(p, "SysNo"), "ShareTemplateTagSysNo", 0, "Name", tagName));
        return obj("SysNo", num(p, "SysNo"), "Name", str(p, "Name"), "CompanySysNo", num(p, "CompanySysNo"),
                "TagSysNo", tag, "TagName", tagName, "TagStr", tagName, "TagSysNoStr", String.valueOf(tag), "Tags", tags,
                "Thumbnail", str(p, "Thumbnail"), "ThumbnailUrl", IMG + str(p, "Thumbnail"), "Data", str(p, "Data"),
                "TemplateType", 1, "TemplateTypeStr", "海报", "Status", 1, "EditAble", true, "CanEdit", true,
                "GainNumber", count("shares", 4, num(p, "SysNo")), "InDate", time(p, "yyyy-MM-dd HH:mm:ss"),
                "EditDate", time(p, "yyyy-MM-dd HH:mm:ss"));
    }

    private JsonObject topic(JsonObject t, int userNo) {
        int no = num(t, "SysNo");
        JsonObject cat = find("topicCategories", o -> String.valueOf(num(o, "SysNo")).equals(str(t, "TopicCategorySysNo")));
        return obj("SysNo", no, "TopicCategorySysNo", str(t, "TopicCategorySysNo"), "CategoryName", cat == null ? "" : str(cat, "Name"),
                "Title", str(t, "Title"), "SubTitle", str(t, "SubTitle"), "Summary", str(t, "Summary"),
                "DefaultImage", str(t, "DefaultImage"), "FullDefaultImage", IMG + str(t, "DefaultImage"),
                "PageViews", str(t, "PageViews"), "PublishDate", time(t, "yyyy-MM-dd HH:mm:ss"),
                "PublishDateStr", time(t, "yyyy-MM-dd"), "InDateStr", time(t, "yyyy-MM-dd HH:mm"),
                "SendCount", count("sends", 1, no), "CustomerCount", count("shares", 1, no),
                "IsShare", find("sends", o -> num(o, "MasterType") == 1 && num(o, "MasterSysNo") == no && num(o, "UserSysNo") == userNo) != null);
    }

    private JsonObject blog(JsonObject b, int userNo) {
        int no = num(b, "SysNo");
        JsonObject author = user(num(b, "UserSysNo"));
        int sends = count("sends", 3, no), shares = count("shares", 3, no);
        return obj("SysNo", no, "CompanySysNo", num(b, "CompanySysNo"), "Content", str(b, "Content"),
                "ViewCount", String.valueOf(sends + shares), "SendCount", String.valueOf(sends), "CustomerCount", String.valueOf(shares),
                "Avatar", IMG + str(author, "Avatar"), "NickName", str(author, "UserDisplayName"),
                "IsShare", find("sends", o -> num(o, "MasterType") == 3 && num(o, "MasterSysNo") == no && num(o, "UserSysNo") == userNo) != null,
                "Code", String.valueOf(no), "InDateStr", time(b, "yyyy-MM-dd HH:mm"), "ResourceList", resources(b));
    }

    /** One row of the home feed (HomeEntity): a topic shows as TopicInfo, a blog or a poster as BlogInfo. */
    private JsonObject homeEntity(JsonObject s, JsonObject item) {
        int type = num(s, "MasterType"), master = num(s, "MasterSysNo"), company = num(s, "CompanySysNo");
        JsonObject sender = user(num(s, "UserSysNo"));
        Set<String> photos = new LinkedHashSet<>();
        for (JsonObject o : newest(list("sends"), o -> num(o, "CompanySysNo") == company && num(o, "MasterType") == type && num(o, "MasterSysNo") == master)) {
            photos.add(IMG + str(user(num(o, "UserSysNo")), "Avatar"));
        }
        JsonArray senders = new JsonArray();
        photos.forEach(senders::add);
        JsonObject topicInfo = null, blogInfo = null;
        if (type == 1) {
            topicInfo = obj("Title", str(item, "Title"), "SubTitle", str(item, "SubTitle"), "DefaultImage", str(item, "DefaultImage"));
        } else if (type == 3) {
            blogInfo = obj("Content", str(item, "Content"), "ResourceList", resources(item));
        } else {
            JsonArray res = new JsonArray();
            res.add(obj("ResourceUrl", str(item, "Thumbnail"), "ResourceUrlStr", IMG + str(item, "Thumbnail"), "Type", "1"));
            blogInfo = obj("Content", str(item, "Name"), "ResourceList", res);
        }
        return obj("SysNo", num(s, "SysNo"), "MasterSysNo", master, "FullPhotoUrl", IMG + str(sender, "Avatar"),
                "CardName", str(sender, "UserDisplayName"), "Code", String.valueOf(num(s, "SysNo")),
                "InDateStr", time(s, "yyyy-MM-dd HH:mm"), "SendTimeStr", time(s, "yyyy-MM-dd HH:mm"),
                "SenderPhotoUrl", senders, "TopicInfo", topicInfo, "BlogInfo", blogInfo);
    }

    /** The share content (ShareEntity) of a topic (1), a blog (3) or a poster (4). */
    private JsonObject shareEntity(JsonObject u, int type, JsonObject item) {
        if (type == 1) {
            return obj("MediaType", 1, "Title", str(item, "Title"),
                    "Content", H5 + "TopicDetail?sysno=" + num(item, "SysNo") + "&card=" + num(card(u), "BusinessCardSysNo"),
                    "Description", str(item, "Summary"), "ThumbImage", IMG + str(item, "DefaultImage"), "PlatformName", null);
        } else if (type == 4) {
            return obj("MediaType", 2, "Title", str(item, "Name"), "Content", null, "Description", null,
                    "ThumbImage", IMG + str(item, "Thumbnail"), "PlatformName", null);
        }
        JsonArray res = resources(item);
        return obj("MediaType", res.size() > 0 ? 2 : 0, "Title", null, "Content", str(item, "Content"),
                "Description", str(item, "Content"),
                "ThumbImage", res.size() > 0 ? str(res.get(0).getAsJsonObject(), "ResourceUrlStr") : null, "PlatformName", null);
    }

    /** DynamicMessage rows, newest first: the company's sends to workmates and shares to other apps. */
    private List<JsonObject> dynamicMessages(int companyNo) {
        List<JsonObject> records = new ArrayList<>(list("sends"));
        records.addAll(list("shares"));
        List<JsonObject> out = new ArrayList<>();
        long today = System.currentTimeMillis() - DAY;
        for (JsonObject o : newest(records, x -> num(x, "CompanySysNo") == companyNo)) {
            JsonObject item = item(num(o, "MasterType"), num(o, "MasterSysNo"));
            JsonObject who = user(num(o, "UserSysNo"));
            if (item == null || who == null) {
                continue;
            }
            String title = num(o, "MasterType") == 1 ? str(item, "Title") : num(o, "MasterType") == 4 ? str(item, "Name") : str(item, "Content");
            boolean share = o.has("TargetType");
            int target = share ? num(o, "TargetType") : 0;
            out.add(obj("Type", share ? 1 : 2, "Name", str(who, "UserDisplayName"), "PhotoUrl", IMG + str(who, "Avatar"),
                    "Source", share ? count("shares", num(o, "MasterType"), num(o, "MasterSysNo")) : 0,
                    "SourceStr", share ? "分享到" + (target >= 1 && target <= PLATFORMS.length ? PLATFORMS[target - 1] : "其他") : "同事推荐",
                    "MessageContent", (share ? "分享了《" : "推荐了《") + title + "》",
                    "LastBrowerDate", time(o, "yyyy-MM-dd HH:mm"), "UnreadCount", o.get("At").getAsLong() > today ? 1 : 0));
        }
        return out;
    }

    /** {new customers (distinct items shared), browse amount (sends + shares), card forwards (shares)} of a 7-day window. */
    private int[] stats(int userNo, int daysBack) {
        long to = System.currentTimeMillis() - daysBack * DAY, from = to - 7 * DAY;
        Predicate<JsonObject> in = o -> num(o, "UserSysNo") == userNo && o.get("At").getAsLong() > from && o.get("At").getAsLong() <= to;
        Set<String> items = new HashSet<>();
        int shares = 0, sends = 0;
        for (JsonObject o : list("shares")) {
            if (in.test(o)) {
                shares++;
                items.add(num(o, "MasterType") + ":" + num(o, "MasterSysNo"));
            }
        }
        for (JsonObject o : list("sends")) {
            if (in.test(o)) {
                sends++;
            }
        }
        return new int[]{items.size(), sends + shares, shares};
    }

    private static int percent(int now, int before) {
        return before == 0 ? (now > 0 ? 100 : 0) : (now - before) * 100 / before;
    }

    private JsonArray resources(JsonObject blog) {
        JsonArray a = new JsonArray();
        for (JsonElement e : blog.getAsJsonArray("ResourceList")) {
            String url = str(e.getAsJsonObject(), "ResourceUrl");
            a.add(obj("ResourceUrl", url, "ResourceUrlStr", url.startsWith("http") ? url : IMG + url, "Type", str(e.getAsJsonObject(), "Type")));
        }
        return a;
    }

    private static JsonObject page(List<JsonObject> all, Req r) {
        int index = Math.max(0, r.i("PageIndex", 0)), size = Math.max(1, r.i("PageSize", 15));
        JsonArray data = new JsonArray();
        for (int i = index * size; i < Math.min(all.size(), (index + 1) * size); i++) {
            data.add(all.get(i));
        }
        return obj("PageIndex", index, "PageSize", size, "RecordsTotal", all.size(), "data", data);
    }

    private static JsonObject ok(JsonElement data) {
        return obj("Success", true, "Data", data, "Message", "", "Code", 0);
    }

    private static JsonObject fail(int code, String message) {
        return obj("Success", false, "Data", null, "Message", message, "Code", code);
    }

    // ---------------------------------------------------------------- state helpers

    private List<JsonObject> list(String name) {
        List<JsonObject> out = new ArrayList<>();
        if (db.has(name)) {
            for (JsonElement e : db.getAsJsonArray(name)) {
                out.add(e.getAsJsonObject());
            }
        }
        return out;
    }

    private void add(String name, JsonObject o) {
        if (!db.has(name)) {
            db.add(name, new JsonArray());
        }
        db.getAsJsonArray(name).add(o);
    }

    private JsonObject find(String name, Predicate<JsonObject> test) {
        for (JsonObject o : list(name)) {
            if (test.test(o)) {
                return o;
            }
        }
        return null;
    }

    /** The records that pass, newest (At) first. */
    private static List<JsonObject> newest(List<JsonObject> records, Predicate<JsonObject> test) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records) {
            if (test.test(o)) {
                out.add(o);
            }
        }
        out.sort(Comparator.comparingLong((JsonObject o) -> -o.get("At").getAsLong()));
        return out;
    }

    private int count(String name, int type, int master) {
        int n = 0;
        for (JsonObject o : list(name)) {
            if (num(o, "MasterType") == type && num(o, "MasterSysNo") == master) {
                n++;
            }
        }
        return n;
    }

    private JsonObject item(int type, int sysNo) {
        String name = type == 1 ? "topics" : type == 3 ? "blogs" : type == 4 ? "posters" : "";
        return find(name, o -> num(o, "SysNo") == sysNo);
    }

    private JsonObject userByPhone(String phone) {
        return find("users", o -> str(o, "Cellphone").equals(phone));
    }

    private JsonObject user(int sysNo) {
        return find("users", o -> num(o, "UserSysNo") == sysNo);
    }

    private JsonObject company(int sysNo) {
        return find("companies", o -> num(o, "CompanySysNo") == sysNo);
    }

    /** The user's current card (company), chosen by MerchantSysNo. */
    private static JsonObject card(JsonObject u) {
        for (JsonElement c : u.getAsJsonArray("Cards")) {
            if (num(c.getAsJsonObject(), "MerchantSysNo") == num(u, "MerchantSysNo")) {
                return c.getAsJsonObject();
            }
        }
        return u.getAsJsonArray("Cards").get(0).getAsJsonObject();
    }

    private String fileToken() {
        String t = "ft-" + UUID.randomUUID().toString().replace("-", "");
        fileTokens.add(t);
        return t;
    }

    private static String str(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? "" : o.get(key).getAsString();
    }

    private static int num(JsonObject o, String key) {
        return o == null || !o.has(key) || o.get(key).isJsonNull() ? 0 : o.get(key).getAsInt();
    }

    private static String time(JsonObject o, String pattern) {
        return o.has("At") ? format(o.get("At").getAsLong(), pattern) : "";
    }

    private static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /** A JSON object from key, value pairs (String, Number, Boolean, JsonElement or null). */
    private static JsonObject obj(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < kv.length; i += 2) {
            Object v = kv[i + 1];
            o.add((String) kv[i], v == null ? JsonNull.INSTANCE : v instanceof JsonElement ? (JsonElement) v
                    : v instanceof Number ? new JsonPrimitive((Number) v)
                    : v instanceof Boolean ? new JsonPrimitive((Boolean) v)
                    : new JsonPrimitive(String.valueOf(v)));
        }
        return o;
    }

    private static void log(String line) {
        System.out.println("[apiserver] " + line);
    }

    // ---------------------------------------------------------------- request parsing

    /** One request: query, form, multipart and JSON bodies; parameter names match case-insensitively. */
    private static final class Req {
        final String path, host, body;
        final Map<String, String> params = new TreeMap<>(String.CASE_INSENSITIVE_ORDER);
        final HttpExchange ex;
        byte[] file;
        String fileName;

        Req(HttpExchange ex) throws IOException {
            this.ex = ex;
            path = ex.getRequestURI().getPath();
            String h = ex.getRequestHeaders().getFirst("Host");
            host = h == null ? "" : h;
            parseForm(ex.getRequestURI().getRawQuery());
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            int n;
            try (InputStream in = ex.getRequestBody()) {
                while ((n = in.read(buf)) > 0) {
                    out.write(buf, 0, n);
                }
            }
            String type = header("Content-Type").toLowerCase(Locale.ROOT);
            body = new String(out.toByteArray(), StandardCharsets.UTF_8);
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(body);
            } else if (type.startsWith("multipart/")) {
                parseMultipart(out.toByteArray(), header("Content-Type"));
            }
        }

        String header(String name) {
            String v = ex.getRequestHeaders().getFirst(name);
            return v == null ? "" : v;
        }

        String p(String name) {
            String v = params.get(name);
            return v == null ? "" : v;
        }

        int i(String name, int fallback) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return fallback;
            }
        }

        private void parseForm(String s) throws IOException {
            if (s == null || s.isEmpty()) {
                return;
            }
            for (String pair : s.split("&")) {
                int eq = pair.indexOf('=');
                String k = eq < 0 ? pair : pair.substring(0, eq), v = eq < 0 ? "" : pair.substring(eq + 1);
                params.put(URLDecoder.decode(k, "UTF-8"), URLDecoder.decode(v, "UTF-8"));
            }
        }

        /** Parts without a filename become parameters; the part with one is the uploaded file. */
        private void parseMultipart(byte[] bytes, String contentType) {
            Matcher b = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(contentType);
            if (!b.find()) {
                return;
            }
            String all = new String(bytes, StandardCharsets.ISO_8859_1);
            for (String part : all.split(Pattern.quote("--" + b.group(1)))) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) {
                    continue;
                }
                String head = part.substring(0, split), content = part.substring(split + 4);
                if (content.endsWith("\r\n")) {
                    content = content.substring(0, content.length() - 2);
                }
                Matcher name = Pattern.compile("[; ]name=\"([^\"]*)\"").matcher(head);
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                if (file.find()) {
                    this.file = content.getBytes(StandardCharsets.ISO_8859_1);
                    fileName = file.group(1);
                } else if (name.find()) {
                    params.put(name.group(1), new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
                }
            }
        }
    }
}
