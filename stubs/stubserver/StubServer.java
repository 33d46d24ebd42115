/*
 * Stand-in for the app's own backend (the API at /?cmd=apm-N and the other endpoints its
 * Retrofit interfaces name: manual domains, traffic score, rankings, ip, partner offer walls,
 * and the web pages the app opens), which can't be had. A small HTTP server on 127.0.0.1 only,
 * on a free port, over the data in stubs/stubserver/seed.json. Not rebuilt services (ads,
 * Google/Facebook sign-in, device attestation) get plain answers that let the app's code run.
 */
package stubserver;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.function.Function;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/** Start with {@code new StubServer().start()}; it returns the base URL, e.g. http://127.0.0.1:41234/. */
public final class StubServer {

    /** One request: the cmd, and every query, form, multipart or JSON field (names lower-cased). */
    public static final class Req {
        public final String method, path, cmd, remote;
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, String> headers = new HashMap<>();
        public final List<String> files = new ArrayList<>();
        public String body = "";

        Req(String method, String path, String cmd, String remote) {
            this.method = method;
            this.path = path;
            this.cmd = cmd;
            this.remote = remote;
        }

        public String get(String name) {
            String v = params.get(name.toLowerCase(Locale.ROOT));
            return v == null ? "" : v;
        }

        public boolean has(String name) {
            return params.containsKey(name.toLowerCase(Locale.ROOT));
        }

        public int getInt(String name, int fallback) {
            try {
                return Integer.parseInt(get(name).trim());
            } catch (NumberFormatException ex) {
                return fallback;
            }
        }
    }

    private String seedPath;
    private HttpServer http;
    private Store store;
    private String baseUrl;
    private final Map<Integer, Function<Req, Object>> commands = new HashMap<>();
    private final Map<String, Function<Req, Object>> routes = new LinkedHashMap<>();

    /** Uses stubs/stubserver/seed.json relative to the working directory (the project root). */
    public StubServer() {
        this(null);
    }

    public StubServer(String seedPath) {
        this.seedPath = seedPath;
    }

    public String start() throws IOException {
        return start(0);
    }

    /** Starts on a free port over the given seed file (null = stubs/stubserver/seed.json). */
    public String start(String seedFile) throws IOException {
        this.seedPath = seedFile;
        return start(0);
    }

