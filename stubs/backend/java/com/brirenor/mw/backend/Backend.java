package com.brirenor.mw.backend;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.BindException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The backend stand-in: the local replacement of the app's server, for runs and tests. It is an HTTP server (the
 * JDK's com.sun.net.httpserver) on 127.0.0.1, by default port 8123 (the app's BASE_URL http://127.0.0.1:8123/), that
 * answers BASE_URL + Group/action (case-insensitive) with {"status","message","data"} as the real server does. Its
 * data live in memory (Store), seeded from seed.json; it also serves the web pages index/* and the files it keeps
 * (uploads, generated images, the update package) at BASE/files/name.
 * Start it with Backend.start(port) (idempotent in a JVM) or standalone: java com.brirenor.mw.backend.Backend [port].
 * Endpoints live in module classes registered in Modules.
 */
public class Backend implements HttpHandler {
    private static Backend running;

    public final int port;
    /** "http://127.0.0.1:port/" */
    public final String base;
    public final Store store;
    private final Map<String, Api.Handler> handlers = new HashMap<>();
    private HttpServer server;

    private static final Map<String, String[]> PAGES = new HashMap<>();

    static {
        PAGES.put("index/protocol", new String[]{"用户协议", "使用本应用即表示你同意遵守社区规则：尊重他人，发布真实、合法的内容。"});
        PAGES.put("index/use_guide", new String[]{"隐私政策", "我们只在提供服务所需的范围内使用你的手机号和设备信息，不会出售你的数据。"});
        PAGES.put("index/copy_right", new String[]{"内容规范", "禁止发布违法、侵权、广告和人身攻击的内容，违规内容会被删除。"});
        PAGES.put("index/about_us", new String[]{"关于我们", "内外：玩家的游戏、动漫与影视评价社区。"});
    }

    Backend(int port) {
        this.port = port;
        this.base = "http://127.0.0.1:" + port + "/";
        this.store = new Store(base);
        Modules.registerAll(this);
    }

    /** Registers an endpoint, e.g. on("Login/act_login", LoginApi::actLogin). */
    public void on(String groupAndAction, Api.Handler handler) {
        handlers.put(groupAndAction.toLowerCase(Locale.ROOT), handler);
    }

    /**
     * Starts the stand-in on 127.0.0.1:port, or returns the one already started in this JVM. When the port is taken
     * (e.g. by a Backend of another classloader, as under Robolectric) this one does not listen and the running one
     * serves.
     */
    public static synchronized Backend start(int port) {
        if (running != null) return running;
        Backend b = new Backend(port);
        try {
            b.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            b.server.createContext("/", b);
            // several threads, so a handler may read the stand-in's own pages (Link/getCurlInfo)
            b.server.setExecutor(java.util.concurrent.Executors.newCachedThreadPool(run -> {
                Thread t = new Thread(run, "backend");
                t.setDaemon(true);
                return t;
            }));
            b.server.start();
            log("listening on " + b.base);
        } catch (BindException e) {
            log("port " + port + " is taken; the server already there answers");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return running = b;
    }

    /** Back to the seed data, including what the modules seed when they register. */
    public void reset() {
        store.reset();
        Modules.registerAll(this);
    }

    public synchronized void stop() {
        if (server != null) server.stop(0);
        server = null;
        synchronized (Backend.class) {
            if (running == this) running = null;
        }
    }

    public static void main(String[] args) {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8123);
    }

    public static void log(String line) {
        System.out.println("[backend] " + line);
    }

