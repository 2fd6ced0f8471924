package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static com.brirenor.mw.backend.Views.flag;
import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/**
 * Mine and profiles: a member's content tabs, follows, fans and collections; profile editing,
 * cover, medals and pendants (earned by what the member did); the club applications; feedback.
 */
final class MineApi {
    private MineApi() {
    }

    static void register(Backend b) {
        b.on("member/memberDynamicNew", r -> tab(r, Views.CIRCLE_TYPES.keySet()));
        b.on("Member/gameCommentList", r -> tab(r, Arrays.asList("review")));
        b.on("Member/recommendList", r -> tab(r, Arrays.asList("post", "long", "view")));
        b.on("Member/comprehensiveList", r -> tab(r, Arrays.asList("topic")));
        b.on("memberCenter/linkList", r -> tab(r, Arrays.asList("link")));
        b.on("user/uploadBackground", MineApi::uploadBackground);
        b.on("Member/toFollowUser", r -> users(r, true));
        b.on("Member/followUser", r -> users(r, false));
        b.on("Member/myContentList", MineApi::games);
        b.on("User/getFollowList", MineApi::collections);
        b.on("UserCenter/userCenterList", MineApi::profile);
        b.on("UserCenter/userCenterDo", MineApi::saveProfile);
        b.on("member/hangerAndMedal", MineApi::badges);
        b.on("member/checkMedal", r -> wear(r, "medal", r.param("mid")));
        b.on("member/checkHanger", r -> wear(r, "hanger", r.param("hid")));
        b.on("navigation/clubApply", MineApi::clubApply);
        b.on("memberCenter/memberApply", MineApi::memberApply);
        b.on("Feedback/setFeedback", MineApi::feedback);
        String[][] badges = {
                {"medal", "1", "幕外元老", "club", "加入幕外俱乐部"}, {"medal", "2", "评价新星", "review", "发表1篇评价"},
                {"medal", "3", "签到达人", "sign7", "累计签到7天"}, {"medal", "4", "人气之星", "fans3", "拥有3个粉丝"},
                {"hanger", "1", "初出茅庐", "lv2", "等级达到LV2"}, {"hanger", "2", "话题先锋", "topic", "发起1个话题"},
                {"hanger", "3", "资深玩家", "lv5", "等级达到LV5"}};
        for (String[] d : badges) {
            b.store.insert(d[0] + "_defs", obj("id", d[1], "name", d[2], "rule", d[3], "node", d[4],
                    "image", b.store.base + "files/" + d[0] + d[1] + ".png", "gray", b.store.base + "files/" + d[0] + d[1] + "_gray.png"));
        }
    }

    /** The member of uid, me when uid is empty. */
    static Store.Member who(Req r) throws Api.Reply {
        String uid = r.param("uid").trim();
        Store.Member m = uid.isEmpty() ? r.requireMe() : r.store.member(uid);
        if (m == null) throw Api.Reply.gone("该用户不存在");
        return m;
    }

    /** A member's content of the kinds, newest first, in the shape of the profile tab asking. */
    private static Object tab(Req r, java.util.Collection<String> kinds) throws Api.Reply {
        Store s = r.store;
        Store.Member m = who(r), me = r.me();
        List<JSONObject> mine = new ArrayList<>();
        for (JSONObject p : s.select("posts", "uid", m.id())) if (kinds.contains(p.getString("kind"))) mine.add(p);
        JSONArray out = new JSONArray();
        for (JSONObject p : Views.page(Views.newest(mine), r.intParam("page", 1), r.intParam("pagesize", 20))) {
            JSONObject o = Views.item(s, p, me), u = o.getJSONObject("user_info");
            String kind = p.getString("kind");
            if (r.path.equals("member/memberdynamicnew")) {
                o.put("type", Views.CIRCLE_TYPES.get(kind));
                out.add(HomeApi.circle(s, o));
            } else if ("review".equals(kind)) {
                JSONObject avg = MemberApi.averages(s, m.id());
                u.put("user_val", avg);
                JSONObject product = o.getJSONObject("product_info");
                out.add(obj("id", o.get("id"), "product_name", product == null ? "" : product.get("name"), "content", o.get("content"),
                        "m_value", o.get("m_value"), "k_value", o.get("k_value"), "addtimestring", o.get("add_time"),
                        "comments_num", o.get("comment_num"), "thumbs_num", o.get("zan_count"), "thumbs_islike", o.get("is_zan"), "userInfo", u));
            } else if ("topic".equals(kind)) {
                out.add(obj("id", o.get("id"), "title", o.get("title"), "addtime", o.get("add_time"), "post_l_tag", o.get("l_tag"),
                        "post_k_tag", o.get("k_tag"), "user_info", u));
            } else if ("link".equals(kind)) {
                out.add(o);
            } else {
                JSONObject topic = s.find("posts", str(p, "topic_id"));
                JSONObject product = o.getJSONObject("product_info");
                out.add(obj("id", o.get("id"), "itemType", "view".equals(kind) ? 1 : 0, "title", topic == null ? o.get("title") : topic.get("title"),
                        "content", o.get("content"), "image", o.get("imgList"), "device_info", o.get("add_time"),
                        "communityName", product == null ? "" : product.get("name"), "l_tag", o.get("l_tag"), "k_tag", o.get("k_tag"),
                        "is_zan", o.get("is_zan"), "zan_count", o.get("zan_count"), "comment_num", o.get("comment_num"), "userData", u));
            }
        }
        return out;
    }

