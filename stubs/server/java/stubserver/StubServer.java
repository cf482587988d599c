// Stands in for the app's server (the mutation API under /mutation/api/ and its image host), which
// cannot be had here. Plain JDK HTTP server on 127.0.0.1 only; every answer is computed from
// seed.json and from what the app posted (kept in memory).
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.json.JSONArray;
import org.json.JSONObject;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.util.Arrays;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;
import javax.imageio.ImageIO;

public class StubServer {
    public final JSONObject seed;
    private final HttpServer http;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private final Map<String, Boolean> needsAuth = new ConcurrentHashMap<>();
    /** token → user id, filled by login. */
    final Map<String, String> tokens = new ConcurrentHashMap<>();
    /** path (as the API returns it, no leading slash) → PNG bytes. */
    final Map<String, byte[]> images = new ConcurrentHashMap<>();
    /** "METHOD route" → milliseconds to wait before answering it, so a test can order answers. */
    public final Map<String, Long> delays = new ConcurrentHashMap<>();

    public interface Handler { Object handle(Req r) throws Exception; }

    public static class Req {
        public String method;
        public String[] args;
        public Map<String, String> form;
        public JSONObject user;
    }

    private StubServer(int port) throws Exception {
        String file = System.getProperty("stub.seed", "stubs/server/seed.json");
        seed = new JSONObject(new String(Files.readAllBytes(Paths.get(file)), StandardCharsets.UTF_8));
        JSONArray users = seed.getJSONArray("users");
        for (int i = 0; i < users.length(); i++) {
            JSONObject u = users.getJSONObject(i);
            Color c = Color.decode(u.optString("color", "#607D8B"));
            images.put(u.getString("photo"), png(c, 96, 96));
            images.put(u.getString("signature"), png(c.darker(), 160, 48));
        }
        http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        http.createContext("/", this::serve);
        http.setExecutor(java.util.concurrent.Executors.newFixedThreadPool(4));
    }

    public static StubServer start(int port) throws Exception {
        StubServer s = new StubServer(port);
        Routes.register(s);
        Monitoring.register(s);
        s.http.start();
        return s;
    }

    public int port() { return http.getAddress().getPort(); }

    public void stop() {
        http.stop(0);
        ((java.util.concurrent.ExecutorService) http.getExecutor()).shutdownNow();
    }

    public static void main(String[] args) throws Exception {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 8080);
        System.out.println("stub server on 127.0.0.1:" + s.port());
    }

    /** A route that anyone may call. */
    public void route(String method, String name, Handler h) {
        routes.put(method + " " + name, h);
    }

    /** A route that answers 401 unless "Authorization: Bearer <token>" names a logged-in user. */
    public void authRoute(String method, String name, Handler h) {
        route(method, name, h);
        needsAuth.put(method + " " + name, true);
    }

    public JSONArray apps() { return seed.optJSONArray("applications"); }

    public JSONObject user(String id) { return find("users", id); }

    /** The row of the seed list {@code list} whose "id" is {@code id}, or null. */
    public JSONObject find(String list, String id) {
        JSONArray a = seed.optJSONArray(list);
        for (int i = 0; i < a.length(); i++) {
            if (a.optJSONObject(i).optString("id").equals(id)) return a.optJSONObject(i);
        }
        return null;
    }

    // Server dates are ISO-8601 with the zone offset, e.g. "2026-12-17T10:00:00+06:00" (local
    // time of the JVM's zone, always 10:00). The callers only need the leading yyyy-MM-dd: they
    // pass the value through CommonTask.getTime and then parse "yyyy-MM-dd".
    private static final DateTimeFormatter ISO = DateTimeFormatter.ofPattern("yyyy-MM-dd'T'HH:mm:ssxxx");

    public static String date(long daysAgo) {
        return LocalDate.now().minusDays(daysAgo).atTime(LocalTime.of(10, 0))
                .atZone(ZoneId.systemDefault()).format(ISO);
    }

    /** Stores a base64 image posted by the app and returns the relative path it is served at. */
    public String storeImage(String base64, String folder) {
        String path = "files/" + folder + "/" + UUID.randomUUID() + ".png";
        images.put(path, Base64.getMimeDecoder().decode(base64.replaceFirst("^data:[^,]*,", "")));
        return path;
    }

    private static byte[] png(Color c, int w, int h) throws Exception {
        BufferedImage img = new BufferedImage(w, h, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = img.createGraphics();
        g.setColor(c);
        g.fillRect(0, 0, w, h);
        g.dispose();
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        ImageIO.write(img, "png", out);
        return out.toByteArray();
    }

    private static Map<String, String> parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) return into;
        for (String kv : s.split("&")) {
            int eq = kv.indexOf('=');
            String k = eq < 0 ? kv : kv.substring(0, eq);
            String v = eq < 0 ? "" : kv.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8), URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
        return into;
    }

    private void serve(HttpExchange ex) {
        try (ex) {
            String path = ex.getRequestURI().getRawPath();
            String method = ex.getRequestMethod();
            String api = "/mutation/api/";
            if (!path.startsWith(api)) {
                byte[] img = images.get(URLDecoder.decode(path.substring(1), StandardCharsets.UTF_8));
                if (img == null || !method.equals("GET")) { send(ex, 404, "text/plain", "not found"); return; }
                send(ex, 200, "image/png", img);
                return;
            }
            String[] seg = path.substring(api.length()).split("/", -1);
            Req r = new Req();
            r.method = method;
            r.args = Arrays.stream(seg, 1, seg.length)
                    .map(a -> URLDecoder.decode(a, StandardCharsets.UTF_8)).toArray(String[]::new);
            r.form = parseForm(ex.getRequestURI().getRawQuery(), new HashMap<>());
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            try (InputStream in = ex.getRequestBody()) {
                String body = new String(in.readAllBytes(), StandardCharsets.UTF_8);
                if (type == null || type.contains("x-www-form-urlencoded")) parseForm(body, r.form);
            }
            String auth = ex.getRequestHeaders().getFirst("Authorization");
            if (auth != null && auth.startsWith("Bearer ")) {
                String id = tokens.get(auth.substring(7).trim());
                r.user = id == null ? null : user(id);
            }
            String key = method + " " + URLDecoder.decode(seg[0], StandardCharsets.UTF_8);
            Handler h = routes.get(key);
            if (h == null) { send(ex, 404, "application/json", "{\"success\":\"false\",\"message\":\"no route\"}"); return; }
            if (needsAuth.containsKey(key) && r.user == null) {
                send(ex, 401, "application/json", "{\"success\":\"false\",\"message\":\"Unauthenticated.\"}");
                return;
            }
            Long delay = delays.get(key);
            if (delay != null) Thread.sleep(delay);
            Object out;
            synchronized (this) { out = h.handle(r); }  // one request at a time: the stored state is plain lists
            send(ex, 200, "application/json; charset=utf-8", out.toString());
        } catch (Exception e) {
            e.printStackTrace();
            try { send(ex, 500, "application/json", "{\"success\":\"false\",\"message\":\"" + e.getClass().getSimpleName() + "\"}"); }
            catch (Exception ignored) { }
        }
    }

    private static void send(HttpExchange ex, int code, String type, String body) throws Exception {
        send(ex, code, type, body.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange ex, int code, String type, byte[] body) throws Exception {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, body.length);
        ex.getResponseBody().write(body);
    }
}
