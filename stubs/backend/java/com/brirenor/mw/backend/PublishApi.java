package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URI;
import java.net.URISyntaxException;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/**
 * Publishing: topics, long posts, views, reviews (with tag proposals), replies to posts, moods with pictures, links
 * and 深水区 complaints, all stored in posts (replies in replies); the composers' helpers (picture upload, game and
 * topic pickers, tag lists, a link's title).
 */
final class PublishApi {
    private PublishApi() {
    }

    private static final Pattern IMG = Pattern.compile("<img[^>]*?src=\"([^\"]+)\"", Pattern.CASE_INSENSITIVE);
    private static final Pattern TITLE = Pattern.compile("<title[^>]*>(.*?)</title>", Pattern.CASE_INSENSITIVE | Pattern.DOTALL);

    static void register(Backend b) {
        b.on("recommend/postRecommendAdd", PublishApi::postRecommend);
        b.on("recommend/recommendEditDetail", PublishApi::recommendEditDetail);
        b.on("search/rec_search", PublishApi::topicSuggest);
        b.on("search/search_rec", PublishApi::topicSearch);
        b.on("Recommend/withinTagsData", PublishApi::withinTags);
        b.on("recommend/relationTj", PublishApi::relationTj);
        b.on("comments/postCommentAdd", PublishApi::postComment);
        b.on("comments/commentEditDetail", PublishApi::commentEditDetail);
        b.on("GameComment/getCommentInfo", PublishApi::commentInfo);
        b.on("GameComment/postTags", PublishApi::postTags);
        b.on("gameComment/postAddComment", PublishApi::postReview);
        b.on("WebApp/updateImg", PublishApi::updateImg);
        b.on("CircleDynamics/postDynamics", PublishApi::postMood);
        b.on("Link/getCurlInfo", PublishApi::curlInfo);
        b.on("Link/releaseContent", PublishApi::releaseLink);
        b.on("badComment/bcTags", r -> obj("cTags", Views.tags(r.store, ids(r.store.select("tags", "kind", "bc")))));
        b.on("badComment/postCommentAdd", PublishApi::postComplaint);
    }

    /** Me, when I may post (see Member/getJurisdiction). */
    private static Store.Member author(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        if ("1".equals(me.getString("no_post"))) throw Api.Reply.bad(me.containsKey("no_post_reason") ? me.getString("no_post_reason") : "你已被禁言，暂时不能发布内容");
        return me;
    }

    /** The game id of the parameter: "" when empty, 10001 when unknown. */
    private static String game(Req r, String name) throws Api.Reply {
        String id = r.param(name).trim();
        if (!id.isEmpty() && r.store.find("games", id) == null) throw Api.Reply.gone("该产品不存在");
        return id;
    }

    /** My content of one of the kinds with the id, for editing. */
    private static JSONObject mine(Req r, Store.Member me, String id, String... kinds) throws Api.Reply {
        JSONObject p = Replies.content(r.store, id, kinds);
        if (!me.id().equals(p.getString("uid"))) throw Api.Reply.bad("只能编辑自己发布的内容");
        return p;
    }

    private static JSONArray ids(List<JSONObject> rows) {
        JSONArray out = new JSONArray();
        for (JSONObject row : rows) out.add(row.getString("id"));
        return out;
    }

    /** The known tag ids of a comma-separated list. */
    private static JSONArray tagIds(Store s, String csv) {
        JSONArray out = new JSONArray();
        for (String id : csv.split(",")) {
            if (s.find("tags", id.trim()) != null && !out.contains(id.trim())) out.add(id.trim());
        }
        return out;
    }

    /** The pictures of rich-editor HTML. */
    private static JSONArray images(String html) {
        JSONArray out = new JSONArray();
        for (Matcher m = IMG.matcher(html); m.find(); ) out.add(m.group(1));
        return out;
    }

    /** An int parameter within 0..10. */
    private static int score(Req r, String name) throws Api.Reply {
        int v = r.intParam(name, -1);
        if (v < 0 || v > 10) throw Api.Reply.bad("分值错误");
        return v;
    }

    /** The reply the composers read as AnalysisInfo (only id is used). */
    private static JSONObject analysis(Store s, JSONObject p, Store.Member me) {
        return obj("id", p.getString("id"), "title", str(p, "title"), "addtime", Views.time(p.getLongValue("time")),
                "post_l_tag", str(p, "l_tag"), "post_k_tag", str(p, "k_tag"), "user_info", Views.user(s, me.id(), me));
    }

