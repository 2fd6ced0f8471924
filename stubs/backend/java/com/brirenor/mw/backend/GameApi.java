package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import static com.brirenor.mw.backend.Views.flag;
import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/**
 * A game (product): its detail page and tabs (reviews, 深水区, 江湖, topics, views, long posts), its 内/外 label
 * ranking, the games of a tag, the filtered game list (找游戏) and the list of all reviews of a category (精彩评价).
 */
final class GameApi {
    private GameApi() {
    }

    /** Discover codes of a category: searchPro type (1 游戏 2 影视 3 动漫) and gcList type (1 游戏 4 影视 15 动漫 2 厂商). */
    private static final Map<String, String> PRO_CATS = Views.codes("1:game,2:film,3:dh");
    private static final Map<String, String> GC_CATS = Views.codes("1:game,4:film,15:dh,2:fac");
    /** TjDataBean type of a recommended content kind (1 主题 2 话题 3 观点 4 评价). */
    private static final Map<String, String> TJ_TYPES = Views.codes("post:1,long:1,topic:2,view:3,review:4");

    static void register(Backend b) {
        b.on("productGame/gameDetail", GameApi::detail);
        b.on("productGame/commentsList", GameApi::reviews);
        b.on("productGame/bcList", r -> tab(r, "complaint"));
        b.on("productGame/linkList", r -> tab(r, "link"));
        b.on("productGame/topicList", r -> tab(r, "topic"));
        b.on("productGame/commentList", r -> tab(r, "view"));
        b.on("productGame/recList", r -> tab(r, "post", "long"));
        b.on("productGame/listProByTagName", GameApi::byTag);
        b.on("Discover/intExtAttributes", GameApi::attributes);
        b.on("findGame/searchPro", GameApi::searchPro);
        b.on("findGame/gcList", GameApi::gcList);
    }

    private static JSONObject game(Req r) throws Api.Reply {
        JSONObject g = r.store.find("games", r.need("gid", "参数错误"));
        if (g == null) throw Api.Reply.gone("该作品不存在");
        return g;
    }

    private static List<JSONObject> reviewsOf(Store s, String gid) {
        return Views.newest(s.select("posts", "kind", "review", "pid", gid));
    }

    /**
     * 内 (type "1") or 外 ("2") label ranking of a game from its reviews: each label of that side that reviews carry,
     * most used first: [{name, count, percentage ("50%" of the reviews), sort (the percent, the bar length), is_type}].
     */
    static JSONArray ranking(Store s, String gid, String type) {
        List<JSONObject> reviews = reviewsOf(s, gid);
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (JSONObject t : s.select("tags", "kind", "nw", "is_type", type)) {
            int n = 0;
            for (JSONObject rv : reviews) {
                JSONArray tags = rv.getJSONArray("tags");
                if (tags != null && tags.contains(t.getString("id"))) n++;
            }
            if (n > 0) counts.put(t.getString("name"), n);
        }
        List<Map.Entry<String, Integer>> sorted = new ArrayList<>(counts.entrySet());
        sorted.sort((a, b) -> b.getValue() - a.getValue());
        JSONArray out = new JSONArray();
        for (Map.Entry<String, Integer> e : sorted) {
            int pct = Math.round(e.getValue() * 100f / reviews.size());
            out.add(obj("name", e.getKey(), "count", "" + e.getValue(), "percentage", pct + "%", "sort", "" + pct, "is_type", type));
        }
        return out;
    }