    @Override
    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+|/+$", "");
            String query = ex.getRequestURI().getRawQuery();
            log(ex.getRequestMethod() + " /" + path + (query == null ? "" : "?" + query));
            String key = path.toLowerCase(Locale.ROOT);
            if (key.startsWith("files/")) {
                byte[] data;
                synchronized (store) {
                    data = store.file(path.substring(6));
                }
                if (data == null) send(ex, 404, "text/plain; charset=utf-8", "not found".getBytes(StandardCharsets.UTF_8));
                else send(ex, 200, contentType(path), data);
                return;
            }
            String[] page = PAGES.get(key);
            if (page != null) {
                String html = "<html><head><meta charset=\"utf-8\"><title>" + page[0] + "</title></head><body><h1>"
                        + page[0] + "</h1><p>" + page[1] + "</p></body></html>";
                send(ex, 200, "text/html; charset=utf-8", html.getBytes(StandardCharsets.UTF_8));
                return;
            }
            Map<String, String> params = new HashMap<>();
            List<String> files = new ArrayList<>();
            parseForm(query, params, true);
            if ("POST".equalsIgnoreCase(ex.getRequestMethod())) {
                byte[] body = Store.readAll(ex.getRequestBody());
                String type = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type"));
                Matcher m = Pattern.compile("boundary=\"?([^\";]+)").matcher(type);
                if (type.startsWith("multipart/") && m.find()) parseMultipart(body, m.group(1), params, files);
                else parseForm(new String(body, StandardCharsets.UTF_8), params, false);
            }
            Map<String, Object> reply = new LinkedHashMap<>();
            Api.Handler handler = handlers.get(key);
            try {
                if (handler == null) throw new Api.Reply("10004", "接口不存在：" + path);
                Object data;
                synchronized (store) {
                    data = handler.handle(new Req(store, key, params, files));
                }
                reply.put("status", "10000");
                reply.put("message", "成功");
                reply.put("data", data == null ? "" : data);
            } catch (Api.Reply e) {
                reply.put("status", e.status);
                reply.put("message", e.getMessage());
                log("-> " + e.status + " " + e.getMessage());
            } catch (RuntimeException e) {
                e.printStackTrace(System.out);
                reply.put("status", "10005");
                reply.put("message", "服务器错误：" + e);
            }
            byte[] json = JSON.toJSONString(reply, SerializerFeature.DisableCircularReferenceDetect).getBytes(StandardCharsets.UTF_8);
            send(ex, 200, "application/json; charset=utf-8", json);
        } finally {
            ex.close();
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.getResponseHeaders().set("Cache-Control", "no-store");
        ex.sendResponseHeaders(code, body.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(body);
        }
    }

    private static String contentType(String name) {
        String n = name.toLowerCase(Locale.ROOT);
        if (n.endsWith(".png")) return "image/png";
        if (n.endsWith(".jpg") || n.endsWith(".jpeg")) return "image/jpeg";
        if (n.endsWith(".gif")) return "image/gif";
        if (n.endsWith(".apk")) return "application/vnd.android.package-archive";
        return "application/octet-stream";
    }

    /**
     * key=value&... into params. GET queries come from the app NOT url-encoded (OkHttp only escapes spaces and
     * non-ASCII), so there a '+' is a plus; a value that does not decode is kept raw.
     */
    private static void parseForm(String s, Map<String, String> params, boolean query) {
        if (s == null || s.isEmpty()) return;
        for (String pair : s.split("&")) {
            int eq = pair.indexOf('=');
            if (eq <= 0) continue;
            params.put(decode(pair.substring(0, eq), query), decode(pair.substring(eq + 1), query));
        }
    }

    private static String decode(String s, boolean query) {
        try {
            return URLDecoder.decode(query ? s.replace("+", "%2B") : s, "UTF-8");
        } catch (IllegalArgumentException | UnsupportedEncodingException e) {
            return s;
        }
    }

    /** multipart/form-data: plain parts go to params, file parts are stored and their URLs added to files. */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> params, List<String> files) {
        String s = new String(body, StandardCharsets.ISO_8859_1);
        String delim = "--" + boundary;
        int pos = s.indexOf(delim);
        while (pos >= 0 && !s.startsWith("--", pos + delim.length())) {
            int start = s.indexOf("\r\n", pos) + 2;
            int headersEnd = s.indexOf("\r\n\r\n", start);
            int next = s.indexOf("\r\n" + delim, headersEnd);
            if (headersEnd < 0 || next < 0) break;
            String headers = s.substring(start, headersEnd);
            String name = attr(headers, "name");
            String fileName = attr(headers, "filename");
            byte[] content = Arrays.copyOfRange(body, headersEnd + 4, next);
            if (fileName == null) {
                if (name != null) params.put(name, new String(content, StandardCharsets.UTF_8));
            } else {
                synchronized (store) {
                    files.add(store.putFile(fileName.isEmpty() ? name + ".png" : fileName, content));
                }
            }
            pos = next + 2;
        }
    }

    private static String attr(String headers, String name) {
        Matcher m = Pattern.compile("(?:^|[;\\s])" + name + "=\"([^\"]*)\"").matcher(headers);
        return m.find() ? m.group(1) : null;
    }
}
