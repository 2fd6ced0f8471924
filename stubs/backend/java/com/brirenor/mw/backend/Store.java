package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.zip.CRC32;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

/**
 * The stand-in's data, in memory, seeded from seed.json (each top-level array there is a table). Tables are lists of
 * JSONObject rows with a string "id" (members: "member_id"); ids are numbers as text; "time" is epoch millis (seed rows
 * may give "ago" in minutes instead). Modules may add tables of their own by just using a new name.
 * Shared tables (fields):
 * - members: member_id, phone, password (md5 hex of the password the app sends in clear), token, username, headurl,
 *   profile, sex, birthday, background, v_type ("0" none, "2" club member, "3" company), hanger (pendant image url),
 *   medals (image urls), m_score (M币), xp, club_type ("0" none), tags (chosen interest tag ids), qq_union, wx_union,
 *   open_id, no_post ("1" = may not post) + no_post_reason, time
 * - games (products): id, name, cat (game|dh|film|fac = the 游戏/动漫/影视/厂商 tabs), head_image, adv_image,
 *   abstract, tags (tag ids), n_val / w_val (内/外 scores 0-10, used until it has reviews), banner ("1" = in the carousel)
 *   platforms (names), publisher (the id of its 厂商 row), detail (html), screenshots (urls), website, video
 * - tags: id, name, kind (com = interest/genre, bc = 深水区 complaint, nw = review label), is_type (nw: "1" 内 "2" 外),
 *   image, image_sel
 * - posts (all user content): id, kind (topic 话题 | view 观点 on a topic | post 帖子 | long 长文 | review 内外评 |
 *   mood 动态 | link 江湖 | complaint 深水区), uid (author), pid (game id or ""), topic_id (view/mood on a topic),
 *   title, content, images (urls), tags (tag ids), l_tag / k_tag (内/外 stance labels of a view; a topic's 内/外 label names), review: n_val, w_val,
 *   n_con, w_con; link: url, host; is_select ("1" featured), share_count, time; published ones also is_sync ("1" =
 *   also on the author's dynamics), long: device; view: m_value / k_value (内/外 weights, sum 10)
 * - replies (on any content): id, kind (kind of the target: a post kind, or "reply"), target_id, parent_id (reply
 *   replied to, "" for top level), uid, content, images, time
 * - follows: uid, type (user|game|topic), target_id, time
 * - likes: uid, kind (post kind or "reply"), target_id, time
 * - collections: uid, kind, target_id, time
 * - dislikes (深水区 oppose votes; support votes are likes): uid, kind ("complaint"), target_id, time
 * - shares (shares that went out): uid, type (postShare type code, "hd" for H5 pages), pid, btype (platform), time
 * - tag_proposals (review labels proposed for a game): uid, pid, is_type, tag_ids, name, status ("0" pending), time
 * - link_infos (pages read by Link/getCurlInfo): url, title, image, time
 * - messages (to a member): id, to, from, kind (reply|zan|fans|notice|invite), target_kind, target_id, content,
 *   read ("0"/"1"), time
 * - codes (SMS codes): phone, code, time, used ("0"/"1")
 * - signs (daily sign-ins): uid, date (yyyy-MM-dd), nums (M币 earned), time
 * - notices (start-up announcements): id, type (1 game 2 post 3 review 4 topic 5 view 6 mood: what pid is), pid,
 *   btype ("1" text dialog, else image dialog), title, con, image
 * - versions: version_number, update_info, apk (file name served under files/)
 */
public class Store {
    public final String base;
    private final Map<String, List<JSONObject>> tables = new HashMap<>();
    private final Map<String, byte[]> files = new HashMap<>();

    /** A member row with typed getters. */
    public static class Member extends JSONObject {
        Member(Map<String, Object> row) {
            super(new LinkedHashMap<>(row));
        }

        public String id() {
            return getString("member_id");
        }

        public String name() {
            return getString("username");
        }

        public String head() {
            return getString("headurl");
        }

        public String token() {
            return getString("token");
        }
    }

    public Store(String base) {
        this.base = base;
        reset();
    }

    /** Drops all data and loads seed.json again (tests start each from the seed). */
    public synchronized void reset() {
        tables.clear();
        String text;
        try (InputStream in = Store.class.getResourceAsStream("/seed.json")) {
            text = new String(readAll(in), StandardCharsets.UTF_8);
        } catch (IOException | NullPointerException e) {
            throw new IllegalStateException("seed.json not found on the class path", e);
        }
        JSONObject seed = JSON.parseObject(text.replace("http://127.0.0.1:8123/", base));
        long now = System.currentTimeMillis();
        for (String name : seed.keySet()) {
            JSONArray rows = seed.getJSONArray(name);
            for (int i = 0; i < rows.size(); i++) {
                JSONObject row = rows.getJSONObject(i);
                if (row.containsKey("ago")) row.put("time", now - row.getLongValue("ago") * 60000L);
                row.remove("ago");
                table(name).add("members".equals(name) ? new Member(row) : row);
            }
        }
    }

    public List<JSONObject> table(String name) {
        List<JSONObject> t = tables.get(name);
        if (t == null) tables.put(name, t = new ArrayList<>());
        return t;
    }

    private static String key(String table) {
        return "members".equals(table) ? "member_id" : "id";
    }

    public synchronized JSONObject find(String table, String id) {
        if (id == null || id.isEmpty()) return null;
        for (JSONObject row : table(table)) {
            if (id.equals(row.getString(key(table)))) return row;
        }
        return null;
    }