    /** Binds 127.0.0.1 on the given port (0 = a free one) and returns the base URL. */
    public synchronized String start(int port) throws IOException {
        if (http != null) return baseUrl;
        store = new Store(seedPath);
        commands.clear();
        routes.clear();
        AccountCommands.register(commands, store, this);
        EarnCommands.register(commands, store, this);
        ShopCommands.register(commands, store, this);
        DiscoverCommands.register(commands, store, this);
        PermissionCommands.register(commands, store, this);
        registerRoutes();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::handle);
        http.start();
        baseUrl = "http://127.0.0.1:" + http.getAddress().getPort() + "/";
        return baseUrl;
    }

    /**
     * Stops outside the lock: HttpServer.stop waits for the handler thread, which may be waiting
     * for the lock in handle().
     */
    public void stop() {
        HttpServer running;
        synchronized (this) {
            running = http;
            http = null;
        }
        if (running != null) {
            running.stop(0);
        }
    }

    public String baseUrl() {
        return baseUrl;
    }

    /** The base URL without the trailing slash, as the app's origins are written. */
    public String origin() {
        return baseUrl.substring(0, baseUrl.length() - 1);
    }

    public Store store() {
        return store;
    }

    public static void main(String[] args) throws Exception {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 0;
        StubServer server = new StubServer(args.length > 1 ? args[1] : null);
        System.out.println("Stand-in server at " + server.start(port));
        Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        Thread.currentThread().join();
    }

    // ---- small JSON helpers for the command classes ----

    /** A JSON object from key/value pairs, in order; null values are left out when written. */
    public static Map<String, Object> o(Object... kv) {
        Map<String, Object> m = new LinkedHashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) m.put((String) kv[i], kv[i + 1]);
        return m;
    }

    /** The error every signed-in command gives for a missing or unknown token; the app's
     *  interceptor and screens look for the text "Not Logged In" with status 400. */
    public static Map<String, Object> notLoggedIn() {
        return o("status", 400, "code", 400, "statusCode", 400, "message", "Not Logged In", "success", false);
    }

    /** The ApiResponse&lt;T&gt; envelope: status, message, success, data. */
    public static Map<String, Object> api(int status, String message, Object data) {
        return o("status", status, "code", status, "message", message, "success", status == 200, "data", data);
    }

    // ---- HTTP ----

    private void handle(HttpExchange ex) throws IOException {
        try {
            Req req = read(ex);
            Object result;
            int code = 200;
            String location = null;
            synchronized (this) {
                if (req.cmd.equals("ac-redirect-app")) {
                    location = redirectTarget(req);
                    code = location == null ? 400 : 302;
                    result = location == null ? api(400, "No page to open.", null) : "";
                } else if (!req.cmd.isEmpty()) {
                    Function<Req, Object> h = commands.get(apmNumber(req.cmd));
                    if (h == null) {
                        code = 404;
                        result = o("status", 404, "message", "Unknown command " + req.cmd, "success", false);
                    } else {
                        result = h.apply(req);
                    }
                } else {
                    result = route(req);
                }
            }
            if (location != null) {
                ex.getResponseHeaders().set("Location", location);
                send(ex, code, "text/plain; charset=utf-8", new byte[0]);
            } else if (result instanceof String && ((String) result).startsWith("<")) {
                send(ex, code, "text/html; charset=utf-8", ((String) result).getBytes(StandardCharsets.UTF_8));
            } else {
                String json = result instanceof String ? (String) result : store.gson.toJson(result);
                send(ex, code, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
            }
        } catch (RuntimeException err) {
            String json = store.gson.toJson(o("status", 500, "message", String.valueOf(err), "success", false));
            send(ex, 500, "application/json; charset=utf-8", json.getBytes(StandardCharsets.UTF_8));
        } finally {
            ex.close();
        }
    }

    /**
     * The token redirect through which the app opens its web pages (AppConstants.TOKEN_REDIRECT_URL):
     * on to its url; a page of this server that takes its member from a token gets the one mc names.
     */
    private String redirectTarget(Req req) {
        String url = req.get("url");
        if (url.isEmpty()) return null;
        if (url.startsWith(origin()) && !url.contains("token=") && store.byToken(req.get("mc")) != null) {
            url += (url.contains("?") ? "&" : "?") + "token=" + req.get("mc");
        }
        return url;
    }

    private static int apmNumber(String cmd) {
        try {
            return Integer.parseInt(cmd.substring(cmd.lastIndexOf('-') + 1).trim());
        } catch (NumberFormatException e) {
            return -1;
        }
    }

    private static void send(HttpExchange ex, int code, String type, byte[] bytes) throws IOException {
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(code, bytes.length == 0 ? -1 : bytes.length);
        if (bytes.length > 0) {
            try (OutputStream out = ex.getResponseBody()) {
                out.write(bytes);
            }
        }
    }

    private static Req read(HttpExchange ex) throws IOException {
        String rawQuery = ex.getRequestURI().getRawQuery();
        Map<String, String> query = new LinkedHashMap<>();
        parseForm(rawQuery, query);
        String cmd = query.getOrDefault("cmd", "");
        Req req = new Req(ex.getRequestMethod(), ex.getRequestURI().getPath(), cmd,
                ex.getRemoteAddress().getAddress().getHostAddress());
        for (Map.Entry<String, List<String>> h : ex.getRequestHeaders().entrySet()) {
            if (!h.getValue().isEmpty()) req.headers.put(h.getKey().toLowerCase(Locale.ROOT), h.getValue().get(0));
        }
        req.params.putAll(query);
        byte[] body = readAll(ex.getRequestBody());
        String type = req.headers.getOrDefault("content-type", "").toLowerCase(Locale.ROOT);
        if (type.startsWith("multipart/")) {
            parseMultipart(body, ex.getRequestHeaders().getFirst("Content-Type"), req);
        } else {
            String text = new String(body, StandardCharsets.UTF_8);
            req.body = text;
            String trimmed = text.trim();
            if (trimmed.startsWith("{")) {
                try {
                    JsonObject json = JsonParser.parseString(trimmed).getAsJsonObject();
                    for (Map.Entry<String, JsonElement> e : json.entrySet()) {
                        JsonElement v = e.getValue();
                        req.params.put(e.getKey().toLowerCase(Locale.ROOT),
                                v.isJsonPrimitive() ? v.getAsString() : v.toString());
                    }
                } catch (RuntimeException notJson) {
                    // left as a raw body
                }
            } else if (trimmed.startsWith("\"") && trimmed.endsWith("\"") && trimmed.length() > 1) {
                // a form string sent through a JSON converter (the @Body String calls)
                parseForm(JsonParser.parseString(trimmed).getAsString(), req.params);
            } else if (trimmed.contains("=")) {
                parseForm(trimmed, req.params);
            }
        }
        return req;
    }

    private static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) out.write(buf, 0, n);
        return out.toByteArray();
    }

    private static void parseForm(String raw, Map<String, String> into) {
        if (raw == null || raw.isEmpty()) return;
        for (String pair : raw.split("&")) {
            if (pair.isEmpty()) continue;
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            into.put(URLDecoder.decode(k, StandardCharsets.UTF_8).toLowerCase(Locale.ROOT),
                    URLDecoder.decode(v, StandardCharsets.UTF_8));
        }
    }

    /** Text parts become fields; file parts are listed by their field name and size. */
    private static void parseMultipart(byte[] body, String contentType, Req req) {
        int b = contentType.toLowerCase(Locale.ROOT).indexOf("boundary=");
        if (b < 0) return;
        String boundary = contentType.substring(b + 9).replace("\"", "").split(";")[0].trim();
        String all = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : all.split("--" + java.util.regex.Pattern.quote(boundary))) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) continue;
            String head = part.substring(0, split);
            String content = part.substring(split + 4);
            if (content.endsWith("\r\n")) content = content.substring(0, content.length() - 2);
            java.util.regex.Matcher name = java.util.regex.Pattern.compile("name=\"([^\"]*)\"").matcher(head);
            if (!name.find()) continue;
            String field = name.group(1);
            if (head.contains("filename=") || head.toLowerCase(Locale.ROOT).contains("content-type: image")
                    || head.toLowerCase(Locale.ROOT).contains("application/octet-stream")) {
                req.files.add(field + ":" + content.length());
            } else {
                String value = new String(content.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8);
                // @Part String values pass through the JSON converter and arrive quoted
                if (value.length() > 1 && value.startsWith("\"") && value.endsWith("\"")) {
                    value = value.substring(1, value.length() - 1);
                }
                req.params.put(field.toLowerCase(Locale.ROOT), value);
            }
        }
    }

    // ---- the endpoints outside /?cmd= ----

    private void registerRoutes() {
        // The manual-domain call (@Url POST): a map keyed by app code, every origin pointing here.
        routes.put("domain", req -> {
            Map<String, Object> d = o("apiOrigin", origin(), "appmOrigin", origin(), "cdnRoot", origin(),
                    "mobileApiOrigin", origin(), "routerOrigin", origin(), "siteOrigin", origin());
            return o("22", d);
        });
        // The same map as apm-124, which is how the app's data source asks for it (BASE_URL_FOR_124).
        commands.put(124, routes.get("domain"));
        // TrafficAppService: getReqSc issues a score key for (h, u); getScores checks it.
        routes.put("getreqsc", req -> EarnCommands.trafficRequest(store, req, false));
        routes.put("getscores", req -> EarnCommands.trafficRequest(store, req, true));
        // The ad SDK's RestApi.getToken (the watch tab's no-video page): a token and views per reward.
        routes.put("token", req -> EarnCommands.adToken(store, req));
        // NoBaseURLApiService
        routes.put("ranking", req -> EarnCommands.rankings(store));
        routes.put("ip", req -> o("ip", req.remote, "version", 4));
        // ThirdPartyService and the partner offer walls (ad networks are not rebuilt).
        routes.put("revu", req -> EarnCommands.revUOffers(store, req));
        // The RevU wall at the app's own address for it (OfferChannelConstant.REVU_URL: /mobile/<wall>/offers).
        routes.put("offers", req -> EarnCommands.revUOffers(store, req));
        routes.put("campaigns", req -> EarnCommands.adGemOffers(store, req));
        routes.put("offers.json", req -> OfferwallsCommands.sponsorPayOffers(store, req));
        // The survey page finishing a survey, and the partner's postback for an offer goal.
        routes.put("survey", req -> EarnCommands.completeSurvey(store, req));
        routes.put("complete", req -> EarnCommands.completeOffer(store, req));
        // The offers' impression URL: the app posts an empty form when it shows an offer.
        routes.put("impression", req -> EarnCommands.offerImpression(store, req));
        // The site's store search page that the search screen opens (Constant.SEARCH_URL).
        routes.put("search", req -> ShopCommands.searchPage(store, req));
        // A site page that links to the app's listing on the Play Store (the web views hand it to the store).
        routes.put("get-the-app", req -> "<!DOCTYPE html><html><body><h1>Get the app</h1>"
                + "<a href=\"market://details?id=com.teltelin.swagbucksmobile\">Get it on Google Play</a></body></html>");
    }

    private Object route(Req req) {
        String path = req.path.toLowerCase(Locale.ROOT);
        for (Map.Entry<String, Function<Req, Object>> r : routes.entrySet()) {
            String key = r.getKey();
            if (path.equals("/" + key) || path.endsWith("/" + key) || path.contains("/" + key + "/")
                    || (key.equals("domain") && path.contains("domain"))
                    || (key.equals("ranking") && path.contains("ranking"))) {
                return r.getValue().apply(req);
            }
        }
        return page(req.path);
    }

    /** The web pages the app opens in its web views: a plain page naming the path. */
    private static String page(String path) {
        String title = path.replaceAll("[^A-Za-z0-9/ -]", "").replace('/', ' ').replace('-', ' ').trim();
        if (title.isEmpty()) title = "Home";
        return "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>" + title + "</title></head>"
                + "<body><h1>" + title + "</h1><p>Local stand-in page for " + path + "</p></body></html>";
    }
}
