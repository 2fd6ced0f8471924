package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/** Reading reviews, 深水区 posts, links and moods with their replies, and replying to them. */
final class ReviewApi {
    private ReviewApi() {
    }

    static void register(Backend b) {
        b.on("gameComment/commentDetail", ReviewApi::reviewDetail);
        b.on("gameComment/replyList", r -> flat(r, Replies.content(r.store, r.param("tid"), "review")));
        b.on("Discover/gameCommentCommentDo", r -> replyTo(r, Replies.content(r.store, r.param("comment_id"), "review")));
        b.on("badComment/commentDetail", ReviewApi::complaintDetail);
        b.on("badComment/replyList", r -> flat(r, Replies.content(r.store, r.param("cid"), "complaint")));
        b.on("badComment/postReply", r -> replyTo(r, Replies.content(r.store, r.param("comment_id"), "complaint")));
        b.on("link/linkDetail", ReviewApi::linkDetail);
        b.on("link/commentList", r -> comments(r, Replies.content(r.store, r.param("gid"), "link")));
        b.on("link/commentDetail", ReviewApi::commentDetail);
        b.on("LinkContent/linkComment", r -> Replies.add(r, Replies.content(r.store, r.param("topi_cid"), "link"), null, r.param("content")));
        b.on("LinkContent/linkReply", ReviewApi::linkReply);
        b.on("circleDynamics/contentDetail", ReviewApi::moodDetail);
        b.on("circleDynamics/commList", r -> comments(r, Replies.content(r.store, r.param("gid"), "mood")));
        b.on("circleDynamics/commentDetail", ReviewApi::commentDetail);
        b.on("circleDynamics/postDynamicsComment", ReviewApi::moodComment);
    }

    /** product_info of a game with its scores as lTagStr / kTagStr ({} for none). */
    private static JSONObject product(Store s, String gameId) {
        JSONObject p = Views.product(s, gameId);
        if (p == null) return obj();
        p.put("lTagStr", "内" + p.getString("n_val"));
        p.put("kTagStr", "外" + p.getString("w_val"));
        return p;
    }

    /** Codes of the related items of a review: 1 post, 2 topic, 3 view, 4 review. */
    private static final Map<String, Integer> RELATED = new HashMap<>();

    static {
        RELATED.put("post", 1);
        RELATED.put("long", 1);
        RELATED.put("topic", 2);
        RELATED.put("view", 3);
        RELATED.put("review", 4);
    }

    /** A review: comment_info, is_follow (I follow its author), relation_info (newest other content on its game). */
    private static Object reviewDetail(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.me();
        JSONObject p = Replies.content(s, r.param("tid"), "review");
        JSONObject info = Views.item(s, p, me);
        info.put("reply_num", info.get("comment_num"));
        info.put("product_info", product(s, str(p, "pid")));
        info.put("user_info", Replies.user(s, p.getString("uid"), me));
        JSONArray related = new JSONArray();
        for (JSONObject o : Views.newest(s.select("posts", "pid", str(p, "pid")))) {
            Integer type = RELATED.get(o.getString("kind"));
            if (type == null || o == p || related.size() >= 5) continue;
            JSONObject item = Views.item(s, o, me);
            related.add(obj("id", item.get("id"), "title", item.get("title"), "content", item.get("content"), "type", type,
                    "product_info", item.get("product_info"), "user_info", item.get("user_info")));
        }
        return obj("comment_info", info, "is_follow", info.getJSONObject("user_info").getString("is_follow"), "relation_info", related);
    }

    /** All replies on a review or 深水区 post, oldest first: {count, list}. */
    private static Object flat(Req r, JSONObject post) {
        List<JSONObject> all = Replies.all(r.store, post);
        JSONArray list = new JSONArray();
        for (JSONObject reply : Views.page(all, r.intParam("page", 1), r.intParam("pagesize", 20))) {
            list.add(Replies.row(r.store, reply, r.me(), post.getString("id"), null));
        }
        return obj("count", "" + all.size(), "list", list);
    }

    /** A reply on a review or 深水区 post; parent_id ("0" or "" for none) is the reply answered. */
    private static Object replyTo(Req r, JSONObject post) throws Api.Reply {
        String parent = r.param("parent_id").trim();
        return Replies.add(r, post, parent.isEmpty() || "0".equals(parent) ? null : Replies.reply(r.store, parent), r.param("content"));
    }