    /**
     * A new topic (sent with analysis, tag names analysis_nkey / analysis_wkey) or long post (sent with btype), or
     * my edit of one (edit_id). Topics need a title, long posts a content; titles have 25 characters at most.
     */
    private static Object postRecommend(Req r) throws Api.Reply {
        Store.Member me = author(r);
        boolean topic = !r.param("analysis").isEmpty();
        String title = r.param("title").trim(), content = r.param("content").trim();
        if (topic && title.isEmpty()) throw Api.Reply.bad("标题不能为空");
        if (!topic && content.isEmpty()) throw Api.Reply.bad("请输入内容");
        if (title.length() > 25) throw Api.Reply.bad("标题太长");
        String pid = game(r, "product_id");
        String editId = r.param("edit_id").trim();
        JSONObject p = editId.isEmpty() ? obj("kind", topic ? "topic" : "long", "uid", me.id())
                : topic ? mine(r, me, editId, "topic") : mine(r, me, editId, "post", "long");
        p.put("pid", pid);
        p.put("title", title);
        p.put("content", content);
        p.put("images", images(content));
        p.put("tags", tagIds(r.store, r.param("link_tags")));
        p.put("is_sync", r.param("is_sync", "1"));
        if (topic) {
            p.put("l_tag", r.param("analysis_nkey").trim());
            p.put("k_tag", r.param("analysis_wkey").trim());
        } else {
            p.put("device", r.param("device"));
        }
        if (editId.isEmpty()) r.store.insert("posts", p);
        return obj("id", p.getString("id"));
    }

    /** My post, long post or topic for editing: {recommend_id: {title, content, is_sync, product_id, l_tag, k_tag}}. */
    private static Object recommendEditDetail(Req r) throws Api.Reply {
        JSONObject p = mine(r, r.requireMe(), r.param("postid"), "post", "long", "topic");
        return obj("recommend_id", obj("id", p.getString("id"), "title", str(p, "title"), "content", str(p, "content"),
                "is_sync", (int) Views.num(p.containsKey("is_sync") ? p.getString("is_sync") : "1"),
                "product_id", str(p, "pid"), "l_tag", str(p, "l_tag"), "k_tag", str(p, "k_tag")));
    }

