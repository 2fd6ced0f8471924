package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/** Shapes shared by the modules: store rows turned into the JSON objects the app's beans read. */
public final class Views {
    private Views() {
    }

    /** The "type" codes each list family uses for a post kind (SyTuijianTagListBean, HomeNewsBean, CirclePostDataBean). */
    public static final Map<String, String> TAG_TYPES = codes("view:1,post:2,long:3,topic:4,review:5,mood:8,link:9,complaint:10");
    public static final Map<String, String> NEWS_TYPES = codes("view:1,post:2,long:3,review:5,topic:6,mood:8");
    public static final Map<String, String> CIRCLE_TYPES = codes("post:2,long:2,review:3,topic:4,view:5,mood:6,complaint:7");

    static Map<String, String> codes(String s) {
        Map<String, String> m = new HashMap<>();
        for (String pair : s.split(",")) m.put(pair.split(":")[0], pair.split(":")[1]);
        return m;
    }

    public static JSONObject obj(Object... keysAndValues) {
        JSONObject o = new JSONObject(true);
        for (int i = 0; i + 1 < keysAndValues.length; i += 2) o.put((String) keysAndValues[i], keysAndValues[i + 1]);
        return o;
    }

    public static String flag(boolean b) {
        return b ? "1" : "0";
    }

    public static String str(JSONObject o, String key) {
        String v = o == null ? null : o.getString(key);
        return v == null ? "" : v;
    }

    public static double num(String s) {
        try {
            return Double.parseDouble(s);
        } catch (NumberFormatException | NullPointerException e) {
            return 0;
        }
    }

    /** "刚刚", "5分钟前", "3小时前", "2天前", else the date. */
    public static String time(long ms) {
        long min = (System.currentTimeMillis() - ms) / 60000;
        if (min < 1) return "刚刚";
        if (min < 60) return min + "分钟前";
        if (min < 1440) return min / 60 + "小时前";
        if (min < 1440 * 7) return min / 1440 + "天前";
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
    }

    /** Page (1-based; 0 counts as 1) of the list. */
    public static <T> List<T> page(List<T> all, int page, int size) {
        int from = Math.max(0, page - 1) * size;
        return from >= all.size() || size <= 0 ? new ArrayList<T>() : new ArrayList<>(all.subList(from, Math.min(all.size(), from + size)));
    }

    /** A copy, newest first. */
    public static List<JSONObject> newest(List<JSONObject> rows) {
        List<JSONObject> out = new ArrayList<>(rows);
        out.sort((a, b) -> Long.compare(b.getLongValue("time"), a.getLongValue("time")));
        return out;
    }

    public static boolean follows(Store s, Store.Member me, String type, String id) {
        return me != null && s.count("follows", "uid", me.id(), "type", type, "target_id", id) > 0;
    }

    public static int followers(Store s, String type, String id) {
        return s.count("follows", "type", type, "target_id", id);
    }

    /** The user_info object of content rows: name, avatar, badge, pendant, medal, and whether I follow them. */
    public static JSONObject user(Store s, String memberId, Store.Member me) {
        Store.Member m = s.member(memberId);
        JSONArray medals = m == null ? null : m.getJSONArray("medals");
        return obj("member_id", memberId,
                "username", m == null ? "用户已注销" : m.name(),
                "head_photo", m == null ? s.base + "files/head_default.png" : m.head(),
                "profile", str(m, "profile"),
                "is_follow", flag(follows(s, me, "user", memberId)),
                "v_status", obj("type", m == null ? "0" : m.getString("v_type")),
                "user_hanger", obj("image", str(m, "hanger")),
                "user_medal_show", obj("medal_img", medals == null || medals.isEmpty() ? "" : medals.getString(0)));
    }

    /** Level from xp: 100 xp per level up to LV9 (the app draws levels 0-9); levelScoreTotal is the xp the next level needs. */
    public static JSONObject level(Store.Member m) {
        int xp = (int) num(str(m, "xp"));
        int level = Math.min(9, xp / 100 + 1);
        return obj("level", "" + level, "levelScoreTotal", "" + Math.max(level * 100, xp), "user_total_xp", "" + xp);
    }

    /** A game's 内/外 scores: the average of its reviews, or its seed scores while it has none. */
    public static String[] scores(Store s, JSONObject game) {
        List<JSONObject> reviews = s.select("posts", "kind", "review", "pid", game.getString("id"));
        if (reviews.isEmpty()) return new String[]{str(game, "n_val"), str(game, "w_val")};
        double n = 0, w = 0;
        for (JSONObject r : reviews) {
            n += num(r.getString("n_val"));
            w += num(r.getString("w_val"));
        }
        return new String[]{String.format(Locale.US, "%.1f", n / reviews.size()), String.format(Locale.US, "%.1f", w / reviews.size())};
    }

    /** [{id, name, is_type}] of tag ids. */
    public static JSONArray tags(Store s, Object ids) {
        JSONArray out = new JSONArray();
        if (!(ids instanceof List)) return out;
        for (Object id : (List<?>) ids) {
            JSONObject t = s.find("tags", String.valueOf(id));
            if (t != null) out.add(obj("id", t.getString("id"), "name", t.getString("name"), "is_type", str(t, "is_type")));
        }
        return out;
    }

