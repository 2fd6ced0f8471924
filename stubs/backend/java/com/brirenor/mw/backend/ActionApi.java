package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.Arrays;
import java.util.List;
import java.util.Map;

import static com.brirenor.mw.backend.Views.codes;
import static com.brirenor.mw.backend.Views.flag;
import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/** Actions on content: like, 深水区 vote, collect / follow a topic, delete, share. */
final class ActionApi {
    private ActionApi() {
    }

    /** clickPost theme_type: the post kinds it likes, or "reply" (a reply on any content). */
    static final Map<String, String> LIKE_TYPES = codes("1:post|long,2:review,5:view,6:topic,7:mood,13:link,"
            + "3:reply,4:reply,8:reply,9:reply,10:reply,12:reply,14:reply,15:reply");
    /** postDel type: the post kinds it deletes, or "reply" (2 is also sent for 深水区). */
    static final Map<String, String> DEL_TYPES = codes("1:post|long,2:review|complaint,5:view,6:topic,7:mood,14:link,"
            + "3:reply,4:reply,8:reply,9:reply,10:reply,11:reply,13:reply,15:reply,16:reply");
    /** getShareAddress share_type: the post kinds it shares (1 game and 6 user are handled apart). */
    static final Map<String, String> SHARE_TYPES = codes("2:post|long,3:topic,4:view,5:review|complaint,7:mood,12:complaint,13:link");
    /** postShare type: the post kinds whose share_count it counts (1 game, 8 the app: no count). */
    static final Map<String, String> SHARED_TYPES = codes("2:post|long,3:review,4:topic,5:view,6:mood,12:complaint,13:link");
    /** What a message calls each kind: "X 赞了你的评价". */
    static final Map<String, String> NAMES = codes("post:帖子,long:长文,review:评价,view:观点,topic:话题,mood:动态,"
            + "link:江湖,complaint:深水区,reply:评论");
    /** The deep-link type of each kind in share_url (BASE/x/<type>/<id>, as WelcomeActivity routes them). */
    static final Map<String, String> LINKS = codes("post:topic,long:topic,topic:a,review:cmt,view:v,mood:d,complaint:tc");
    /** product_info.type of a game's cat, as the share card styles it. */
    static final Map<String, String> CATS = codes("game:1,fac:2,dh:3,film:4");

    static void register(Backend b) {
        b.on("CircleDynamics/clickPost", ActionApi::clickPost);
        b.on("badComment/postVote", ActionApi::postVote);
        b.on("user/addMyCollection", ActionApi::addMyCollection);
        b.on("member/postDel", ActionApi::postDel);
        b.on("User/getShareAddress", ActionApi::shareAddress);
        b.on("user/userCard", ActionApi::userCard);
        b.on("circleDynamics/postShare", ActionApi::postShare);
        b.on("hdRec/shareSuc", ActionApi::shareSuc);
    }

    /** The content or reply that the code names (kinds "a|b" or "reply"), or an error reply. */
    private static JSONObject target(Store s, String kinds, String id) throws Api.Reply {
        if (kinds == null) throw Api.Reply.bad("参数错误");
        boolean reply = "reply".equals(kinds);
        JSONObject row = s.find(reply ? "replies" : "posts", id);
        if (row == null || !reply && !Arrays.asList(kinds.split("\\|")).contains(row.getString("kind"))) {
            throw Api.Reply.gone("内容不存在");
        }
        return row;
    }

    /** The kind under which likes, collections and messages name the row. */
    private static String kindOf(JSONObject row) {
        return row.containsKey("target_id") ? "reply" : row.getString("kind");
    }

    /** A "zan" message to the row's author (not to myself), e.g. "内外君 赞了你的评价". */
    private static void tell(Store s, Store.Member me, JSONObject row, String verb) {
        String to = row.getString("uid");
        if (to == null || to.equals(me.id())) return;
        s.insert("messages", obj("to", to, "from", me.id(), "kind", "zan", "target_kind", kindOf(row),
                "target_id", row.getString("id"), "content", me.name() + " " + verb + "了你的" + NAMES.get(kindOf(row)), "read", "0"));
    }

    /** Adds (on) or removes my row in the table (likes, dislikes, collections); true when it changed. */
    private static boolean toggle(Store s, String table, Store.Member me, JSONObject row, boolean on) {
        List<JSONObject> mine = s.select(table, "uid", me.id(), "kind", kindOf(row), "target_id", row.getString("id"));
        if (on == !mine.isEmpty()) return false;
        if (on) s.insert(table, obj("uid", me.id(), "kind", kindOf(row), "target_id", row.getString("id")));
        else s.table(table).removeAll(mine);
        return true;
    }