    /** The game's header and 详情 tab (newDetailBean). */
    private static Object detail(Req r) throws Api.Reply {
        Store s = r.store;
        JSONObject g = game(r);
        String gid = g.getString("id");
        Store.Member me = r.me();
        JSONObject p = Views.product(s, gid);
        List<JSONObject> reviews = reviewsOf(s, gid);
        JSONArray photos = new JSONArray();
        JSONObject mine = new JSONObject();
        for (JSONObject rv : reviews) {
            if (photos.size() < 3) photos.add(Views.user(s, rv.getString("uid"), me).getString("head_photo"));
            if (me != null && me.id().equals(rv.getString("uid"))) {
                JSONObject o = Views.item(s, rv, me);
                mine = obj("id", o.get("id"), "member_id", me.id(), "head_photo", me.head(), "username", me.name(),
                        "content", o.get("content"), "add_time", o.get("add_time"), "show_tag_str", o.get("show_tag_str"),
                        "m_value", o.get("n_val"), "k_value", o.get("w_val"), "n_con", o.get("n_con"), "w_con", o.get("w_con"));
            }
        }
        JSONArray related = new JSONArray(), own = g.getJSONArray("tags");
        for (JSONObject o : s.select("games", "cat", g.getString("cat"))) {
            JSONArray tags = o.getJSONArray("tags");
            boolean shares = own != null && tags != null && !Collections.disjoint(own, tags);
            if (shares && !gid.equals(o.getString("id")) && related.size() < 6) related.add(Views.product(s, o.getString("id")));
        }
        JSONObject publisher = s.find("games", str(g, "publisher"));
        JSONArray shots = g.getJSONArray("screenshots");
        return obj("id", gid, "name", p.get("name"), "head_image", p.get("head_image"), "adv_image", p.get("adv_image"),
                "abstracts", p.get("abstract"), "detail", g.containsKey("detail") ? g.getString("detail") : "<p>" + p.get("abstract") + "</p>",
                "image_type", "1", "image", shots == null ? new JSONArray() : shots, "viedo_url", str(g, "video"), "website", str(g, "website"),
                "c_liver", p.get("n_val"), "w_liver", p.get("w_val"), "is_follow", flag(Views.follows(s, me, "game", gid)),
                "follow_num", p.get("follow_num"), "comments_num", "" + reviews.size(), "photos_data", photos, "my_contents", mine,
                "publish_info", obj("publish_company", str(publisher, "name"), "publish_company_id", str(publisher, "id")),
                "product_tag_data", p.get("pro_tags"), "relation_product", related,
                "nums_data", obj("com_nums", "" + count(s, gid, "view"), "rec_nums", "" + count(s, gid, "post", "long"),
                        "bc_nums", "" + count(s, gid, "complaint"), "link_nums", "" + count(s, gid, "link"), "topic_nums", "" + count(s, gid, "topic")),
                "n_label_rank", ranking(s, gid, "1"), "w_label_rank", ranking(s, gid, "2"));
    }

