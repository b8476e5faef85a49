// Replacement for the app's backend, which is not in the tree and can't be had: a small HTTP server
// (JDK com.sun.net.httpserver + Gson) that answers every endpoint the client calls (/v/*, the legacy
// /default2.aspx, /android/default.aspx and /?reqtype= GETs), the ad network's reward callback
// (POST /v/AdRewardVerify), the image URLs it hands out and the update package it announces, with its
// state in memory (Store).
// SMS codes are written to System.out in place of an SMS gateway and are readable via lastSmsCode.
// Run: java server.ApiServer [port]   (0 or none = any free port; prints the URL). Binds 127.0.0.1 only.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Function;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

import server.Store.Fail;
import server.Store.User;

import static server.Store.fail;
import static server.Store.map;

/**
 * Serves HTTP requests on a cached thread pool, and each one takes the same path through handle.
 * Image, download and /share paths are answered directly, while every other request becomes a Req
 * and goes through dispatch while holding the store's monitor. The public hooks (lastSmsCode,
 * pinHour, announceAppVersion) take that same lock, so handlers and test code see one Store state
 * at a time. Under /v/, a case-insensitive route table picks the handler, and the legacy paths
 * switch on t or reqtype. A Fail thrown by either becomes a code/msg reply, and any other
 * RuntimeException becomes a code 0 reply still sent with HTTP 200.
 */
public final class ApiServer {
    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    private final Store store = new Store();
    private final Map<String, Function<Req, Object>> routes = new HashMap<>();
    private final HttpServer http;
    private final ExecutorService executor = Executors.newCachedThreadPool();
    private final String url;

    /** One request: query and form fields, the Token header's user and the client's versionCode. */
    final class Req {
        final Map<String, String> q, form;
        final String token;
        final int versionCode;
        final byte[] body;
        final String contentType;

        Req(HttpExchange ex, byte[] body) {
            this.body = body;
            q = fields(ex.getRequestURI().getRawQuery());
            contentType = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
            String text = new String(body, StandardCharsets.UTF_8);
            // Form bodies are URL-decoded, as their content type says.
            form = contentType.startsWith("multipart/") ? Map.of() : fields(text);
            String t = ex.getRequestHeaders().getFirst("Token");
            token = t == null ? "" : t.trim();
            int vc = 1;
            try {
                vc = Integer.parseInt(ex.getRequestHeaders().getFirst("versionCode").trim());
            } catch (RuntimeException ignored) {
            }
            versionCode = vc;
        }

        /** A form field, else a query field, else "". */
        String p(String name) {
            String v = form.get(name);
            return v != null ? v : q.getOrDefault(name, "");
        }

        int i(String name, int def) {
            try {
                return Integer.parseInt(p(name).trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** The caller, or the code -1 "当前未登录或以过期" reply the client logs out on. */
        User me() {
            User u = store.byToken(token);
            if (u == null || u.frozen) throw new Fail(-1, Store.NOT_LOGGED_IN);
            return Store.daily(u);
        }

        /** The caller, or null with no Token; a bad token still fails. */
        User meOrNull() { return token.isEmpty() ? null : me(); }
    }

    /**
     * Splits on '&' and then at the first '=', and URL-decodes each key and value. A piece without
     * '=' is an '&' that was inside the previous value, so it is put back there.
     */
    static Map<String, String> fields(String s) {
        Map<String, String> m = new LinkedHashMap<>();
        if (s == null || s.isEmpty()) return m;
        String last = null;
        for (String piece : s.split("&", -1)) {
            int eq = piece.indexOf('=');
            if (eq < 0 && last != null) {
                m.put(last, m.get(last) + "&" + decode(piece));
                continue;
            }
            String k = decode(eq < 0 ? piece : piece.substring(0, eq)), v = eq < 0 ? "" : decode(piece.substring(eq + 1));
            m.put(k, v);
            last = k;
        }
        return m;
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, StandardCharsets.UTF_8);
        } catch (IllegalArgumentException e) {
            return s;
        }
    }

    private ApiServer(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        url = "http://127.0.0.1:" + http.getAddress().getPort();
        http.setExecutor(executor);
        http.createContext("/", this::handle);
        addRoutes();
        http.start();
    }

