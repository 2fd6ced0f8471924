package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static com.brirenor.mw.backend.Views.flag;
import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/** Reading posts, long posts, topics and viewpoints with their replies, and inviting people to a topic. */
final class ContentApi {
    private ContentApi() {
    }

    static void register(Backend b) {
        b.on("recommend/recommendDetail", ContentApi::detail);
        b.on("Recommend/viewComentData", ContentApi::postReplies);
        b.on("comments/commentDetail", ContentApi::replyDetail);
        b.on("Recommend/saveCommentData", ContentApi::saveReply);
        b.on("Recommend/analysisCommentDetails", ContentApi::topicViews);
        b.on("comments/commentShow", ContentApi::viewShow);
        b.on("comments/commentReplyList", ContentApi::viewReplies);
        b.on("comInvite/tjList", r -> invitees(r, recommended(r)));
        b.on("comInvite/followList", r -> invitees(r, followed(r)));
        b.on("comInvite/searchList", r -> invitees(r, search(r)));
        b.on("comInvite/addInvite", ContentApi::addInvite);
    }

    private static boolean collected(Store s, Store.Member me, JSONObject p) {
        return me != null && s.count("collections", "uid", me.id(), "kind", p.getString("kind"), "target_id", p.getString("id")) > 0;
    }

    private static String firstTag(Store s, JSONObject p) {
        JSONArray tags = Views.tags(s, p.get("tags"));
        return tags.isEmpty() ? "" : tags.getJSONObject(0).getString("name");
    }

    private static List<JSONObject> views(Store s, String topicId) {
        return Views.newest(s.select("posts", "kind", "view", "topic_id", topicId));
    }

    private static String avg(List<JSONObject> rows, String key) {
        double sum = 0;
        for (JSONObject row : rows) sum += Views.num(row.getString(key));
        return rows.isEmpty() ? "0" : String.format(Locale.US, "%.1f", sum / rows.size());
    }

    /**
     * A post, long post or topic: {recommend_id: {...}}. For a topic reply_count is its number of views, is_collect
     * whether I follow it, myCommentId my view on it; post_val holds the average 内/外 values of its views.
     */
    private static Object detail(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.me();
        JSONObject p = Replies.content(s, r.param("postid"), "post", "long", "topic");
        String id = p.getString("id");
        boolean topic = "topic".equals(p.getString("kind"));
        List<JSONObject> views = views(s, id);
        String mine = "";
        for (JSONObject v : views) if (me != null && me.id().equals(v.getString("uid"))) mine = v.getString("id");
        JSONObject game = s.find("games", str(p, "pid"));
        JSONObject o = obj("id", id, "pid", str(p, "pid"), "title", str(p, "title"), "content", str(p, "content"),
                "displayContent", str(p, "content"), "device_info", Views.time(p.getLongValue("time")),
                "is_zan", Replies.isZan(s, me, p.getString("kind"), id), "zan_count", "" + Views.likes(s, p),
                "is_collect", flag(topic ? Views.follows(s, me, "topic", id) : collected(s, me, p)),
                "collect_num", "" + (topic ? Views.followers(s, "topic", id) : s.count("collections", "kind", p.getString("kind"), "target_id", id)),
                "share_num", p.containsKey("share_count") ? p.getString("share_count") : "0",
                "reply_count", "" + (topic ? views.size() : Views.comments(s, p)), "myCommentId", mine,
                "post_l_tag", str(p, "l_tag"), "post_k_tag", str(p, "k_tag"),
                "post_val", obj("post_aveFor_n", avg(views, "m_value"), "post_aveFor_w", avg(views, "k_value")),
                "link_tags", obj("name", firstTag(s, p)),
                "topGameData", game == null ? obj() : obj("id", game.getString("id"), "name", game.getString("name"),
                        "head_image", str(game, "head_image"), "adv_image", str(game, "adv_image")),
                "userData", Replies.user(s, p.getString("uid"), me));
        return obj("recommend_id", o);
    }

    /** Top-level replies of a post with two previews each: order_type 1 hottest (likes + replies), 2 newest. */
    private static Object postReplies(Req r) throws Api.Reply {
        Store s = r.store;
        JSONObject p = Replies.content(s, r.param("tid"), "post", "long");
        List<JSONObject> top = Views.newest(Replies.top(s, p));
        if (!"2".equals(r.param("order_type"))) {
            top.sort((a, b) -> heat(s, b) - heat(s, a));
        }
        JSONArray out = new JSONArray();
        for (JSONObject reply : Views.page(top, r.intParam("page", 1), r.intParam("pagesize", 20))) {
            JSONObject row = Replies.row(s, reply, r.me(), reply.getString("id"), null);
            row.put("children", Replies.preview(s, reply, r.me()));
            out.add(row);
        }
        return out;
    }

