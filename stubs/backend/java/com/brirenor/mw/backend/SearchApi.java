package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;

import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/**
 * Search: games (products) by name; the hot words; the 综合 result and the per-kind results (users, posts, games,
 * topics) of a word, which is kept in "searches" (word, uid) for the hot list.
 */
final class SearchApi {
    private SearchApi() {
    }

    static void register(Backend b) {
        b.on("Search/search_game", SearchApi::searchGame);
        b.on("discover/search_tj", SearchApi::hot);
        b.on("search/z_search", SearchApi::overall);
        b.on("UserCenter/search", SearchApi::byKind);
    }

    /** Products whose name contains gameWords (any case): [{id, name, head_image}]; none for an empty word. */
    private static Object searchGame(Req r) {
        String q = r.param("gameWords").trim().toLowerCase(Locale.ROOT);
        JSONArray list = new JSONArray();
        if (q.isEmpty()) return list;
        for (JSONObject g : r.store.table("games")) {
            if (str(g, "name").toLowerCase(Locale.ROOT).contains(q)) {
                list.add(obj("id", g.getString("id"), "name", g.getString("name"), "head_image", str(g, "head_image")));
            }
        }
        return list;
    }

    private static boolean has(String text, String q) {
        return text != null && text.replaceAll("<[^>]*>", "").toLowerCase(Locale.ROOT).contains(q);
    }

    /** The searched word (condition) in lower case, kept when a first page is asked for; 10002 when empty. */
    private static String word(Req r) throws Api.Reply {
        String q = r.need("condition", "请输入搜索内容");
        if (r.intParam("page", 1) <= 1) r.store.insert("searches", obj("word", q, "uid", r.me() == null ? "" : r.me().id()));
        return q.toLowerCase(Locale.ROOT);
    }

