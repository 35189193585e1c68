package stub.backend;

import com.google.gson.Gson;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonNull;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.math.BigInteger;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static java.nio.charset.StandardCharsets.UTF_8;

/**
 * Stand-in for the app's backend server (app/*, api/*, v1/svc/*), WeChat's sign-in server (sns/*) and the
 * start-up asset URLs (icon/*): keeps its state in memory, seeded from stubs/server/seed.json ("{origin}"
 * there becomes this server's origin), and answers from that state.
 */
public class Backend implements HttpHandler {
    private static final byte[] PNG = Base64.getDecoder().decode("iVBORw0KGgoAAAANSUhEUgAAAAEAAAABCAYAAAAfFcSJAAAADUlEQVR42mNkYPhfDwAChwGA60e6kgAAAABJRU5ErkJggg==");
    public final Map<Long, JsonObject> users = new LinkedHashMap<>();
    public final List<JsonObject> circles = new ArrayList<>();
    public final Map<String, String> smsCodes = new HashMap<>();
    public final List<Map<String, String>> feedback = new ArrayList<>();
    public final List<Map<String, String>> reports = new ArrayList<>();
    public final Set<Long> uniqueIds = new LinkedHashSet<>();
    /** One-tap login token → userId (0 until used); WeChat auth code → unionid; WeChat access_token → unionid. */
    public final Map<String, Long> loginTokens = new HashMap<>();
    public final Map<String, String> wechatCodes = new HashMap<>(), wechatTokens = new HashMap<>();
    public JsonObject config, switchVo, protocol;
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1000001;
    private HttpServer server;

    static class Answer extends RuntimeException {
        final int code;

