// Replacement for the app's backend, which is not in the tree and can't be had: the in-memory state
// and the rules of the stand-in server (accounts, tokens, SMS codes, points and money, tasks, team,
// cash-out, ad rewards and the legacy catalog). ApiServer puts it on HTTP. Everything lives only for
// the run; all methods are called under the store's lock.
package server;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.time.temporal.TemporalAdjusters;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.function.Predicate;

final class Store {
    static final String NOT_LOGGED_IN = "当前未登录或以过期";
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("yyyy-MM-dd HH:mm:ss");

    // Site settings sent by InitConfig and used by the rules below.
    static final String CURRENCY = "金币";
    static final int POINT_BL = 10000;             // points per 1.00 yuan
    static final int CONTINUE_MINUTES = 10, FREE_COUNT = 5, AD_LOCK_COUNT = 2, SPLASH_AD_TIME = 300, FIRST_AD_TIME = 60;
    static final int UP_AWARD_COUNT = 10, UP_AWARD_POINT = 20;
    static final int WATCH_AD_COUNT = 10, WATCH_AD_POINT = 500;     // task "看视频" ads per day, points each
    static final int VIDEO_AD_COUNT = 20, VIDEO_AD_POINT = 200;     // paid drama/book unlock ads per day, points each
    static final int WATCH_VIDEO_POINT = 1000, EAT_POINT = 800, SLEEP_POINT = 800, SHARE_POINT = 2000;
    static final double FIRST_RUN_AWARD = 0.5, FIRST_MONEY = 0.3, MAX_FOR_DAY = 50;
    static final int NEW_USER_DAYS = 7;
    static final int[] SIGN_POINTS = {100, 200, 300, 400, 500, 600, 1000};
    static final int[] CONTINUE_POINTS = {1000, 1200, 1500, 1800, 2000, 2500, 3000};
    static final int[][] EAT_HOURS = {{7, 9}, {11, 13}, {17, 19}}, SLEEP_HOURS = {{21, 23}};
    static final String[] GROUPS = {"推广员", "代理", "总代理"};      // group id = index + 1
    static final double[] GROUP_PER = {10, 20, 30};                // % of the team's earnings
    static final double[][] CARDS = {{1, 0.3}, {2, 1}, {3, 5}, {4, 10}, {5, 50}}; // id, yuan; id 1 = first cash-out only
    static final long SMS_VALID_MS = 10 * 60_000, TOKEN_VALID_DAYS = 30;

    static final class Fail extends RuntimeException {
        final int code;
        Fail(int code, String msg) { super(msg); this.code = code; }
    }

    static Fail fail(String msg) { return new Fail(0, msg); }

    static final class User {
        int id, gender, agentId, groupId = 1, score;
        double money;
        String mobile, pwdMd5, visitorMark, wxOpenId, nickname = "", avatar = "", birthday = "", popCode;
        String provAccount = "", provRealName = "";
        boolean frozen, firstRunDone, firstMoneyDone, cashedOut;
        LocalDateTime regTime = LocalDateTime.now();
        Set<Integer> signedDays = new HashSet<>();   // new-user day indexes (0-based) already signed
        int continueDays;                            // new-user watch steps done
        LocalDate continueDate;                      // last day the watch task completed
        // today's counters, reset by daily()
        LocalDate day = LocalDate.now();
        int upAwardCount, watchAdCount, videoAdCount;
        Set<Integer> eatDone = new HashSet<>(), sleepDone = new HashSet<>(); // window begin hours claimed today
    }

    record Row(int userId, LocalDateTime time, String event, double amount, boolean point, boolean earning) {}
    record Order(int userId, double money, int payType, LocalDateTime time) {}
    static final class Ad { int userId, reason, clicks; String type = "", ecpm = ""; LocalDateTime time = LocalDateTime.now(); }
    record Sms(String code, long time) {}
    record Session(int userId, long expires) {}

