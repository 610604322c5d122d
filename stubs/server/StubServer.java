// Stand-in for the servers the app calls (BigWallet API, rewards backend, WhiteMobi offer API, URL shortener): JDK-only HTTP server, in-memory state seeded from seed.txt.
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.UncheckedIOException;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public class StubServer implements HttpHandler {
    private static final String PRE_PATH = "/dashboard/main/admin/index.php/api_new/";
    private static final long DAY = 24L * 60 * 60 * 1000;
    private static final Pattern LONG_URL = Pattern.compile("\"longUrl\"\\s*:\\s*\"((?:[^\"\\\\]|\\\\.)*)\"");

    private final Map<String, String> pubKeys = new HashMap<String, String>();   // pub id -> api key
    private final Map<String, String> wallets = new HashMap<String, String>();   // user id -> wallet id
    private final Map<String, Long> points = new HashMap<String, Long>();        // wallet id -> points
    private final Map<String, String[]> wmApps = new HashMap<String, String[]>(); // app key -> {currency, callback}
    private final List<String[]> wmOffers = new ArrayList<String[]>();           // {url, title, description, price}
    private final List<String[]> offers = new ArrayList<String[]>();             // fields after "offer|"
    private final Map<String, Long> installs = new HashMap<String, Long>();      // device|package -> time
    private final Map<String, String> codes = new HashMap<String, String>();     // long url -> code
    private final Map<String, String> urls = new HashMap<String, String>();      // code -> long url
    public final Map<String, Map<String, String>> received = new ConcurrentHashMap<String, Map<String, String>>(); // install report path -> last form
    private HttpServer server;
    private ExecutorService executor;

    public static void main(String[] args) {
        StubServer s = start(args.length > 0 ? Integer.parseInt(args[0]) : 0);
        System.out.println(s.port());
    }

    public static StubServer start(int port) {
        StubServer s = new StubServer();
        try {
            s.load(System.getProperty("stub.data", "stubs/server/seed.txt"));
            s.server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        s.server.createContext("/", s);
        s.executor = Executors.newCachedThreadPool(new ThreadFactory() {
            public Thread newThread(Runnable r) {
                Thread t = new Thread(r, "stub-server");
                t.setDaemon(true);
                return t;
            }
        });
        s.server.setExecutor(s.executor);
        s.server.start();
        return s;
    }

    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    private void load(String file) throws IOException {
        long now = System.currentTimeMillis();
        for (String line : Files.readAllLines(Paths.get(file), StandardCharsets.UTF_8)) {
            if (line.trim().isEmpty() || line.startsWith("#")) continue;
            String[] f = line.split("\\|", -1);
            if (f[0].equals("pub")) pubKeys.put(f[1], f[2]);
            else if (f[0].equals("user")) { wallets.put(f[1], f[2]); points.put(f[2], Long.parseLong(f[3])); }
            else if (f[0].equals("wmapp")) wmApps.put(f[1], new String[]{f[2], f[3]});
            else if (f[0].equals("wmoffer")) wmOffers.add(new String[]{f[1], f[2], f[3], f[4]});
            else if (f[0].equals("offer")) offers.add(Arrays.copyOfRange(f, 1, f.length));
            else if (f[0].equals("install")) installs.put(f[1] + "|" + f[2], now - Long.parseLong(f[3]) * DAY);
        }
    }

    public void handle(HttpExchange ex) throws IOException {
        try {
            String path = ex.getRequestURI().getPath();
            boolean get = ex.getRequestMethod().equals("GET"), post = ex.getRequestMethod().equals("POST");
            String host = ex.getRequestHeaders().getFirst("Host");
            String body = post ? read(ex.getRequestBody()) : "";
            if (post && path.startsWith("/bigwallet/v1/install/")) received.put(path, form(body));
            synchronized (this) {
                if (get && path.startsWith("/bigwallet/v1/fetchapisecret/")) {
                    String key = pubKeys.get(path.substring(29));
                    send(ex, 200, key != null ? "{\"error\":false,\"api_key\":" + q(key) + "}" : err("Unknown publisher"));
                } else if (get && path.startsWith("/bigwallet/v1/offers/")) {
                    send(ex, 200, offers(path.substring(21), ex.getRequestHeaders().getFirst("X-Authorization"), host));
                } else if (post && path.equals("/bigwallet/v1/install/add")) {
                    send(ex, 200, installAdd(form(body), host));
                } else if (post && path.equals("/bigwallet/v1/install/remove")) {
                    send(ex, 200, installRemove(form(body)));
                } else if (post && path.startsWith(PRE_PATH)) {
                    String name = path.substring(PRE_PATH.length());
                    Map<String, String> f = form(body);
                    if (name.equals("updatePoints")) send(ex, 200, updatePoints(f));
                    else if (name.matches("(unity|adcolony|applovin|video|appnext|startapp)_checkin"))
                        send(ex, 200, wallets.containsKey(f.get("user_id")) ? result("YES", "Checkin successful") : result("NO", "Unknown user"));
                    else send(ex, 404, "");
                } else if (post && path.equals("/sdk/request")) {
                    send(ex, 200, whiteMobi(form(body).get("app")));
                } else if (post && path.equals("/urlshortener/v1/url")) {
                    Matcher m = LONG_URL.matcher(body);
                    if (!m.find()) { send(ex, 400, "{\"error\":\"bad request\"}"); return; }
                    String longUrl = unescape(m.group(1));
                    String code = codes.get(longUrl);
                    if (code == null) {
                        code = Integer.toString(codes.size() + 1000, 36);
                        codes.put(longUrl, code);
                        urls.put(code, longUrl);
                    }
                    send(ex, 200, "{\"kind\":\"urlshortener#url\",\"id\":" + q("http://" + host + "/s/" + code) + ",\"longUrl\":" + q(longUrl) + "}");
                } else if (get && path.startsWith("/s/") && urls.containsKey(path.substring(3))) {
                    ex.getResponseHeaders().set("Location", urls.get(path.substring(3)));
                    ex.sendResponseHeaders(301, -1);
                } else {
                    send(ex, 404, "");
                }
            }
        } finally {
            ex.close();
        }
    }

    private String offers(String country, String key, String host) {
        if (key == null || !pubKeys.containsValue(key)) return err("Invalid API key");
        StringBuilder sb = new StringBuilder("{\"error\":false,\"offers\":[");
        boolean first = true;
        for (String[] o : offers) {
            boolean match = false;
            for (String c : o[1].split(",")) match |= c.equals("*") || c.equalsIgnoreCase(country);
            if (!match) continue;
            if (!first) sb.append(',');
            first = false;
            sb.append("{\"offer_id\":").append(o[0]).append(",\"title\":").append(q(o[3]))
                    .append(",\"description\":").append(q(o[4])).append(",\"icon\":").append(q("http://" + host + "/icons/" + o[0] + ".png"))
                    .append(",\"type\":").append(q(o[2])).append(",\"package\":").append(q(o[5]))
                    .append(",\"package_url\":").append(q(o[6])).append(",\"credit1\":").append(o[7])
                    .append(",\"credit2\":").append(o[8]).append(",\"duration\":").append(q(o[9]))
                    .append(",\"installs_required\":").append(o[10]).append(",\"installs_delivered\":").append(o[11]).append('}');
        }
        return sb.append("]}").toString();
    }

    private String[] offerFor(String pkg) {
        for (String[] o : offers) if (o[5].equals(pkg)) return o;
        return null;
    }

    private String installAdd(Map<String, String> f, String host) {
        if (!pubKeys.containsValue(f.get("api_key"))) return err("Invalid API key");
        String[] o = offerFor(f.get("package"));
        String id = f.get("device_id") + "|" + f.get("package");
        String reason = null;
        if (o == null || !(o[2].equals("INSTALL") || o[2].equals("SEARCH"))) reason = "Unknown install offer";
        else if (installs.containsKey(id)) reason = "Install already recorded for this device";
        if (reason != null) return "{\"error\":false,\"status\":0,\"message\":" + q(reason) + "}";
        installs.put(id, System.currentTimeMillis());
        o[11] = String.valueOf(Long.parseLong(o[11]) + 1);
        String postback = "http://" + host + "/postback?user_id=" + f.get("user_id") + "&offer_id=" + o[0] + "&credits=" + o[7];
        return "{\"error\":false,\"status\":1,\"message\":\"Install recorded\",\"postback\":" + q(postback) + "}";
    }

    private String installRemove(Map<String, String> f) {
        if (!pubKeys.containsValue(f.get("api_key")))
            return "{\"error\":true,\"status\":0,\"message\":\"Invalid API key\",\"days_required\":\"0\",\"completed\":false,\"days_kept\":0}";
        String[] o = offerFor(f.get("package"));
        Long t = installs.get(f.get("device_id") + "|" + f.get("package"));
        long required = o == null ? 0 : Long.parseLong(o[9]);
        long kept = t == null ? 0 : (System.currentTimeMillis() - t) / DAY;
        boolean found = t != null && o != null;
        return "{\"error\":false,\"status\":" + (found ? 1 : 0) + ",\"message\":" + q(found ? "Removal recorded" : "No install recorded")
                + ",\"days_required\":" + q(String.valueOf(required)) + ",\"completed\":" + (found && kept >= required) + ",\"days_kept\":" + kept + "}";
    }

    private String updatePoints(Map<String, String> f) {
        String wallet = f.get("wallet_id");
        if (wallet == null || !points.containsKey(wallet)) return result("NO", "Unknown wallet");
        long add;
        try {
            add = Long.parseLong(f.get("points"));
        } catch (NumberFormatException e) {
            return result("NO", "Points must be a whole number");
        }
        long total = points.get(wallet) + add;
        points.put(wallet, total);
        return "{\"RESULT\":\"YES\",\"Message\":" + q(add + " points added") + ",\"Data\":{\"user_points\":" + q(String.valueOf(total)) + "}}";
    }

    private String whiteMobi(String app) {
        String[] a = app == null ? null : wmApps.get(app);
        if (a == null) return "{\"mode\":1,\"data\":[]}";
        StringBuilder sb = new StringBuilder("{\"mode\":1,\"currency\":" + q(a[0]) + ",\"callback\":" + q(a[1]) + ",\"data\":[");
        for (int i = 0; i < wmOffers.size(); i++) {
            String[] w = wmOffers.get(i);
            sb.append(i > 0 ? "," : "").append("{\"url\":").append(q(w[0])).append(",\"title\":").append(q(w[1]))
                    .append(",\"description\":").append(q(w[2])).append(",\"price\":").append(w[3]).append('}');
        }
        return sb.append("]}").toString();
    }

    private static String result(String r, String msg) {
        return "{\"RESULT\":" + q(r) + ",\"Message\":" + q(msg) + "}";
    }

    private static String err(String msg) {
        return "{\"error\":true,\"message\":" + q(msg) + "}";
    }

    private static String q(String s) {
        StringBuilder sb = new StringBuilder("\"");
        for (char c : s.toCharArray()) {
            if (c == '"' || c == '\\') sb.append('\\').append(c);
            else if (c < 0x20) sb.append(String.format("\\u%04x", (int) c));
            else sb.append(c);
        }
        return sb.append('"').toString();
    }

    private static String unescape(String s) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < s.length(); i++) {
            char c = s.charAt(i);
            if (c != '\\') { sb.append(c); continue; }
            c = s.charAt(++i);
            if (c == 'u') { sb.append((char) Integer.parseInt(s.substring(i + 1, i + 5), 16)); i += 4; }
            else sb.append(c == 'n' ? '\n' : c == 't' ? '\t' : c == 'r' ? '\r' : c == 'b' ? '\b' : c == 'f' ? '\f' : c);
        }
        return sb.toString();
    }

    private static Map<String, String> form(String body) throws IOException {
        Map<String, String> m = new HashMap<String, String>();
        for (String pair : body.split("&")) {
            int i = pair.indexOf('=');
            if (i > 0) m.put(URLDecoder.decode(pair.substring(0, i), "UTF-8"), URLDecoder.decode(pair.substring(i + 1), "UTF-8"));
        }
        return m;
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[4096];
        for (int n; (n = in.read(buf)) > 0; ) out.write(buf, 0, n);
        return new String(out.toByteArray(), StandardCharsets.UTF_8);
    }

    private static void send(HttpExchange ex, int code, String json) throws IOException {
        byte[] b = json.getBytes(StandardCharsets.UTF_8);
        if (b.length > 0) ex.getResponseHeaders().set("Content-Type", "application/json; charset=utf-8");
        ex.sendResponseHeaders(code, b.length > 0 ? b.length : -1);
        OutputStream os = ex.getResponseBody();
        os.write(b);
        os.close();
    }
}