    /** ctype 1 like / 0 unlike; a new like tells the author ("zan"). */
    private static Object clickPost(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        JSONObject row = target(r.store, LIKE_TYPES.get(r.param("theme_type")), r.need("theme_id", "参数错误"));
        boolean on = "1".equals(r.param("ctype"));
        if (toggle(r.store, "likes", me, row, on) && on) tell(r.store, me, row, "赞");
        return obj("is_zan", flag(on), "zan_count", "" + r.store.count("likes", "kind", kindOf(row), "target_id", row.getString("id")));
    }

    /** 深水区 vote: btype 1 support (a like), 2 oppose (a dislike), 0 takes my vote back. */
    private static Object postVote(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.requireMe();
        JSONObject row = target(s, "complaint", r.need("pid", "参数错误"));
        String vote = r.param("btype", "0");
        if (!Arrays.asList("0", "1", "2").contains(vote)) throw Api.Reply.bad("参数错误");
        toggle(s, "dislikes", me, row, "2".equals(vote));
        if (toggle(s, "likes", me, row, "1".equals(vote)) && "1".equals(vote)) tell(s, me, row, "支持");
        return obj("vote_type", vote, "zan_count", "" + Views.likes(s, row), "bad_count", "" + s.count("dislikes", "kind", "complaint", "target_id", row.getString("id")));
    }

    /** btype 1 collect / 0 uncollect: theme_type 1 post, 6 view (tells the author, "zan"); 5 follows a topic. */
    private static Object addMyCollection(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        String type = r.param("theme_type");
        boolean on = "1".equals(r.param("btype"));
        String kinds = "1".equals(type) ? "post|long" : "6".equals(type) ? "view" : "5".equals(type) ? "topic" : null;
        JSONObject row = target(r.store, kinds, r.need("theme_id", "参数错误"));
        if ("5".equals(type)) MemberApi.follow(r.store, me, "topic", row.getString("id"), on);
        else if (toggle(r.store, "collections", me, row, on) && on) tell(r.store, me, row, "收藏");
        return obj("is_collect", flag(on));
    }

    /** Deletes my content or reply, with its replies, likes and collections; others' content is refused. */
    private static Object postDel(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.requireMe();
        JSONObject row = target(s, DEL_TYPES.get(r.param("type")), r.need("id", "参数错误"));
        if (!me.id().equals(row.getString("uid"))) throw new Api.Reply("10002", "只能删除自己的内容");
        drop(s, row);
        return obj("id", row.getString("id"));
    }

    private static void drop(Store s, JSONObject row) {
        String kind = kindOf(row), id = row.getString("id");
        s.remove("reply".equals(kind) ? "replies" : "posts", row);
        for (String table : new String[]{"likes", "dislikes", "collections"}) s.table(table).removeAll(s.select(table, "kind", kind, "target_id", id));
        if ("topic".equals(kind)) s.table("follows").removeAll(s.select("follows", "type", "topic", "target_id", id));
        List<JSONObject> children = "reply".equals(kind) ? s.select("replies", "parent_id", id) : s.select("replies", "kind", kind, "target_id", id);
        for (JSONObject child : children) drop(s, child);
    }