    public static String names(JSONArray tags) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < tags.size(); i++) sb.append(i == 0 ? "" : "，").append(tags.getJSONObject(i).getString("name"));
        return sb.toString();
    }

    /** product_info of a game: names, images, follower count, scores, tags; null for no game. */
    public static JSONObject product(Store s, String gameId) {
        JSONObject g = s.find("games", gameId);
        if (g == null) return null;
        String[] sc = scores(s, g);
        String abs = str(g, "abstract");
        return obj("id", gameId, "name", g.getString("name"), "head_image", str(g, "head_image"),
                "adv_image", str(g, "adv_image"), "verti_image", str(g, "adv_image"), "abstract", abs, "abstractX", abs,
                "type_nav_id", str(g, "cat"), "follow_num", "" + followers(s, "game", gameId),
                "n_val", sc[0], "w_val", sc[1], "pro_tags", tags(s, g.get("tags")), "nw_tags", new JSONArray());
    }

    /** Replies on the content (a topic also counts its views). */
    public static int comments(Store s, JSONObject post) {
        int n = s.count("replies", "kind", post.getString("kind"), "target_id", post.getString("id"));
        if ("topic".equals(post.getString("kind"))) n += s.count("posts", "kind", "view", "topic_id", post.getString("id"));
        return n;
    }

    public static int likes(Store s, JSONObject post) {
        return s.count("likes", "kind", post.getString("kind"), "target_id", post.getString("id"));
    }

    /** For "hot" orders: likes plus twice the comments. */
    public static int heat(Store s, JSONObject post) {
        return likes(s, post) + 2 * comments(s, post);
    }

    static String brief(String html) {
        String t = html.replaceAll("<[^>]*>", " ").replaceAll("\\s+", " ").trim();
        return t.length() > 140 ? t.substring(0, 140) + "…" : t;
    }

    /**
     * A content row in the shape the lists read (no "type": each list sets its own code, see *_TYPES): id, pid (game),
     * uid, title, content (plain, short), image, imgList, add_time, user_info, product_info, rec_info (topic), counts,
     * is_zan, tags; l_tag/k_tag (a topic: views and followers); review fields; link url/host.
     */
    public static JSONObject item(Store s, JSONObject p, Store.Member me) {
        String kind = p.getString("kind"), id = p.getString("id");
        JSONArray images = p.getJSONArray("images");
        if (images == null) images = new JSONArray();
        JSONArray tags = tags(s, p.get("tags"));
        JSONObject o = obj("id", id, "kind", kind, "pid", str(p, "pid"), "uid", p.getString("uid"),
                "title", str(p, "title"), "content", brief(str(p, "content")),
                "image", images.isEmpty() ? "" : images.getString(0), "imgList", images,
                "add_time", time(p.getLongValue("time")), "user_info", user(s, p.getString("uid"), me),
                "comment_num", "" + comments(s, p), "reply_num", "" + comments(s, p), "zan_count", "" + likes(s, p),
                "share_count", p.containsKey("share_count") ? p.getString("share_count") : "0",
                "is_zan", flag(me != null && s.count("likes", "uid", me.id(), "kind", kind, "target_id", id) > 0),
                "is_select", p.containsKey("is_select") ? p.getString("is_select") : "0",
                "tag", names(tags), "l_tag", str(p, "l_tag"), "k_tag", str(p, "k_tag"));
        JSONObject product = product(s, str(p, "pid"));
        if (product != null) o.put("product_info", product);
        JSONObject topic = s.find("posts", str(p, "topic_id"));
        if (topic != null) o.put("rec_info", obj("id", topic.getString("id"), "title", topic.getString("title")));
        if ("topic".equals(kind)) {
            o.put("l_tag", s.count("posts", "kind", "view", "topic_id", id) + "条观点");
            o.put("k_tag", followers(s, "topic", id) + "人关注");
        }
        if ("review".equals(kind)) {
            JSONArray n = new JSONArray(), w = new JSONArray();
            for (int i = 0; i < tags.size(); i++) ("2".equals(tags.getJSONObject(i).getString("is_type")) ? w : n).add(tags.get(i));
            boolean outer = num(str(p, "w_val")) > num(str(p, "n_val"));
            o.put("n_val", str(p, "n_val"));
            o.put("w_val", str(p, "w_val"));
            o.put("m_value", str(p, "n_val"));
            o.put("k_value", str(p, "w_val"));
            o.put("n_con", str(p, "n_con"));
            o.put("w_con", str(p, "w_con"));
            o.put("n_tag_info", n);
            o.put("w_tag_info", w);
            o.put("n_tag_str", names(n));
            o.put("w_tag_str", names(w));
            o.put("show_tag_str", names(outer ? w : n));
            if (o.getString("content").isEmpty()) o.put("content", brief(str(p, outer ? "w_con" : "n_con")));
        }
        if ("link".equals(kind)) {
            o.put("url", str(p, "url"));
            o.put("host", str(p, "host"));
        }
        return o;
    }
}
