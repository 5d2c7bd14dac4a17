/*
 * Stands in for the app's backend server (the `/api/...` host behind net/Api.kt) and for the Aliyun OSS
 * bucket the app PUTs photos into. This file holds the transport: an HTTP server on 127.0.0.1, the
 * {code, message, data} envelope, token checks, the kept state (in memory, saved to state.json in the
 * data dir), the operator data file (stubs/server/operator.json), public files and the OSS bucket.
 * The endpoints live in Accounts, Albums and Retouch.
 * Standalone: java stub.server.ApiServer [port] [dataDir]; console commands `approve <phone>`, `quit`.
 */
package stub.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.awt.Color;
import java.awt.GradientPaint;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.BufferedReader;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.RandomAccessFile;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.StandardCopyOption;
import java.security.MessageDigest;
import java.security.SecureRandom;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.function.Predicate;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class ApiServer {
    static final Gson GSON = new GsonBuilder().create();
    static final SecureRandom RND = new SecureRandom();
    static final String BUCKET = "bucket";
    /** Auth levels of a route: public, token optional (anonymous allowed), token required. */
    static final int NONE = 0, OPT = 1, REQ = 2;

    /** A business error: answered as HTTP 200 with this code, message and optional data. */
    static final class Err extends RuntimeException {
        private static final long serialVersionUID = 1L;
        final int code; final JsonElement data;
        Err(int code, String msg) { this(code, msg, null); }
        Err(int code, String msg, JsonElement data) { super(msg); this.code = code; this.data = data; }
    }

    record Part(String filename, byte[] data) {}

    /** One API call: all parameters (query, form, JSON body) merged into p; the caller's account. */
    static final class Req {
        final JsonObject p = new JsonObject();
        final Map<String, Part> files = new HashMap<>();
        JsonObject user; long team; String token;
        String s(String k) { return ApiServer.s(p, k); }
        Long l(String k) { return optL(p, k); }
        long need(String k) { Long v = l(k); if (v == null) throw new Err(500, "缺少参数 " + k); return v; }
        String needS(String k) { String v = s(k); if (v == null || v.isEmpty()) throw new Err(500, "缺少参数 " + k); return v; }
        long uid() { return user == null ? 0 : ApiServer.l(user, "id", 0); }
    }

    interface Handler { Object handle(Req r) throws Exception; }
    record Route(int auth, Handler h) {}

    /** Everything the app sent, saved as state.json. */
    static final class State {
        long nextId = 10000;
        String base;
        List<JsonObject> users = new ArrayList<>(), albums = new ArrayList<>(), invites = new ArrayList<>(),
                photos = new ArrayList<>(), watermarks = new ArrayList<>(), themes = new ArrayList<>(),
                presets = new ArrayList<>(), settings = new ArrayList<>();
        Map<String, JsonObject> tokens = new HashMap<>();
    }

    final int port;
    final File dataDir, filesDir, objectsDir, operatorFile, operatorFilesDir;
    final Map<String, Route> routes = new HashMap<>();
    final Map<String, String> sms = new ConcurrentHashMap<>();
    State st = new State();
    JsonObject op = new JsonObject();
    HttpServer http;
    /** Set by a GET handler that changed the state, so it is saved. */
    boolean dirty;
    ExecutorService pool;
    String base;
    final Accounts accounts;
    final Albums albums;
    final Retouch retouch;

    public ApiServer(int port, File dataDir) {
        this.port = port;
        this.dataDir = dataDir;
        filesDir = new File(dataDir, "files");
        objectsDir = new File(dataDir, "oss");
        File own = new File(dataDir, "operator.json");
        operatorFile = own.exists() ? own : new File(System.getProperty("stub.server.operator", "stubs/server/operator.json"));
        operatorFilesDir = new File(operatorFile.getAbsoluteFile().getParentFile(), "files");
        accounts = new Accounts(this);
        albums = new Albums(this);
        retouch = new Retouch(this);
    }

    public synchronized ApiServer start() throws IOException {
        filesDir.mkdirs();
        objectsDir.mkdirs();
        pool = Executors.newCachedThreadPool(r -> { Thread t = new Thread(r, "stub-server"); t.setDaemon(true); return t; });
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::exchange);
        http.setExecutor(pool);
        http.start();
        base = "http://127.0.0.1:" + http.getAddress().getPort();
        File state = new File(dataDir, "state.json");
        if (state.exists()) {
            st = GSON.fromJson(Files.readString(state.toPath()), State.class);
            // Stored URLs carry the old base; a new port rewrites them.
            if (st.base != null && !st.base.equals(base)) st = GSON.fromJson(rebase(GSON.toJsonTree(st), st.base, base), State.class);
        }
        st.base = base;
        if (operatorFile.exists()) op = rebase(JsonParser.parseString(Files.readString(operatorFile.toPath())), "", base).getAsJsonObject();
        makeImages();
        try { accounts.init(); } catch (IOException e) { throw e; } catch (Exception e) { throw new IOException(e); }
        retouch.init();
        save();
        return this;
    }

    public synchronized void stop() {
        if (http != null) http.stop(0);
        if (pool != null) pool.shutdownNow();
        http = null;
    }

    public String baseUrl() { return base; }

    /** Lets a pending account sign in. False if no account has that phone. */
    public synchronized boolean approve(String phone) {
        JsonObject u = accounts.byPhone(phone);
        if (u == null) return false;
        u.addProperty("audit_status", 1);
        u.addProperty("update_time", now());
        save();
        return true;
    }

    /** The last SMS code "sent" to a phone, or null. */
    public String lastSms(String phone) { return sms.get(phone); }

    /** Sets (null: removes) one entry of the operator data, as JSON, while running, as editing operator.json and restarting would; returns the old one. */
    public synchronized String operator(String key, String json) {
        JsonElement old = op.remove(key);
        if (json != null) op.add(key, rebase(JsonParser.parseString(json), "", base));
        return old == null ? null : old.toString();
    }

    /** Puts a public file into this server's files folder, as copying it into stubs/server/files would. */
    public void putFile(String name, byte[] data) throws IOException { Files.write(new File(filesDir, name).toPath(), data); }

    void route(String path, int auth, Handler h) { routes.put(path, new Route(auth, h)); }

    // ---------------------------------------------------------------- transport

    void exchange(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath().strip();
            if (path.startsWith("/api/")) api(ex, path);
            else if (path.startsWith("/files/")) serve(ex, file(path.substring(7)));
            else if (path.startsWith("/" + BUCKET + "/")) oss(ex, path.substring(BUCKET.length() + 2));
            else send(ex, 404, "text/plain", "not found".getBytes());
        } catch (Exception e) {
            e.printStackTrace();
            send(ex, 500, "text/plain", String.valueOf(e).getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    void api(HttpExchange ex, String path) throws IOException {
        byte[] body = ex.getRequestBody().readAllBytes();
        JsonObject env = new JsonObject();
        Route route = routes.get(path);
        try {
            if (route == null) throw new Err(404, "接口不存在 " + path);
            Req r = new Req();
            parseQuery(ex.getRequestURI().getRawQuery(), r.p);
            String ct = String.valueOf(ex.getRequestHeaders().getFirst("Content-Type")).toLowerCase();
            if (ct.contains("json") && body.length > 0) {
                JsonElement j = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                if (j.isJsonObject()) j.getAsJsonObject().entrySet().forEach(e -> r.p.add(e.getKey(), e.getValue()));
            } else if (ct.contains("x-www-form-urlencoded")) {
                parseQuery(new String(body, StandardCharsets.UTF_8), r.p);
            } else if (ct.contains("multipart/form-data")) {
                multipart(body, ex.getRequestHeaders().getFirst("Content-Type"), r);
            }
            Object data;
            synchronized (this) {
                String auth = ex.getRequestHeaders().getFirst("Authorization");
                r.token = auth != null && auth.startsWith("Bearer ") ? auth.substring(7).trim() : "";
                if (route.auth != NONE) {
                    JsonObject t = r.token.isEmpty() ? null : st.tokens.get(r.token);
                    if (t != null) { r.user = find(st.users, "id", l(t, "user_id")); r.team = l(t, "team_id"); }
                    if (r.user == null && (route.auth == REQ || !r.token.isEmpty())) throw new Err(401, "登录已失效，请重新登录");
                }
                try {
                    data = route.h.handle(r);
                } finally {
                    if (dirty || !"GET".equals(ex.getRequestMethod())) save();
                    dirty = false;
                }
            }
            env.addProperty("code", 200);
            env.addProperty("message", "操作成功");
            if (data != null) env.add("data", data instanceof JsonElement j ? j : GSON.toJsonTree(data));
        } catch (Err e) {
            env.addProperty("code", e.code);
            env.addProperty("message", e.getMessage());
            if (e.data != null) env.add("data", e.data);
        } catch (Exception e) {
            e.printStackTrace();
            env.addProperty("code", 500);
            env.addProperty("message", "服务器错误: " + e.getMessage());
        }
        send(ex, 200, "application/json; charset=utf-8", GSON.toJson(env).getBytes(StandardCharsets.UTF_8));
    }

    /** The OSS bucket: PUT stores an object (the signature is not checked), GET/HEAD read it back. */
    void oss(HttpExchange ex, String key) throws Exception {
        // Any method other than PUT, DELETE included, is answered here as a read. OSS would delete
        // the object on a DELETE. A missing key gets a plain-text 404 here, where OSS sends an XML
        // NoSuchKey error. A found object is sent without the ETag header that OSS returns on a
        // read.
        if (!"PUT".equals(ex.getRequestMethod())) { serve(ex, object(key)); return; }
        File f = object(key);
        if (f == null) { send(ex, 400, "text/plain", "bad key".getBytes()); return; }
        f.getParentFile().mkdirs();
        File tmp = new File(f.getPath() + ".part");
        try (InputStream in = ex.getRequestBody()) { Files.copy(in, tmp.toPath(), StandardCopyOption.REPLACE_EXISTING); }
        Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        ex.getResponseHeaders().add("ETag", "\"" + md5(f).toUpperCase() + "\"");
        ex.getResponseHeaders().add("x-oss-request-id", Long.toHexString(RND.nextLong()).toUpperCase());
        ex.sendResponseHeaders(200, -1);
    }

    /** Serves a file publicly, with single-range support for resumed downloads. */
    void serve(HttpExchange ex, File f) throws IOException {
        if (f == null || !f.isFile()) { send(ex, 404, "text/plain", "not found".getBytes()); return; }
        String n = f.getName().toLowerCase();
        String type = n.endsWith(".png") ? "image/png" : n.endsWith(".jpg") || n.endsWith(".jpeg") ? "image/jpeg"
                : n.endsWith(".apk") ? "application/vnd.android.package-archive" : "application/octet-stream";
        ex.getResponseHeaders().add("Content-Type", type);
        ex.getResponseHeaders().add("Accept-Ranges", "bytes");
        long len = f.length(), from = 0;
        String range = ex.getRequestHeaders().getFirst("Range");
        // Only the start of a Range is read. For a bucket object, bytes=100-199 is answered 206
        // from byte 100 to the end of the file. bytes=0-499 and a suffix range such as bytes=-500
        // get 200 and the whole file. OSS honours the end and the suffix form and answers 206 with
        // just that span.
        Matcher m = range == null ? null : Pattern.compile("bytes=(\\d+)-").matcher(range);
        if (m != null && m.find()) from = Math.min(Long.parseLong(m.group(1)), len);
        if (from > 0) ex.getResponseHeaders().add("Content-Range", "bytes " + from + "-" + (len - 1) + "/" + len);
        boolean head = "HEAD".equals(ex.getRequestMethod());
        ex.sendResponseHeaders(from > 0 ? 206 : 200, head ? -1 : len - from == 0 ? -1 : len - from);
        if (head) return;
        try (RandomAccessFile raf = new RandomAccessFile(f, "r"); OutputStream out = ex.getResponseBody()) {
            raf.seek(from);
            byte[] buf = new byte[65536];
            for (int k; (k = raf.read(buf)) > 0; ) out.write(buf, 0, k);
        }
    }

    static void send(HttpExchange ex, int status, String type, byte[] b) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, b.length == 0 ? -1 : b.length);
        if (b.length > 0) try (OutputStream o = ex.getResponseBody()) { o.write(b); }
    }

    static void parseQuery(String q, JsonObject into) {
        if (q == null || q.isEmpty()) return;
        for (String kv : q.split("&")) {
            int i = kv.indexOf('=');
            String k = URLDecoder.decode(i < 0 ? kv : kv.substring(0, i), StandardCharsets.UTF_8);
            into.addProperty(k, i < 0 ? "" : URLDecoder.decode(kv.substring(i + 1), StandardCharsets.UTF_8));
        }
    }

    static void multipart(byte[] body, String ct, Req r) {
        Matcher bm = Pattern.compile("boundary=\"?([^\";]+)\"?").matcher(ct);
        if (!bm.find()) return;
        byte[] delim = ("--" + bm.group(1)).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') break;
            start += 2;
            int next = indexOf(body, delim, start), hdrEnd = indexOf(body, "\r\n\r\n".getBytes(), start);
            if (next < 0 || hdrEnd < 0) break;
            String headers = new String(body, start, hdrEnd - start, StandardCharsets.UTF_8);
            byte[] data = Arrays.copyOfRange(body, hdrEnd + 4, Math.max(hdrEnd + 4, next - 2));
            Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(headers);
            Matcher fn = Pattern.compile("filename=\"([^\"]*)\"").matcher(headers);
            if (name.find()) {
                if (fn.find()) r.files.put(name.group(1), new Part(fn.group(1), data));
                else r.p.addProperty(name.group(1), new String(data, StandardCharsets.UTF_8));
            }
            pos = next;
        }
    }

    static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = Math.max(from, 0); i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) if (a[i + j] != b[j]) continue outer;
            return i;
        }
        return -1;
    }

    // ---------------------------------------------------------------- storage and files

    synchronized void save() {
        try {
            File f = new File(dataDir, "state.json"), tmp = new File(dataDir, "state.json.tmp");
            Files.writeString(tmp.toPath(), GSON.toJson(st));
            Files.move(tmp.toPath(), f.toPath(), StandardCopyOption.REPLACE_EXISTING);
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    long newId() { return st.nextId++; }

    /** A public file by name: kept files first, then the operator's files. */
    File file(String name) {
        if (name.isEmpty() || name.contains("/") || name.contains("\\") || name.startsWith(".")) return null;
        File f = new File(filesDir, name);
        return f.exists() ? f : new File(operatorFilesDir, name);
    }

    File object(String key) {
        if (key.isEmpty() || key.contains("..") || key.contains("\\")) return null;
        return new File(objectsDir, key);
    }

    /** Stores bytes as a new public file and returns its URL. */
    String store(String name, byte[] data) throws IOException {
        String n = newId() + "_" + name.replaceAll("[^A-Za-z0-9._-]", "_");
        Files.write(new File(filesDir, n).toPath(), data);
        return fileUrl(n);
    }

    String fileUrl(String name) { return base + "/files/" + name; }

    /** The local file behind one of this server's URLs, or null for a foreign URL. */
    File local(String url) {
        if (url == null || !url.startsWith(base + "/")) return null;
        String path = url.substring(base.length()).replaceAll("[?#].*", "");
        if (path.startsWith("/files/")) return file(path.substring(7));
        if (path.startsWith("/" + BUCKET + "/")) return object(path.substring(BUCKET.length() + 2));
        return null;
    }

    /** Plain images named in the operator file ("images": {"name.jpg": "WxH #rrggbb [#rrggbb]"}). */
    void makeImages() throws IOException {
        if (!op.has("images")) return;
        for (Map.Entry<String, JsonElement> e : op.getAsJsonObject("images").entrySet()) {
            File f = file(e.getKey());
            if (f == null || f.exists()) continue;
            String[] spec = e.getValue().getAsString().split("\\s+");
            String[] wh = spec[0].split("x");
            Color a = Color.decode(spec[1]), b = spec.length > 2 ? Color.decode(spec[2]) : a;
            int w = Integer.parseInt(wh[0]), h = Integer.parseInt(wh[1]);
            BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
            Graphics2D g = img.createGraphics();
            g.setPaint(new GradientPaint(0, 0, a, w, h, b));
            g.fillRect(0, 0, w, h);
            g.setColor(new Color(255, 255, 255, 90));
            g.fillOval(w / 3, h / 4, w / 3, h / 2);
            g.dispose();
            Retouch.write(img, new File(filesDir, e.getKey()));
        }
    }

    // ---------------------------------------------------------------- JSON helpers

    static String now() { return new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()); }

    /** Builds an object from key/value pairs; null values are left out. */
    static JsonObject o(Object... kv) {
        JsonObject o = new JsonObject();
        for (int i = 0; i + 1 < kv.length; i += 2) if (kv[i + 1] != null) o.add((String) kv[i], tree(kv[i + 1]));
        return o;
    }

    static JsonElement tree(Object v) { return v instanceof JsonElement j ? j : GSON.toJsonTree(v); }

    static String s(JsonObject o, String k) {
        JsonElement e = o == null ? null : o.get(k);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static String s(JsonObject o, String k, String def) { String v = s(o, k); return v == null ? def : v; }

    /** A number (sent as number or string), or null when missing, null or blank. */
    static Long optL(JsonObject o, String k) {
        String v = s(o, k);
        if (v == null || v.isBlank()) return null;
        try { return Long.parseLong(v.trim()); } catch (NumberFormatException e) {
            try { return (long) Double.parseDouble(v.trim()); } catch (NumberFormatException e2) { return null; }
        }
    }

    static long l(JsonObject o, String k, long def) { Long v = optL(o, k); return v == null ? def : v; }

    static long l(JsonObject o, String k) { return l(o, k, 0); }

    static JsonObject find(List<JsonObject> list, String key, long id) {
        for (JsonObject x : list) if (l(x, key, Long.MIN_VALUE) == id) return x;
        return null;
    }

    static List<JsonObject> filter(List<JsonObject> list, Predicate<JsonObject> p) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject x : list) if (p.test(x)) out.add(x);
        return out;
    }

    /** A copy without the keys that start with "_" (kept for the server only). */
    static JsonObject pub(JsonObject x) {
        JsonObject c = new JsonObject();
        x.entrySet().forEach(e -> { if (!e.getKey().startsWith("_")) c.add(e.getKey(), e.getValue().deepCopy()); });
        return c;
    }

    /** Copies the given keys from the request onto x when they are present and non-null. */
    static void merge(JsonObject x, Req r, String... keys) {
        for (String k : keys) if (r.p.has(k) && !r.p.get(k).isJsonNull()) x.add(k, r.p.get(k).deepCopy());
    }

    static JsonArray arr(List<? extends JsonElement> l) { JsonArray a = new JsonArray(); l.forEach(a::add); return a; }

    /** ListData {total, list, page_num, page_size}; without page_size the whole list is one page. */
    static JsonObject page(List<? extends JsonElement> all, Req r) {
        int num = (int) Math.max(1, l(r.p, "page_num", 1)), size = (int) l(r.p, "page_size", Math.max(all.size(), 1));
        int from = Math.min(all.size(), (num - 1) * Math.max(size, 1)), to = Math.min(all.size(), from + Math.max(size, 1));
        return o("total", all.size(), "list", arr(all.subList(from, to)), "page_num", num, "page_size", size);
    }

    static JsonObject page(List<? extends JsonElement> all) {
        return o("total", all.size(), "list", arr(all), "page_num", 1, "page_size", all.size());
    }

    JsonArray opArray(String k) { return op.has(k) && op.get(k).isJsonArray() ? op.getAsJsonArray(k) : new JsonArray(); }

    /** Rewrites string values that start with from (an empty from: that start with "/files/"). */
    static JsonElement rebase(JsonElement e, String from, String to) {
        if (e.isJsonObject()) {
            JsonObject c = new JsonObject();
            e.getAsJsonObject().entrySet().forEach(x -> c.add(x.getKey(), rebase(x.getValue(), from, to)));
            return c;
        }
        if (e.isJsonArray()) { JsonArray c = new JsonArray(); e.getAsJsonArray().forEach(x -> c.add(rebase(x, from, to))); return c; }
        if (e.isJsonPrimitive() && e.getAsJsonPrimitive().isString()) {
            String v = e.getAsString();
            if (from.isEmpty() ? v.startsWith("/files/") : v.startsWith(from)) return new JsonPrimitive(to + v.substring(from.length()));
        }
        return e;
    }

    static String md5(File f) throws Exception { return hex(MessageDigest.getInstance("MD5").digest(Files.readAllBytes(f.toPath()))); }

    static String hex(byte[] b) { StringBuilder sb = new StringBuilder(); for (byte x : b) sb.append(String.format("%02x", x)); return sb.toString(); }

    static String randomCode(int n, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) sb.append(alphabet.charAt(RND.nextInt(alphabet.length())));
        return sb.toString();
    }

    // ---------------------------------------------------------------- standalone

    public static void main(String[] args) throws Exception {
        System.setProperty("java.awt.headless", "true");
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 8080;
        File dir = new File(args.length > 1 ? args[1] : System.getProperty("java.io.tmpdir") + "/stub-server");
        ApiServer s = new ApiServer(port, dir).start();
        System.out.println(s.baseUrl());
        System.out.println("data: " + dir.getAbsolutePath() + "   commands: approve <phone>, quit");
        BufferedReader in = new BufferedReader(new InputStreamReader(System.in, StandardCharsets.UTF_8));
        for (String line; ; ) {
            if ((line = in.readLine()) == null) { Thread.sleep(Long.MAX_VALUE); continue; } // no console: run until killed
            String[] w = line.trim().split("\\s+");
            if (w[0].equals("quit")) break;
            else if (w[0].equals("approve") && w.length > 1) System.out.println(s.approve(w[1]) ? "approved " + w[1] : "no account " + w[1]);
            else if (!w[0].isEmpty()) System.out.println("commands: approve <phone>, quit");
        }
        s.stop();
    }
}