    /** My profile cover: the uploaded picture img0. */
    private static Object uploadBackground(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        if (r.files.isEmpty()) throw Api.Reply.bad("请选择图片");
        me.put("background", r.files.get(0));
        return obj("background", me.getString("background"));
    }

    /** The users uid follows (following) or that follow uid, newest follow first, as user_info rows. */
    private static Object users(Req r, boolean following) throws Api.Reply {
        Store s = r.store;
        Store.Member m = who(r);
        List<JSONObject> rows = following ? s.select("follows", "uid", m.id(), "type", "user") : s.select("follows", "type", "user", "target_id", m.id());
        JSONArray out = new JSONArray();
        for (JSONObject f : Views.page(Views.newest(rows), r.intParam("page", 1), r.intParam("pagesize", 20))) {
            out.add(Views.user(s, f.getString(following ? "target_id" : "uid"), r.me()));
        }
        return out;
    }

    /** The games uid follows (GuanzhuChanpin). */
    private static Object games(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member m = who(r);
        JSONArray out = new JSONArray();
        for (JSONObject f : Views.page(Views.newest(s.select("follows", "uid", m.id(), "type", "game")), r.intParam("page", 1), r.intParam("pagesize", 20))) {
            JSONObject g = Views.product(s, f.getString("target_id"));
            if (g == null) continue;
            out.add(obj("id", g.get("id"), "name", g.get("name"), "head_image", g.get("head_image"), "game_ave_n", g.get("n_val"),
                    "game_ave_w", g.get("w_val"), "game_word_wai", g.get("w_val"), "connect_num", g.get("follow_num"),
                    "game_keywords", Views.names(g.getJSONArray("pro_tags")), "is_follow", flag(Views.follows(s, r.me(), "game", g.getString("id")))));
        }
        return out;
    }

    /**
     * dType 1: the posts, long posts and views uid collected (CollectionBean; btype 3 = a view, opened by pl_id);
     * dType 2: the topics uid follows or collected (CollectFxBean). Newest first.
     */
    private static Object collections(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member m = who(r), me = r.me();
        boolean topics = "2".equals(r.param("dType"));
        List<JSONObject> rows = new ArrayList<>();
        List<String> ids = new ArrayList<>();
        List<JSONObject> marks = new ArrayList<>(s.select("collections", "uid", m.id()));
        if (topics) marks.addAll(s.select("follows", "uid", m.id(), "type", "topic"));
        for (JSONObject c : Views.newest(marks)) {
            JSONObject p = s.find("posts", c.getString("target_id"));
            String kind = p == null ? "" : p.getString("kind");
            boolean fits = topics ? "topic".equals(kind) : Arrays.asList("post", "long", "view").contains(kind);
            if (fits && kind.equals(c.containsKey("kind") ? c.getString("kind") : "topic") && !ids.contains(p.getString("id"))) {
                ids.add(p.getString("id"));
                rows.add(p);
            }
        }
        JSONArray out = new JSONArray();
        for (JSONObject p : Views.page(rows, r.intParam("page", 1), r.intParam("pagesize", 20))) {
            JSONObject o = Views.item(s, p, me);
            if (topics) {
                out.add(obj("id", o.get("id"), "title", o.get("title"), "addtime", o.get("add_time"), "post_l_tag", o.get("l_tag"),
                        "post_k_tag", o.get("k_tag"), "userInfo", o.get("user_info")));
                continue;
            }
            boolean view = "view".equals(p.getString("kind"));
            JSONObject topic = s.find("posts", str(p, "topic_id"));
            JSONObject product = o.getJSONObject("product_info");
            out.add(obj("id", o.get("id"), "pl_id", o.get("id"), "btype", view ? "3" : "1", "title", topic == null ? o.get("title") : topic.get("title"),
                    "content", o.get("content"), "communityName", product == null ? "" : product.get("name"), "device_info", o.get("add_time"),
                    "image", o.get("imgList"), "comment_num", o.get("comment_num"), "zan_count", o.get("zan_count"), "is_zan", o.get("is_zan"),
                    "userData", o.get("user_info")));
        }
        return out;
    }

