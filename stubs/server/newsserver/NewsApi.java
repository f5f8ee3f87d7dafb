/*
 * Builds the docs once in the constructor and answers requests through handle, synchronized so
 * calls on the shared maps run one at a time. Image, image-code, avatar and h5 paths get raw
 * bytes; all other paths go to api, which hands user paths to account by their last segment. A
 * null result becomes a 404 envelope; a Failure becomes an HTTP 200 reply with its own code and
 * message. Account calls need an order: an image code before sendVerifyCodeNew, an email code
 * before reg or authenticate, and a token from login or authenticate before update, cancel or
 * upload.
 */
package newsserver;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Random;
import java.util.UUID;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import newsserver.NewsServer.Reply;
import newsserver.NewsServer.Request;

/**
 * The endpoints of the news server stand-in. Config and news come from stubs/data (config.json,
 * news.json, on the test class path under newsdata/); the docs of each column are made from the
 * templates in news.json. What the app posts (reads, likes, comments, users, feedback) is kept in
 * memory. Replies are {code, message, data}; code 0 is success.
 */
final class NewsApi {
    private static final String HOST = "//www.newsapp.example";
    /** The salt the app puts around the image code's uuid before hashing it into the token. */
    private static final String TOKEN_SALT = "TOKEN_SALT_PLACEHOLDER";
    private static final String[][] KINDS = {{"zw", "m0"}, {"zw", "m1"}, {"zw", "m2"}, {"zw", "m3"}, {"zw", "m1", "video"},
            {"sp", "m0", "video"}, {"sp", "m1", "video"}, {"ad", "m0"}, {"ad", "m1"}, {"ad", "m4"}, {"zw", "m4"}, {"zw", "m0"}};

    private final JsonObject config;
    private final Map<String, Doc> docs = new LinkedHashMap<>();
    private final Map<String, List<Doc>> columnDocs = new HashMap<>();
    private final Map<String, Integer> reads = new HashMap<>();
    private final Map<String, Integer> likes = new HashMap<>();
    private final Map<String, Topic> topicsByDoc = new HashMap<>();
    private final Map<Long, Topic> topics = new HashMap<>();
    private final List<JsonObject> feedback = new ArrayList<>();
    private final Map<String, String> imageCodes = new HashMap<>();
    private final Map<String, String> emailCodes = new HashMap<>();
    private final Map<String, User> users = new HashMap<>();
    private final Map<String, User> tokens = new HashMap<>();
    private final Map<String, byte[]> avatars = new HashMap<>();
    private final Random random = new Random();
    private long nextId = 5001;

    NewsApi() {
        config = read("config.json");
        makeDocs(read("news.json"));
    }