    /** Starts a server on 127.0.0.1 (port 0 = any free port). */
    public static ApiServer start(int port) {
        try {
            return new ApiServer(port);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    /** "http://127.0.0.1:&lt;port&gt;" */
    public String url() { return url; }

    public void stop() {
        http.stop(0);
        executor.shutdownNow();
    }

    /** The last SMS code issued to this mobile (also printed to System.out), or null. */
    public String lastSmsCode(String mobile) {
        synchronized (store) {
            return store.lastSms.get(mobile);
        }
    }

    /** Pins the hour of day the meal and sleep windows are judged by (null: the clock's again). */
    public void pinHour(Integer hour) {
        synchronized (store) {
            store.pinnedHour = hour;
        }
    }

    /**
     * Announces a newer release of the app: config then offers appCode to every client with a lower
     * versionCode, as a mandatory update with must, and serves its package at
     * /download/app-&lt;appCode&gt;.apk. An appCode of 0 withdraws it.
     */
    public void announceAppVersion(int appCode, boolean must) {
        String file = "app-" + appCode + ".apk";
        synchronized (store) {
            store.release = appCode <= 0 ? null : map("appCode", appCode, "isAppMust", must, "appMust", must,
                    "fileName", file, "pathUrl", url + "/download/" + file);
        }
    }

    public static void main(String[] args) {
        ApiServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println("ApiServer listening on " + s.url());
    }

    // ---------------------------------------------------------------- HTTP

    private void handle(HttpExchange ex) throws IOException {
        try {
            byte[] body = ex.getRequestBody().readAllBytes();
            String path = ex.getRequestURI().getPath();
            if (path.startsWith("/img/")) {
                byte[] img;
                synchronized (store) {
                    img = store.images.get(path);
                }
                if (img == null && path.endsWith(".png")) img = png(path, path.startsWith("/img/poster/") ? 180 : 64,
                        path.startsWith("/img/poster/") ? 320 : 64);
                if (img == null) send(ex, 404, "application/json", json(map("code", 0, "msg", "not found")));
                else send(ex, 200, img[0] == (byte) 0xFF ? "image/jpeg" : img[0] == 'G' ? "image/gif" : "image/png", img);
                return;
            }
            if (path.startsWith("/download/")) {
                int code;
                synchronized (store) {
                    code = store.release != null && path.equals("/download/" + store.release.get("fileName"))
                            ? (int) store.release.get("appCode") : 0;
                }
                if (code == 0) send(ex, 404, "application/json", json(map("code", 0, "msg", "not found")));
                else send(ex, 200, "application/vnd.android.package-archive", apk(code));
                return;
            }
            if (path.equals("/share")) {
                String code = fields(ex.getRequestURI().getRawQuery()).getOrDefault("code", "");
                send(ex, 200, "text/html; charset=utf-8", ("<html><body><h3>邀请码: " + code.replaceAll("[^A-Za-z0-9]", "")
                        + "</h3><p>下载应用后注册时填写邀请码即可加入团队。</p></body></html>").getBytes(StandardCharsets.UTF_8));
                return;
            }
            Object reply;
            synchronized (store) {
                reply = dispatch(path, new Req(ex, body));
            }
            send(ex, reply == null ? 404 : 200, "application/json; charset=utf-8",
                    json(reply == null ? map("code", 0, "msg", "not found", "message", "not found") : reply));
        } catch (RuntimeException e) {
            e.printStackTrace();
            send(ex, 200, "application/json; charset=utf-8", json(map("code", 0, "msg", "服务器错误", "message", "服务器错误")));
        } finally {
            ex.close();
        }
    }

    private Object dispatch(String path, Req r) {
        String lower = path.toLowerCase();
        if (lower.startsWith("/v/")) {
            Function<Req, Object> f = routes.get(lower.substring(3));
            if (f == null) return reply(new Fail(0, "接口不存在"));
            try {
                return f.apply(r);
            } catch (Fail e) {
                return reply(e);
            }
        }
        if (lower.equals("/default2.aspx") || lower.equals("/android/default.aspx") || lower.equals("/")) {
            try {
                return legacy(r);
            } catch (Fail e) {
                return map("respCode", 1111, "resultCode", 102, "message", e.getMessage(), "code", 0, "msg", e.getMessage());
            }
        }
        return null;
    }

    private static Object reply(Fail e) { return map("code", e.code, "msg", e.getMessage(), "message", e.getMessage()); }

    private static byte[] json(Object o) { return GSON.toJson(o).getBytes(StandardCharsets.UTF_8); }

    private static void send(HttpExchange ex, int status, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, bytes.length);
        try (OutputStream os = ex.getResponseBody()) {
            os.write(bytes);
        }
    }

    /** Success: BaseObjectBean / RequestResultModel shape (both msg and message). */
    static Map<String, Object> ok(String msg, Object data) {
        Map<String, Object> m = map("code", 1, "msg", msg, "message", msg);
        if (data != null) m.put("data", data);
        return m;
    }

    static Map<String, Object> ok(Object data) { return ok("ok", data); }

    // ---------------------------------------------------------------- /v/* endpoints

    private void on(String name, Function<Req, Object> f) { routes.put(name.toLowerCase(), f); }

    private Map<String, Object> loginBean(User u, boolean isReg, int versionCode) {
        String token = store.newToken(u);
        return ok("登录成功", map("info", map("token", token), "userinfo", store.userInfo(u, token, versionCode),
                "config", store.config(versionCode), "onLineId", store.goOnline(u), "isReg", isReg));
    }

    private void addRoutes() {
        // accounts
        on("SendSmsCode", r -> {
            store.sendSms(r.p("mobile").trim());
            return ok("发送成功", null);
        });
        on("Register", r -> {
            store.register(r.p("mobile").trim(), r.p("password"), r.p("verifyCode"), r.p("id").trim());
            return ok("注册成功", null);
        });
        on("ForgetPass", r -> {
            store.forgetPass(r.p("mobile").trim(), r.p("password"), r.p("verifyCode"));
            return ok("修改成功", null);
        });
        on("login", r -> loginBean(store.login(r.p("account").trim(), r.p("password")), false, r.versionCode));
        on("VisitorRegister", r -> {
            String mark = r.p("_i").trim();
            if (mark.isEmpty()) throw fail("未产生游客标识");
            User u = store.find(x -> mark.equals(x.visitorMark));
            boolean created = u == null;
            if (created) {
                u = store.create();
                u.visitorMark = mark;
                u.nickname = "游客" + u.id;
            }
            return loginBean(Store.active(u), created, r.versionCode);
        });
        on("Handler2", r -> {
            String code = r.p("code").trim();
            if (code.isEmpty()) throw fail("登录异常");
            boolean wx = "code2Session".equals(r.p("reqtype"));
            if (!wx && !"fastPhoneNumber".equals(r.p("reqtype"))) throw fail("未知的请求类型");
            String id = wx ? Store.openId(code) : Store.phoneOf(code);
            User u = store.find(x -> id.equals(wx ? x.wxOpenId : x.mobile));
            boolean created = u == null;
            if (created) {
                u = store.create();
                if (wx) {
                    u.wxOpenId = id;
                    u.nickname = "微信用户" + u.id;
                } else u.mobile = id;
            }
            return loginBean(Store.active(u), created, r.versionCode);
        });
        on("userinfo", r -> ok(store.userInfo(r.me(), r.token, r.versionCode)));
        on("EditUser", r -> {
            User u = r.me();
            if (!"nickname".equals(r.p("key"))) throw fail("不支持修改该项");
            String v = r.p("value").trim();
            if (v.isEmpty() || v.length() > 20) throw fail("昵称长度为1-20");
            u.nickname = v;
            return ok("修改成功", map());
        });
        on("UploadImage", r -> {
            User u = r.me();
            byte[] img = filePart(r.body, r.contentType);
            if (img == null || img.length < 4) throw fail("未选择图片");
            String ext = img[0] == (byte) 0xFF && img[1] == (byte) 0xD8 ? "jpg" : img[0] == (byte) 0x89 && img[1] == 'P' ? "png"
                    : img[0] == 'G' && img[1] == 'I' ? "gif" : null;
            if (ext == null) throw fail("仅支持图片文件");
            String path = "/img/avatar/" + u.id + "_" + (store.images.size() + 1) + "." + ext;
            store.images.put(path, img);
            u.avatar = url + path;
            return ok("上传成功", map("url", u.avatar));
        });
        on("BindMobile", r -> {
            User u = r.me();
            String mobile = r.p("mobile").trim();
            Store.checkMobile(mobile);
            if (store.find(x -> mobile.equals(x.mobile) && x != u) != null) throw fail("该手机号已被其他账号绑定");
            String pop = r.p("popCode").trim();
            if (!pop.isEmpty() && u.agentId == 0) store.bindAgent(u, pop);
            store.useSms(mobile, r.p("verifyCode"));
            u.mobile = mobile;
            return ok("绑定成功", map());
        });
        on("BindWeChat", r -> {
            User u = r.me();
            if (r.p("code").trim().isEmpty()) throw fail("微信授权失败");
            String id = Store.openId(r.p("code").trim());
            if (store.find(x -> id.equals(x.wxOpenId) && x != u) != null) throw fail("该微信已绑定其他账号");
            u.wxOpenId = id;
            return ok("绑定成功", map());
        });
        on("BindPopularize2", r -> {
            User u = r.me();
            if (u.agentId != 0) throw fail("已绑定推广人");
            store.bindAgent(u, r.p("id").trim());
            return ok("绑定成功", map());
        });
        on("CancelUserAccount", r -> {
            User u = r.me();
            u.frozen = true;
            store.online.values().removeIf(id -> id == u.id);
            return ok("注销成功", map());
        });

        // config and device
        on("InitConfig", r -> ok(map("config", store.config(r.versionCode), "userStatusInfo", Store.status(r.meOrNull()))));
        on("DeviceInfo", r -> {
            User u = r.meOrNull();
            Map<String, String> d = new LinkedHashMap<>(r.form);
            d.put("userId", String.valueOf(u == null ? 0 : u.id));
            d.put("time", LocalDateTime.now().format(Store.TIME));
            store.devices.put(r.p("androidId"), d);
            return ok(map());
        });
        on("SendAdInfo", r -> {
            User u = r.meOrNull();
            Map<String, String> d = new LinkedHashMap<>(r.form);
            d.put("userId", String.valueOf(u == null ? 0 : u.id));
            store.adInfos.add(d);
            return ok(map());
        });
        on("HeartBeat", r -> {
            if (r.token.isEmpty()) return ok(map("id", 0));
            User u = store.byToken(r.token);
            if (u == null) throw new Fail(-1, Store.NOT_LOGGED_IN);
            if (u.frozen) throw fail("账号已冻结");
            int id = r.i("id", 0);
            Integer uid = store.online.get(id);
            if (uid == null || uid != u.id) id = store.goOnline(u);
            return ok(map("id", id));
        });
        on("QueryPlayAdStatus", r -> {
            r.meOrNull();
            return ok("恭喜获得奖励", map());
        });
        on("SetAdStatus", r -> {
            User u = r.me();
            String id = r.p("adId").trim();
            if (id.isEmpty()) throw fail("缺少广告标识");
            Store.Ad ad = store.ads.computeIfAbsent(id, k -> {
                Store.Ad a = new Store.Ad();
                a.userId = u.id;
                return a;
            });
            if (ad.userId != u.id) throw fail("广告记录不存在");
            ad.clicks = r.i("clickCount", 0);
            return ok(map());
        });
        on("GetAdStatus", r -> {
            User u = r.me();
            Store.Ad ad = store.ads.get(r.p("adId").trim());
            if (ad == null || ad.userId != u.id) throw fail("广告记录不存在");
            return ok(map("transId", r.p("adId").trim(), "type", ad.type, "ecpm", ad.ecpm, "reason", ad.reason,
                    "clickCount", ad.clicks, "createTime", ad.time.format(Store.TIME)));
        });
        // the ad network's server-to-server reward callback (URL-encoded form)
        on("AdRewardVerify", r -> {
            String transId = r.p("transId").trim();
            if (transId.isEmpty()) throw fail("缺少transId");
            if (store.ads.containsKey(transId) && store.ads.get(transId).type.length() > 0) throw fail("重复的奖励回调");
            JsonObject extra;
            try {
                extra = JsonParser.parseString(r.p("mediaExtra")).getAsJsonObject();
            } catch (RuntimeException e) {
                throw fail("mediaExtra格式错误");
            }
            User u = store.user(extra.has("userId") ? extra.get("userId").getAsInt() : 0);
            if (u == null) throw fail("用户不存在");
            if (u.frozen) throw fail("账号已冻结");
            String type = extra.has("type") ? extra.get("type").getAsString() : "";
            int points = store.award(u, type);
            Store.Ad ad = store.ads.computeIfAbsent(transId, k -> new Store.Ad());
            ad.userId = u.id;
            ad.type = type;
            ad.ecpm = r.p("ecpm");
            ad.reason = points;
            String tip = points > 0 ? "恭喜获得" + points + Store.CURRENCY : "first".equals(type) ? "新人红包已到账" : "奖励已发放";
            return ok(tip, map("transId", transId, "ecpm", ad.ecpm, "reason", points));
        });

        // points and money
        on("QueryTask", r -> ok(store.taskIndex(r.meOrNull())));
        on("QueryUserBalance", r -> {
            User u = r.meOrNull();
            return ok(map("points", u == null ? 0 : u.score, "money", u == null ? 0.0 : u.money));
        });
        on("PointConvertMoney", r -> ok("兑换成功，获得" + Store.yuan(store.convert(r.me())) + "元", map()));
        on("FirstRunApp", r -> ok("领取成功，获得" + Store.yuan(store.firstRun(r.me())) + "元", map()));
        on("TaskContinue", r -> ok("领取成功，获得" + store.continueTask(r.me()) + Store.CURRENCY, map()));
        on("TaskRecommendUp", r -> ok("领取成功，获得" + store.recommendUp(r.me()) + Store.CURRENCY, map()));
        on("SignDay", r -> ok("签到成功，获得" + store.award(r.me(), "sign") + Store.CURRENCY, map()));
        on("TaskNewUserFirstMoney", r -> {
            store.award(r.me(), "first");
            return ok("领取成功，获得" + Store.yuan(Store.FIRST_MONEY) + "元", map());
        });
        on("BalanceDetail2", r -> ok(store.pointRecord(r.me(), r.i("pageIndex", 1), r.i("pageSize", 10))));
        on("QuerySettInfo", r -> ok(store.settInfo(r.me())));
        on("CashPay2", r -> {
            store.cashPay(r.me(), r.i("payType", 0), r.i("payId", 0), r.p("realName").trim(), r.p("account").trim());
            return ok("操作成功", map());
        });
        on("QuerySettleOrder", r -> ok(store.settOrders(r.me(), r.i("pageIndex", 1), r.i("pageSize", 10))));
        on("GetPointRank", r -> ok(store.pointRank(r.me(), r.i("pageIndex", 1), r.i("pageSize", 20))));
        on("QueryNextLevelInfo", r -> ok(Store.levelInfo(Math.min(r.me().groupId + 1, Store.GROUPS.length))));

        // team and share
        on("QueryMyTeam", r -> ok(store.myTeam(r.me(), r.i("nextId", 0), r.p("mobile").trim(), r.i("pageIndex", 1), r.i("pageSize", 10))));
        on("GetUserGroup", r -> {
            r.me();
            List<Object> groups = new ArrayList<>();
            for (int i = 0; i < Store.GROUPS.length; i++) groups.add(map("id", i + 1, "name", Store.GROUPS[i]));
            return ok(groups);
        });
        on("ChangeUserGroup", r -> {
            User me = r.me(), target = store.user(r.i("userId", 0));
            int level = r.i("levelId", 0);
            if (target == null || target.agentId != me.id) throw fail("该用户不在您的团队");
            if (me.groupId != Store.GROUPS.length) throw fail("无权调整身份");
            if (level < 1 || level >= me.groupId) throw fail("身份不存在");
            target.groupId = level;
            return ok("操作成功", map());
        });
        on("GetShareInfo", r -> {
            User u = r.me();
            return ok(map("poster", url + "/img/poster/" + u.popCode + ".png", "url", url + "/share?code=" + u.popCode, "popCode", u.popCode));
        });
        on("GetCustomer", r -> ok(List.of(
                map("account", "kefu_wx01", "id", 1, "img", url + "/img/customer/1.png", "name", "微信客服", "phone", "4008001234", "type", "微信"),
                map("account", "800123456", "id", 2, "img", url + "/img/customer/2.png", "name", "QQ客服", "phone", "4008001235", "type", "QQ"))));
    }

    // ---------------------------------------------------------------- legacy GETs (respCode/resultCode)

    private Object legacy(Req r) {
        String t = r.p("t").isEmpty() ? r.p("reqtype") : r.p("t");
        Object data;
        switch (t.toLowerCase()) {
            case "getgameversion":
                data = map("lists", List.of(map("id", 1, "versionCode", r.versionCode, "versionName", "1.0." + r.versionCode,
                        "content", "当前最新版本", "createTime", Store.CATALOG_TIME.format(Store.TIME))));
                break;
            case "getmemberinfo": {
                String key = r.p("_i").trim();
                User u = store.byPopCode(key);
                if (u == null && key.matches("\\d+")) u = store.user(Integer.parseInt(key));
                if (u == null || u.frozen) throw fail("用户不存在");
                data = map("info", map("id", u.id, "nickname", u.nickname, "avatar", u.avatar, "popCode", u.popCode,
                        "levelName", Store.groupName(u), "regTime", u.regTime.format(Store.TIME)));
                break;
            }
            case "gettypedata": {
                int id = r.i("id", 0);
                if (id < 1 || id > Store.NAV_TYPES.size()) throw fail("分类不存在");
                data = map("info", Store.NAV_TYPES.get(id - 1));
                break;
            }
            case "getquestions": {
                int type = r.i("type", 0);
                List<Object> list = new ArrayList<>();
                for (Object[] q : Store.QUESTIONS) if (type == 0 || q[1].equals(type)) list.add(Store.question(q));
                data = Store.page(list, r.i("pageIndex", 1), r.i("pageSize", 10));
                break;
            }
            case "getquestioninfo":
            case "getreplys": {
                int id = r.i("id", 0);
                Object[] q = Arrays.stream(Store.QUESTIONS).filter(x -> x[0].equals(id)).findFirst().orElseThrow(() -> fail("问题不存在"));
                List<Object> replies = new ArrayList<>();
                for (Object[] x : Store.REPLYS)
                    if (x[1].equals(id)) replies.add(map("id", x[0], "questionId", id, "content", x[2], "createTime", Store.CATALOG_TIME.format(Store.TIME)));
                data = Store.page(replies, r.i("pageIndex", 1), r.i("pageSize", 10), "info", Store.question(q));
                break;
            }
            case "getallnav":
                data = map("info", store.recommendIndex(url, g -> true));
                break;
            case "getnavgame": {
                int nav = r.i("value", 0);
                data = map("info", store.recommendIndex(url, g -> g[1].equals(nav)));
                break;
            }
            case "searchkey": {
                String key = r.p("value").trim();
                data = map("info", store.recommendIndex(url, g -> !key.isEmpty() && ((String) g[2]).contains(key)));
                break;
            }
            case "newlist": {
                int type = r.i("type", 0), size = Math.max(1, r.i("pageSize", 10)), index = Math.max(1, r.i("pageIndex", 1));
                List<Object> list = new ArrayList<>();
                for (Object[] n : Store.NOTICES) if (type == 0 || n[3].equals(type)) list.add(Store.notice(n));
                data = map("info", map("newslist", list.subList(Math.min(list.size(), (index - 1) * size), Math.min(list.size(), index * size))));
                break;
            }
            default:
                throw fail("未知请求");
        }
        return map("respCode", 1111, "resultCode", 101, "message", "ok", "code", 1, "msg", "ok", "data", data);
    }

    // ---------------------------------------------------------------- bytes

    /** The multipart part named "file", or the whole body when it is not multipart. */
    static byte[] filePart(byte[] body, String contentType) {
        int b = contentType.indexOf("boundary=");
        if (!contentType.startsWith("multipart/") || b < 0) return body;
        byte[] delim = ("--" + contentType.substring(b + 9).split(";")[0].replace("\"", "").trim()).getBytes(StandardCharsets.ISO_8859_1);
        for (int pos = indexOf(body, delim, 0); pos >= 0; ) {
            int next = indexOf(body, delim, pos + delim.length);
            int headEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), pos);
            if (next < 0 || headEnd < 0 || headEnd > next) return null;
            String head = new String(body, pos, headEnd - pos, StandardCharsets.UTF_8);
            if (head.contains("name=\"file\"")) return Arrays.copyOfRange(body, headEnd + 4, next - 2);
            pos = next;
        }
        return null;
    }

    static int indexOf(byte[] a, byte[] x, int from) {
        outer:
        for (int i = Math.max(0, from); i <= a.length - x.length; i++) {
            for (int j = 0; j < x.length; j++) if (a[i + j] != x[j]) continue outer;
            return i;
        }
        return -1;
    }

    /** The release's package: a zip (as an APK is) whose manifest names its version code. */
    static byte[] apk(int appCode) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("META-INF/MANIFEST.MF"));
            zip.write(("Manifest-Version: 1.0\r\nVersion-Code: " + appCode + "\r\n").getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** A small valid PNG: diagonal bands in two colours taken from the seed. */
    static byte[] png(String seed, int w, int h) {
        int c = seed.hashCode() | 0x404040;
        ByteArrayOutputStream raw = new ByteArrayOutputStream();
        for (int y = 0; y < h; y++) {
            raw.write(0);
            for (int x = 0; x < w; x++) {
                int k = ((x + y) / 16) % 2 == 0 ? c : ~c;
                raw.write(k >> 16);
                raw.write(k >> 8);
                raw.write(k);
            }
        }
        try {
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
                raw.writeTo(d);
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array());
        out.write(t);
        out.write(data);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array());
    }
}