    private static int heat(Store s, JSONObject reply) {
        return s.count("likes", "kind", "reply", "target_id", reply.getString("id")) + Replies.thread(s, reply).size();
    }

    /** One top-level reply of a post (commentsInfo) and a page of the replies below it. */
    private static Object replyDetail(Req r) throws Api.Reply {
        Store s = r.store;
        JSONObject root = Replies.reply(r.store, r.param("cid"));
        Replies.post(s, root);
        List<JSONObject> thread = Replies.thread(s, root);
        JSONArray rows = new JSONArray();
        for (JSONObject reply : Views.page(thread, r.intParam("page", 1), r.intParam("pagesize", 20))) {
            rows.add(Replies.row(s, reply, r.me(), root.getString("id"), root));
        }
        return obj("count", "" + thread.size(), "commentsInfo", Replies.row(s, root, r.me(), root.getString("id"), null), "reply", rows);
    }

    /**
     * A reply in a thread: below parent_id when given; else on the viewpoint comment_id (no to_user_id: the
     * viewpoint screens), or below the post reply comment_id (the reply screen names its author).
     */
    private static Object saveReply(Req r) throws Api.Reply {
        Store s = r.store;
        String parentId = r.param("parent_id").trim(), cid = r.param("comment_id").trim();
        if (parentId.isEmpty() && r.param("to_user_id").trim().isEmpty()) {
            return Replies.add(r, Replies.content(s, cid, "view"), null, r.param("content"));
        }
        JSONObject parent = Replies.reply(s, parentId.isEmpty() ? cid : parentId);
        return Replies.add(r, Replies.post(s, parent), parent, r.param("content"));
    }

    private static JSONObject viewRow(Store s, JSONObject v, Store.Member me) {
        JSONArray images = v.getJSONArray("images");
        String time = Views.time(v.getLongValue("time"));
        return obj("id", v.getString("id"), "content", Views.item(s, v, me).getString("content"), "device_info", time,
                "addtime", time, "image", images == null ? new JSONArray() : images, "l_tag", str(v, "l_tag"), "k_tag", str(v, "k_tag"),
                "m_value", str(v, "m_value"), "k_value", str(v, "k_value"),
                "comment_num", "" + Views.comments(s, v), "zan_count", "" + Views.likes(s, v), "userData", Replies.user(s, v.getString("uid"), me));
    }

    /** The views on a topic: sort_type 1 hottest, 2 newest. */
    private static Object topicViews(Req r) throws Api.Reply {
        Store s = r.store;
        JSONObject topic = Replies.content(s, r.param("tid"), "topic");
        List<JSONObject> views = views(s, topic.getString("id"));
        if (!"2".equals(r.param("sort_type"))) views.sort((a, b) -> Views.heat(s, b) - Views.heat(s, a));
        JSONArray out = new JSONArray();
        for (JSONObject v : Views.page(views, r.intParam("page", 1), r.intParam("pagesize", 20))) out.add(viewRow(s, v, r.me()));
        return out;
    }

    /**
     * Views one by one: the topic's views with firstId first and the others newest first; nextId is the index of
     * the one to show. commentsInfo = that view, viewpoint = its topic, reply = its first three replies, nextInfos =
     * the view after it ({} at the end), gameData = the topic's game, loginUserInfo = my avatar.
     */
    private static Object viewShow(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.me();
        JSONObject first = Replies.content(s, r.param("firstId"), "view");
        JSONObject topic = s.find("posts", str(first, "topic_id"));
        List<JSONObject> views = topic == null ? new ArrayList<JSONObject>() : views(s, topic.getString("id"));
        views.remove(first);
        views.add(0, first);
        int i = r.intParam("nextId", 0);
        if (i < 0 || i >= views.size()) throw Api.Reply.gone("没有更多观点了");
        JSONObject v = views.get(i);
        String id = v.getString("id");
        JSONObject info = viewRow(s, v, me);
        info.put("title", str(topic, "title"));
        info.put("content", str(v, "content"));
        info.put("is_zan", Replies.isZan(s, me, "view", id));
        info.put("is_collect", flag(collected(s, me, v)));
        info.put("collect_num", "" + s.count("collections", "kind", "view", "target_id", id));
        info.put("reply_count", info.get("comment_num"));
        info.put("share_num", v.containsKey("share_count") ? v.getString("share_count") : "0");
        info.put("link_tags", obj("name", firstTag(s, v)));
        info.put("userInfo", info.remove("userData"));
        String mine = "";
        for (JSONObject o : views) if (me != null && me.id().equals(o.getString("uid"))) mine = o.getString("id");
        JSONObject viewpoint = obj("id", str(topic, "id"), "title", str(topic, "title"),
                "tags", topic == null ? "" : Views.names(Views.tags(s, topic.get("tags"))), "comments_count", "" + views.size(),
                "reply_count", "" + views.size(), "myCommentId", mine);
        JSONArray replies = new JSONArray();
        for (JSONObject reply : Views.page(Replies.all(s, v), 1, 3)) replies.add(Replies.row(s, reply, me, id, null));
        JSONObject next = obj();
        if (i + 1 < views.size()) {
            JSONObject n = views.get(i + 1);
            next = obj("nextId", n.getString("id"), "addtime", Views.time(n.getLongValue("time")), "post_aveFor_n", str(n, "m_value"),
                    "post_aveFor_w", str(n, "k_value"), "post_l_tag", str(n, "l_tag"), "post_k_tag", str(n, "k_tag"),
                    "userData", Replies.user(s, n.getString("uid"), me));
        }
        JSONObject game = s.find("games", str(topic, "pid"));
        return obj("commentsInfo", info, "viewpoint", viewpoint, "reply", replies, "nextInfos", next,
                "gameData", obj("id", str(game, "id"), "head_image", str(game, "head_image"), "adv_image", str(game, "adv_image")),
                "loginUserInfo", obj("head_photo", me == null ? s.base + "files/head_default.png" : me.head()));
    }