    /** Topics whose title contains the text (any case). */
    private static List<JSONObject> topics(Store s, String text) {
        String q = text.trim().toLowerCase(Locale.ROOT);
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject p : Views.newest(s.select("posts", "kind", "topic"))) {
            if (str(p, "title").toLowerCase(Locale.ROOT).contains(q)) out.add(p);
        }
        return out;
    }

    private static int viewCount(Store s, JSONObject topic) {
        return s.count("posts", "kind", "view", "topic_id", topic.getString("id"));
    }

    /** Existing topics like the title being typed (most views first, 10 at most): {keys, list: [{id, title, com_str}]}. */
    private static Object topicSuggest(Req r) {
        Store s = r.store;
        String q = r.param("condition").trim();
        List<JSONObject> hits = q.isEmpty() ? new ArrayList<JSONObject>() : topics(s, q);
        hits.sort((a, b) -> viewCount(s, b) - viewCount(s, a));
        JSONArray list = new JSONArray();
        for (JSONObject p : Views.page(hits, 1, 10)) {
            list.add(obj("id", p.getString("id"), "title", p.getString("title"), "com_str", viewCount(s, p) + "个观点"));
        }
        JSONArray keys = new JSONArray();
        if (!q.isEmpty()) keys.add(q);
        return obj("keys", keys, "list", list);
    }

    /** Topics to insert or attach, newest first (all for an empty condition): [{id, title, add_time, com_num}]. */
    private static Object topicSearch(Req r) {
        JSONArray out = new JSONArray();
        for (JSONObject p : Views.page(topics(r.store, r.param("condition")), 1, 20)) {
            out.add(obj("id", p.getString("id"), "title", p.getString("title"), "add_time", Views.time(p.getLongValue("time")),
                    "com_num", "" + viewCount(r.store, p)));
        }
        return out;
    }

    /** The 内 (is_type 1) or 外 (2) review labels a game has: those its reviews carry or it lists itself. */
    private static List<JSONObject> gameLabels(Store s, String gameId, String side) {
        JSONArray used = new JSONArray();
        JSONObject game = s.find("games", gameId);
        if (game != null && game.getJSONArray("tags") != null) used.addAll(game.getJSONArray("tags"));
        for (JSONObject rv : s.select("posts", "kind", "review", "pid", gameId)) {
            if (rv.getJSONArray("tags") != null) used.addAll(rv.getJSONArray("tags"));
        }
        List<JSONObject> out = new ArrayList<>();
        for (JSONObject t : s.select("tags", "kind", "nw", "is_type", side)) if (used.contains(t.getString("id"))) out.add(t);
        return out;
    }

    /** All 内 or 外 labels, the game's own first. */
    private static JSONArray labels(Store s, String gameId, String side, boolean others) {
        List<JSONObject> own = gameLabels(s, gameId, side), out = new ArrayList<>();
        if (!others) out.addAll(own);
        for (JSONObject t : s.select("tags", "kind", "nw", "is_type", side)) if (!own.contains(t)) out.add(t);
        return Views.tags(s, ids(out));
    }

    /** The 内/外 label choices of a topic (about product_id): {lTagsData, kTagsData}. */
    private static Object withinTags(Req r) throws Api.Reply {
        String pid = game(r, "product_id");
        return obj("lTagsData", labels(r.store, pid, "1", false), "kTagsData", labels(r.store, pid, "2", false));
    }

    /** Games to link a post to: the most followed first, 10 at most. */
    private static Object relationTj(Req r) {
        Store s = r.store;
        List<JSONObject> games = new ArrayList<>(s.table("games"));
        games.sort((a, b) -> Views.followers(s, "game", b.getString("id")) - Views.followers(s, "game", a.getString("id")));
        JSONArray out = new JSONArray();
        for (JSONObject g : Views.page(games, 1, 10)) {
            out.add(obj("id", g.getString("id"), "name", g.getString("name"), "head_image", str(g, "head_image"),
                    "c_liver_string", Views.names(Views.tags(s, g.get("tags")))));
        }
        return out;
    }

    /**
     * topic_type 3: a view on the topic postid with 内/外 weights m_value + k_value = 10 (or my edit of one,
     * edit_id), answered as AnalysisInfo; else a reply to the post postid.
     */
    private static Object postComment(Req r) throws Api.Reply {
        Store s = r.store;
        if (!"3".equals(r.param("topic_type"))) {
            author(r);
            return Replies.add(r, Replies.content(s, r.param("postid"), "post", "long"), null, r.param("content"));
        }
        Store.Member me = author(r);
        String content = r.param("content").trim();
        if (content.isEmpty()) throw Api.Reply.bad("请输入内容");
        int m = score(r, "m_value"), k = score(r, "k_value");
        if (m + k != 10) throw Api.Reply.bad("分值错误");
        String editId = r.param("edit_id").trim();
        JSONObject v = editId.isEmpty() ? null : mine(r, me, editId, "view");
        JSONObject topic = Replies.content(s, v == null ? r.param("postid") : v.getString("topic_id"), "topic");
        if (v == null) v = obj("kind", "view", "uid", me.id(), "topic_id", topic.getString("id"));
        v.put("pid", str(topic, "pid"));
        v.put("content", content);
        v.put("images", images(content));
        v.put("tags", tagIds(s, r.param("link_tags")));
        v.put("is_sync", r.param("is_sync", "1"));
        v.put("m_value", "" + m);
        v.put("k_value", "" + k);
        v.put("l_tag", (str(topic, "l_tag").isEmpty() ? "内" : str(topic, "l_tag")) + " " + m + "分");
        v.put("k_tag", (str(topic, "k_tag").isEmpty() ? "外" : str(topic, "k_tag")) + " " + k + "分");
        if (editId.isEmpty()) {
            s.insert("posts", v);
            if (!me.id().equals(topic.getString("uid"))) {
                s.insert("messages", obj("to", topic.getString("uid"), "from", me.id(), "kind", "reply", "target_kind", "topic",
                        "target_id", topic.getString("id"), "content", Views.item(s, v, me).getString("content"), "read", "0"));
            }
        }
        return analysis(s, v, me);
    }

    /** My view for editing (XiugaiGDbean): its topic, text, weights and the topic's 内/外 label names. */
    private static Object commentEditDetail(Req r) throws Api.Reply {
        JSONObject v = mine(r, r.requireMe(), r.param("postid"), "view");
        JSONObject topic = r.store.find("posts", str(v, "topic_id"));
        return obj("id", v.getString("id"), "rec_title", str(topic, "title"), "topi_cid", str(v, "topic_id"),
                "is_sync", v.containsKey("is_sync") ? v.getString("is_sync") : "1", "m_value", str(v, "m_value"),
                "k_value", str(v, "k_value"), "topic_type", "3", "content", str(v, "content"),
                "game_nei_tags", str(topic, "l_tag"), "game_wai_tags", str(topic, "k_tag"));
    }

    private static JSONObject myReview(Store s, Store.Member me, String gameId) {
        List<JSONObject> rows = me == null ? new ArrayList<JSONObject>() : s.select("posts", "kind", "review", "pid", gameId, "uid", me.id());
        return rows.isEmpty() ? null : rows.get(0);
    }

    /**
     * Before reviewing game gid: its 内/外 labels (game_n_tags / game_w_tags), the others one may propose (add_*),
     * and my review of it if any (texts, values, chosen labels).
     */
    private static Object commentInfo(Req r) throws Api.Reply {
        Store s = r.store;
        String gid = r.need("gid", "参数错误");
        if (s.find("games", gid) == null) throw Api.Reply.gone("该产品不存在");
        Store.Member me = r.me();
        JSONObject rv = myReview(s, me, gid);
        JSONArray clicked = rv == null || rv.getJSONArray("tags") == null ? new JSONArray() : rv.getJSONArray("tags");
        return obj("game_n_tags", Views.tags(s, ids(gameLabels(s, gid, "1"))), "game_w_tags", Views.tags(s, ids(gameLabels(s, gid, "2"))),
                "add_n_tags", labels(s, gid, "1", true), "add_w_tags", labels(s, gid, "2", true), "user_click_tags", clicked,
                "user_ave_n", str(rv, "n_val"), "user_ave_w", str(rv, "w_val"), "n_con", str(rv, "n_con"), "w_con", str(rv, "w_con"),
                "is_follow", Views.flag(Views.follows(s, me, "game", gid)), "is_sync", rv == null ? "1" : str(rv, "is_sync"),
                "support_nw", "");
    }

    /** Proposes 内 (is_type 1) or 外 (2) labels for a game: chosen ids and/or a new name, kept for review. */
    private static Object postTags(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        String pid = game(r, "product_id");
        String side = r.param("is_type");
        if (pid.isEmpty() || !"1".equals(side) && !"2".equals(side)) throw Api.Reply.bad("参数错误");
        JSONArray ids = new JSONArray();
        for (Object id : tagIds(r.store, r.param("addTagIds"))) {
            if (side.equals(r.store.find("tags", (String) id).getString("is_type"))) ids.add(id);
        }
        String name = r.param("addTagName").trim();
        if (ids.isEmpty() && name.isEmpty()) throw Api.Reply.bad("请选择标签");
        if (name.length() > (name.matches("[\\x00-\\x7f]*") ? 12 : 6)) throw Api.Reply.bad("标签太长");
        r.store.insert("tag_proposals", obj("uid", me.id(), "pid", pid, "is_type", side, "tag_ids", ids, "name", name, "status", "0"));
        return obj("count", "" + (ids.size() + (name.isEmpty() ? 0 : 1)));
    }

    /**
     * My review of a game (a second one replaces the first): 内 value m_value (外 = 10 - it), texts n_con / w_con
     * (one at least), chosen labels selectTags; is_follow 1 also follows the game.
     */
    private static Object postReview(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = author(r);
        String pid = game(r, "product_id");
        if (pid.isEmpty()) throw Api.Reply.bad("请先选择产品");
        int m = score(r, "m_value");
        String n = r.param("n_con").trim(), w = r.param("w_con").trim();
        if (n.isEmpty() && w.isEmpty()) throw Api.Reply.bad("请输入评价内容");
        JSONObject rv = myReview(s, me, pid);
        if (rv == null) rv = s.insert("posts", obj("kind", "review", "uid", me.id(), "pid", pid, "title", "", "content", "", "images", new JSONArray()));
        JSONArray tags = new JSONArray();
        for (Object id : tagIds(s, r.param("selectTags"))) if ("nw".equals(s.find("tags", (String) id).getString("kind"))) tags.add(id);
        rv.put("n_val", "" + m);
        rv.put("w_val", "" + (10 - m));
        rv.put("n_con", n);
        rv.put("w_con", w);
        rv.put("tags", tags);
        rv.put("is_sync", r.param("is_sync", "1"));
        if ("1".equals(r.param("is_follow"))) MemberApi.follow(s, me, "game", pid, true);
        return analysis(s, rv, me);
    }

    /** One uploaded picture (img0): {src}. */
    private static Object updateImg(Req r) throws Api.Reply {
        r.requireMe();
        if (r.files.isEmpty()) throw Api.Reply.bad("请选择图片");
        return obj("src", r.files.get(0));
    }

    /** A mood: text (250 characters at most), the uploaded pictures, a game pid, a topic rec_id, a tag link_tags. */
    private static Object postMood(Req r) throws Api.Reply {
        Store.Member me = author(r);
        String content = r.param("content").trim();
        if (content.isEmpty()) throw Api.Reply.bad("请输入发布内容");
        if (content.length() > 250) throw Api.Reply.bad("发布内容不能超过250字");
        String pid = game(r, "pid");
        String topic = r.param("rec_id").trim();
        if (!topic.isEmpty()) Replies.content(r.store, topic, "topic");
        JSONObject p = r.store.insert("posts", obj("kind", "mood", "uid", me.id(), "pid", pid, "topic_id", topic, "title", "",
                "content", content, "images", new JSONArray(new ArrayList<Object>(r.files)), "tags", tagIds(r.store, r.param("link_tags"))));
        return obj("id", p.getString("id"));
    }

    /**
     * Reads the page at url: {title, url}, url being the page's first picture (the app sends it back as the link's
     * image). The result is kept in link_infos for releaseContent.
     */
    private static Object curlInfo(Req r) throws Api.Reply {
        String url = r.need("url", "请输入链接");
        String html;
        try {
            HttpURLConnection c = (HttpURLConnection) new URL(url).openConnection();
            c.setConnectTimeout(3000);
            c.setReadTimeout(3000);
            if (c.getResponseCode() != 200) throw new IOException("status " + c.getResponseCode());
            try (InputStream in = c.getInputStream()) {
                html = new String(Store.readAll(in), StandardCharsets.UTF_8);
            }
        } catch (IOException | IllegalArgumentException e) {
            throw Api.Reply.bad("无法访问该链接");
        }
        Matcher t = TITLE.matcher(html);
        JSONArray imgs = images(html);
        String title = t.find() ? t.group(1).replaceAll("\\s+", " ").trim() : url;
        String image = imgs.isEmpty() ? "" : imgs.getString(0);
        r.store.insert("link_infos", obj("url", url, "title", title, "image", image));
        return obj("title", title, "url", image);
    }

    /** A link share: the url (titled as getCurlInfo read it), a comment (150 characters at most), image, game topi_cid. */
    private static Object releaseLink(Req r) throws Api.Reply {
        Store.Member me = author(r);
        String url = r.need("url", "请输入链接"), content = r.param("content").trim();
        if (content.length() > 150) throw Api.Reply.bad("最多输入150字");
        String host;
        try {
            host = new URI(url).getHost();
        } catch (URISyntaxException e) {
            host = null;
        }
        if (host == null) throw Api.Reply.bad("链接格式错误");
        String pid = game(r, "topi_cid");
        List<JSONObject> infos = r.store.select("link_infos", "url", url);
        String title = r.param("title", infos.isEmpty() ? host : infos.get(infos.size() - 1).getString("title"));
        JSONArray images = new JSONArray();
        if (!r.param("image").trim().isEmpty()) images.add(r.param("image").trim());
        JSONObject p = r.store.insert("posts", obj("kind", "link", "uid", me.id(), "pid", pid, "title", title, "content", content,
                "url", url, "host", host, "images", images, "tags", tagIds(r.store, r.param("link_tags"))));
        return obj("id", p.getString("id"));
    }

    /**
     * A 深水区 complaint: its tag (a 深水区 tag name, new names become 深水区 tags; 6 characters or 12 letters at most),
     * content (HTML), game proId, tag link_tags.
     */
    private static Object postComplaint(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = author(r);
        String tag = r.param("tag").trim(), content = r.param("content").trim();
        if (tag.isEmpty()) throw Api.Reply.bad("请输入标签");
        if (content.isEmpty()) throw Api.Reply.bad("请输入内容");
        if (tag.length() > (tag.matches("[\\x00-\\x7f]*") ? 12 : 6)) throw Api.Reply.bad("标签太长");
        String pid = game(r, "proId");
        List<JSONObject> named = s.select("tags", "kind", "bc", "name", tag);
        JSONObject t = named.isEmpty() ? s.insert("tags", obj("name", tag, "kind", "bc")) : named.get(0);
        JSONArray tags = new JSONArray();
        tags.add(t.getString("id"));
        for (Object id : tagIds(s, r.param("link_tags"))) if (!tags.contains(id)) tags.add(id);
        JSONObject p = s.insert("posts", obj("kind", "complaint", "uid", me.id(), "pid", pid, "title", "", "content", content,
                "images", images(content), "tags", tags));
        return obj("id", p.getString("id"));
    }
}