    final SecureRandom random = new SecureRandom();
    final List<User> users = new ArrayList<>();
    final Map<String, Session> tokens = new HashMap<>();
    final Map<String, Sms> sms = new HashMap<>();
    final Map<String, String> lastSms = new HashMap<>();
    final Map<Integer, Integer> online = new HashMap<>();   // online id -> user id
    int nextOnline = 1;
    final List<Row> ledger = new ArrayList<>();
    final List<Order> orders = new ArrayList<>();
    final Map<String, Ad> ads = new HashMap<>();
    final List<Map<String, String>> adInfos = new ArrayList<>();
    final Map<String, Map<String, String>> devices = new HashMap<>();
    final Map<String, byte[]> images = new HashMap<>();      // uploaded files by URL path

    // ---------------------------------------------------------------- accounts

    User user(int id) { return id > 0 && id <= users.size() ? users.get(id - 1) : null; }

    User find(Predicate<User> p) {
        for (User u : users) if (p.test(u)) return u;
        return null;
    }

    User byPopCode(String code) {
        return code == null || code.isEmpty() ? null : find(u -> code.equalsIgnoreCase(u.popCode));
    }

    User create() {
        User u = new User();
        u.id = users.size() + 1;
        do u.popCode = randomCode(6); while (byPopCode(u.popCode) != null);
        users.add(u);
        return u;
    }

    String randomCode(int n) {
        String abc = "ABCDEFGHJKLMNPQRSTUVWXYZ23456789";
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(abc.charAt(random.nextInt(abc.length())));
        return sb.toString();
    }

