package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.brirenor.mw.backend.Views.flag;
import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/** Members: profile header, posting permission, follows (users/games) and recommended users. */
final class MemberApi {
    private MemberApi() {
    }

    static void register(Backend b) {
        b.on("Member/getJurisdiction", MemberApi::jurisdiction);
        b.on("memberCenter/otherIndex", MemberApi::otherIndex);
        b.on("user/addMyAttention", MemberApi::addMyAttention);
        b.on("user/followUserBatch", MemberApi::followUserBatch);
        b.on("indexNew/followUsersTj", MemberApi::followUsersTj);
    }

    /** May I post? status "1" yes; "0" no, with the reason in title (guests, members flagged no_post). */
    private static Object jurisdiction(Req r) {
        Store.Member me = r.me();
        if (me == null) return obj("status", "0", "title", "请先登录");
        if ("1".equals(me.getString("no_post"))) {
            return obj("status", "0", "title", me.containsKey("no_post_reason") ? me.getString("no_post_reason") : "你已被禁言，暂时不能发布内容");
        }
        return obj("status", "1", "title", "");
    }

    /** Profile header of uid (me when uid is empty): counts, scores, level, badges; unread counts only for me. */
    private static Object otherIndex(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.me();
        String uid = r.param("uid").trim();
        if (uid.isEmpty()) uid = r.requireMe().id();
        Store.Member m = s.member(uid);
        if (m == null) throw Api.Reply.gone("该用户不存在");
        int likes = 0;
        for (JSONObject like : s.table("likes")) {
            JSONObject target = s.find("reply".equals(like.getString("kind")) ? "replies" : "posts", like.getString("target_id"));
            if (target != null && uid.equals(target.getString("uid"))) likes++;
        }
        JSONObject avg = averages(s, uid);
        ShopApi.sync(s, m);
        boolean self = me != null && me.id().equals(uid);
        int unread = 0, unreadNotice = 0;
        for (JSONObject msg : self ? s.select("messages", "to", uid, "read", "0") : new ArrayList<JSONObject>()) {
            if ("notice".equals(msg.getString("kind"))) unreadNotice++;
            else unread++;
        }
        JSONArray medals = new JSONArray();
        JSONArray imgs = m.getJSONArray("medals");
        for (int i = 0; imgs != null && i < imgs.size(); i++) medals.add(obj("medal_img", imgs.getString(i)));
        return obj("member_id", uid, "username", m.name(), "head_photo", m.head(), "background", str(m, "background"),
                "profile", str(m, "profile"), "club_type", m.containsKey("club_type") ? m.getString("club_type") : "0",
                "is_follow", flag(Views.follows(s, me, "user", uid)),
                "fans_num", "" + Views.followers(s, "user", uid), "follow_num", "" + s.count("follows", "uid", uid),
                "thumbs_num", "" + likes, "gameComment_num", "" + s.count("posts", "kind", "review", "uid", uid),
                "m_score", m.containsKey("m_score") ? m.getString("m_score") : "0",
                "aveFor_n", avg.get("aveFor_n"), "aveFor_w", avg.get("aveFor_w"),
                "countUnRead", "" + unread, "countUnReadNotice", "" + unreadNotice, "score", Views.level(m),
                "v_status", obj("type", m.getString("v_type")), "user_hanger", obj("image", str(m, "hanger")),
                "user_medal", medals);
    }

    /** The averages of the 内 and 外 scores of uid's reviews ("0" without reviews): {aveFor_n, aveFor_w}. */
    static JSONObject averages(Store s, String uid) {
        List<JSONObject> reviews = s.select("posts", "kind", "review", "uid", uid);
        double n = 0, w = 0;
        for (JSONObject rv : reviews) {
            n += Views.num(rv.getString("n_val"));
            w += Views.num(rv.getString("w_val"));
        }
        return obj("aveFor_n", reviews.isEmpty() ? "0" : String.format("%.1f", n / reviews.size()),
                "aveFor_w", reviews.isEmpty() ? "0" : String.format("%.1f", w / reviews.size()));
    }

    /**
     * Follows (on) or unfollows a user or game; following a user sends them a "fans" message. Returns whether the
     * state changed. Errors: unknown target, oneself.
     */
    static boolean follow(Store s, Store.Member me, String type, String id, boolean on) throws Api.Reply {
        if ("user".equals(type)) {
            if (s.member(id) == null) throw Api.Reply.gone("该用户不存在");
            if (me.id().equals(id)) throw Api.Reply.bad("不能关注自己");
        } else if (s.find("game".equals(type) ? "games" : "posts", id) == null) {
            throw Api.Reply.gone("内容不存在");
        }
        List<JSONObject> rows = s.select("follows", "uid", me.id(), "type", type, "target_id", id);
        if (on == !rows.isEmpty()) return false;
        if (!on) return s.remove("follows", rows.get(0));
        s.insert("follows", obj("uid", me.id(), "type", type, "target_id", id));
        if ("user".equals(type)) {
            s.insert("messages", obj("to", id, "from", me.id(), "kind", "fans", "target_kind", "user", "target_id", me.id(),
                    "content", me.name() + " 关注了你", "read", "0"));
        }
        return true;
    }

    /** btype 1 follow / 0 unfollow; theme_type 3 user, 4 game. */
    private static Object addMyAttention(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        String type = "3".equals(r.param("theme_type")) ? "user" : "4".equals(r.param("theme_type")) ? "game" : null;
        if (type == null) throw Api.Reply.bad("参数错误");
        String id = r.need("theme_id", "参数错误");
        boolean on = "1".equals(r.param("btype"));
        follow(r.store, me, type, id, on);
        return obj("is_follow", flag(on));
    }

    /** Follows each of the comma-separated user_ids (skipping unknown ids, myself and those already followed). */
    private static Object followUserBatch(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        int n = 0;
        for (String id : r.need("user_ids", "请选择要关注的用户").split(",")) {
            id = id.trim();
            if (r.store.member(id) != null && !id.equals(me.id()) && follow(r.store, me, "user", id, true)) n++;
        }
        return obj("count", "" + n);
    }

    private static Object followUsersTj(Req r) {
        return recommended(r.store, r.me(), r.intParam("page", 1), r.intParam("pagesize", 8));
    }

    /** Users I don't follow yet (not me), most followed first: {list: [user_info]}. */
    static JSONObject recommended(Store s, Store.Member me, int page, int size) {
        List<JSONObject> users = new ArrayList<>();
        for (JSONObject m : s.table("members")) {
            String id = m.getString("member_id");
            if ((me == null || !me.id().equals(id)) && !Views.follows(s, me, "user", id)) users.add(m);
        }
        users.sort((a, b) -> Views.followers(s, "user", b.getString("member_id")) - Views.followers(s, "user", a.getString("member_id")));
        JSONArray list = new JSONArray();
        for (JSONObject m : Views.page(users, page, size)) list.add(Views.user(s, m.getString("member_id"), me));
        return obj("list", list);
    }
}