    private static JsonObject read(String name) {
        try (InputStream in = NewsApi.class.getResourceAsStream("/newsdata/" + name)) {
            return JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (Exception e) {
            throw new IllegalStateException("news data " + name + ": " + e, e);
        }
    }

    private static final class Doc {
        final JsonObject json;
        final String columnId;
        final long time;
        final String content;

        Doc(JsonObject json, String columnId, long time, String content) {
            this.json = json;
            this.columnId = columnId;
            this.time = time;
            this.content = content;
        }

        String text(String key) {
            return json.get(key).getAsString();
        }
    }

    private static final class Topic {
        final long id;
        final List<JsonObject> comments = new ArrayList<>();

        Topic(long id) {
            this.id = id;
        }
    }

    private static final class User {
        final String email;
        String username;
        String password;
        String picture;

        User(String email) {
            this.email = email;
        }

        JsonObject json() {
            JsonObject json = new JsonObject();
            json.addProperty("username", username);
            json.addProperty("picture", picture);
            return json;
        }
    }

    /** Makes docsPerColumn docs per column of news.json, newest first, cycling through KINDS. */
    private void makeDocs(JsonObject news) {
        int count = news.get("docsPerColumn").getAsInt();
        JsonArray titles = news.getAsJsonArray("titles");
        JsonArray paragraphs = news.getAsJsonArray("paragraphs");
        JsonArray sources = news.getAsJsonArray("sources");
        long now = System.currentTimeMillis() / 60000 * 60000;
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.CHINA);
        int columnIndex = 0;
        for (Map.Entry<String, JsonElement> entry : news.getAsJsonObject("words").entrySet()) {
            String columnId = entry.getKey();
            String columnName = column(columnId).get("name").getAsString();
            JsonArray words = entry.getValue().getAsJsonArray();
            List<Doc> list = new ArrayList<>();
            for (int n = 0; n < count; n++) {
                String id = columnId + String.format(Locale.ROOT, "%02d", n);
                String[] kind = KINDS[n % KINDS.length];
                String word = words.get(n % words.size()).getAsString();
                String source = sources.get((n + columnIndex) % sources.size()).getAsString();
                String title = titles.get((n / words.size() + n) % titles.size()).getAsString();
                StringBuilder text = new StringBuilder();
                StringBuilder html = new StringBuilder();
                for (int p = 0; p < paragraphs.size(); p++) {
                    String paragraph = fillIn(paragraphs.get((p + n) % paragraphs.size()).getAsString(), word, columnName, source);
                    text.append(paragraph);
                    html.append("<p>").append(paragraph).append("</p>");
                }
                JsonArray covers = new JsonArray();
                int coverCount = kind[1].equals("m2") ? 2 : kind[1].equals("m3") ? 3 : kind[0].equals("zw") && kind[1].equals("m4") ? 0 : 1;
                for (int c = 1; c <= coverCount; c++) {
                    covers.add(HOST + "/img/cover-" + id + "-" + c + "-320x180.png");
                    html.append("<p><img src=\"https:").append(HOST).append("/img/cover-").append(id).append('-').append(c).append("-640x360.png\"/></p>");
                }
                // The element whose content the app's page script hands over as the share link.
                html.append("<meta id=\"duiba-share-url\" content=\"https:").append(HOST).append("/h5/page-").append(id).append(".html\">");
                long time = now - (columnIndex * 11L + n * 47L) * 60000;
                JsonObject doc = new JsonObject();
                doc.addProperty("id", id);
                doc.addProperty("title", fillIn(title, word, columnName, source));
                doc.addProperty("source", source);
                doc.addProperty("pubtime", format.format(new Date(time)));
                doc.addProperty("newsType", kind[0]);
                doc.addProperty("coverStyle", kind[1]);
                doc.add("coverImages", covers);
                boolean advert = kind[0].equals("ad");
                boolean h5 = !advert && kind[1].equals("m4");
                doc.addProperty("linkCornerName", advert ? "advert" : h5 ? "H5" : "");
                doc.addProperty("linkCornerUrl", advert || h5 ? "https:" + HOST + "/h5/page-" + id + ".html" : "");
                doc.addProperty("spaddress", kind.length > 2 ? "https:" + HOST + "/video/" + id + ".mp4" : "");
                doc.addProperty("contentNoTag", text.toString());
                doc.addProperty("readContent", doc.get("title").getAsString() + "。" + text);
                Doc made = new Doc(doc, columnId, time, html.toString());
                list.add(made);
                docs.put(id, made);
            }
            columnDocs.put(columnId, list);
            columnIndex++;
        }
    }

    private static String fillIn(String template, String word, String column, String source) {
        return template.replace("{word}", word).replace("{column}", column).replace("{source}", source);
    }

    private JsonObject column(String id) {
        for (JsonElement column : config.getAsJsonArray("columns")) {
            if (column.getAsJsonObject().get("id").getAsString().equals(id)) {
                return column.getAsJsonObject();
            }
        }
        return null;
    }