    /** Newest content of the kinds whose title or text holds the word. */
    private static List<JSONObject> posts(Store s, String q, String... kinds) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : Views.newest(s.table("posts"))) {
            if (Arrays.asList(kinds).contains(p.getString("kind")) && (has(p.getString("title"), q) || has(p.getString("content"), q))) out.add(p);
        }
        return out;
    }

    /**
     * Hot words: the words searched by the most people (a guest counts once; newest first on a tie), then the names of
     * the most followed games: [{title}].
     */
    private static Object hot(Req r) {
        Store s = r.store;
        Map<String, Integer> counts = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        for (JSONObject row : Views.newest(s.table("searches"))) {
            if (seen.add(row.getString("word") + "\n" + row.getString("uid"))) counts.merge(row.getString("word"), 1, Integer::sum);
        }
        List<String> words = new ArrayList<>(counts.keySet());
        words.sort((a, b) -> counts.get(b) - counts.get(a));
        List<JSONObject> games = new ArrayList<>(s.table("games"));
        games.sort((a, b) -> Views.followers(s, "game", b.getString("id")) - Views.followers(s, "game", a.getString("id")));
        for (JSONObject g : games) if (!words.contains(g.getString("name"))) words.add(g.getString("name"));
        JSONArray out = new JSONArray();
        for (String w : Views.page(words, 1, r.intParam("pagesize", 20))) out.add(obj("title", w));
        return out;
    }

    /** A content row as the 综合 list reads it (search_type 2 post, 4 topic). */
    private static JSONObject rec(Store s, JSONObject p, Store.Member me, int type) {
        JSONObject o = Views.item(s, p, me);
        o.put("displayContent", o.get("content"));
        o.put("imgs", o.get("imgList"));
        o.put("post_l_tag", o.get("l_tag"));
        o.put("post_k_tag", o.get("k_tag"));
        o.put("search_type", type);
        return o;
    }

    /** Takes the row as the best match (extraData) when its name is the word itself and none was found before. */
    private static boolean best(JSONObject best, JSONObject row, String name, String q) {
        if (best.getIntValue("search_type") != 0 || !q.equals(name.toLowerCase(Locale.ROOT))) return false;
        best.putAll(row);
        return true;
    }

    /**
     * 综合: extraData = the best match (a game, user, topic or post named exactly as the word; search_type 0 when none),
     * then up to 3 games (productData) and 3 users (userData) and 10 topics and posts (recData) holding the word.
     */
    private static Object overall(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.me();
        String q = word(r);
        JSONObject best = obj("search_type", 0);
        JSONArray products = new JSONArray(), users = new JSONArray(), recs = new JSONArray();
        for (JSONObject g : s.table("games")) {
            if (!has(g.getString("name"), q)) continue;
            JSONObject p = Views.product(s, g.getString("id"));
            JSONObject o = obj("id", p.get("id"), "name", p.get("name"), "head_image", p.get("head_image"), "follow_num", p.get("follow_num"),
                    "is_follow", Views.flag(Views.follows(s, me, "game", g.getString("id"))), "n_val", p.get("n_val"), "w_val", p.get("w_val"),
                    "lTagStr", Views.names(GameApi.ranking(s, g.getString("id"), "1")), "kTagStr", Views.names(GameApi.ranking(s, g.getString("id"), "2")),
                    "search_type", 3);
            if (!best(best, o, g.getString("name"), q) && products.size() < 3) products.add(o);
        }
        for (JSONObject m : s.table("members")) {
            if (!has(m.getString("username"), q)) continue;
            JSONObject o = Views.user(s, m.getString("member_id"), me);
            o.put("search_type", 1);
            if (!best(best, o, m.getString("username"), q) && users.size() < 3) users.add(o);
        }
        for (JSONObject p : posts(s, q, "topic", "post", "long")) {
            JSONObject o = rec(s, p, me, "topic".equals(p.getString("kind")) ? 4 : 2);
            if (!best(best, o, str(p, "title"), q) && recs.size() < 10) recs.add(o);
        }
        return obj("extraData", best, "keywodsData", new String[]{r.param("condition").trim()}, "productData", products,
                "userData", users, "recData", recs);
    }

    /** One kind of result, paged: type 1 users, 2 posts and long posts, 3 games, 4 topics. */
    private static Object byKind(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.me();
        String type = r.param("type");
        if (!Arrays.asList("1", "2", "3", "4").contains(type)) throw Api.Reply.bad("参数错误");
        String q = word(r);
        List<JSONObject> out = new ArrayList<>();
        if ("1".equals(type)) {
            for (JSONObject m : s.table("members")) if (has(m.getString("username"), q)) out.add(Views.user(s, m.getString("member_id"), me));
        } else if ("3".equals(type)) {
            for (JSONObject g : s.table("games")) {
                if (!has(g.getString("name"), q)) continue;
                JSONObject p = Views.product(s, g.getString("id"));
                out.add(obj("id", p.get("id"), "name", p.get("name"), "adv_image", p.get("adv_image"), "tag", Views.names(p.getJSONArray("pro_tags")),
                        "n_value", p.get("n_val"), "w_value", p.get("w_val"), "follow_num", p.get("follow_num")));
            }
        } else {
            for (JSONObject p : posts(s, q, "2".equals(type) ? new String[]{"post", "long"} : new String[]{"topic"})) {
                JSONObject o = Views.item(s, p, me);
                JSONObject product = o.getJSONObject("product_info");
                String game = product == null ? "" : product.getString("name");
                out.add("2".equals(type) ? obj("id", o.get("id"), "title", o.get("title"), "content", o.get("content"), "image", o.get("imgList"),
                        "device_info", o.get("add_time"), "community_name", game, "userData", o.get("user_info"))
                        : obj("id", o.get("id"), "title", o.get("title"), "community_name", game, "c_liver_string", o.get("l_tag"), "addtime", o.get("add_time")));
            }
        }
        return Views.page(out, r.intParam("page", 1), r.intParam("pagesize", 20));
    }
}