    /** ShareData of a game (1), user (6) or content: share_url, title, content, images, author, game, tags. */
    private static Object shareAddress(Req r) throws Api.Reply {
        Store s = r.store;
        String type = r.param("share_type"), id = r.need("share_id", "参数错误");
        if ("1".equals(type)) {
            JSONObject g = s.find("games", id);
            if (g == null) throw Api.Reply.gone("内容不存在");
            JSONObject p = Views.product(s, id);
            return obj("share_url", s.base + "x/p/" + id, "title", g.getString("name"), "content", str(g, "abstract"),
                    "share_ico", str(g, "head_image"), "share_img", str(g, "adv_image"), "comment_des", str(g, "abstract"),
                    "product_label", Views.names(p.getJSONArray("pro_tags")), "product_info", obj("name", g.getString("name"), "type", CATS.get(str(g, "cat"))),
                    "user_Info", obj("username", g.getString("name"), "head_photo", str(g, "head_image")));
        }
        if ("6".equals(type)) {
            Store.Member m = s.member(id);
            if (m == null) throw Api.Reply.gone("该用户不存在");
            return obj("share_url", s.base + "x/u/" + id, "title", m.name() + "的个人主页", "content", str(m, "profile"),
                    "share_ico", m.head(), "share_img", "", "user_Info", obj("username", m.name(), "head_photo", m.head()));
        }
        JSONObject row = target(s, SHARE_TYPES.get(type), id);
        JSONObject o = Views.item(s, row, r.me());
        JSONObject u = o.getJSONObject("user_info");
        JSONObject game = o.getJSONObject("product_info");
        String kind = row.getString("kind");
        String title = o.getString("title").isEmpty() ? u.getString("username") + "的" + NAMES.get(kind) : o.getString("title");
        String tags = "review".equals(kind) ? o.getString("show_tag_str") : o.getString("tag");
        String url = "link".equals(kind) ? o.getString("url") : s.base + "x/" + LINKS.get(kind) + "/" + id;
        return obj("share_url", url, "title", title, "content", o.getString("content"),
                "share_ico", o.getString("image").isEmpty() ? u.getString("head_photo") : o.getString("image"),
                "share_img", o.getString("image"), "add_time", o.getString("add_time"), "l_tag", o.getString("l_tag"),
                "k_tag", o.getString("k_tag"), "view_tags", o.getString("l_tag") + " " + o.getString("k_tag"), "comment_tags", tags,
                "product_info", game == null ? null : obj("name", game.getString("name"), "type", CATS.get(game.getString("type_nav_id"))),
                "user_Info", obj("username", u.getString("username"), "head_photo", u.getString("head_photo")));
    }

    /** ShareBean_gr: the user's card: name, avatar, profile, how much they wrote, their average 内/外 scores, medals. */
    private static Object userCard(Req r) throws Api.Reply {
        Store s = r.store;
        String uid = r.param("uid", r.me() == null ? "" : r.me().id());
        Store.Member m = s.member(uid);
        if (m == null) throw Api.Reply.gone("该用户不存在");
        List<JSONObject> posts = s.select("posts", "uid", uid);
        int words = 0, count = 0;
        double n = 0, w = 0;
        for (JSONObject p : posts) {
            words += (str(p, "title") + str(p, "content") + str(p, "n_con") + str(p, "w_con")).replaceAll("<[^>]*>", "").length();
            if (!"review".equals(p.getString("kind"))) continue;
            count++;
            n += Views.num(p.getString("n_val"));
            w += Views.num(p.getString("w_val"));
        }
        JSONArray medals = new JSONArray();
        JSONArray imgs = m.getJSONArray("medals");
        for (int i = 0; imgs != null && i < imgs.size(); i++) medals.add(obj("medal_img", imgs.getString(i)));
        return obj("username", m.name(), "head_photo", m.head(), "background", str(m, "background"), "profile", str(m, "profile"),
                "description", "在内外发布了" + posts.size() + "篇内容", "wordsNum", "" + words,
                "user_val", obj("aveFor_n", count == 0 ? "0" : String.format("%.1f", n / count), "aveFor_w", count == 0 ? "0" : String.format("%.1f", w / count)),
                "user_medal", medals);
    }

    /** A share that went out (btype = platform): kept in shares; counts on the content shared. */
    private static Object postShare(Req r) throws Api.Reply {
        Store s = r.store;
        String type = r.need("type", "参数错误"), pid = r.need("pid", "参数错误");
        Store.Member me = r.me();
        s.insert("shares", obj("uid", me == null ? "" : me.id(), "type", type, "pid", pid, "btype", r.param("btype", "1")));
        String kinds = SHARED_TYPES.get(type);
        JSONObject row = kinds == null ? null : s.find("posts", pid);
        if (row == null || !Arrays.asList(kinds.split("\\|")).contains(row.getString("kind"))) return obj("share_count", "0");
        row.put("share_count", "" + ((int) Views.num(str(row, "share_count")) + 1));
        return obj("share_count", row.getString("share_count"));
    }

    /** An H5 activity page was shared: kept in shares (type "hd"). */
    private static Object shareSuc(Req r) {
        Store.Member me = r.me();
        r.store.insert("shares", obj("uid", me == null ? "" : me.id(), "type", "hd", "pid", "", "btype", ""));
        return obj("count", "" + r.store.count("shares", "type", "hd", "uid", me == null ? "" : me.id()));
    }
}
