package com.brirenor.mw.backend;

import java.util.List;
import java.util.Map;

/** One parsed request: query, form or multipart fields, the uploaded files, and the user of its token. */
public class Req {
    public final Store store;
    /** "group/action", lower case. */
    public final String path;
    /** URLs (BASE/files/name) of the uploaded file parts img0..imgN, in the order they came. */
    public final List<String> files;
    private final Map<String, String> params;

    Req(Store store, String path, Map<String, String> params, List<String> files) {
        this.store = store;
        this.path = path;
        this.params = params;
        this.files = files;
    }

    /** The parameter, "" when missing (the app sends a null value as the text "null" in GET queries). */
    public String param(String name) {
        String v = params.get(name);
        return v == null || "null".equals(v) ? "" : v;
    }

    public String param(String name, String def) {
        String v = param(name).trim();
        return v.isEmpty() ? def : v;
    }

    public int intParam(String name, int def) {
        try {
            return Integer.parseInt(param(name).trim());
        } catch (NumberFormatException e) {
            return def;
        }
    }

    /** The parameter, or an error reply with the given message when it is empty. */
    public String need(String name, String message) throws Api.Reply {
        String v = param(name).trim();
        if (v.isEmpty()) throw Api.Reply.bad(message);
        return v;
    }

    /** The user of the {@code token} parameter; null for guests (empty or unknown token). */
    public Store.Member me() {
        return store.memberByToken(param("token"));
    }

    public Store.Member requireMe() throws Api.Reply {
        Store.Member m = me();
        if (m == null) throw new Api.Reply("10003", "请先登录");
        return m;
    }
}
