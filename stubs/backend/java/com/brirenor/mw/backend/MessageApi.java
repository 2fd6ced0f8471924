package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/**
 * Messages: the rows other modules put in "messages" (fans, zan, reply, invite; notice = 系统通知) listed and
 * counted per kind, a list marking its kind read; 通知 = new content of the users, games and topics I follow;
 * 消息通知 = the featured posts.
 */
final class MessageApi {
    private MessageApi() {
    }

    /** Type codes of the rows: MsgZanBean (a like of content / of a reply on it), MsgHuifuBean, 通知. */
    private static final Map<String, String> ZAN = Views.codes("post:1,long:1,review:2,view:4,topic:6,mood:7,complaint:12,link:13");
    private static final Map<String, String> ZAN_REPLY = Views.codes("review:3,view:5,mood:8,post:10,long:10,complaint:12,link:14");
    private static final Map<String, String> HUIFU = Views.codes("review:1,view:2,post:3,long:3,mood:5,complaint:8,link:9");
    private static final Map<String, String> NOTICE = Views.codes("post:1,long:1,topic:2,view:3");

    static void register(Backend b) {
        b.on("Message/messageInfo", MessageApi::counts);
        b.on("message/userMessage", MessageApi::boxes);
        b.on("UserCenter/getFansMsg", r -> list(r, "fans"));
        b.on("UserCenter/messageFollowList", r -> list(r, "zan"));
        b.on("message/inviteList", r -> list(r, "invite"));
        b.on("message/messageReplyInfo", r -> list(r, "reply"));
        b.on("message/noticeListNew", r -> list(r, "notice"));
        b.on("Message/messageList", MessageApi::featured);
        b.on("followNotice/noticeList", MessageApi::noticeList);
        b.on("followNotice/noticeListDetail", MessageApi::noticeDetail);
    }

    private static List<JSONObject> unread(Store s, Store.Member me, String kind) {
        return kind == null ? s.select("messages", "to", me.id(), "read", "0") : s.select("messages", "to", me.id(), "kind", kind, "read", "0");
    }

    /** Unread fans / likes / invitations / replies (MsgNumBean). */
    private static Object counts(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        return obj("numberOfFans", "" + unread(r.store, me, "fans").size(), "amountOfPraise", "" + unread(r.store, me, "zan").size(),
                "mentionMeNumber", "" + unread(r.store, me, "invite").size(), "replyCount", "" + unread(r.store, me, "reply").size());
    }

    /** The two rows under the grid: 系统通知 (my notices) and 消息通知 (featured posts). */
    private static Object boxes(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.requireMe();
        List<JSONObject> notices = Views.newest(s.select("messages", "to", me.id(), "kind", "notice"));
        List<JSONObject> featured = Views.newest(s.select("posts", "is_select", "1"));
        JSONArray out = new JSONArray();
        out.add(obj("type", "1", "name", "系统通知", "head_img", s.base + "files/icon_notice.png", "unReadNum", "" + unread(s, me, "notice").size(),
                "title", notices.isEmpty() ? "暂无通知" : str(notices.get(0), "content"),
                "time", notices.isEmpty() ? "" : Views.time(notices.get(0).getLongValue("time"))));
        out.add(obj("type", "2", "name", "消息通知", "head_img", s.base + "files/icon_push.png", "unReadNum", "0",
                "title", featured.isEmpty() ? "暂无消息" : text(featured.get(0)),
                "time", featured.isEmpty() ? "" : Views.time(featured.get(0).getLongValue("time"))));
        return out;
    }

