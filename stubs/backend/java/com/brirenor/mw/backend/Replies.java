package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;
import java.util.Locale;

import static com.brirenor.mw.backend.Views.flag;
import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/**
 * The replies table as the detail screens read it. A reply on content has kind = the content's kind, target_id = its
 * id and parent_id = the reply it answers ("" on the content itself); a top-level reply and all replies below it
 * form a thread (post replies, link and mood comments).
 */
final class Replies {
    private Replies() {
    }

    /** The content row, when it is of one of the kinds; else 10001. */
    static JSONObject content(Store s, String id, String... kinds) throws Api.Reply {
        JSONObject p = s.find("posts", id);
        if (p == null || !Arrays.asList(kinds).contains(p.getString("kind"))) throw Api.Reply.gone("内容不存在或已被删除");
        return p;
    }

    /** The reply row, else 10001. */
    static JSONObject reply(Store s, String id) throws Api.Reply {
        JSONObject r = s.find("replies", id);
        if (r == null) throw Api.Reply.gone("该回复不存在或已被删除");
        return r;
    }

    /** user_info with user_val: the average 内/外 scores of the member's reviews. */
    static JSONObject user(Store s, String uid, Store.Member me) {
        List<JSONObject> reviews = s.select("posts", "kind", "review", "uid", uid);
        double n = 0, w = 0;
        for (JSONObject rv : reviews) {
            n += Views.num(rv.getString("n_val"));
            w += Views.num(rv.getString("w_val"));
        }
        int c = Math.max(1, reviews.size());
        JSONObject u = Views.user(s, uid, me);
        u.put("user_val", obj("aveFor_n", String.format(Locale.US, "%.1f", n / c), "aveFor_w", String.format(Locale.US, "%.1f", w / c)));
        return u;
    }

    static String isZan(Store s, Store.Member me, String kind, String id) {
        return flag(me != null && s.count("likes", "uid", me.id(), "kind", kind, "target_id", id) > 0);
    }

    static String zans(Store s, String kind, String id) {
        return "" + s.count("likes", "kind", kind, "target_id", id);
    }

    /** All replies on the content, oldest first. */
    static List<JSONObject> all(Store s, JSONObject post) {
        List<JSONObject> out = Views.newest(s.select("replies", "kind", post.getString("kind"), "target_id", post.getString("id")));
        Collections.reverse(out);
        return out;
    }

    /** The top-level replies on the content, oldest first. */
    static List<JSONObject> top(Store s, JSONObject post) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : all(s, post)) if (str(r, "parent_id").isEmpty()) out.add(r);
        return out;
    }

    /** The top-level reply a reply belongs to. */
    static JSONObject root(Store s, JSONObject r) {
        JSONObject parent;
        while ((parent = s.find("replies", str(r, "parent_id"))) != null) r = parent;
        return r;
    }

    /** The replies below a top-level reply, oldest first. */
    static List<JSONObject> thread(Store s, JSONObject root) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : Views.newest(s.select("replies", "kind", root.getString("kind"), "target_id", root.getString("target_id")))) {
            if (r != root && root(s, r) == root) out.add(0, r);
        }
        return out;
    }

    /**
     * A reply in the shapes the screens read: author (user/userInfo/user_info/from_user_data), time
     * (create_date/add_time/addtime/device_info), likes, the size of its thread, and the reply it answers
     * (to_user_data/to_data/to_user_content; empty when that is {@code top}, the head of the list shown).
     * comment_id is what the screens send back as the thread's id.
     */
    static JSONObject row(Store s, JSONObject r, Store.Member me, String commentId, JSONObject top) {
        String id = r.getString("id");
        JSONObject parent = s.find("replies", str(r, "parent_id"));
        if (parent == top) parent = null;
        JSONObject from = user(s, r.getString("uid"), me);
        String toName = parent == null ? "" : Views.user(s, parent.getString("uid"), me).getString("username");
        String toContent = parent == null ? "" : str(parent, "content");
        String time = Views.time(r.getLongValue("time"));
        String count = "" + thread(s, r).size();
        return obj("id", id, "comment_id", commentId, "content", str(r, "content"),
                "create_date", time, "add_time", time, "addtime", time, "device_info", time,
                "is_zan", isZan(s, me, "reply", id), "zan_count", zans(s, "reply", id), "reply_count", count, "reply_num", count,
                "user", from, "userInfo", from, "user_info", from, "from_user_data", from,
                "to_user_data", obj("username", toName, "content", toContent), "to_user_content", toContent,
                "to_data", obj("id", parent == null ? "" : parent.getString("id"), "username", toName, "content", toContent,
                        "user_info", obj("username", toName)));
    }

    /** Rows of the first (up to) two replies of a thread, the previews under a top-level reply. */
    static List<JSONObject> preview(Store s, JSONObject root, Store.Member me) {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject r : Views.page(thread(s, root), 1, 2)) out.add(row(s, r, me, root.getString("id"), root));
        return out;
    }

    /**
     * Adds my reply to the content, below {@code parent} (null: on the content itself), and a "reply" message to
     * the one replied to (the parent's author, else the content's), unless that is me.
     */
    static JSONObject add(Req r, JSONObject post, JSONObject parent, String content) throws Api.Reply {
        Store.Member me = r.requireMe();
        if (content == null || content.trim().isEmpty()) throw Api.Reply.bad("请输入内容");
        Store s = r.store;
        JSONObject reply = s.insert("replies", obj("kind", post.getString("kind"), "target_id", post.getString("id"),
                "parent_id", parent == null ? "" : parent.getString("id"), "uid", me.id(), "content", content.trim()));
        String to = (parent == null ? post : parent).getString("uid");
        if (!me.id().equals(to)) {
            s.insert("messages", obj("to", to, "from", me.id(), "kind", "reply",
                    "target_kind", post.getString("kind"), "target_id", post.getString("id"), "content", content.trim(), "read", "0"));
        }
        return obj("id", reply.getString("id"));
    }

    /** The content a reply was made on. */
    static JSONObject post(Store s, JSONObject reply) throws Api.Reply {
        return content(s, reply.getString("target_id"), reply.getString("kind"));
    }
}
