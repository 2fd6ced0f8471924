package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import java.util.Locale;

import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/**
 * Experience, tasks and M币: experience and task progress are counted from what the member did (posts,
 * replies, likes, shares, sign-ins); a finished task's M币 are paid once, when the balance is next looked at (tasks,
 * shop, records; table mcoin_log: uid, title, num, key, time, which also keeps the exchanges); the week's sign-ins and make-up sign-in with a card (member sign_cards);
 * the M币 shop (table goods); the invite code.
 */
final class ShopApi {
    private ShopApi() {
    }

    /** M币 a (make-up) sign-in earns, as navigation/getIndexPop gives. */
    private static final int SIGN_NUMS = 5;
    private static final String[] WEEK = {"周一", "周二", "周三", "周四", "周五", "周六", "周日"};

    static void register(Backend b) {
        b.on("memberScore/ObtainIntegral", ShopApi::tasks);
        b.on("memberXp/xpList", ShopApi::xpList);
        b.on("memberScore/getRecord", ShopApi::records);
        b.on("memberSign/weekSignData", ShopApi::week);
        b.on("memberSign/monthSignList", ShopApi::month);
        b.on("memberSign/postCheckUp", ShopApi::makeUp);
        b.on("scoreGoods/goodsList", ShopApi::goods);
        b.on("scoreGoods/goodsDetail", ShopApi::goodsDetail);
        b.on("scoreGoods/exchageGoods", ShopApi::exchange);
        b.on("memberInvite/myInviteInfo", ShopApi::invite);
        String[][] goods = {{"1", "补签卡", "50", "card", "补签本周错过的一天，兑换后在签到日历中点击漏签的日子使用。"},
                {"2", "Steam充值卡（20元）", "2000", "code", "兑换后充值码通过系统通知发送给你，点击通知即可复制。"},
                {"3", "内外定制T恤", "500", "real", "内外社区限定T恤，兑换后请联系客服登记收货地址。"}};
        for (String[] g : goods) {
            b.store.insert("goods", obj("id", g[0], "title", g[1], "num", g[2], "kind", g[3], "content", "<p>" + g[4] + "</p>",
                    "image", b.store.base + "files/goods" + g[0] + ".png"));
        }
    }

    private static String day(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
    }

    private static int score(Store.Member m) {
        return (int) Views.num(str(m, "m_score"));
    }

    /** The member's invite code. */
    static String code(JSONObject m) {
        return String.format(Locale.US, "NW%04d", Integer.parseInt(m.getString("member_id")));
    }