    synchronized Reply handle(Request r) {
        String path = r.path;
        if (path.startsWith("/img/") && path.endsWith(".png")) {
            return image(path.substring(5, path.length() - 4));
        } else if (path.startsWith("/getKaptcha/app/")) {
            return imageCode(path.substring(16));
        } else if (path.startsWith("/avatar/") && avatars.containsKey(path)) {
            return new Reply(200, "image/png", avatars.get(path));
        } else if (path.startsWith("/h5/") && path.endsWith(".html")) {
            String name = path.substring(4, path.length() - 5);
            String page = "<html><head><meta charset=\"utf-8\"><title>" + name + "</title></head><body><h2>" + name
                    + "</h2><p>" + name + "</p></body></html>";
            return new Reply(200, "text/html; charset=utf-8", page.getBytes(StandardCharsets.UTF_8));
        }
        try {
            JsonElement data = api(r, path);
            return data == null ? new Reply(404, "application/json", envelope(404, "没有这个接口: " + path, null))
                    : new Reply(200, "application/json; charset=utf-8", envelope(0, "success", data));
        } catch (Failure failure) {
            return new Reply(200, "application/json; charset=utf-8", envelope(failure.code, failure.getMessage(), null));
        }
    }

    private static byte[] envelope(int code, String message, JsonElement data) {
        JsonObject json = new JsonObject();
        json.addProperty("code", code);
        json.addProperty("message", message);
        if (data != null) {
            json.add("data", data);
        }
        return json.toString().getBytes(StandardCharsets.UTF_8);
    }

    /** A request the server turns down: a nonzero code and its message. */
    private static final class Failure extends RuntimeException {
        final int code;

        Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    private static void check(boolean ok, int code, String message) {
        if (!ok) {
            throw new Failure(code, message);
        }
    }

    private static String param(Request r, String name) {
        String value = r.query.get(name);
        check(value != null && !value.trim().isEmpty(), 400, "缺少参数 " + name);
        return value.trim();
    }

    private static int number(Request r, String name, int fallback) {
        String value = r.query.get(name);
        try {
            int number = value == null ? fallback : Integer.parseInt(value.trim());
            check(number > 0, 400, "参数 " + name + " 须大于 0");
            return number;
        } catch (NumberFormatException e) {
            throw new Failure(400, "参数 " + name + " 不是数字");
        }
    }