    private static List<JSONObject> content(Store s, String gid, String... kinds) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.table("posts")) {
            if (gid.equals(p.getString("pid")) && Arrays.asList(kinds).contains(p.getString("kind"))) out.add(p);
        }
        return Views.newest(out);
    }

    private static int count(Store s, String gid, String... kinds) {
        return content(s, gid, kinds).size();
    }

    /** sort_type "hot": most liked and commented first; else newest first. */
    private static List<JSONObject> sorted(Req r, List<JSONObject> rows) {
        if ("hot".equals(r.param("sort_type"))) rows.sort((a, b) -> Views.heat(r.store, b) - Views.heat(r.store, a));
        return Views.page(rows, r.intParam("page", 1), r.intParam("pagesize", 20));
    }

    /** Shown under a short list: the newest posts, topics, views and reviews of other games. */
    private static JSONArray recommended(Store s, String gid) {
        JSONArray out = new JSONArray();
        for (JSONObject p : Views.newest(s.table("posts"))) {
            String type = TJ_TYPES.get(p.getString("kind"));
            JSONObject product = Views.product(s, str(p, "pid"));
            if (type == null || product == null || gid.equals(p.getString("pid")) || out.size() >= 6) continue;
            JSONObject o = Views.item(s, p, null);
            out.add(obj("id", o.get("id"), "type", type, "title", o.get("title"), "content", o.get("content"),
                    "product_info", obj("name", product.get("name")), "user_info", o.get("user_info")));
        }
        return out;
    }

    /** 内评 (btype 1) or 外评 (2): the reviews that say something on that side, in their side's words and labels. */
    private static Object reviews(Req r) throws Api.Reply {
        Store s = r.store;
        JSONObject g = game(r);
        String side = r.param("btype", "1");
        if (!"1".equals(side) && !"2".equals(side)) throw Api.Reply.bad("参数错误");
        String con = "1".equals(side) ? "n_con" : "w_con";
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject rv : reviewsOf(s, g.getString("id"))) if (!str(rv, con).isEmpty()) rows.add(rv);
        JSONArray list = new JSONArray();
        for (JSONObject rv : sorted(r, new ArrayList<>(rows))) {
            JSONObject o = Views.item(s, rv, r.me());
            JSONObject u = o.getJSONObject("user_info");
            String tags = o.getString("1".equals(side) ? "n_tag_str" : "w_tag_str");
            list.add(obj("id", o.get("id"), "from_uid", o.get("uid"), "username", u.get("username"), "head_photo", u.get("head_photo"),
                    "content", str(rv, con), "add_time", o.get("add_time"), "pl_tags", tags, "show_tag_str", tags, "w_tag_str", o.get("w_tag_str")));
        }
        return obj("count", "" + rows.size(), "list", list, "tj_data", recommended(s, g.getString("id")));
    }

    /** A 幕外 sub-tab: the game's content of the kinds, newest first, in the shape its page reads. */
    private static Object tab(Req r, String... kinds) throws Api.Reply {
        Store s = r.store;
        JSONObject g = game(r);
        List<JSONObject> rows = content(s, g.getString("id"), kinds);
        JSONArray list = new JSONArray();
        for (JSONObject p : sorted(r, rows)) {
            JSONObject o = Views.item(s, p, r.me());
            JSONObject u = o.getJSONObject("user_info");
            String id = p.getString("id");
            if ("complaint".equals(kinds[0])) {
                Store.Member me = r.me();
                int vote = me == null ? 0 : s.count("likes", "uid", me.id(), "kind", "complaint", "target_id", id) > 0 ? 1
                        : s.count("dislikes", "uid", me.id(), "kind", "complaint", "target_id", id) > 0 ? 2 : 0;
                o = obj("id", id, "tag", o.get("tag"), "content", o.get("content"), "addtime", o.get("add_time"), "zan_count", o.get("zan_count"),
                        "bad_count", "" + s.count("dislikes", "kind", "complaint", "target_id", id), "vote_type", vote, "user_info", u);
            } else if ("topic".equals(kinds[0])) {
                o.put("addtime", o.get("add_time"));
                o.put("pl_num", o.get("comment_num"));
                o.put("post_l_tag", o.get("l_tag"));
                o.put("post_k_tag", o.get("k_tag"));
                o.put("userinfo", u);
            } else if (!"link".equals(kinds[0])) {
                o.put("type", "1");
                o.put("image", o.get("imgList"));
                o.put("tags", str(p, "l_tag") + "，" + str(p, "k_tag"));
                o.put("device_info", o.get("add_time"));
                o.put("userData", u);
            }
            list.add(o);
        }
        return obj("count", "" + rows.size(), "list", list, "tj_data", recommended(s, g.getString("id")));
    }

    /** The games carrying a tag (its id or name): [{id, name, head_image, game_keywords, game_ave_n/w, connect_num, is_follow}]. */
    private static Object byTag(Req r) throws Api.Reply {
        Store s = r.store;
        String tag = r.need("tag", "参数错误");
        List<JSONObject> games = new ArrayList<>();
        for (JSONObject g : s.table("games")) {
            for (Object id : Views.tags(s, g.get("tags"))) {
                JSONObject t = (JSONObject) id;
                if (tag.equals(t.getString("id")) || tag.equals(t.getString("name"))) games.add(g);
            }
        }
        JSONArray list = new JSONArray();
        for (JSONObject g : Views.page(games, r.intParam("page", 1), r.intParam("pagesize", 20))) {
            JSONObject p = Views.product(s, g.getString("id"));
            list.add(obj("id", p.get("id"), "name", p.get("name"), "head_image", p.get("head_image"),
                    "game_keywords", Views.names(p.getJSONArray("pro_tags")), "game_ave_n", p.get("n_val"), "game_ave_w", p.get("w_val"),
                    "connect_num", p.get("follow_num"), "is_follow", flag(Views.follows(s, r.me(), "game", g.getString("id")))));
        }
        return list;
    }

    /** 属性排行: the game's 内 (istype 1) or 外 (2) label ranking with its header (PropertyBean). */
    private static Object attributes(Req r) throws Api.Reply {
        JSONObject g = game(r);
        String type = r.param("istype");
        if (!"1".equals(type) && !"2".equals(type)) throw Api.Reply.bad("参数错误");
        JSONObject p = Views.product(r.store, g.getString("id"));
        return obj("name", p.get("name"), "image", p.get("head_image"), "c_liver", p.get("n_val"), "w_liver", p.get("w_val"),
                "comments_num", "" + reviewsOf(r.store, g.getString("id")).size(), "label_rank", ranking(r.store, g.getString("id"), type));
    }

    private static JSONObject all() {
        return obj("id", "", "name", "全部");
    }

    /**
     * 找游戏: the games of a category (type 1 游戏 2 影视 3 动漫) filtered by platform, genre tag (cateTags) and review
     * label (nwTags), best score first (sortType 1: most followed first); tags_info = the three filter rows.
     */
    private static Object searchPro(Req r) throws Api.Reply {
        Store s = r.store;
        String cat = PRO_CATS.get(r.param("type"));
        if (cat == null) throw Api.Reply.bad("参数错误");
        String platform = r.param("platformTags"), genre = r.param("cateTags"), label = r.param("nwTags");
        JSONArray platforms = new JSONArray(), genres = new JSONArray(), labels = new JSONArray();
        platforms.add(all());
        genres.add(all());
        labels.add(all());
        List<JSONObject> games = new ArrayList<>();
        for (JSONObject g : s.select("games", "cat", cat)) {
            JSONArray pf = g.getJSONArray("platforms"), tags = g.getJSONArray("tags");
            for (Object name : pf == null ? new JSONArray() : pf) {
                JSONObject row = obj("id", name, "name", name);
                if (!platforms.contains(row)) platforms.add(row);
            }
            for (Object t : Views.tags(s, tags)) if (!genres.contains(t)) genres.add(t);
            boolean labelled = label.isEmpty();
            for (JSONObject rv : reviewsOf(s, g.getString("id"))) labelled |= rv.getJSONArray("tags") != null && rv.getJSONArray("tags").contains(label);
            if ((platform.isEmpty() || pf != null && pf.contains(platform)) && (genre.isEmpty() || tags != null && tags.contains(genre)) && labelled) {
                games.add(g);
            }
        }
        for (JSONObject t : s.select("tags", "kind", "nw")) labels.add(obj("id", t.getString("id"), "name", t.getString("name"), "is_type", t.getString("is_type")));
        if ("1".equals(r.param("sortType"))) {
            games.sort((a, b) -> Views.followers(s, "game", b.getString("id")) - Views.followers(s, "game", a.getString("id")));
        } else {
            games.sort((a, b) -> Double.compare(best(s, b), best(s, a)));
        }
        JSONArray list = new JSONArray();
        for (JSONObject g : Views.page(games, r.intParam("page", 1), r.intParam("pagesize", 20))) {
            JSONObject p = Views.product(s, g.getString("id"));
            JSONArray nw = ranking(s, g.getString("id"), "1");
            nw.addAll(ranking(s, g.getString("id"), "2"));
            list.add(obj("id", p.get("id"), "name", p.get("name"), "adv_image", p.get("adv_image"), "n_val", p.get("n_val"),
                    "w_val", p.get("w_val"), "pro_tags", p.get("pro_tags"), "nw_tags", nw));
        }
        return obj("list", list, "tags_info", Arrays.asList(obj("name", "平台", "tags", platforms), obj("name", "类型", "tags", genres),
                obj("name", "内外", "tags", labels)));
    }

    private static double best(Store s, JSONObject g) {
        String[] sc = Views.scores(s, g);
        return Math.max(Views.num(sc[0]), Views.num(sc[1]));
    }

    /** 精彩评价: the newest reviews of a category's games (type: see GC_CATS; any other: all reviews). */
    private static Object gcList(Req r) {
        Store s = r.store;
        String cat = GC_CATS.get(r.param("type"));
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject rv : Views.newest(s.select("posts", "kind", "review"))) {
            JSONObject g = s.find("games", str(rv, "pid"));
            if (g != null && (cat == null || cat.equals(g.getString("cat")))) rows.add(rv);
        }
        JSONArray list = new JSONArray();
        for (JSONObject rv : Views.page(rows, r.intParam("page", 1), r.intParam("pagesize", 20))) list.add(Views.item(s, rv, r.me()));
        return list;
    }
}