    static String md5(String s) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte b : MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8))) sb.append(String.format("%02x", b));
            return sb.toString();
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
    }

    static void checkMobile(String mobile) {
        if (mobile == null || !mobile.matches("1\\d{10}")) throw fail("请输入正确的手机号");
    }

    String sendSms(String mobile) {
        checkMobile(mobile);
        String code = String.format("%06d", random.nextInt(1_000_000));
        sms.put(mobile, new Sms(code, System.currentTimeMillis()));
        lastSms.put(mobile, code);
        System.out.println("[SMS] " + mobile + " 验证码 " + code);
        return code;
    }

    void useSms(String mobile, String code) {
        Sms s = sms.get(mobile);
        if (s == null || code == null || !s.code.equals(code.trim()) || System.currentTimeMillis() - s.time > SMS_VALID_MS)
            throw fail("验证码错误或已过期");
        sms.remove(mobile);
    }

    /** Sets the inviter from a popCode; a code that names nobody (or the user) is refused. */
    void bindAgent(User u, String popCode) {
        User agent = byPopCode(popCode);
        if (agent == null || agent == u) throw fail("推广码不存在");
        for (User a = agent; a != null; a = user(a.agentId))
            if (a == u) throw fail("不能绑定自己团队的推广码");
        u.agentId = agent.id;
    }

    User register(String mobile, String pwdMd5, String code, String popCode) {
        checkMobile(mobile);
        if (pwdMd5 == null || pwdMd5.isEmpty()) throw fail("请输入密码");
        if (find(u -> mobile.equals(u.mobile)) != null) throw fail("该手机号已注册");
        User inviter = byPopCode(popCode);
        if (popCode != null && !popCode.isEmpty() && inviter == null) throw fail("推广码不存在");
        useSms(mobile, code);
        User u = create();
        u.mobile = mobile;
        u.pwdMd5 = pwdMd5.toLowerCase();
        if (inviter != null) {
            u.agentId = inviter.id;
            addPoints(inviter, SHARE_POINT, "邀请好友注册奖励", true);
        }
        return u;
    }

    void forgetPass(String mobile, String pwdMd5, String code) {
        checkMobile(mobile);
        if (pwdMd5 == null || pwdMd5.isEmpty()) throw fail("请输入密码");
        User u = find(x -> mobile.equals(x.mobile));
        if (u == null) throw fail("该手机号未注册");
        if (u.frozen) throw fail("账号已冻结");
        useSms(mobile, code);
        u.pwdMd5 = pwdMd5.toLowerCase();
    }

    User login(String mobile, String password) {
        User u = find(x -> mobile != null && mobile.equals(x.mobile));
        if (u == null || u.pwdMd5 == null || password == null || !u.pwdMd5.equalsIgnoreCase(md5(password)))
            throw fail("账号或密码错误");
        return active(u);
    }

    static User active(User u) {
        if (u.frozen) throw fail("账号已冻结");
        return u;
    }

    static String openId(String wxCode) { return "wx" + md5("wechat:" + wxCode).substring(0, 26); }

    /** The one-key login token stands for a phone: one it carries, or a stable one derived from it. */
    static String phoneOf(String token) {
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("(?<!\\d)1\\d{10}(?!\\d)").matcher(token);
        if (m.find()) return m.group();
        return "19" + String.format("%09d", Long.parseLong(md5("phone:" + token).substring(0, 12), 16) % 1_000_000_000L);
    }

    String newToken(User u) {
        byte[] b = new byte[16];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) sb.append(String.format("%02x", x));
        tokens.put(sb.toString(), new Session(u.id, System.currentTimeMillis() + TOKEN_VALID_DAYS * 86_400_000L));
        return sb.toString();
    }

    /** The user of a token, or null when it is unknown or expired. */
    User byToken(String token) {
        Session s = token == null ? null : tokens.get(token);
        if (s == null) return null;
        if (s.expires < System.currentTimeMillis()) {
            tokens.remove(token);
            return null;
        }
        return user(s.userId);
    }

    int goOnline(User u) {
        online.put(nextOnline, u.id);
        return nextOnline++;
    }

    // ---------------------------------------------------------------- points, money, tasks

    static double round2(double v) { return Math.round(v * 100) / 100.0; }

    static String yuan(double v) { return String.format("%.2f", v); }

    void addPoints(User u, int points, String event, boolean earning) {
        u.score += points;
        ledger.add(new Row(u.id, LocalDateTime.now(), event, points, true, earning));
    }

    void addMoney(User u, double money, String event, boolean earning) {
        u.money = round2(u.money + money);
        ledger.add(new Row(u.id, LocalDateTime.now(), event, round2(money), false, earning));
    }

    /** Earnings (points at pointBl plus cash) of a user's rows that match. */
    double earnings(int userId, Predicate<Row> p) {
        double sum = 0;
        for (Row r : ledger)
            if (r.userId == userId && r.earning && r.amount > 0 && p.test(r)) sum += r.point ? r.amount / POINT_BL : r.amount;
        return round2(sum);
    }

    static User daily(User u) {
        LocalDate today = LocalDate.now();
        if (!today.equals(u.day)) {
            u.day = today;
            u.upAwardCount = u.watchAdCount = u.videoAdCount = 0;
            u.eatDone.clear();
            u.sleepDone.clear();
        }
        return u;
    }

    static int newUserDay(User u) { return (int) ChronoUnit.DAYS.between(u.regTime.toLocalDate(), LocalDate.now()); }

    static boolean isNew(User u) { return newUserDay(u) < NEW_USER_DAYS; }

    /** The window holding this hour, else the next one to come (wrapping to tomorrow's first). */
    static int[] window(int[][] windows, int hour) {
        for (int[] w : windows) if (hour >= w[0] && hour < w[1]) return w;
        for (int[] w : windows) if (w[0] > hour) return w;
        return windows[0];
    }

    static boolean inWindow(int[] w, int hour) { return hour >= w[0] && hour < w[1]; }

    Integer pinnedHour;                            // set through ApiServer.pinHour; null = the clock's hour

    /** The hour of day the meal and sleep windows are judged by. */
    int hour() { return pinnedHour != null ? pinnedHour : LocalDateTime.now().getHour(); }

    /**
     * Credits one rewarded task of this type (the rewarded-ad types, also used by SignDay and
     * TaskNewUserFirstMoney) and returns the points credited; refusals throw.
     */
    int award(User u, String type) {
        daily(u);
        int hour = hour();
        switch (type == null ? "" : type) {
            case "taskWatchAd":
                if (u.watchAdCount >= WATCH_AD_COUNT) throw fail("今日看视频任务已完成");
                u.watchAdCount++;
                addPoints(u, WATCH_AD_POINT, "看视频奖励", true);
                return WATCH_AD_POINT;
            case "video":
            case "book":
                if (u.videoAdCount >= VIDEO_AD_COUNT) return 0;   // the unlock still counts, without points
                u.videoAdCount++;
                addPoints(u, VIDEO_AD_POINT, "video".equals(type) ? "看剧解锁奖励" : "看书解锁奖励", true);
                return VIDEO_AD_POINT;
            case "sign": {
                int d = newUserDay(u);
                if (d >= NEW_USER_DAYS) throw fail("新人签到已结束");
                if (u.signedDays.contains(d)) throw fail("今日已签到");
                u.signedDays.add(d);
                addPoints(u, SIGN_POINTS[d], "新人签到第" + (d + 1) + "天", true);
                return SIGN_POINTS[d];
            }
            case "first":
                if (u.firstMoneyDone || !isNew(u)) throw fail("新人红包已领取");
                u.firstMoneyDone = true;
                addMoney(u, FIRST_MONEY, "新人红包", true);
                return 0;
            case "eat":
            case "sleep": {
                boolean eat = "eat".equals(type);
                int[] w = window(eat ? EAT_HOURS : SLEEP_HOURS, hour);
                if (!inWindow(w, hour)) throw fail("当前不在领取时间");
                Set<Integer> done = eat ? u.eatDone : u.sleepDone;
                if (!done.add(w[0])) throw fail("本时段已领取");
                int points = eat ? EAT_POINT : SLEEP_POINT;
                addPoints(u, points, eat ? "吃饭补贴" : "睡觉补贴", true);
                return points;
            }
            default:
                throw fail("未知的奖励类型");
        }
    }

    /** Today's watch-time task (TaskContinue): the new-user step reward, else the daily watch reward. */
    int continueTask(User u) {
        LocalDate today = LocalDate.now();
        if (today.equals(u.continueDate)) throw fail("今日已完成");
        u.continueDate = today;
        int points = isNew(u) ? CONTINUE_POINTS[Math.min(u.continueDays, CONTINUE_POINTS.length - 1)] : WATCH_VIDEO_POINT;
        u.continueDays++;
        addPoints(u, points, "追剧" + CONTINUE_MINUTES + "分钟奖励", true);
        return points;
    }

    int recommendUp(User u) {
        daily(u);
        if (u.upAwardCount >= UP_AWARD_COUNT) throw fail("今日上滑奖励已领完");
        u.upAwardCount++;
        addPoints(u, UP_AWARD_POINT, "上滑看短剧奖励", true);
        return UP_AWARD_POINT;
    }

    double firstRun(User u) {
        if (u.firstRunDone) throw fail("首次启动奖励已领取");
        u.firstRunDone = true;
        addMoney(u, FIRST_RUN_AWARD, "首次启动奖励", true);
        return FIRST_RUN_AWARD;
    }

    double convert(User u) {
        int cents = (int) ((long) u.score * 100 / POINT_BL);
        if (cents <= 0) throw fail(CURRENCY + "不足，至少需要" + POINT_BL / 100 + CURRENCY);
        int used = cents * (POINT_BL / 100);
        u.score -= used;
        ledger.add(new Row(u.id, LocalDateTime.now(), CURRENCY + "兑换现金", -used, true, false));
        addMoney(u, cents / 100.0, CURRENCY + "兑换现金", false);
        return cents / 100.0;
    }

    // ---------------------------------------------------------------- cash-out

    List<Map<String, Object>> cards(User u) {
        List<Map<String, Object>> list = new ArrayList<>();
        for (double[] c : CARDS)
            if (c[0] != 1 || !u.cashedOut)
                list.add(map("id", (int) c[0], "money", c[1], "point", String.valueOf((long) (c[1] * POINT_BL))));
        return list;
    }

    void cashPay(User u, int payType, int payId, String realName, String account) {
        Map<String, Object> card = null;
        for (Map<String, Object> c : cards(u)) if ((int) c.get("id") == payId) card = c;
        if (card == null) throw fail("提现金额不存在");
        double amount = (double) card.get("money");
        if (payType == 2) {
            if (realName == null || realName.isEmpty() || account == null || account.isEmpty()) throw fail("请绑定支付宝后再提现");
        } else if (payType == 1) {
            if (u.wxOpenId == null) throw fail("请先绑定微信");
        } else throw fail("不支持的提现方式");
        double today = 0;
        for (Order o : orders) if (o.userId == u.id && o.time.toLocalDate().equals(LocalDate.now())) today += o.money;
        if (today + amount > MAX_FOR_DAY) throw fail("超出今日提现额度");
        if (u.money + 1e-9 < amount) throw fail("余额不足");
        addMoney(u, -amount, payType == 2 ? "提现到支付宝" : "提现到微信", false);
        orders.add(new Order(u.id, amount, payType, LocalDateTime.now()));
        u.cashedOut = true;
        if (payType == 2) {
            u.provAccount = account;
            u.provRealName = realName;
        }
    }

    // ---------------------------------------------------------------- views (JSON keys = the client's field names)

    static Map<String, Object> map(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The newest release announced by ApiServer.announceAppVersion, or null: every client is then up to date. */
    Map<String, Object> release;

    Map<String, Object> config(int versionCode) {
        Map<String, Object> version = release != null && (int) release.get("appCode") > versionCode ? release
                : map("appCode", versionCode, "isAppMust", false, "appMust", false, "fileName", "", "pathUrl", "");
        List<Object> adCodes = List.of(map("type", 0, "code", "887000100"), map("type", 1, "code", "887000101"),
                map("type", 2, "code", "887000102"));
        return map("name", "短剧", "currencyName", CURRENCY, "pointBl", POINT_BL, "continueMinutes", CONTINUE_MINUTES,
                "freeCount", FREE_COUNT, "adLockCount", AD_LOCK_COUNT, "csjAdCode1", "887000102", "appCode", version.get("appCode"),
                "wechatCustomerUrl", "https://kefu.example/wechat", "adCodeList", adCodes, "splashAdTime", SPLASH_AD_TIME, "firstAdTime", FIRST_AD_TIME,
                "upAwardCount", UP_AWARD_COUNT, "upAwardPoint", UP_AWARD_POINT, "appMust", (boolean) version.get("appMust") ? 1 : 0,
                "phoneAuthSecret", "local-phone-auth-secret",
                "appVersionInfo", version,
                "firstRunAppAward", FIRST_RUN_AWARD);
    }

    static Map<String, Object> status(User u) {
        if (u == null) return map("upAwardCount", 0, "watchAdCount", 0);
        daily(u);
        return map("upAwardCount", u.upAwardCount, "watchAdCount", u.watchAdCount);
    }

    static String groupName(User u) { return GROUPS[u.groupId - 1]; }

    Map<String, Object> userInfo(User u, String token, int versionCode) {
        return map("id", u.id, "user_id", u.id, "group_id", u.groupId,
                "username", u.mobile != null ? u.mobile : "u" + u.id,
                "nickname", u.nickname, "mobile", u.mobile != null ? u.mobile : "未绑定", "avatar", u.avatar,
                "gender", u.gender, "birthday", u.birthday, "money", u.money, "score", u.score, "status", "1",
                "isrz", 0, "pid", u.agentId, "dtime", 0, "token", map("token", token), "popCode", u.popCode,
                // team and share open once a phone or WeChat is bound; a visitor's profile offers the rank
                "popStatus", u.mobile != null || u.wxOpenId != null ? 1 : 0, "agentId", u.agentId,
                "config", config(versionCode), "bindWeChat", u.wxOpenId != null,
                "isMaxAgent", u.groupId == GROUPS.length, "levelName", groupName(u), "levelTip", "", "levelMoneyTip", "",
                "userStatusInfo", status(u));
    }

    /** QueryTask; without a user, the generic page a logged-out visitor sees. */
    Map<String, Object> taskIndex(User u) {
        LocalDateTime now = LocalDateTime.now();
        int hour = hour();
        int[] eat = window(EAT_HOURS, hour), sleep = window(SLEEP_HOURS, hour);
        boolean isNew = u != null && isNew(u);
        List<Object> signList = new ArrayList<>(), continueList = new ArrayList<>();
        int signTotal = 0, continueTotal = 0;
        boolean todaySign = false, todayComplete = false;
        if (u != null) {
            daily(u);
            int d = newUserDay(u);
            todaySign = u.signedDays.contains(d);
            todayComplete = now.toLocalDate().equals(u.continueDate);
            if (isNew) {
                for (int i = 0; i < NEW_USER_DAYS; i++) {
                    int st = u.signedDays.contains(i) ? 0 : i == d ? 1 : 2;  // 0 signed, 1 can sign now, 2 not yet/missed
                    signList.add(map("Id", i + 1, "Count", SIGN_POINTS[i], "Status", st,
                            "Day", u.regTime.toLocalDate().plusDays(i).format(DateTimeFormatter.ofPattern("MM/dd")), "DayCount", i + 1));
                    signTotal += SIGN_POINTS[i];
                }
                for (int i = 0; i < CONTINUE_POINTS.length; i++) {
                    continueList.add(map("Id", i + 1, "Count", CONTINUE_POINTS[i], "Status", i < u.continueDays ? 1 : 0));
                    continueTotal += CONTINUE_POINTS[i];
                }
            }
        }
        double todayEarn = 0;
        int todayCount = 0;
        if (u != null) for (Row r : ledger)
            if (r.userId == u.id && r.earning && r.amount > 0 && r.time.toLocalDate().equals(now.toLocalDate())) {
                todayCount++;
                todayEarn += r.point ? r.amount / POINT_BL : r.amount;
            }
        return map("signDay", map("list", signList, "totalPoint", signTotal), "isNew", isNew,
                "firstMoney", isNew && !u.firstMoneyDone ? FIRST_MONEY : 0.0,
                "registerTime", u == null ? "" : u.regTime.format(TIME),
                "continueAward", map("list", continueList, "totalCount", continueTotal,
                        "dayCount", u == null ? 0 : Math.min(u.continueDays, CONTINUE_POINTS.length),
                        "isTodayComplete", todayComplete, "todayComplete", todayComplete),
                "signDay8Count", u == null ? 0 : u.signedDays.size(), "todaySign", todaySign,
                "totalTaskCount", todayCount, "totalTaskMoney", round2(todayEarn),
                "watchVideoMinutes", CONTINUE_MINUTES, "watchVideoPoint", WATCH_VIDEO_POINT,
                "watchAdCount", WATCH_AD_COUNT, "watchAdPoint", WATCH_AD_POINT, "upCount", UP_AWARD_COUNT, "upPoint", UP_AWARD_POINT,
                "eatPoint", EAT_POINT, "sleepPoint", SLEEP_POINT, "everyDayWatchAdPoint", (double) VIDEO_AD_POINT,
                "everyDayWatchAdCount", VIDEO_AD_COUNT, "sharePoint", SHARE_POINT, "userStatusInfo", status(u),
                "eatBeginHour", eat[0], "eatEndHour", eat[1], "sleepBeginHour", sleep[0], "sleepEndHour", sleep[1],
                "isEat", inWindow(eat, hour), "isSleep", inWindow(sleep, hour),
                "todayEat", u != null && u.eatDone.contains(eat[0]), "todaySleep", u != null && u.sleepDone.contains(sleep[0]),
                "serviceDate", now.format(TIME));
    }

    /** One page of a list, with page = the last page number as the client's paging expects. */
    static Map<String, Object> page(List<?> all, int pageIndex, int pageSize, Object... extra) {
        int size = pageSize > 0 ? pageSize : 10, index = Math.max(1, pageIndex);
        int from = Math.min(all.size(), (index - 1) * size), to = Math.min(all.size(), from + size);
        Map<String, Object> m = map("lists", new ArrayList<>(all.subList(from, to)),
                "page", Math.max(1, (all.size() + size - 1) / size), "count", all.size());
        m.putAll(map(extra));
        return m;
    }

    Map<String, Object> myTeam(User me, int nextId, String keyword, int pageIndex, int pageSize) {
        User leader = nextId == 0 ? me : user(nextId);
        if (leader == null || (leader != me && leader.agentId != me.id)) throw fail("无权查看该团队");
        List<Map<String, Object>> rows = new ArrayList<>();
        double teamEarn = 0;
        for (User m : users)
            if (m.agentId == leader.id) {
                teamEarn += earnings(m.id, r -> true);
                if (keyword == null || keyword.isEmpty() || (m.mobile != null && m.mobile.contains(keyword)) || keyword.equals(String.valueOf(m.id)))
                    rows.add(map("id", m.id, "nickName", m.nickname, "levelName", groupName(m), "avatar", m.avatar));
            }
        return page(rows, pageIndex, pageSize, "totalMoney", yuan(teamEarn * GROUP_PER[leader.groupId - 1] / 100));
    }

    Map<String, Object> pointRecord(User u, int pageIndex, int pageSize) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = ledger.size() - 1; i >= 0; i--) {
            Row r = ledger.get(i);
            if (r.userId != u.id) continue;
            double a = Math.abs(r.amount);
            rows.add(map("changeEvent", r.event, "createTime", r.time.format(TIME),
                    "money", r.point ? String.valueOf((long) a) + CURRENCY : yuan(a) + "元", "numType", r.amount < 0 ? "-" : "+"));
        }
        return page(rows, pageIndex, pageSize, "pointBalance", u.score, "moneyBalance", u.money);
    }

    Map<String, Object> settOrders(User u, int pageIndex, int pageSize) {
        List<Map<String, Object>> rows = new ArrayList<>();
        for (int i = orders.size() - 1; i >= 0; i--) {
            Order o = orders.get(i);
            if (o.userId == u.id)
                rows.add(map("moneyCount", yuan(o.money), "status", 0, "type", o.payType, "createTime", o.time.format(TIME), "failReason", ""));
        }
        return page(rows, pageIndex, pageSize);
    }

    Map<String, Object> settInfo(User u) {
        return map("isAlipay", 1, "isWechat", 1, "balancePoint", u.score, "balanceMoney", u.money, "maxForDay", MAX_FOR_DAY,
                "pointBl", POINT_BL, "isFirst", !u.cashedOut, "first", !u.cashedOut,
                "pointMin", CARDS[u.cashedOut ? 1 : 0][1], "pointMax", CARDS[CARDS.length - 1][1], "pointList", cards(u),
                "provAccount", u.provAccount, "provRealName", u.provRealName);
    }

    /** This week's earnings ranking (Monday 00:00 to Sunday 23:59:59). */
    Map<String, Object> pointRank(User me, int pageIndex, int pageSize) {
        LocalDate monday = LocalDate.now().with(TemporalAdjusters.previousOrSame(DayOfWeek.MONDAY));
        LocalDateTime from = monday.atStartOfDay(), end = monday.plusDays(6).atTime(23, 59, 59);
        List<Object[]> ranked = new ArrayList<>();
        for (User u : users) {
            double e = earnings(u.id, r -> !r.time.isBefore(from) && !r.time.isAfter(end));
            if (e > 0) ranked.add(new Object[]{u, e});
        }
        ranked.sort((a, b) -> Double.compare((double) b[1], (double) a[1]));
        List<Map<String, Object>> rows = new ArrayList<>();
        int index = 0;
        for (int i = 0; i < ranked.size(); i++) {
            User u = (User) ranked.get(i)[0];
            if (u == me) index = i + 1;
            rows.add(map("id", i + 1, "nickName", u.nickname.isEmpty() ? "用户" + u.id : u.nickname,
                    "money", yuan((double) ranked.get(i)[1]), "headImg", u.avatar));
        }
        boolean over = LocalDateTime.now().isAfter(end);
        return page(rows, pageIndex, pageSize, "name", monday.format(DateTimeFormatter.ofPattern("MM/dd")) + "-"
                        + monday.plusDays(6).format(DateTimeFormatter.ofPattern("MM/dd")) + " 周收益榜",
                "time", end.format(TIME), "isOver", over, "over", over, "index", index);
    }

    static Map<String, Object> levelInfo(int groupId) {
        return map("levelName", GROUPS[groupId - 1], "selfPer", 100.0, "per", GROUP_PER[groupId - 1]);
    }

    // ---------------------------------------------------------------- legacy catalog (older screens)

    static final List<Map<String, Object>> NAV_TYPES = List.of(
            map("Id", 1, "NavName", "角色扮演", "IsRebate", false), map("Id", 2, "NavName", "休闲益智", "IsRebate", false),
            map("Id", 3, "NavName", "策略经营", "IsRebate", true));
    static final Object[][] GAMES = {{1, 1, "仙途奇缘", "修仙,热门"}, {2, 1, "剑影江湖", "武侠"},
            {3, 2, "消除大作战", "消除,休闲"}, {4, 3, "城市建造师", "经营,模拟"}};
    static final Object[][] NOTICES = {{1, "系统公告", "平台已上线新版本，欢迎体验。", 2}, {2, "提现说明", "提现申请将在1-3个工作日内处理。", 2},
            {3, "新人福利", "新用户注册即可领取新人红包与7天签到奖励。", 1}, {4, "提现到账通知", "您的提现申请已处理，请留意到账信息。", 6},
            {5, "平台维护公告", "平台将于周日凌晨2点至4点进行维护，期间暂停提现。", 7}};
    static final Object[][] QUESTIONS = {{1, 1, "如何提现？", "在任务页点击提现，选择金额后提交即可。"},
            {2, 1, "金币怎么兑换现金？", POINT_BL + CURRENCY + "可兑换1.00元，每天凌晨自动兑换。"}, {3, 2, "如何邀请好友？", "在推广页复制邀请码或分享海报。"}};
    static final Object[][] REPLYS = {{1, 1, "已成功提现，到账很快。"}, {2, 1, "支付宝需要先绑定。"}, {3, 2, "兑换比例在任务页顶部可以看到。"}};
    static final LocalDateTime CATALOG_TIME = LocalDate.now().atTime(9, 0);

    static Map<String, Object> game(Object[] g, String base) {
        Map<String, Object> nav = NAV_TYPES.get((int) g[1] - 1);
        return map("GameId", g[0], "NavId", g[1], "NavName", nav.get("NavName"), "LabelNames", g[3], "GameName", g[2],
                "GameUrl", base + "/share?game=" + g[0], "IconUrl", base + "/img/icon/" + g[0] + ".png", "CreateTime", CATALOG_TIME.format(TIME));
    }

    static Map<String, Object> notice(Object[] n) {
        String t = CATALOG_TIME.format(TIME);
        return map("Id", n[0], "MsgTitle", n[1], "MsgContent", n[2], "CreateTime", t, "ModityTime", t, "BelongID", n[3], "Sort", n[0], "Status", 1);
    }

    static Map<String, Object> question(Object[] q) {
        int replies = 0;
        for (Object[] r : REPLYS) if (r[1].equals(q[0])) replies++;
        return map("id", q[0], "type", q[1], "title", q[2], "content", q[3], "replyCount", replies, "createTime", CATALOG_TIME.format(TIME));
    }

    /** The legacy recommend index: everything, one category's games, or a name search. */
    Map<String, Object> recommendIndex(String base, Predicate<Object[]> games) {
        List<Object> apps = new ArrayList<>(), notices = new ArrayList<>();
        for (Object[] g : GAMES) if (games.test(g)) apps.add(game(g, base));
        for (Object[] n : NOTICES) notices.add(notice(n));
        return map("banner", List.of(base + "/img/banner/1.png", base + "/img/banner/2.png"), "marquee", NOTICES[0][2],
                "recommends", apps.subList(0, Math.min(2, apps.size())), "recommendApps", apps, "typeInfos", NAV_TYPES,
                "notices", notices, "boxparams", List.of(map("Id", 1, "ParamDesc", "兑换比例", "value", String.valueOf(POINT_BL)),
                        map("Id", 2, "ParamDesc", "货币名称", "value", CURRENCY)),
                "alerts", notices.subList(0, 1));
    }
}