    private static Object profile(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        return obj("username", me.name(), "head_photo", me.head(), "sex", me.containsKey("sex") ? me.getString("sex") : "1",
                "birthday", str(me, "birthday"), "title", str(me, "profile"));
    }

    /** Saves name (1-30 characters, not another member's), signature (up to 70), sex 1|2, birthday and avatar img0. */
    private static Object saveProfile(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        String name = r.need("username", "请填写昵称"), title = r.param("title").trim(), birthday = r.param("birthday").trim();
        if (name.length() > 30) throw Api.Reply.bad("昵称不能超过30个字");
        if (title.length() > 70) throw Api.Reply.bad("签名不能超过70个字");
        if (!birthday.isEmpty() && !birthday.matches("\\d{4}-\\d{2}-\\d{2}")) throw Api.Reply.bad("生日格式不正确");
        for (JSONObject m : r.store.select("members", "username", name)) {
            if (m != me) throw Api.Reply.bad("该昵称已被使用");
        }
        me.put("username", name);
        me.put("profile", title);
        me.put("birthday", birthday);
        if ("1".equals(r.param("sex")) || "2".equals(r.param("sex"))) me.put("sex", r.param("sex"));
        if (!r.files.isEmpty()) me.put("headurl", r.files.get(0));
        return profile(r);
    }

    /** Whether the member has earned the badge of the rule. */
    private static boolean earned(Store s, Store.Member m, String rule) {
        int level = (int) Views.num(Views.level(m).getString("level"));
        switch (rule) {
            case "club":
                return !"0".equals(m.containsKey("club_type") ? m.getString("club_type") : "0");
            case "review":
            case "topic":
                return s.count("posts", "uid", m.id(), "kind", rule) > 0;
            case "sign7":
                return s.count("signs", "uid", m.id()) >= 7;
            case "fans3":
                return Views.followers(s, "user", m.id()) >= 3;
            default:
                return level >= Integer.parseInt(rule.substring(2));
        }
    }

    /** The medal / pendant definition the member wears (by its image), or null. */
    private static JSONObject worn(Store s, Store.Member m, String what) {
        JSONArray medals = m.getJSONArray("medals");
        String image = "medal".equals(what) ? (medals == null || medals.isEmpty() ? "" : medals.getString(0)) : str(m, "hanger");
        for (JSONObject d : s.table(what + "_defs")) if (d.getString("image").equals(image)) return d;
        return null;
    }

    /** GuajianBean: all medals and pendants, whether I have them and which I wear. */
    private static Object badges(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = ShopApi.sync(s, r.requireMe());
        JSONObject medal = worn(s, me, "medal"), hanger = worn(s, me, "hanger");
        JSONArray medals = new JSONArray(), hangers = new JSONArray();
        for (JSONObject d : s.table("medal_defs")) {
            medals.add(obj("id", d.get("id"), "name", d.get("name"), "node", d.get("node"), "isHaving", flag(earned(s, me, d.getString("rule"))),
                    "medal_img", d.get("image"), "medal_img_gray", d.get("gray")));
        }
        for (JSONObject d : s.table("hanger_defs")) {
            hangers.add(obj("id", d.get("id"), "name", d.get("name"), "node", d.get("node"), "isHaving", flag(earned(s, me, d.getString("rule"))),
                    "pendant_img", d.get("image"), "pendant_img_gray", d.get("gray")));
        }
        return obj("medal_list", medals, "hanger_list", hangers, "user_info", obj("username", me.name(), "head_photo", me.head(),
                "user_hanger", obj("id", str(hanger, "id"), "image", str(me, "hanger")),
                "user_medal_show", obj("id", str(medal, "id"), "medal_img", str(medal, "image"))));
    }