    private static JsonObject body(Request r) {
        try {
            return JsonParser.parseString(new String(r.body, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (RuntimeException e) {
            throw new Failure(400, "请求体不是 JSON 对象");
        }
    }

    private static String field(JsonObject body, String name) {
        JsonElement value = body.get(name);
        check(value != null && value.isJsonPrimitive() && !value.getAsString().trim().isEmpty(), 400, "缺少 " + name);
        return value.getAsString().trim();
    }

    private Doc doc(String id) {
        Doc doc = docs.get(id);
        check(doc != null, 404, "文章不存在");
        return doc;
    }

    /** The data of an API path, or null when there is no such path. */
    private JsonElement api(Request r, String path) {
        switch (path) {
            case "/api/v2/app":
                JsonObject app = new JsonObject();
                app.add("style", style());
                app.add("column", columns());
                return app;
            case "/api/v2/appVersion":
                String versions = System.getProperty("news.appVersions");
                return versions != null ? JsonParser.parseString(versions) : config.get("appVersions");
            case "/api/v3/advert":
                return config.get("adverts");
            case "/api/v3/config":
                JsonObject features = new JsonObject();
                features.add("broadcast", config.get("broadcast"));
                features.add("contentTranslation", config.get("contentTranslation"));
                features.add("languageArray", config.get("languages"));
                return features;
            case "/api/v3/appSetAndShare":
                JsonObject setAndShare = new JsonObject();
                JsonArray settings = new JsonArray();
                for (JsonElement row : config.getAsJsonArray("setting")) {
                    JsonObject setting = row.getAsJsonObject().deepCopy();
                    setting.addProperty("url", "https:" + HOST + "/img/icon-" + setting.get("ident").getAsString() + "-64x64.png");
                    settings.add(setting);
                }
                setAndShare.add("setting", settings);
                setAndShare.add("share", config.get("share"));
                return setAndShare;
            case "/api/v3/appHotSearch":
                return config.get("hotWords");
            case "/api/v2/docPage":
                return docPage(r);
            case "/api/v2/docDetail":
                Doc read = doc(param(r, "newsId"));
                return detail(read, read.text("title"), read.text("contentNoTag"), read.content);
            case "/api/v3/queryReadings":
                // The app asks for the count once per opening of an article, which counts as a read.
                return new JsonPrimitive(String.valueOf(reads.merge(doc(param(r, "docId")).text("id"), 1, Integer::sum)));
            case "/api/v2/docRecommends":
                Doc open = doc(param(r, "newsId"));
                List<Doc> others = new ArrayList<>(columnDocs.get(open.columnId));
                others.remove(open);
                JsonObject recommends = new JsonObject();
                recommends.add("docs", page(others, number(r, "pageNum", 1), number(r, "pageSize", 10)));
                return recommends;
            case "/api/v2/docSearch":
                return search(r);
            case "/api/v3/translate":
                return translate(r);
            case "/api/v3/queryLikes":
                JsonElement ids = body(r).get("hmNewsId");
                check(ids != null && ids.isJsonArray(), 400, "hmNewsId 须为数组");
                JsonArray counts = new JsonArray();
                for (JsonElement id : ids.getAsJsonArray()) {
                    JsonObject count = new JsonObject();
                    count.addProperty("hmNewsId", doc(id.getAsString()).text("id"));
                    count.addProperty("likesNum", likes.getOrDefault(id.getAsString(), 0));
                    counts.add(count);
                }
                return counts;
            case "/api/v3/updateLikes":
                return new JsonPrimitive(likes.merge(doc(field(body(r), "hmNewsId")).text("id"), 1, Integer::sum));
            case "/api/v3/topic/load":
                Topic topic = topicsByDoc.computeIfAbsent(doc(param(r, "topic_source_id")).text("id"), id -> new Topic(nextId++));
                topics.put(topic.id, topic);
                JsonObject topicData = new JsonObject();
                topicData.addProperty("topic_id", topic.id);
                topicData.addProperty("comment_count", topic.comments.size());
                return topicData;
            case "/api/v3/topic/comments":
                return page(topic(param(r, "topic_id")).comments, number(r, "page_no", 1), number(r, "page_size", 20));
            case "/api/v3/comment/submit":
                return submitComment(body(r));
            case "/api/v2/opinion":
                JsonObject opinion = body(r);
                field(opinion, "content");
                feedback.add(opinion);
                System.out.println("[news server] feedback #" + feedback.size() + ": " + opinion);
                return opinion;
            default:
                if (path.startsWith("/api/v3/sys/") || path.startsWith("/api/v3/user/") || path.startsWith("/api/v2/user/")) {
                    return account(r, path.substring(path.lastIndexOf('/') + 1));
                }
                if (path.startsWith("/api/v2/")) {
                    JsonElement about = config.getAsJsonObject("about").get(path.substring(8));
                    check(about != null, 404, "页面不存在");
                    return about;
                }
                return null;
        }
    }

    /** The style that news.style (1-6, default 1) picks, with the fields common to all styles. */
    private JsonObject style() {
        String chosen = System.getProperty("news.style", "1");
        for (JsonElement style : config.getAsJsonArray("styles")) {
            if (style.getAsJsonObject().get("style").getAsString().equals(chosen)) {
                JsonObject merged = config.getAsJsonObject("styleCommon").deepCopy();
                for (Map.Entry<String, JsonElement> entry : style.getAsJsonObject().entrySet()) {
                    merged.add(entry.getKey(), entry.getValue());
                }
                return merged;
            }
        }
        throw new Failure(500, "没有风格 " + chosen);
    }

    /** The columns with every field the app stores, defaults filled in. */
    private JsonArray columns() {
        JsonArray columns = new JsonArray();
        for (JsonElement element : config.getAsJsonArray("columns")) {
            JsonObject column = new JsonObject();
            column.addProperty("aggregationType", 0);
            column.addProperty("isLabel", false);
            column.addProperty("level", 0);
            column.addProperty("type", 1);
            column.addProperty("dirname", "");
            column.addProperty("deleted", false);
            column.addProperty("linkUrl", "");
            column.addProperty("disabled", false);
            for (Map.Entry<String, JsonElement> entry : element.getAsJsonObject().entrySet()) {
                column.add(entry.getKey(), entry.getValue());
            }
            columns.add(column);
        }
        return columns;
    }

    private static <T> JsonArray page(List<T> items, int page, int size) {
        JsonArray result = new JsonArray();
        for (int i = (page - 1) * size; i < Math.min(items.size(), page * size); i++) {
            Object item = items.get(i);
            result.add(item instanceof Doc ? ((Doc) item).json : (JsonElement) item);
        }
        return result;
    }

    private JsonObject docPage(Request r) {
        String columnId = param(r, "columnId");
        List<Doc> list = columnDocs.get(columnId);
        check(list != null, 404, "栏目不存在");
        int pageNum = number(r, "pageNum", 1);
        JsonObject page = new JsonObject();
        JsonObject column = column(columnId);
        if (pageNum == 1 && (!column.has("level") || column.get("level").getAsInt() == 0)) {
            JsonArray pictures = new JsonArray();
            for (int i = 0; i < 2; i++) {
                JsonObject picture = new JsonObject();
                picture.addProperty("id", list.get(i).text("id"));
                picture.addProperty("title", list.get(i).text("title"));
                picture.addProperty("imgUrl", HOST + "/img/banner-" + list.get(i).text("id") + "-720x400.png");
                picture.addProperty("type", "新闻");
                picture.addProperty("h5", "");
                pictures.add(picture);
            }
            JsonObject advert = new JsonObject();
            advert.addProperty("id", "");
            advert.addProperty("title", "<b>广告</b> " + column.get("name").getAsString() + "频道推广");
            advert.addProperty("imgUrl", HOST + "/img/banner-ad-" + columnId + "-720x400.png");
            advert.addProperty("type", "广告");
            advert.addProperty("h5", "https:" + HOST + "/h5/ad-" + columnId + ".html");
            pictures.add(advert);
            page.add("columnPics", pictures);
        }
        page.add("docs", page(list, pageNum, number(r, "pageSize", 20)));
        return page;
    }

    private JsonObject search(Request r) {
        String keyword = r.query.getOrDefault("keyword", "").trim().toLowerCase(Locale.ROOT);
        check(!keyword.isEmpty(), 400, "请输入搜索关键词");
        List<Doc> found = new ArrayList<>();
        for (Doc doc : docs.values()) {
            if (doc.text("title").toLowerCase(Locale.ROOT).contains(keyword)
                    || doc.text("contentNoTag").toLowerCase(Locale.ROOT).contains(keyword)) {
                found.add(doc);
            }
        }
        found.sort((a, b) -> Long.compare(b.time, a.time));
        JsonObject result = new JsonObject();
        result.add("docs", page(found, number(r, "pageNum", 1), number(r, "pageSize", 20)));
        return result;
    }

    private JsonObject detail(Doc doc, String title, String text, String html) {
        JsonObject detail = doc.json.deepCopy();
        detail.addProperty("title", title);
        detail.addProperty("contentNoTag", text);
        detail.addProperty("readContent", title + "。" + text);
        detail.addProperty("content", html);
        JsonObject entity = new JsonObject();
        entity.add("doc", detail);
        return entity;
    }

    /** A plain stand-in for machine translation: the doc with its title and text marked by language. */
    private JsonObject translate(Request r) {
        Doc doc = doc(param(r, "newsId"));
        String target = param(r, "target");
        for (JsonElement language : config.getAsJsonArray("languages")) {
            if (language.getAsJsonObject().get("value").getAsString().equals(target)) {
                String mark = "[" + language.getAsJsonObject().get("label").getAsString() + "] ";
                return detail(doc, mark + doc.text("title"), mark + doc.text("contentNoTag"), "<p>" + mark + "</p>" + doc.content);
            }
        }
        throw new Failure(400, "不支持的语言 " + target);
    }

    private Topic topic(String id) {
        try {
            Topic topic = topics.get(Long.parseLong(id));
            check(topic != null, 404, "话题不存在");
            return topic;
        } catch (NumberFormatException e) {
            throw new Failure(400, "话题编号不是数字");
        }
    }

    private JsonObject submitComment(JsonObject body) {
        Topic topic = topic(field(body, "topic_id"));
        String content = field(body, "content");
        long id = nextId++;
        JsonObject passport = new JsonObject();
        passport.addProperty("nickname", "网友" + id);
        passport.addProperty("img_url", "https:" + HOST + "/img/avatar-guest-" + id % 7 + "-96x96.png");
        JsonObject comment = new JsonObject();
        comment.addProperty("id", String.valueOf(id));
        comment.add("passport", passport);
        comment.addProperty("content", content);
        comment.addProperty("create_time", System.currentTimeMillis());
        topic.comments.add(0, comment);
        JsonObject reply = new JsonObject();
        reply.addProperty("id", String.valueOf(id));
        return reply;
    }

    /** The user endpoints, by the last segment of their path. */
    private JsonElement account(Request r, String action) {
        switch (action) {
            case "sendVerifyCodeNew": {
                JsonObject body = body(r);
                String email = email(body);
                String uuid = field(body, "uuid");
                check(field(body, "token").equals(token(uuid)), 200113, "请求校验失败");
                String expected = imageCodes.remove(uuid);
                check(expected != null, 200114, "图形验证码已失效，请刷新");
                check(expected.equals(field(body, "imageCode")), 200111, "图形验证码错误");
                check(!users.containsKey(email), 200115, "该邮箱已注册");
                sendCode(email, "注册");
                return new JsonObject();
            }
            case "reg": {
                JsonObject body = body(r);
                String email = email(body);
                check(!users.containsKey(email), 200115, "该邮箱已注册");
                check(field(body, "code").equals(emailCodes.get(email)), 200120, "邮箱验证码错误");
                emailCodes.remove(email);
                User user = new User(email);
                user.username = email.substring(0, email.indexOf('@'));
                user.password = field(body, "password");
                user.picture = "https:" + HOST + "/img/avatar-" + (users.size() + 1) + "-96x96.png";
                users.put(email, user);
                return new JsonPrimitive("注册成功");
            }
            case "login": {
                JsonObject body = body(r);
                User user = users.get(email(body));
                check(user != null && user.password.equals(field(body, "password")), 200130, "邮箱或密码错误");
                String token = UUID.randomUUID().toString();
                tokens.put(token, user);
                JsonObject login = new JsonObject();
                login.addProperty("login", true);
                login.addProperty("token", token);
                login.add("user", user.json());
                return login;
            }
            case "sendVerifyCode": {
                String email = email(body(r));
                check(users.containsKey(email), 200140, "该邮箱未注册");
                sendCode(email, "找回密码");
                return new JsonPrimitive("验证码已发送");
            }
            case "authenticate": {
                JsonObject body = body(r);
                String email = email(body);
                check(users.containsKey(email), 200140, "该邮箱未注册");
                check(field(body, "code").equals(emailCodes.get(email)), 200120, "邮箱验证码错误");
                emailCodes.remove(email);
                String token = UUID.randomUUID().toString();
                tokens.put(token, users.get(email));
                JsonObject auth = new JsonObject();
                auth.addProperty("token", token);
                return auth;
            }
            case "update": {
                User user = signedIn(r);
                JsonObject body = body(r);
                check(body.has("username") || body.has("password"), 400, "没有要修改的内容");
                if (body.has("username")) {
                    user.username = field(body, "username");
                }
                if (body.has("password")) {
                    user.password = field(body, "password");
                }
                return user.json();
            }
            case "cancel": {
                User user = signedIn(r);
                users.remove(user.email);
                tokens.values().removeIf(owner -> owner == user);
                return new JsonPrimitive("注销成功");
            }
            case "upload": {
                User user = signedIn(r);
                byte[] picture = filePart(r);
                check(picture != null && picture.length > 0, 400, "缺少文件 file");
                String path = "/avatar/" + Integer.toHexString(user.email.hashCode()) + "-" + (nextId++) + ".png";
                avatars.put(path, picture);
                user.picture = "https:" + HOST + path;
                return new JsonPrimitive(HOST + path);
            }
            default:
                return null;
        }
    }

    private static String email(JsonObject body) {
        String email = field(body, "email");
        check(email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"), 200112, "邮箱格式不正确");
        return email;
    }

    /** The token the app sends with the image code: five rounds of upper-case MD5 over salt, uuid, salt. */
    private static String token(String uuid) {
        String token = TOKEN_SALT + uuid + TOKEN_SALT;
        try {
            for (int i = 0; i < 5; i++) {
                StringBuilder hex = new StringBuilder();
                for (byte b : MessageDigest.getInstance("MD5").digest(token.getBytes(StandardCharsets.UTF_8))) {
                    hex.append(String.format("%02X", b));
                }
                token = hex.toString();
            }
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
        return token;
    }

    /** Makes the email code and prints it, as this stand-in sends no mail. */
    private void sendCode(String email, String purpose) {
        String code = String.format(Locale.ROOT, "%06d", random.nextInt(1000000));
        emailCodes.put(email, code);
        System.out.println("[news server] " + purpose + " email code for " + email + ": " + code);
    }

    private User signedIn(Request r) {
        User user = r.token == null ? null : tokens.get(r.token);
        check(user != null && users.containsKey(user.email), 200401, "请先登录");
        return user;
    }

    /** The bytes of the multipart part named "file". */
    private static byte[] filePart(Request r) {
        Matcher boundary = Pattern.compile("boundary=\"?([^\";]+)").matcher(r.contentType == null ? "" : r.contentType);
        if (!boundary.find()) {
            return null;
        }
        String body = new String(r.body, StandardCharsets.ISO_8859_1);
        String delimiter = "--" + boundary.group(1);
        for (String part : body.split(Pattern.quote(delimiter))) {
            int headerEnd = part.indexOf("\r\n\r\n");
            if (headerEnd > 0 && part.substring(0, headerEnd).contains("name=\"file\"")) {
                String content = part.substring(headerEnd + 4, part.length() - (part.endsWith("\r\n") ? 2 : 0));
                return content.getBytes(StandardCharsets.ISO_8859_1);
            }
        }
        return null;
    }

    /**
     * A solid-colour PNG whose colour comes from its name; a name ending in -WxH sets the size. The bottom tab
     * bar's background is light, as the app's own tab_bottom_bg, so the tab titles and icons read on it.
     */
    private static Reply image(String name) {
        Matcher size = Pattern.compile("-(\\d{1,4})x(\\d{1,4})$").matcher(name);
        boolean sized = size.find();
        int width = sized ? Math.max(1, Math.min(1280, Integer.parseInt(size.group(1)))) : 320;
        int height = sized ? Math.max(1, Math.min(1280, Integer.parseInt(size.group(2)))) : 180;
        int hash = name.hashCode();
        int rgb = name.startsWith("bottom-bg") ? 0xFAFAFA
                : (64 + (hash & 0x7F)) << 16 | (64 + (hash >> 7 & 0x7F)) << 8 | (64 + (hash >> 14 & 0x7F));
        return new Reply(200, "image/png", new Png(width, height, rgb).encode());
    }

    /** A new 4-digit code for this uuid, drawn as seven-segment digits (and printed, as the email codes are). */
    private Reply imageCode(String uuid) {
        String code = String.format(Locale.ROOT, "%04d", random.nextInt(10000));
        imageCodes.put(uuid, code);
        System.out.println("[news server] image code for " + uuid + ": " + code);
        Png png = new Png(120, 48, 0xEEF2F7);
        for (int i = 0; i < 4; i++) {
            png.digit(code.charAt(i) - '0', 14 + i * 26, 9 + (i % 2) * 4, 5, 0x1F3A68);
        }
        return new Reply(200, "image/png", png.encode());
    }
}