    /** All replies of a view, oldest first. */
    private static Object viewReplies(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.me();
        JSONObject v = Replies.content(s, r.param("cid"), "view");
        List<JSONObject> all = Replies.all(s, v);
        JSONArray rows = new JSONArray();
        for (JSONObject reply : Views.page(all, r.intParam("page", 1), r.intParam("pagesize", 20))) {
            rows.add(Replies.row(s, reply, me, v.getString("id"), null));
        }
        return obj("replyCount", "" + all.size(), "reply", rows,
                "loginUserInfo", obj("head_photo", me == null ? s.base + "files/head_default.png" : me.head()));
    }

    // ---- invite people to a topic (rec_id)

    /** Other members, the most followed first. */
    private static List<JSONObject> recommended(Req r) {
        List<JSONObject> out = new ArrayList<>(r.store.table("members"));
        out.sort((a, b) -> Views.followers(r.store, "user", ((Store.Member) b).id()) - Views.followers(r.store, "user", ((Store.Member) a).id()));
        return Views.page(out, r.intParam("page", 1), r.intParam("pagesize", 20));
    }

    /** The members I follow. */
    private static List<JSONObject> followed(Req r) throws Api.Reply {
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject f : Views.newest(r.store.select("follows", "uid", r.requireMe().id(), "type", "user"))) {
            Store.Member m = r.store.member(f.getString("target_id"));
            if (m != null) out.add(m);
        }
        return out;
    }

    /** Members whose name holds the keyword (condition). */
    private static List<JSONObject> search(Req r) throws Api.Reply {
        String q = r.need("condition", "请输入搜索内容");
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject m : r.store.table("members")) if (str(m, "username").contains(q)) out.add(m);
        return out;
    }

    private static boolean invited(Store s, Store.Member me, String uid, String topicId) {
        return me != null && s.count("messages", "kind", "invite", "from", me.id(), "to", uid, "target_id", topicId) > 0;
    }

    /** Members (not me) as HuatiYqbean rows, isInvite "1" when I invited them to the topic. */
    private static Object invitees(Req r, List<JSONObject> members) throws Api.Reply {
        Store.Member me = r.me();
        String topic = Replies.content(r.store, r.param("rec_id"), "topic").getString("id");
        JSONArray out = new JSONArray();
        for (JSONObject m : members) {
            String uid = ((Store.Member) m).id();
            if (me != null && me.id().equals(uid)) continue;
            JSONObject u = Views.user(r.store, uid, me);
            u.put("isInvite", flag(invited(r.store, me, uid, topic)));
            out.add(u);
        }
        return out;
    }

    /** Invites bUid to the topic rec_id: an "invite" message to them. */
    private static Object addInvite(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.requireMe();
        JSONObject topic = Replies.content(s, r.param("rec_id"), "topic");
        Store.Member to = s.member(r.param("bUid").trim());
        if (to == null) throw Api.Reply.bad("该用户不存在");
        if (to.id().equals(me.id())) throw Api.Reply.bad("不能邀请自己");
        if (invited(s, me, to.id(), topic.getString("id"))) throw Api.Reply.bad("已经邀请过了");
        s.insert("messages", obj("to", to.id(), "from", me.id(), "kind", "invite", "target_kind", "topic",
                "target_id", topic.getString("id"), "content", me.name() + " 邀请你参与话题：" + topic.getString("title"), "read", "0"));
        return obj();
    }
}