    /** My messages of the kind, newest first, in the shape of that list; the first page marks them all read. */
    private static Object list(Req r, String kind) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.requireMe();
        List<JSONObject> all = Views.newest(s.select("messages", "to", me.id(), "kind", kind));
        JSONArray out = new JSONArray();
        for (JSONObject m : Views.page(all, r.intParam("page", 1), r.intParam("pagesize", 20))) {
            JSONObject from = Views.user(s, str(m, "from"), me);
            JSONObject post = root(s, m);
            String time = Views.time(m.getLongValue("time")), pid = post == null ? "" : post.getString("id");
            if ("fans".equals(kind)) {
                out.add(obj("uid", from.get("member_id"), "username", from.get("username"), "head_photo", from.get("head_photo"),
                        "describe", str(m, "content"), "is_follow", from.get("is_follow"), "user_hanger", from.get("user_hanger"),
                        "user_medal_show", from.get("user_medal_show")));
            } else if ("zan".equals(kind)) {
                boolean ofReply = "reply".equals(m.getString("target_kind"));
                String code = post == null ? "0" : (ofReply ? ZAN_REPLY : ZAN).get(post.getString("kind"));
                out.add(obj("uid", from.get("member_id"), "username", from.get("username"), "head_photo", from.get("head_photo"),
                        "user_hanger", from.get("user_hanger"), "addtime", time, "message", str(m, "content"), "type", code == null ? "0" : code,
                        "pid", pid, "content", ofReply ? str(s.find("replies", m.getString("target_id")), "content") : text(post),
                        "image", image(post)));
            } else if ("invite".equals(kind)) {
                out.add(obj("id", pid, "title", str(post, "title"), "add_time", time, "user_info", from));
            } else if ("reply".equals(kind)) {
                if (post != null && "topic".equals(post.getString("kind"))) post = view(s, post, m);
                String code = post == null ? null : HUIFU.get(post.getString("kind"));
                JSONObject game = post == null ? null : s.find("games", str(post, "pid"));
                out.add(obj("userInfo", from, "addtimes", time, "content", str(m, "content"), "p_content", text(post),
                        "from_str", game == null ? "" : "来自" + game.getString("name"), "img", image(post),
                        "type", code == null ? "0" : code, "pid", post == null ? "" : post.getString("id")));
            } else {
                out.add(obj("type", m.containsKey("type") ? m.getString("type") : "0", "pid", str(m, "target_id"),
                        "title", m.containsKey("title") ? m.getString("title") : "系统通知", "con", str(m, "content"), "des", str(m, "des"),
                        "image", m.containsKey("image") ? m.getString("image") : s.base + "files/icon_notice.png", "add_time", time));
            }
        }
        if (r.intParam("page", 1) <= 1) for (JSONObject m : unread(s, me, kind)) m.put("read", "1");
        return out;
    }

    /** The content a message is about: its target, or the content the replied/liked reply is on. */
    private static JSONObject root(Store s, JSONObject m) {
        String kind = str(m, "target_kind"), id = str(m, "target_id");
        while ("reply".equals(kind)) {
            JSONObject reply = s.find("replies", id);
            if (reply == null) return null;
            kind = reply.getString("kind");
            id = reply.getString("target_id");
        }
        JSONObject post = s.find("posts", id);
        return post != null && kind.equals(post.getString("kind")) ? post : null;
    }

    /** The sender's newest view on the topic up to the message (a view is how one replies to a topic). */
    private static JSONObject view(Store s, JSONObject topic, JSONObject m) {
        JSONObject out = null;
        for (JSONObject v : s.select("posts", "kind", "view", "topic_id", topic.getString("id"), "uid", str(m, "from"))) {
            if (v.getLongValue("time") <= m.getLongValue("time") && (out == null || v.getLongValue("time") > out.getLongValue("time"))) out = v;
        }
        return out == null ? topic : out;
    }

    static String text(JSONObject post) {
        if (post == null) return "";
        return str(post, "title").isEmpty() ? Views.brief(str(post, "content")) : post.getString("title");
    }

    private static String image(JSONObject post) {
        JSONArray images = post == null ? null : post.getJSONArray("images");
        return images == null || images.isEmpty() ? "" : images.getString(0);
    }

    /** 消息通知: the featured posts and views (MessageDetail type 3 post, 4 view). */
    private static Object featured(Req r) {
        Store s = r.store;
        List<JSONObject> rows = new ArrayList<>();
        for (JSONObject p : Views.newest(s.select("posts", "is_select", "1"))) {
            if (NOTICE.containsKey(p.getString("kind")) && !"topic".equals(p.getString("kind"))) rows.add(p);
        }
        JSONArray out = new JSONArray();
        for (JSONObject p : Views.page(rows, r.intParam("page", 1), r.intParam("pagesize", 20))) {
            JSONObject topic = s.find("posts", str(p, "topic_id"));
            out.add(obj("id", p.getString("id"), "type", "view".equals(p.getString("kind")) ? "4" : "3", "addtime", Views.time(p.getLongValue("time")),
                    "image", image(p), "userInfo", Views.user(s, p.getString("uid"), r.me()),
                    "recommendInfo", obj("title", topic == null ? text(p) : topic.getString("title"), "content", Views.brief(str(p, "content")))));
        }
        return out;
    }

    /**
     * 通知: content posted after I followed its author, game or topic, newest first: a followed user's posts, topics
     * and views one by one (type 1/2/3); a game's new posts (4) or topics (5), a topic's new views (6) in one row whose
     * pid ("4-gameId") noticeListDetail opens. pushNum counts what came since I last looked, messageNum my unread
     * messages.
     */
    private static Object noticeList(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.requireMe();
        Map<String, List<JSONObject>> groups = new LinkedHashMap<>();
        Set<String> seen = new HashSet<>();
        List<JSONObject> rows = new ArrayList<>();
        long last = me.getLongValue("notice_read");
        int fresh = 0;
        for (JSONObject f : s.select("follows", "uid", me.id())) {
            for (JSONObject p : s.table("posts")) {
                String kind = p.getString("kind"), type = f.getString("type"), id = f.getString("target_id");
                if (!NOTICE.containsKey(kind) || p.getLongValue("time") <= f.getLongValue("time") || me.id().equals(p.getString("uid"))) continue;
                String group = "user".equals(type) && id.equals(p.getString("uid")) ? ""
                        : "game".equals(type) && id.equals(str(p, "pid")) && !"view".equals(kind) ? ("topic".equals(kind) ? "5-" : "4-") + id
                        : "topic".equals(type) && id.equals(str(p, "topic_id")) ? "6-" + id : null;
                if (group == null || !seen.add(p.getString("id"))) continue;
                if (p.getLongValue("time") > last) fresh++;
                if (!group.isEmpty()) {
                    if (!groups.containsKey(group)) groups.put(group, new ArrayList<JSONObject>());
                    groups.get(group).add(p);
                    continue;
                }
                JSONObject author = Views.user(s, p.getString("uid"), me);
                rows.add(obj("type", NOTICE.get(kind), "pid", p.getString("id"), "username", author.get("username"),
                        "title", "发布了" + ActionApi.NAMES.get(kind), "content", text(p), "time", p.getLongValue("time"),
                        "user_info", obj("head_photo", author.get("head_photo"))));
            }
        }
        for (Map.Entry<String, List<JSONObject>> g : groups.entrySet()) {
            List<JSONObject> posts = Views.newest(g.getValue());
            String type = g.getKey().substring(0, 1), id = g.getKey().substring(2);
            JSONObject owner = "6".equals(type) ? s.find("posts", id) : s.find("games", id);
            String name = "6".equals(type) ? owner.getString("title") : owner.getString("name");
            String head = "6".equals(type) ? Views.user(s, owner.getString("uid"), me).getString("head_photo") : str(owner, "head_image");
            rows.add(obj("type", type, "pid", g.getKey(), "username", name,
                    "title", "有" + posts.size() + ("4".equals(type) ? "条新资讯" : "5".equals(type) ? "个新话题" : "条新观点"),
                    "content", text(posts.get(0)), "time", posts.get(0).getLongValue("time"), "user_info", obj("head_photo", head)));
        }
        rows = Views.newest(rows);
        for (JSONObject row : rows) row.put("addtime", Views.time((Long) row.remove("time")));
        if (r.intParam("page", 1) <= 1) me.put("notice_read", System.currentTimeMillis());
        return obj("pushNum", "" + fresh, "messageNum", "" + unread(s, me, null).size(),
                "list", Views.page(rows, r.intParam("page", 1), r.intParam("pagesize", 20)));
    }

    /** The posts of one grouped 通知 row (id "4-gameId", "5-gameId", "6-topicId"), newest first. */
    private static Object noticeDetail(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = r.requireMe();
        String[] key = r.need("id", "参数错误").split("-", 2);
        if (key.length < 2 || !"456".contains(key[0])) throw Api.Reply.bad("参数错误");
        JSONObject follow = null;
        for (JSONObject f : s.select("follows", "uid", me.id(), "type", "6".equals(key[0]) ? "topic" : "game", "target_id", key[1])) follow = f;
        if (follow == null) throw Api.Reply.gone("你已取消关注");
        JSONArray out = new JSONArray();
        for (JSONObject p : Views.newest(s.select("posts", "6".equals(key[0]) ? "topic_id" : "pid", key[1]))) {
            String kind = p.getString("kind");
            boolean fits = "6".equals(key[0]) ? "view".equals(kind) : "5".equals(key[0]) ? "topic".equals(kind) : "post".equals(kind) || "long".equals(kind);
            if (!fits || p.getLongValue("time") <= follow.getLongValue("time") || me.id().equals(p.getString("uid"))) continue;
            out.add(obj("type", NOTICE.get(kind), "pid", p.getString("id"), "title", Views.user(s, p.getString("uid"), me).getString("username") + " 发布了" + ActionApi.NAMES.get(kind),
                    "content", text(p), "addtime", Views.time(p.getLongValue("time"))));
        }
        return out;
    }
}