    /** A 深水区 post: tag, conDetail, support (likes) and oppose (dislikes) counts, my vote (vote_type 0 none, 1, 2). */
    private static Object complaintDetail(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.me();
        JSONObject p = Replies.content(s, r.param("cid"), "complaint");
        String id = p.getString("id");
        boolean up = me != null && s.count("likes", "uid", me.id(), "kind", "complaint", "target_id", id) > 0;
        boolean down = me != null && s.count("dislikes", "uid", me.id(), "kind", "complaint", "target_id", id) > 0;
        return obj("id", id, "tag", Views.names(Views.tags(s, p.get("tags"))), "conDetail", str(p, "content"),
                "addtime", Views.time(p.getLongValue("time")), "zan_count", "" + Views.likes(s, p),
                "bad_count", "" + s.count("dislikes", "kind", "complaint", "target_id", id), "vote_type", up ? 1 : down ? 2 : 0,
                "product_info", product(s, str(p, "pid")), "user_info", Replies.user(s, p.getString("uid"), me));
    }

    /** A link: title, url, host, image, content, counts. */
    private static Object linkDetail(Req r) throws Api.Reply {
        Store s = r.store;
        JSONObject o = Views.item(s, Replies.content(s, r.param("gid"), "link"), r.me());
        o.put("content", str(s.find("posts", o.getString("id")), "content"));
        return o;
    }

    /** Top-level comments of a link or mood with two reply previews each: {counts, list}. */
    private static Object comments(Req r, JSONObject post) {
        Store s = r.store;
        List<JSONObject> top = Replies.top(s, post);
        JSONArray list = new JSONArray();
        for (JSONObject c : Views.page(top, r.intParam("page", 1), r.intParam("pagesize", 20))) {
            JSONObject row = Replies.row(s, c, r.me(), c.getString("id"), null);
            row.put("reply_data", Replies.preview(s, c, r.me()));
            list.add(row);
        }
        return obj("counts", "" + top.size(), "list", list);
    }

    /** One comment of a link or mood (comment_id) with a page of its replies (reply_data). */
    private static Object commentDetail(Req r) throws Api.Reply {
        Store s = r.store;
        JSONObject c = Replies.reply(s, r.param("comment_id"));
        Replies.post(s, c);
        JSONObject o = Replies.row(s, c, r.me(), c.getString("id"), null);
        JSONArray rows = new JSONArray();
        for (JSONObject reply : Views.page(Replies.thread(s, c), r.intParam("page", 1), r.intParam("pagesize", 20))) {
            rows.add(Replies.row(s, reply, r.me(), c.getString("id"), c));
        }
        o.put("reply_data", rows);
        return o;
    }

    /** A reply in a link comment's thread: level 1 on the comment (parent_id "0"), 2 below the reply parent_id. */
    private static Object linkReply(Req r) throws Api.Reply {
        Store s = r.store;
        String parent = r.param("parent_id").trim();
        JSONObject to = Replies.reply(s, parent.isEmpty() || "0".equals(parent) ? r.param("comment_id") : parent);
        return Replies.add(r, Replies.post(s, to), to, r.param("content"));
    }

    /** A mood: content, pictures, counts, its topic (rec_info) and game (product_info), my avatar. */
    private static Object moodDetail(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.me();
        JSONObject p = Replies.content(s, r.param("gid"), "mood");
        JSONObject o = Views.item(s, p, me);
        JSONObject topic = s.find("posts", str(p, "topic_id"));
        JSONArray tags = Views.tags(s, p.get("tags"));
        o.put("content", str(p, "content"));
        o.put("addtime", o.get("add_time"));
        o.put("userInfo", o.get("user_info"));
        o.put("rec_info", topic == null ? obj() : obj("id", topic.getString("id"), "title", topic.getString("title")));
        o.put("product_info", product(s, str(p, "pid")));
        o.put("link_tags", obj("name", tags.isEmpty() ? "" : tags.getJSONObject(0).getString("name")));
        o.put("loginUserInfo", obj("head_photo", me == null ? s.base + "files/head_default.png" : me.head()));
        return o;
    }

    /** type 1: a comment on the mood topi_cid; 2: a reply on the comment topi_cid; 3: a reply to the reply to_id. */
    private static Object moodComment(Req r) throws Api.Reply {
        Store s = r.store;
        String type = r.param("type");
        if ("1".equals(type)) return Replies.add(r, Replies.content(s, r.param("topi_cid"), "mood"), null, r.param("content"));
        JSONObject to = Replies.reply(s, "3".equals(type) ? r.param("to_id") : r.param("topi_cid"));
        return Replies.add(r, Replies.post(s, to), to, r.param("content"));
    }
}