    /** What the member did that earns experience, newest first: {title, num, time}. */
    private static List<JSONObject> xpEvents(Store s, String uid) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.select("posts", "uid", uid)) out.add(obj("title", "发布" + ActionApi.NAMES.get(p.getString("kind")), "num", 10, "time", p.get("time")));
        for (JSONObject p : s.select("replies", "uid", uid)) out.add(obj("title", "发表评论", "num", 5, "time", p.get("time")));
        for (JSONObject p : s.select("likes", "uid", uid)) out.add(obj("title", "点赞", "num", 1, "time", p.get("time")));
        for (JSONObject p : s.select("shares", "uid", uid)) out.add(obj("title", "分享", "num", 2, "time", p.get("time")));
        for (JSONObject p : s.select("signs", "uid", uid)) out.add(obj("title", p.containsKey("make_up") ? "补签" : "每日签到", "num", 5, "time", p.get("time")));
        return Views.newest(out);
    }

    /** Sets the member's xp to what it was before the first count (xp_base) plus what the events earn; returns it. */
    static Store.Member sync(Store s, Store.Member m) {
        if (!m.containsKey("xp_base")) m.put("xp_base", str(m, "xp").isEmpty() ? "0" : m.getString("xp"));
        int xp = (int) Views.num(m.getString("xp_base"));
        for (JSONObject e : xpEvents(s, m.id())) xp += e.getIntValue("num");
        m.put("xp", "" + xp);
        return m;
    }

    private static Object xpList(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        JSONArray out = new JSONArray();
        for (JSONObject e : Views.page(xpEvents(r.store, me.id()), r.intParam("page", 1), r.intParam("pagesize", 20))) {
            out.add(obj("title", e.get("title"), "num", "" + e.get("num"), "add_time", day(e.getLongValue("time"))));
        }
        return out;
    }

    private static int countSince(Store s, String table, long since, String... fields) {
        int n = 0;
        for (JSONObject row : s.select(table, fields)) if (row.getLongValue("time") >= since) n++;
        return n;
    }

    private static long startOfDay(int daysBack) {
        Calendar c = Calendar.getInstance();
        c.set(Calendar.HOUR_OF_DAY, 0);
        c.set(Calendar.MINUTE, 0);
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        c.add(Calendar.DAY_OF_MONTH, -daysBack);
        return c.getTimeInMillis();
    }

    /** Days since this week's Monday (0 on Monday). */
    private static int weekday() {
        return (Calendar.getInstance().get(Calendar.DAY_OF_WEEK) + 5) % 7;
    }

    /** A task row, done when done >= need; key names its payment: the type, with the day for a daily task. */
    private static JSONObject task(String type, String title, int reward, int done, int need, boolean daily) {
        return obj("type", type, "title", title, "des", reward > 0 ? "+" + reward + "M币" : "每天打开App自动签到，+" + SIGN_NUMS + "M币",
                "isDone", Views.flag(done >= need), "needJump", "1", "pTitle", need > 1 ? Math.min(done, need) + "/" + need : "",
                "reward", reward, "key", type + (daily ? "@" + day(System.currentTimeMillis()) : ""));
    }

    /** The task lists; pays the M币 of each finished task not paid yet. */
    static JSONObject taskLists(Store s, Store.Member me) {
        String id = me.id();
        long today = startOfDay(0);
        JSONArray novice = new JSONArray(), daily = new JSONArray(), share = new JSONArray();
        novice.add(task("13", "绑定手机号", 10, str(me, "phone").isEmpty() ? 0 : 1, 1, false));
        novice.add(task("15", "完善个人资料", 10, str(me, "profile").isEmpty() || str(me, "birthday").isEmpty() ? 0 : 1, 1, false));
        novice.add(task("2", "发起一个话题", 10, s.count("posts", "uid", id, "kind", "topic"), 1, false));
        novice.add(task("30", "去深水区吐槽一次", 10, s.count("posts", "uid", id, "kind", "complaint"), 1, false));
        JSONObject sign = task("10", "每日签到", 0, s.count("signs", "uid", id, "date", day(today)), 1, true);
        int week = 0;
        for (int i = 0; i <= weekday(); i++) week += s.count("signs", "uid", id, "date", day(startOfDay(i)));
        sign.put("weekDays", "" + week);
        daily.add(sign);
        daily.add(task("4", "发布一条动态", 5, countSince(s, "posts", today, "uid", id, "kind", "mood"), 1, true));
        daily.add(task("1", "发表一篇长文", 10, countSince(s, "posts", today, "uid", id, "kind", "long"), 1, true));
        daily.add(task("3", "点赞3次", 3, countSince(s, "likes", today, "uid", id), 3, true));
        daily.add(task("5", "评论1次", 3, countSince(s, "replies", today, "uid", id), 1, true));
        share.add(task("31", "发布一条分享", 5, countSince(s, "posts", today, "uid", id, "kind", "link"), 1, true));
        share.add(task("9", "分享给好友", 5, countSince(s, "shares", today, "uid", id), 1, true));
        for (JSONArray list : new JSONArray[]{novice, daily, share}) {
            for (int i = 0; i < list.size(); i++) {
                JSONObject t = list.getJSONObject(i);
                if ("1".equals(t.getString("isDone")) && t.getIntValue("reward") > 0 && s.count("mcoin_log", "uid", id, "key", t.getString("key")) == 0) {
                    pay(s, me, "完成任务：" + t.getString("title"), t.getIntValue("reward"), t.getString("key"));
                }
            }
        }
        return obj("noviceTask", novice, "everyDayTask", daily, "shareTask", share);
    }

    private static void pay(Store s, Store.Member me, String title, int num, String key) {
        me.put("m_score", "" + (score(me) + num));
        s.insert("mcoin_log", obj("uid", me.id(), "title", title, "num", "" + num, "key", key));
    }

    /** TasksBean: my level and M币 (allScore = today's task M币, hasGetScore = what I got of it) and the tasks. */
    private static Object tasks(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = sync(s, r.requireMe());
        JSONObject out = taskLists(s, me);
        int all = 0, got = 0;
        for (String list : new String[]{"everyDayTask", "shareTask"}) {
            for (Object o : out.getJSONArray(list)) {
                JSONObject t = (JSONObject) o;
                all += t.getIntValue("reward");
                if ("1".equals(t.getString("isDone"))) got += t.getIntValue("reward");
            }
        }
        out.put("userInfo", obj("username", me.name(), "head_photo", me.head(), "score", Views.level(me),
                "m_score", obj("allScore", all, "hasGetScore", "" + got, "myScore", "" + score(me))));
        return out;
    }

    /** MbJlBean: my M币 and what changed them, newest first: sign-ins, task rewards, exchanges. */
    private static Object records(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.requireMe();
        taskLists(s, me);
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject g : s.select("signs", "uid", me.id())) {
            rows.add(obj("title", g.containsKey("make_up") ? "补签" + g.getString("date") : "每日签到", "num", str(g, "nums"), "time", g.get("time")));
        }
        for (JSONObject l : s.select("mcoin_log", "uid", me.id())) rows.add(obj("title", l.get("title"), "num", l.get("num"), "time", l.get("time")));
        JSONArray list = new JSONArray();
        for (JSONObject row : Views.page(Views.newest(rows), r.intParam("page", 1), r.intParam("pagesize", 20))) {
            list.add(obj("title", row.get("title"), "num", row.get("num"), "add_day", day(row.getLongValue("time"))));
        }
        return obj("score", "" + score(me), "list", list);
    }

    /**
     * QianDaoBean: this week Monday..Sunday (id = the date; status 1 signed, 2 missed and can be made up, 0 today
     * or later), the current run of days signed (checkDays), the longest run (checkOnDays), all days signed, the
     * make-up cards and the days left before the week starts again.
     */
    private static Object week(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.requireMe();
        JSONArray list = new JSONArray();
        int today = weekday();
        for (int i = 0; i < 7; i++) {
            String date = day(startOfDay(today - i));
            List<JSONObject> signed = s.select("signs", "uid", me.id(), "date", date);
            list.add(obj("id", date, "w", WEEK[i], "num", signed.isEmpty() ? "" + SIGN_NUMS : str(signed.get(0), "nums"),
                    "status", !signed.isEmpty() ? "1" : i < today ? "2" : "0"));
        }
        List<String> days = new ArrayList<>();
        for (JSONObject g : s.select("signs", "uid", me.id())) if (!days.contains(g.getString("date"))) days.add(g.getString("date"));
        java.util.Collections.sort(days);
        int run = 0, longest = 0;
        for (int i = 0; i < days.size(); i++) {
            run = i > 0 && days.get(i - 1).equals(day(parse(days.get(i)) - 86400000L)) ? run + 1 : 1;
            longest = Math.max(longest, run);
        }
        boolean current = days.contains(day(startOfDay(0))) || days.contains(day(startOfDay(1)));
        return obj("list", list, "checkDays", "" + (current ? run : 0), "checkOnDays", "" + longest, "sumCheckDays", "" + days.size(),
                "card_info", "补签卡：" + cards(me) + "张", "days", "" + (6 - today));
    }

    private static long parse(String date) {
        try {
            return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).parse(date).getTime() + 43200000L;
        } catch (java.text.ParseException e) {
            return 0;
        }
    }

    private static int cards(Store.Member m) {
        return (int) Views.num(str(m, "sign_cards"));
    }

    /** NewQiandaoBean[]: my sign-ins in the month t ("yyyy-MM"): add_time = the date, num = the M币. */
    private static Object month(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        String month = r.need("t", "参数错误");
        JSONArray out = new JSONArray();
        for (JSONObject g : r.store.select("signs", "uid", me.id())) {
            if (g.getString("date").startsWith(month + "-")) out.add(obj("add_time", g.getString("date"), "num", str(g, "nums")));
        }
        return out;
    }

    /** Makes up the sign-in of a missed day of this week with a card: the day's M币 and experience as a sign-in. */
    private static Object makeUp(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.requireMe();
        String date = r.need("day", "请选择补签日期");
        int back = -1;
        for (int i = 1; i <= weekday(); i++) if (day(startOfDay(i)).equals(date)) back = i;
        if (back < 0) throw Api.Reply.bad("只能补签本周已过去的日子");
        if (s.count("signs", "uid", me.id(), "date", date) > 0) throw Api.Reply.bad("这一天已经签到过了");
        if (cards(me) <= 0) throw Api.Reply.bad("补签卡不足，可在M币商城兑换");
        me.put("sign_cards", "" + (cards(me) - 1));
        s.insert("signs", obj("uid", me.id(), "date", date, "nums", "" + SIGN_NUMS, "make_up", "1"));
        me.put("m_score", "" + (score(me) + SIGN_NUMS));
        return obj("day", date, "nums", "" + SIGN_NUMS);
    }

    /** JifenScBean: my M币 and the goods. */
    private static Object goods(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        taskLists(r.store, me);
        JSONArray list = new JSONArray();
        for (JSONObject g : Views.page(r.store.table("goods"), r.intParam("page", 1), r.intParam("pagesize", 20))) {
            list.add(obj("id", g.get("id"), "title", g.get("title"), "image", g.get("image"), "num", g.get("num")));
        }
        return obj("user_info", obj("m_score", "" + score(me)), "goods_info", list);
    }

    private static JSONObject good(Req r) throws Api.Reply {
        JSONObject g = r.store.find("goods", r.param("gid").trim());
        if (g == null) throw Api.Reply.gone("商品不存在");
        return g;
    }

    /** ShangChengDataBean: the goods, and whether I can exchange it (isExchange.val "1"; else con says why). */
    private static Object goodsDetail(Req r) throws Api.Reply {
        JSONObject g = good(r);
        Store.Member me = r.me();
        if (me != null) taskLists(r.store, me);
        boolean can = me != null && score(me) >= g.getIntValue("num");
        return obj("title", g.get("title"), "num", g.get("num"), "content", g.get("content"),
                "image", new JSONArray(new ArrayList<Object>(java.util.Arrays.asList(g.getString("image")))),
                "isExchange", obj("val", Views.flag(can), "con", me == null ? "请先登录" : can ? "立即兑换" : "M币不足"));
    }

    /**
     * Exchanges the goods for its M币 (only with enough): a card adds a make-up card, a code goes to me as a system
     * notice (type 4: tap copies it), a real thing is kept for shipping and answers type "0" (the contact picture).
     */
    private static Object exchange(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.requireMe();
        JSONObject g = good(r);
        taskLists(s, me);
        int price = g.getIntValue("num");
        if (score(me) < price) throw Api.Reply.bad("M币不足");
        me.put("m_score", "" + (score(me) - price));
        s.insert("mcoin_log", obj("uid", me.id(), "title", "兑换" + g.getString("title"), "num", "-" + price, "key", ""));
        String kind = g.getString("kind");
        if ("card".equals(kind)) me.put("sign_cards", "" + (cards(me) + 1));
        if ("code".equals(kind)) {
            String code = java.util.UUID.randomUUID().toString().substring(0, 16).toUpperCase(Locale.US);
            s.insert("messages", obj("to", me.id(), "from", "", "kind", "notice", "type", "4", "title", "兑换成功",
                    "content", g.getString("title") + "兑换码：" + code, "target_kind", "", "target_id", "", "read", "0"));
        }
        if ("real".equals(kind)) s.insert("exchanges", obj("uid", me.id(), "goods_id", g.getString("id"), "status", "0"));
        return obj("type", "real".equals(kind) ? "0" : "1");
    }

    /** WodeYaoqingma: my code, how many joined with it (members with invited_by = me) and the M币 that earned. */
    private static Object invite(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        int count = r.store.count("members", "invited_by", me.id());
        return obj("inviteCount", "" + count, "inviteScore", "" + count * 100, "isDone", Views.flag(count > 0),
                "isBeInvite", Views.flag(!str(me, "invited_by").isEmpty()),
                "user_info", obj("member_id", me.id(), "username", me.name(), "head_photo", me.head(), "iCode", code(me)));
    }
}