    /** Wears the medal / pendant of the id (one I have earned); an empty id takes it off. */
    private static Object wear(Req r, String what, String id) throws Api.Reply {
        Store.Member me = ShopApi.sync(r.store, r.requireMe());
        JSONObject d = id.trim().isEmpty() ? null : r.store.find(what + "_defs", id.trim());
        if (!id.trim().isEmpty() && d == null) throw Api.Reply.gone("medal".equals(what) ? "勋章不存在" : "挂件不存在");
        if (d != null && !earned(r.store, me, d.getString("rule"))) throw Api.Reply.bad("还没有获得：" + d.getString("node"));
        String image = d == null ? "" : d.getString("image");
        if ("medal".equals(what)) me.put("medals", image.isEmpty() ? new JSONArray() : new JSONArray(new ArrayList<Object>(Arrays.asList(image))));
        else me.put("hanger", image);
        return obj("image", image);
    }

    /**
     * Applies to join the club (kept for review): email and WeChat/QQ required; without an invite code (another
     * member's, see ShopApi.code) one needs LV2 and something published.
     */
    private static Object clubApply(Req r) throws Api.Reply {
        Store s = r.store;
        Store.Member me = ShopApi.sync(s, r.requireMe());
        String email = r.need("email", "请输入邮箱"), wx = r.need("wx", "请输入微信或QQ"), code = r.param("code").trim();
        if (!"0".equals(me.containsKey("club_type") ? me.getString("club_type") : "0")) throw Api.Reply.bad("你已是俱乐部会员");
        if (s.count("club_applies", "uid", me.id()) > 0) throw Api.Reply.bad("你已提交过申请，请耐心等待审核");
        if (code.isEmpty() && (Views.num(Views.level(me).getString("level")) < 2 || s.count("posts", "uid", me.id()) == 0)) {
            throw Api.Reply.bad("无邀请码的用户等级需要达到2级，且在平台中发布过内容");
        }
        if (!code.isEmpty()) {
            boolean valid = false;
            for (JSONObject m : s.table("members")) valid |= code.equalsIgnoreCase(ShopApi.code(m)) && m != me;
            if (!valid) throw Api.Reply.bad("邀请码无效");
        }
        s.insert("club_applies", obj("uid", me.id(), "username", r.param("username"), "sex", r.param("sex"), "email", email,
                "wx", wx, "code", code, "reason", r.param("reason"), "status", "0"));
        return obj("status", "0");
    }

    /** Applies for the club's core membership: club members only, once. */
    private static Object memberApply(Req r) throws Api.Reply {
        Store.Member me = r.requireMe();
        if ("0".equals(me.containsKey("club_type") ? me.getString("club_type") : "0")) throw Api.Reply.bad("请先加入俱乐部");
        if (r.store.count("member_applies", "uid", me.id()) > 0) throw Api.Reply.bad("申请已提交，请勿重复申请");
        r.store.insert("member_applies", obj("uid", me.id(), "status", "0"));
        return obj("status", "0");
    }

    /** Keeps the feedback (text and/or pictures) and thanks the member with a system notice (type 10 opens feedback). */
    private static Object feedback(Req r) throws Api.Reply {
        Store.Member me = r.me();
        String content = r.param("content").trim();
        if (content.isEmpty() && r.files.isEmpty()) throw Api.Reply.bad("请填写反馈内容");
        r.store.insert("feedbacks", obj("uid", me == null ? "" : me.id(), "content", content, "contact", r.param("contact").trim(),
                "images", new JSONArray(new ArrayList<Object>(r.files))));
        if (me != null) {
            r.store.insert("messages", obj("to", me.id(), "from", "", "kind", "notice", "type", "10", "title", "意见反馈",
                    "content", "感谢你的反馈，我们会尽快处理。点此可以继续反馈。", "target_kind", "", "target_id", "", "read", "0"));
        }
        return obj();
    }
}
