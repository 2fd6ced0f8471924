package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.util.ArrayList;
import java.util.List;

import static com.brirenor.mw.backend.Views.obj;
import static com.brirenor.mw.backend.Views.str;

/**
 * 发现 tab (HomeFragment): one page per game category (findGame 游戏, findDh 动漫, findFilm 影视, findFac 厂商) and
 * the "换一换" batches of its recommendation blocks.
 */
final class FindApi {
    private FindApi() {
    }

    private static final String[] ACTIONS = {"findGame", "findDh", "findFilm", "findFac"};
    private static final String[] CATS = {"game", "dh", "film", "fac"};
    /** Recommendation blocks: id suffix, title, subtitle. */
    private static final String[][] BLOCKS = {{"hot", "热门关注", "大家都在关注"}, {"nei", "内评高分", "玩家内评最高"}, {"wai", "外评高分", "玩家外评最高"}};
    private static final int BATCH = 6;

    static void register(Backend b) {
        for (int i = 0; i < ACTIONS.length; i++) {
            String action = ACTIONS[i], cat = CATS[i];
            b.on("findGame/" + action, r -> page(r, action, cat));
        }
        b.on("findGame/findBottomList", FindApi::bottomList);
    }

    /**
     * banner_info (games marked banner), <action>_info (findFac: findFilm_info) = the games grouped by tag,
     * gameComment_info = newest reviews of these games, tj_info = the blocks with their first batch.
     */
    private static Object page(Req r, String action, String cat) {
        Store s = r.store;
        List<JSONObject> games = s.select("games", "cat", cat);
        JSONArray banners = new JSONArray();
        for (JSONObject g : games) {
            if (!"1".equals(g.getString("banner"))) continue;
            JSONObject p = Views.product(s, g.getString("id"));
            banners.add(obj("id", p.get("id"), "name", p.get("name"), "adv_image", p.get("adv_image"), "abstract", p.get("abstract"),
                    "abstractX", p.get("abstract"), "proTags", Views.names(p.getJSONArray("pro_tags")).replace("，", " / "),
                    "nwTags", "内 " + p.get("n_val") + "  外 " + p.get("w_val")));
        }
        JSONArray groups = new JSONArray();
        for (JSONObject tag : s.table("tags")) {
            JSONArray list = new JSONArray();
            for (JSONObject g : games) {
                JSONArray tags = g.getJSONArray("tags");
                if (tags != null && tags.contains(tag.getString("id"))) list.add(Views.product(s, g.getString("id")));
            }
            if (!list.isEmpty()) groups.add(obj("tag_info", obj("id", tag.getString("id"), "name", tag.getString("name")), "pro_list", list));
        }
        JSONArray reviews = new JSONArray();
        for (JSONObject p : Views.newest(s.select("posts", "kind", "review"))) {
            JSONObject g = s.find("games", str(p, "pid"));
            if (g != null && cat.equals(g.getString("cat")) && reviews.size() < 3) reviews.add(Views.item(s, p, r.me()));
        }
        JSONArray blocks = new JSONArray();
        for (String[] block : games.isEmpty() ? new String[0][] : BLOCKS) {
            List<JSONObject> list = ordered(s, games, block[0]);
            blocks.add(obj("id", cat + "_" + block[0], "title", block[1], "subtitle", block[2], "count", list.size(),
                    "list", batch(s, list, 0)));
        }
        return obj("banner_info", banners, ("findFac".equals(action) ? "findFilm" : action) + "_info", groups,
                "gameComment_info", reviews, "tj_info", blocks);
    }

    /** The category's games in the block's order: most followed, best 内 score, best 外 score. */
    private static List<JSONObject> ordered(Store s, List<JSONObject> games, String block) {
        List<JSONObject> out = new ArrayList<>(games);
        int score = "nei".equals(block) ? 0 : 1;
        if ("hot".equals(block)) {
            out.sort((a, b) -> Views.followers(s, "game", b.getString("id")) - Views.followers(s, "game", a.getString("id")));
        } else {
            out.sort((a, b) -> Double.compare(Views.num(Views.scores(s, b)[score]), Views.num(Views.scores(s, a)[score])));
        }
        return out;
    }

    /** Batch n (wrapping around) of a block: [{id, name, adv_image, follow_num, score{game_ave_nei, game_ave_wai}, tags}]. */
    private static JSONArray batch(Store s, List<JSONObject> games, int n) {
        JSONArray out = new JSONArray();
        int batches = (games.size() + BATCH - 1) / BATCH;
        if (batches == 0) return out;
        for (JSONObject g : Views.page(games, n % batches + 1, BATCH)) {
            JSONObject p = Views.product(s, g.getString("id"));
            out.add(obj("id", p.get("id"), "name", p.get("name"), "adv_image", p.get("adv_image"), "type_nav_id", p.get("type_nav_id"),
                    "follow_num", p.get("follow_num"), "score", obj("game_ave_nei", p.get("n_val"), "game_ave_wai", p.get("w_val")),
                    "tags", p.get("pro_tags")));
        }
        return out;
    }

    /** 换一换: menu_id = a block id; page = the batch shown last (0 at first), so this answers the next one. */
    private static Object bottomList(Req r) throws Api.Reply {
        String menu = r.need("menu_id", "参数错误");
        int cut = menu.lastIndexOf('_');
        String cat = cut < 0 ? "" : menu.substring(0, cut), block = menu.substring(cut + 1);
        List<JSONObject> games = r.store.select("games", "cat", cat);
        if (games.isEmpty() || !java.util.Arrays.asList("hot", "nei", "wai").contains(block)) throw Api.Reply.bad("参数错误");
        return batch(r.store, ordered(r.store, games, block), r.intParam("page", 0) + 1);
    }
}