        Answer(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    public static Backend start() {
        try {
            Backend b = new Backend();
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
            String text = new String(Files.readAllBytes(Paths.get("stubs/server/seed.json")), UTF_8);
            JsonObject seed = new Gson().fromJson(text.replace("{origin}", b.origin()), JsonObject.class);
            for (JsonElement u : seed.getAsJsonArray("users")) {
                b.users.put(u.getAsJsonObject().get("userId").getAsLong(), u.getAsJsonObject());
            }
            seed.getAsJsonArray("circles").forEach(c -> b.circles.add(c.getAsJsonObject()));
            seed.getAsJsonObject("wechatCodes").entrySet().forEach(e -> b.wechatCodes.put(e.getKey(), e.getValue().getAsString()));
            b.config = seed.getAsJsonObject("config");
            b.switchVo = seed.getAsJsonObject("switch");
            b.protocol = seed.getAsJsonObject("protocol");
            b.server.createContext("/", b);
            b.server.start();
            return b;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public String origin() {
        return "http://127.0.0.1:" + port() + "/";
    }

    public String assetUrl(String name) {
        return origin() + "icon/" + name;
    }

    public void stop() {
        server.stop(0);
    }

    @Override
    public synchronized void handle(HttpExchange ex) throws IOException {
        String path = ex.getRequestURI().getPath();
        byte[] body;
        String type = "application/json; charset=utf-8";
        if (path.startsWith("/icon/") || path.startsWith("/upload/")) {
            body = PNG;
            type = "image/png";
        } else if (path.startsWith("/sns/")) {
            body = wechat(path, form(ex.getRequestURI().getRawQuery())).toString().getBytes(UTF_8);
        } else {
            String req = form(new String(ex.getRequestBody().readAllBytes(), UTF_8)).get("req");
            JsonObject in = req == null ? new JsonObject()
                    : new Gson().fromJson(new String(Base64.getMimeDecoder().decode(req), UTF_8), JsonObject.class);
            JsonObject out;
            try {
                out = result(1000, "成功", answer(path, in));
            } catch (Answer a) {
                out = result(a.code, a.getMessage(), null);
            } catch (NumberFormatException e) {
                out = result(1003, "参数格式错误", null);
            } catch (UnsupportedOperationException e) {
                ex.sendResponseHeaders(404, -1);
                ex.close();
                return;
            }
            String text = out.toString();
            body = (path.startsWith("/app/") ? text : Base64.getEncoder().encodeToString(text.getBytes(UTF_8)))
                    .getBytes(UTF_8);
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(200, body.length);
        ex.getResponseBody().write(body);
        ex.close();
    }

    private JsonElement answer(String path, JsonObject req) {
        switch (path) {
            case "/app/check":
                return null;
            case "/app/loadData":
                for (String k : new String[]{"packName", "modeType", "mingcheng", "os"}) {
                    str(req, k);
                }
                long uid = req.has("uniqueId") ? num(req, "uniqueId") : 0;
                if (!uniqueIds.contains(uid)) {
                    uid = newId();
                    uniqueIds.add(uid);
                }
                JsonObject o = new JsonObject();
                o.addProperty("staticUrl", origin());
                o.addProperty("uniqueId", uid);
                o.add("configVo", config);
                o.add("switchVo", switchVo);
                return o;
            case "/app/login":
                return user(num(req, "userId"));
            case "/app/chat":
                str(req, "sex");
                return null;
            case "/api/feedback":
                feedback.add(map("content", str(req, "content"), "contact", req.has("contact") ? str(req, "contact") : ""));
                return null;
            case "/api/user/info":
                return obj("userVo", user(num(req, "targetId")));
            case "/api/circle/list":
                return circles((int) num(req, "pageIndex"), (int) num(req, "pageSize"),
                        req.has("sortMode") ? (int) num(req, "sortMode") : 0);
            case "/api/protocol":
                return protocol;
            case "/api/user/cancellation":
                if (users.remove(num(req, "userId")) == null) {
                    throw new Answer(1001, "用户不存在");
                }
                return null;
            case "/api/report":
                user(num(req, "targetId"));
                reports.add(map("targetId", str(req, "targetId"), "reason", str(req, "reason"), "text", req.has("text") ? str(req, "text") : ""));
                return null;
            case "/v1/svc/sms":
                String phone = str(req, "phone");
                String joined = "phone=" + phone + "&randStr=" + str(req, "randStr") + "&time=" + str(req, "time") + "&ccode=" + str(req, "ccode");
                if (!md5(joined).equalsIgnoreCase(str(req, "sign"))) {
                    throw new Answer(1004, "签名错误");
                }
                smsCodes.put(phone, String.format("%06d", random.nextInt(1000000)));
                return null;
            case "/v1/svc/sms/verify":
                checkCode(req);
                return null;
            case "/api/login/token/verify":
                String token = token();
                loginTokens.put(token, 0L);
                return obj("token", token);
            case "/api/login/token/success":
                return null;
            case "/api/user/login":
                if (req.has("loginToken")) {
                    Long id = loginTokens.get(str(req, "loginToken"));
                    if (id == null) {
                        throw new Answer(1002, "登录令牌无效");
                    }
                    JsonObject u = users.get(id);
                    if (u == null) {
                        u = newUser(null, null, str(req, "sex"));
                        loginTokens.put(str(req, "loginToken"), u.get("userId").getAsLong());
                    }
                    return login(u);
                }
                String key = key(req);
                JsonObject found = find(key, str(req, key));
                if (found == null) {
                    throw new Answer(1001, "用户不存在");
                }
                return login(found);
            case "/api/user/register":
                String k = key(req);
                JsonObject old = find(k, str(req, k));
                return login(old != null ? old : newUser(k, str(req, k), str(req, "sex")));
            case "/api/user/autoLogin":
                return login(user(num(req, "userId")));
            default:
                throw new UnsupportedOperationException();
        }
    }

    private JsonObject wechat(String path, Map<String, String> q) {
        JsonObject o = new JsonObject();
        if (path.equals("/sns/oauth2/access_token")) {
            // Here, a wrong secret also gets 40013; WeChat answers a wrong secret with its own
            // code, 40125.
            if (!config.get("wechatAppId").getAsString().equals(q.get("appid")) || !config.get("wechatAppSecret").getAsString().equals(q.get("secret"))) {
                return err(40013, "invalid appid");
            }
            // Here, any non-empty code is accepted, and the same code can be exchanged any number
            // of times; WeChat accepts a code only once and only within a few minutes.
            if (!"authorization_code".equals(q.get("grant_type")) || q.get("code") == null || q.get("code").isEmpty()) {
                return err(40029, "invalid code");
            }
            // A code that is not listed in seed.json still succeeds here, with unionid "union-"
            // plus the code; WeChat would answer an unknown code with errcode 40029.
            String union = wechatCodes.getOrDefault(q.get("code"), "union-" + q.get("code"));
            String token = token();
            // The token stays valid until the server stops, although expires_in reports 7200
            // seconds; a WeChat access_token stops working once that time has passed.
            wechatTokens.put(token, union);
            o.addProperty("access_token", token);
            o.addProperty("expires_in", 7200);
            // This refresh_token is not stored anywhere, and a call to /sns/oauth2/refresh_token
            // falls into the invalid-url branch, so unlike WeChat's it can never renew the access
            // token.
            o.addProperty("refresh_token", token());
            o.addProperty("openid", "open-" + union);
            o.addProperty("scope", "snsapi_userinfo");
            o.addProperty("unionid", union);
        } else if (path.equals("/sns/userinfo")) {
            String union = wechatTokens.get(q.get("access_token"));
            if (union == null) {
                return err(40001, "invalid credential, access_token is invalid or not latest");
            }
            if (!("open-" + union).equals(q.get("openid"))) {
                return err(40003, "invalid openid");
            }
            JsonObject u = find("wechat", union);
            // This reply carries no province, city, country or privilege fields, all of which
            // WeChat's userinfo response includes.
            o.addProperty("openid", "open-" + union);
            o.addProperty("nickname", u != null ? u.get("nick").getAsString() : "微信用户");
            o.addProperty("sex", u != null ? u.get("sex").getAsInt() : 0);
            o.addProperty("headimgurl", u != null ? u.get("face").getAsString() : "");
            o.addProperty("unionid", union);
        } else {
            // Every other /sns/ path ends here with 40066, including /sns/oauth2/refresh_token and
            // /sns/auth, which WeChat answers.
            return err(40066, "invalid url");
        }
        return o;
    }

    private JsonArray circles(int pageIndex, int pageSize, int sortMode) {
        List<JsonObject> all = new ArrayList<>();
        for (JsonObject c : circles) {
            if (users.containsKey(c.get("userId").getAsLong())) {
                all.add(c);
            }
        }
        if (sortMode == 1) {
            all.sort((a, b) -> Long.compare(b.get("id").getAsLong(), a.get("id").getAsLong()));
        }
        JsonArray page = new JsonArray();
        int from = Math.min(Math.max(pageIndex, 0) * pageSize, all.size());
        for (JsonObject c : all.subList(from, Math.min(from + pageSize, all.size()))) {
            JsonObject vo = obj("id", c.get("id"));
            vo.add("content", c.get("content"));
            vo.add("timeStr", c.get("timeStr"));
            JsonObject item = obj("circleVo", vo);
            item.add("userVo", users.get(c.get("userId").getAsLong()));
            JsonArray res = null;
            if (c.has("url") && !c.get("url").isJsonNull()) {
                res = new JsonArray();
                if (!c.get("url").getAsString().isEmpty()) {
                    res.add(obj("url", c.get("url")));
                }
            }
            item.add("circleResourceVos", res == null ? JsonNull.INSTANCE : res);
            page.add(item);
        }
        return page;
    }

    /** Which sign-in kind the request is: phone (code checked), wechat or qq. */
    private String key(JsonObject req) {
        if (req.has("phone")) {
            checkCode(req);
            return "phone";
        }
        for (String k : new String[]{"wechat", "qq"}) {
            if (req.has(k)) {
                return k;
            }
        }
        throw new Answer(1003, "缺少参数 phone/wechat/qq");
    }

    private void checkCode(JsonObject req) {
        if (!str(req, "code").equals(smsCodes.get(str(req, "phone")))) {
            throw new Answer(1002, "验证码错误");
        }
    }

    private JsonObject newUser(String key, String value, String sex) {
        long id = newId();
        JsonObject u = new JsonObject();
        u.addProperty("userId", id);
        u.addProperty("nick", "用户" + id % 10000);
        u.addProperty("face", "");
        u.addProperty("sex", Byte.parseByte(sex));
        u.addProperty("sign", "");
        u.addProperty("vip", 0);
        u.addProperty("vipEndTime", 0);
        u.addProperty("constellation", "");
        u.add("photoList", new JsonArray());
        u.addProperty("imId", "im" + id);
        if (key != null) {
            u.addProperty(key, value);
        }
        users.put(id, u);
        return u;
    }

    private JsonObject login(JsonObject user) {
        JsonObject o = obj("userVo", user);
        o.add("userTokenVo", obj("token", token()));
        return o;
    }

    private JsonObject find(String key, String value) {
        for (JsonObject u : users.values()) {
            if (u.has(key) && u.get(key).getAsString().equals(value)) {
                return u;
            }
        }
        return null;
    }

    private JsonObject user(long id) {
        JsonObject u = users.get(id);
        if (u == null) {
            throw new Answer(1001, "用户不存在");
        }
        return u;
    }

    private long newId() {
        while (users.containsKey(nextId) || uniqueIds.contains(nextId)) {
            nextId++;
        }
        return nextId++;
    }

    private String token() {
        return new BigInteger(128, random).toString(16);
    }

    private static String str(JsonObject o, String key) {
        JsonElement e = o.get(key);
        if (e == null || e.isJsonNull()) {
            throw new Answer(1003, "缺少参数 " + key);
        }
        return e.getAsString();
    }

    private static long num(JsonObject o, String key) {
        return Long.parseLong(str(o, key));
    }

    private static JsonObject obj(String key, Object value) {
        JsonObject o = new JsonObject();
        o.add(key, new Gson().toJsonTree(value));
        return o;
    }

    private static Map<String, String> map(String... kv) {
        Map<String, String> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) {
            m.put(kv[i], kv[i + 1]);
        }
        return m;
    }

    private static JsonObject result(int code, String message, JsonElement data) {
        JsonObject o = new JsonObject();
        o.addProperty("code", code);
        o.addProperty("message", message);
        o.addProperty("data", data == null ? null : data.toString());
        return o;
    }

    private static JsonObject err(int code, String message) {
        JsonObject o = new JsonObject();
        o.addProperty("errcode", code);
        o.addProperty("errmsg", message);
        return o;
    }

    private static String md5(String s) {
        try {
            return String.format("%032x", new BigInteger(1, MessageDigest.getInstance("MD5").digest(s.getBytes(UTF_8))));
        } catch (java.security.NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    private static Map<String, String> form(String text) {
        Map<String, String> m = new HashMap<>();
        if (text != null && !text.isEmpty()) {
            for (String pair : text.split("&")) {
                int i = pair.indexOf('=');
                m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), UTF_8),
                        i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), UTF_8));
            }
        }
        return m;
    }
}
