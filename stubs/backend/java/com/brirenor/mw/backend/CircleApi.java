package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/** The circle tab (圈子): its 推荐 square (moods and links), 心情 (moods) and 吐槽 (深水区 posts) lists. */
final class CircleApi {
    private CircleApi() {
    }

    /** Banner type of each kind (Page_tj opens them by it); 4 is a game. */
    private static final Map<String, String> BANNER_TYPES = Views.codes("topic:1,post:2,long:2,view:3,review:5,complaint:6,mood:12,link:13");

    static void register(Backend b) {
        b.on("Dynamic/dynamicWorld", CircleApi::world);
        b.on("Dynamic/dynamicMood", CircleApi::moods);
        b.on("Dynamic/dynamicComplaints", CircleApi::complaints);
    }

    /** Posts of the kind, type "1" hottest, else newest, one page of them. */
    private static List<JSONObject> page(Req r, String type, String... kinds) {
        List<JSONObject> rows = new ArrayList<>();
        for (String kind : kinds) rows.addAll(r.store.select("posts", "kind", kind));
        rows = "1".equals(type) ? HomeApi.hottest(r.store, rows) : Views.newest(rows);
        return Views.page(rows, r.intParam("page", 1), r.intParam("pagesize", 20));
    }

    /** A mood or link row: Views.item with pid = its own id (the rows open it by pid), its author flat and its topic. */
    private static JSONObject row(Req r, JSONObject p) {
        JSONObject o = Views.item(r.store, p, r.me());
        JSONObject u = o.getJSONObject("user_info");
        o.put("type", "mood".equals(p.getString("kind")) ? "6" : "8");
        o.put("pid", o.get("id"));
        o.put("username", u.get("username"));
        o.put("head_photo", u.get("head_photo"));
        o.put("topic", o.containsKey("rec_info") ? o.get("rec_info") : obj());
        return o;
    }

    /** 推荐: newest moods (type 6) and links (type 8), banners = the featured content. */
    private static Object world(Req r) {
        Store s = r.store;
        JSONArray list = new JSONArray();
        for (JSONObject p : page(r, "2", "mood", "link")) list.add(row(r, p));
        JSONArray banners = new JSONArray();
        for (JSONObject p : Views.newest(s.select("posts", "is_select", "1"))) {
            JSONArray images = p.getJSONArray("images");
            JSONObject game = s.find("games", str(p, "pid"));
            banners.add(obj("pid", p.getString("id"), "type", BANNER_TYPES.get(p.getString("kind")),
                    "title", str(p, "title").isEmpty() ? str(p, "content") : str(p, "title"),
                    "image", images != null && !images.isEmpty() ? images.getString(0) : str(game, "adv_image"), "url", str(p, "url")));
        }
        return obj("banners", banners, "list", list);
    }

    /** 心情: moods, type 1 hottest, 2 newest. */
    private static Object moods(Req r) {
        JSONArray list = new JSONArray();
        for (JSONObject p : page(r, r.param("type"), "mood")) list.add(row(r, p));
        return list;
    }

    /** 吐槽: 深水区 posts, type 1 hottest, 2 newest, with their support / oppose counts and my vote (0 none, 1, 2). */
    private static Object complaints(Req r) {
        Store s = r.store;
        Store.Member me = r.me();
        JSONArray list = new JSONArray();
        for (JSONObject p : page(r, r.param("type"), "complaint")) {
            JSONObject o = Views.item(s, p, me);
            String id = p.getString("id");
            int vote = me == null ? 0 : s.count("likes", "uid", me.id(), "kind", "complaint", "target_id", id) > 0 ? 1
                    : s.count("dislikes", "uid", me.id(), "kind", "complaint", "target_id", id) > 0 ? 2 : 0;
            list.add(obj("id", id, "tag", o.get("tag"), "content", o.get("content"), "add_time", o.get("add_time"),
                    "zan_count", o.get("zan_count"), "bad_count", "" + s.count("dislikes", "kind", "complaint", "target_id", id),
                    "vote_type", "" + vote, "user_info", o.get("user_info")));
        }
        return list;
    }
}