    /**
     * Rows whose fields equal the given values: select("follows", "uid", "1", "type", "user"). Under the store's lock,
     * so a reader (a test) never sees a request half done.
     */
    public synchronized List<JSONObject> select(String table, String... fieldsAndValues) {
        List<JSONObject> out = new ArrayList<>();
        rows:
        for (JSONObject row : table(table)) {
            for (int i = 0; i + 1 < fieldsAndValues.length; i += 2) {
                if (!String.valueOf(fieldsAndValues[i + 1]).equals(row.getString(fieldsAndValues[i]))) continue rows;
            }
            out.add(row);
        }
        return out;
    }

    public int count(String table, String... fieldsAndValues) {
        return select(table, fieldsAndValues).size();
    }

    public String nextId(String table) {
        long max = 0;
        for (JSONObject row : table(table)) {
            try {
                max = Math.max(max, Long.parseLong(row.getString(key(table))));
            } catch (NumberFormatException ignored) {
            }
        }
        return String.valueOf(max + 1);
    }

    /** Adds the row, giving it an id and a time when it has none; returns it. */
    public <T extends JSONObject> T insert(String table, T row) {
        if (row.getString(key(table)) == null) row.put(key(table), nextId(table));
        if (!row.containsKey("time")) row.put("time", System.currentTimeMillis());
        table(table).add(row);
        return row;
    }

    public boolean remove(String table, JSONObject row) {
        return table(table).remove(row);
    }

    // ---- members

    public Member member(String id) {
        return (Member) find("members", id);
    }

    public Member memberByToken(String token) {
        return token == null || token.isEmpty() ? null : (Member) first(select("members", "token", token));
    }

    public Member memberByPhone(String phone) {
        return phone == null || phone.isEmpty() ? null : (Member) first(select("members", "phone", phone));
    }

    /** A new member with a token, a default name and avatar. */
    public Member newMember(String username, String headurl) {
        Member m = new Member(new JSONObject());
        m.put("token", UUID.randomUUID().toString().replace("-", ""));
        m.put("member_id", nextId("members"));
        m.put("username", username == null || username.isEmpty() ? "用户" + m.id() : username);
        m.put("headurl", headurl == null || headurl.isEmpty() ? base + "files/head_default.png" : headurl);
        m.put("v_type", "0");
        m.put("m_score", "0");
        m.put("xp", "0");
        m.put("club_type", "0");
        return insert("members", m);
    }

    private static JSONObject first(List<JSONObject> rows) {
        return rows.isEmpty() ? null : rows.get(0);
    }

    // ---- files served at BASE/files/<name>

    /** Keeps an uploaded file and returns its URL. */
    public String putFile(String name, byte[] data) {
        String safe = (files.size() + 1) + "_" + name.replaceAll("[^A-Za-z0-9._-]", "");
        files.put(safe, data);
        return base + "files/" + safe;
    }

    /** A stored file; else a generated PNG for *.png names and a small zip for *.apk names; else null. */
    public byte[] file(String name) {
        byte[] data = files.get(name);
        if (data != null) return data;
        if (name.endsWith(".png")) return png(name.hashCode());
        if (name.endsWith(".apk")) return apk(name);
        return null;
    }

    /** A 96x96 PNG in a colour taken from the seed, with lighter diagonal stripes. */
    static byte[] png(int seed) {
        int w = 96, h = 96;
        byte[] raw = new byte[h * (1 + w * 3)];
        int p = 0;
        for (int y = 0; y < h; y++) {
            raw[p++] = 0;
            for (int x = 0; x < w; x++) {
                int light = ((x + y) / 12) % 2 == 0 ? 0 : 40;
                raw[p++] = (byte) Math.min(255, 80 + (seed & 0x7f) + light);
                raw[p++] = (byte) Math.min(255, 80 + ((seed >> 8) & 0x7f) + light);
                raw[p++] = (byte) Math.min(255, 80 + ((seed >> 16) & 0x7f) + light);
            }
        }
        ByteArrayOutputStream z = new ByteArrayOutputStream();
        try (DeflaterOutputStream d = new DeflaterOutputStream(z)) {
            d.write(raw);
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        out.write(new byte[]{(byte) 137, 80, 78, 71, 13, 10, 26, 10}, 0, 8);
        chunk(out, "IHDR", ByteBuffer.allocate(13).putInt(w).putInt(h).put(new byte[]{8, 2, 0, 0, 0}).array());
        chunk(out, "IDAT", z.toByteArray());
        chunk(out, "IEND", new byte[0]);
        return out.toByteArray();
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) {
        byte[] t = type.getBytes(StandardCharsets.US_ASCII);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        out.write(ByteBuffer.allocate(4).putInt(data.length).array(), 0, 4);
        out.write(t, 0, 4);
        out.write(data, 0, data.length);
        out.write(ByteBuffer.allocate(4).putInt((int) crc.getValue()).array(), 0, 4);
    }

    /** An update package: a zip that only names its version (it is not signed, so the app refuses to install it). */
    private static byte[] apk(String name) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        try (ZipOutputStream zip = new ZipOutputStream(out)) {
            zip.putNextEntry(new ZipEntry("version.txt"));
            zip.write(name.getBytes(StandardCharsets.UTF_8));
            zip.closeEntry();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return out.toByteArray();
    }

    // ---- helpers

    public static String md5(String s) {
        try {
            byte[] d = MessageDigest.getInstance("MD5").digest(s.getBytes(StandardCharsets.UTF_8));
            StringBuilder sb = new StringBuilder();
            for (byte b : d) sb.append(String.format("%02x", b & 0xff));
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return out.toByteArray();
    }
}
