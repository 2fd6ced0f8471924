package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.Map;

import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/** Home tab: start-up pop-ups, unread count, interest tags and the home feeds. */
final class HomeApi {
    private HomeApi() {
    }

    /** M币 for the first open of a day. */
    private static final int SIGN_NUMS = 5;

    static void register(Backend b) {
        b.on("navigation/getIndexPop", HomeApi::indexPop);
        b.on("message/unreadNum", HomeApi::unreadNum);
        b.on("indexApp/listTags", HomeApi::listTags);
        b.on("indexApp/addTags", HomeApi::addTags);
        b.on("indexApp/selectedList", HomeApi::selectedList);
        b.on("indexNew/themeLists", HomeApi::themeLists);
        b.on("indexApp/indexNewList", HomeApi::indexNewList);
        b.on("indexApp/listTagData", HomeApi::listTagData);
        b.on("indexNew/dynamicFollowListNew", HomeApi::followFeed);
    }

    /**
     * version_info when a version above the app's (param version) is configured, message_info = the newest notice
     * (is_msg "1"), login_info = the daily sign-in: the first call of the day of a member earns M币 (status 10000).
     */
    private static Object indexPop(Req r) {
        Store s = r.store;
        JSONObject newest = null;
        for (JSONObject v : s.table("versions")) {
            if (newest == null || v.getIntValue("version_number") > newest.getIntValue("version_number")) newest = v;
        }
        JSONObject version = new JSONObject();
        if (newest != null && newest.getIntValue("version_number") > r.intParam("version", 0)) {
            version = obj("version_number", newest.getString("version_number"), "update_info", str(newest, "update_info"),
                    "apppackage_url", s.base + "files/" + newest.getString("apk"));
        }
        List<JSONObject> notices = s.table("notices");
        JSONObject message = new JSONObject();
        if ("1".equals(r.param("is_msg")) && !notices.isEmpty()) message = notices.get(notices.size() - 1);
        JSONObject login = obj("status", 0, "nums", "0");
        Store.Member me = r.me();
        String today = new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date());
        if (me != null && s.count("signs", "uid", me.id(), "date", today) == 0) {
            s.insert("signs", obj("uid", me.id(), "date", today, "nums", "" + SIGN_NUMS));
            me.put("m_score", "" + ((int) Views.num(str(me, "m_score")) + SIGN_NUMS));
            login = obj("status", 10000, "nums", "" + SIGN_NUMS);
        }
        return obj("version_info", version, "message_info", message, "login_info", login);
    }

    /** num = my unread messages, hasRed = my unread notices (the bottom bar's badge and red dot). */
    private static Object unreadNum(Req r) {
        Store.Member me = r.me();
        int num = 0, notices = 0;
        for (JSONObject m : me == null ? new ArrayList<JSONObject>() : r.store.select("messages", "to", me.id(), "read", "0")) {
            if ("notice".equals(m.getString("kind"))) notices++;
            else num++;
        }
        return obj("num", "" + num, "hasRed", "" + notices);
    }

    /** Interest tags: comData (kind com) and bcData (kind bc), is_selected "1" for the ones I chose, first and in my order. */
    private static Object listTags(Req r) {
        Store.Member me = r.me();
        List<?> mine = me == null || me.getJSONArray("tags") == null ? new ArrayList<>() : me.getJSONArray("tags");
        JSONObject out = new JSONObject(true);
        for (String kind : new String[]{"com", "bc"}) {
            JSONArray list = new JSONArray();
            List<JSONObject> tags = r.store.select("tags", "kind", kind);
            tags.sort((a, b) -> rank(mine, a) - rank(mine, b));
            for (JSONObject t : tags) {
                list.add(obj("id", t.getString("id"), "name", t.getString("name"), "image", str(t, "image"),
                        "image_sel", str(t, "image_sel"), "is_selected", Views.flag(mine.contains(t.getString("id")))));
            }
            out.put(kind + "Data", list);
        }
        return out;
    }

    /** Where the tag is in my chosen order; the ones I did not choose after them. */
    private static int rank(List<?> mine, JSONObject tag) {
        int i = mine.indexOf(tag.getString("id"));
        return i < 0 ? mine.size() : i;
    }

    /** Saves my interest tags (comma-separated ids, in order). */
    private static Object addTags(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        JSONArray ids = new JSONArray();
        for (String id : r.param("tags").split(",")) {
            JSONObject t = r.store.find("tags", id.trim());
            if (t != null && !"nw".equals(t.getString("kind")) && !ids.contains(id.trim())) ids.add(id.trim());
        }
        me.put("tags", ids);
        return obj("tags", ids);
    }

    /** Content of the given kinds, as list items with the type codes of that list. */
    static List<JSONObject> items(Req r, List<JSONObject> posts, Map<String, String> types) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : posts) {
            String type = types.get(p.getString("kind"));
            if (type == null) continue;
            JSONObject o = Views.item(r.store, p, r.me());
            o.put("type", type);
            if (!o.containsKey("product_info")) o.put("product_info", obj()); // the rows read product_info.name
            out.add(o);
        }
        return out;
    }

    static List<JSONObject> hottest(Store s, List<JSONObject> posts) {
        List<JSONObject> out = Views.newest(posts);
        out.sort((a, b) -> Views.heat(s, b) - Views.heat(s, a));
        return out;
    }

    /**
     * 推荐 feed: search_info (the most followed game as the search hint), card_info (featured posts/topics/links),
     * list = newest content (views, posts, long posts, reviews, topics, moods), with a block of users to follow (type
     * 7) on the first page of a first load.
     */
    private static Object selectedList(Req r) {
        Store s = r.store;
        int page = r.intParam("page", 1);
        List<JSONObject> list = items(r, Views.page(newestOf(s, Views.NEWS_TYPES), page, r.intParam("size", 10)), Views.NEWS_TYPES);
        JSONObject users = MemberApi.recommended(s, r.me(), 1, 5);
        if (page <= 1 && !"2".equals(r.param("isFirst")) && r.me() != null && !users.getJSONArray("list").isEmpty()) {
            users.put("type", "7");
            users.put("id", "users");
            list.add(Math.min(2, list.size()), users);
        }
        JSONArray cards = new JSONArray();
        for (JSONObject p : Views.newest(s.select("posts", "is_select", "1"))) {
            String kind = p.getString("kind");
            JSONArray imgs = p.getJSONArray("images");
            JSONObject game = s.find("games", str(p, "pid"));
            String img = imgs != null && !imgs.isEmpty() ? imgs.getString(0) : str(game, "adv_image");
            int type = "link".equals(kind) ? 4 : "post".equals(kind) || "long".equals(kind) ? 2 : "topic".equals(kind) ? 1 : 0;
            if (type > 0) cards.add(obj("img_url", img, "name", str(p, "title"), "type", type, "curl", str(p, "url"), "pid", p.getString("id")));
        }
        JSONObject top = null;
        for (JSONObject g : s.table("games")) {
            if (top == null || Views.followers(s, "game", g.getString("id")) > Views.followers(s, "game", top.getString("id"))) top = g;
        }
        return obj("search_info", obj("title", top == null ? "搜索游戏、动漫、影视" : "大家都在搜：" + top.getString("name")),
                "card_info", cards, "list", list);
    }

    private static List<JSONObject> newestOf(Store s, Map<String, String> types) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : s.table("posts")) if (types.containsKey(p.getString("kind"))) out.add(p);
        return Views.newest(out);
    }

    /** Topics: sortType 1 hottest, 2 newest: {list: [{id, title, img_url, is_select, l_tag, k_tag}]}. */
    private static Object themeLists(Req r) {
        List<JSONObject> topics = r.store.select("posts", "kind", "topic");
        topics = "2".equals(r.param("sortType")) ? Views.newest(topics) : hottest(r.store, topics);
        JSONArray list = new JSONArray();
        for (JSONObject p : Views.page(topics, r.intParam("page", 1), r.intParam("pagesize", 20))) {
            JSONObject o = Views.item(r.store, p, r.me());
            list.add(obj("id", o.get("id"), "title", o.get("title"), "img_url", o.get("image"), "is_select", o.get("is_select"),
                    "l_tag", o.get("l_tag"), "k_tag", o.get("k_tag")));
        }
        return obj("list", list);
    }

    /** All content, type 1 hottest, 2 newest; a JSON array of SyTuijianTagListBean. */
    private static Object indexNewList(Req r) {
        List<JSONObject> all = newestOf(r.store, Views.TAG_TYPES);
        if ("1".equals(r.param("type"))) all = hottest(r.store, all);
        return items(r, Views.page(all, r.intParam("page", 1), r.intParam("pagesize", 20)), Views.TAG_TYPES);
    }

    /** Newest content carrying the tag, or about a game carrying it. */
    private static Object listTagData(Req r) throws Api.Reply {
        String tag = r.need("tag_id", "参数错误");
        List<JSONObject> hits = new ArrayList<>();
        for (JSONObject p : newestOf(r.store, Views.TAG_TYPES)) {
            JSONArray own = p.getJSONArray("tags");
            JSONObject game = r.store.find("games", str(p, "pid"));
            JSONArray gameTags = game == null ? null : game.getJSONArray("tags");
            if (own != null && own.contains(tag) || gameTags != null && gameTags.contains(tag)) hits.add(p);
        }
        return items(r, Views.page(hits, r.intParam("page", 1), r.intParam("pagesize", 20)), Views.TAG_TYPES);
    }

    /**
     * 关注 feed: newest content of the users, games and topics I follow (not my own), flat rows of
     * CirclePostDataBean.ListBean (pid = the content id, which the list opens): {list: [...]}.
     */
    private static Object followFeed(Req r) {
        Store s = r.store;
        Store.Member me = r.me();
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject p : me == null ? new ArrayList<JSONObject>() : newestOf(s, Views.CIRCLE_TYPES)) {
            if (me.id().equals(p.getString("uid"))) continue;
            if (Views.follows(s, me, "user", p.getString("uid")) || Views.follows(s, me, "game", str(p, "pid"))
                    || Views.follows(s, me, "topic", str(p, "topic_id"))) mine.add(p);
        }
        JSONArray list = new JSONArray();
        for (JSONObject o : items(r, Views.page(mine, r.intParam("page", 1), r.intParam("pagesize", 8)), Views.CIRCLE_TYPES)) {
            list.add(circle(s, o));
        }
        return obj("list", list);
    }

    /** A list item (Views.item with its CIRCLE_TYPES type) flattened into CirclePostDataBean.ListBean. */
    static JSONObject circle(Store s, JSONObject o) {
        JSONObject u = o.getJSONObject("user_info");
        JSONObject product = o.getJSONObject("product_info");
        o.put("pid", o.get("id"));
        o.put("username", u.get("username"));
        o.put("head_photo", u.get("head_photo"));
        o.put("v_status", u.get("v_status"));
        o.put("user_hanger", u.get("user_hanger"));
        o.put("user_medal_show", u.get("user_medal_show"));
        o.put("product_name", str(product, "name"));
        o.put("new_image", o.get("image"));
        o.put("view_tag_n", o.get("l_tag"));
        o.put("view_tag_w", o.get("k_tag"));
        o.put("comment_tags", Views.tags(s, s.find("posts", o.getString("id")).get("tags")));
        return o;
    }
}
