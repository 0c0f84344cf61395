package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Stand-in for the freight platform's back end, which cannot be had: one HTTP server (JDK
 * HttpServer and Gson) on this machine, serving the paths that UrlContent names. Its state lives
 * in memory, seeded from data.json beside this file; each area of the app registers its paths in
 * its own XxxApi class. Every reply has the shape the app's beans parse:
 * {"status":0,"msg":"...","data":...}.
 * Start: java backend.Backend [port] (default 8080, or the system property "port").
 */
public class Backend {

    /** The handler of one path. It returns the reply's data, or a Raw body, or throws ApiError. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** A refused request: its status and message go back in the envelope. */
    public static class ApiError extends RuntimeException {
        public final int status;

        public ApiError(int status, String msg) {
            super(msg);
            this.status = status;
        }
    }

    /** A reply that is not JSON: an image, a file or a page. */
    public static class Raw {
        final byte[] body;
        final String type;

        public Raw(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    /** One request: its parameters (query, form or multipart text), file parts and signed-in user. */
    public class Req {
        /** What follows the registered prefix of a path registered with a trailing "/*". */
        public String rest = "";
        public final Map<String, String> params = new LinkedHashMap<>();
        public final Map<String, byte[]> files = new LinkedHashMap<>();
        final Map<String, String> headers = new HashMap<>();
        JsonObject user;

        public String param(String name) {
            String value = params.get(name);
            return value == null ? "" : value.trim();
        }

        /** A parameter that must be given; an empty one is refused with its name. */
        public String need(String name) {
            String value = param(name);
            if (value.isEmpty()) {
                throw new ApiError(1, "缺少参数 " + name);
            }
            return value;
        }

        public int intParam(String name, int defaultValue) {
            try {
                return Integer.parseInt(param(name));
            } catch (NumberFormatException e) {
                return defaultValue;
            }
        }

        public String header(String name) {
            return headers.get(name.toLowerCase());
        }

        /** The signed-in party (a row of the "parties" table). */
        public JsonObject user() {
            return user;
        }
    }

    private static class Route {
        final Handler handler;
        final boolean open;

        Route(Handler handler, boolean open) {
            this.handler = handler;
            this.open = open;
        }
    }

    public static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** The state: each key of data.json, as loaded, changed in place by the handlers. */
    public final JsonObject data;
    /** Signed-in tokens and the code of their party. */
    public final Map<String, String> tokens = new HashMap<>();
    private final Map<String, Route> routes = new LinkedHashMap<>();
    private final AtomicInteger sequence = new AtomicInteger(1000);
    private HttpServer server;

    public Backend() {
        try (InputStream in = Backend.class.getResourceAsStream("/backend/data.json")) {
            data = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8)).getAsJsonObject();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        AuthApi.register(this);
        HomeApi.register(this);
        OrderApi.register(this);
        RouteApi.register(this);
        SettingApi.register(this);
        PlanApi.register(this);
        SupplyApi.register(this);
        AccountApi.register(this);
    }

    /** A path that needs a signed-in user ("Authorization: Bearer token"). */
    public void route(String method, String path, Handler handler) {
        routes.put(method + " " + path, new Route(handler, false));
    }

    /** A path open to everybody. */
    public void open(String method, String path, Handler handler) {
        routes.put(method + " " + path, new Route(handler, true));
    }

    /** A rows table of data.json. */
    public JsonArray table(String name) {
        return data.getAsJsonArray(name);
    }

    /** A new unique code, e.g. "R1001". */
    public String newCode(String prefix) {
        return prefix + sequence.incrementAndGet();
    }

    /** The first row of a table whose field has the value, or null. */
    public JsonObject find(String table, String field, String value) {
        for (JsonElement row : table(table)) {
            JsonElement v = row.getAsJsonObject().get(field);
            if (v != null && !v.isJsonNull() && v.getAsString().equals(value)) {
                return row.getAsJsonObject();
            }
        }
        return null;
    }

    /**
     * One page of rows by "pageNum" and "pageSize" (default 1 and 10): records, total, size,
     * current and pages.
     */
    public static JsonObject page(List<JsonObject> rows, Req req) {
        int pageNum = Math.max(1, req.intParam("pageNum", 1));
        int pageSize = Math.max(1, req.intParam("pageSize", 10));
        JsonArray records = new JsonArray();
        for (int i = (pageNum - 1) * pageSize; i < Math.min(rows.size(), pageNum * pageSize); i++) {
            records.add(rows.get(i));
        }
        JsonObject page = new JsonObject();
        page.add("records", records);
        page.addProperty("total", rows.size());
        page.addProperty("size", pageSize);
        page.addProperty("current", pageNum);
        page.addProperty("pages", (rows.size() + pageSize - 1) / pageSize);
        return page;
    }

    /** A field of a row as text, "" when missing. */
    public static String text(JsonObject row, String field) {
        JsonElement value = row.get(field);
        return value == null || value.isJsonNull() ? "" : value.getAsString();
    }

    /** A path of this server as a full address, as the app reached it. */
    public static String address(Req req, String path) {
        return "http://" + req.header("Host") + "/" + path;
    }

    /** The rows of a table as a list, for filtering and paging. */
    public List<JsonObject> rows(String table) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement row : table(table)) {
            rows.add(row.getAsJsonObject());
        }
        return rows;
    }

    public int start(int port) throws IOException {
        server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
        server.createContext("/", this::serve);
        server.start();
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    private void serve(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath();
        Req req = new Req();
        Object reply;
        int status = 0;
        String msg = "成功";
        try {
            for (Map.Entry<String, List<String>> header : exchange.getRequestHeaders().entrySet()) {
                req.headers.put(header.getKey().toLowerCase(), header.getValue().get(0));
            }
            parseForm(exchange.getRequestURI().getRawQuery(), req);
            readBody(exchange, req);
            Route route = routes.get(method + " " + path);
            for (int i = path.lastIndexOf('/'); route == null && i > 0; i = path.lastIndexOf('/', i - 1)) {
                route = routes.get(method + " " + path.substring(0, i) + "/*");
                req.rest = path.substring(i + 1);
            }
            if (route == null) {
                throw new ApiError(404, "没有这个地址 " + method + " " + path);
            }
            if (!route.open) {
                String auth = req.header("Authorization");
                String party = auth == null ? null : tokens.get(auth.replaceFirst("^Bearer ", ""));
                if (party == null) {
                    throw new ApiError(401, "请先登录");
                }
                req.user = find("parties", "code", party);
            }
            synchronized (this) {
                reply = route.handler.handle(req);
            }
        } catch (ApiError e) {
            reply = null;
            status = e.status;
            msg = e.getMessage();
        } catch (Exception e) {
            e.printStackTrace();
            reply = null;
            status = 500;
            msg = "服务器错误 " + e;
        }
        byte[] body;
        String type;
        if (reply instanceof Raw) {
            body = ((Raw) reply).body;
            type = ((Raw) reply).type;
        } else {
            JsonObject envelope = new JsonObject();
            envelope.addProperty("status", status);
            envelope.addProperty("msg", msg);
            envelope.add("data", reply instanceof JsonElement ? (JsonElement) reply : GSON.toJsonTree(reply));
            body = GSON.toJson(envelope).getBytes(StandardCharsets.UTF_8);
            type = "application/json; charset=utf-8";
        }
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, body.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(body);
        }
    }

    private static void parseForm(String raw, Req req) throws IOException {
        if (raw == null || raw.isEmpty()) {
            return;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            String key = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), "UTF-8");
            req.params.put(key, eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), "UTF-8"));
        }
    }

    private static void readBody(HttpExchange exchange, Req req) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        try (InputStream in = exchange.getRequestBody()) {
            byte[] chunk = new byte[8192];
            for (int n; (n = in.read(chunk)) != -1; ) {
                buffer.write(chunk, 0, n);
            }
        }
        String type = exchange.getRequestHeaders().getFirst("Content-Type");
        if (type == null || buffer.size() == 0) {
            return;
        }
        if (type.startsWith("multipart/form-data")) {
            parseMultipart(buffer.toByteArray(), type.substring(type.indexOf("boundary=") + 9), req);
        } else {
            parseForm(buffer.toString("UTF-8"), req);
        }
    }

    /** Splits a multipart body into text parameters and file parts. */
    private static void parseMultipart(byte[] body, String boundary, Req req) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        for (String part : text.split("--" + boundary)) {
            int split = part.indexOf("\r\n\r\n");
            if (split < 0) {
                continue;
            }
            String head = part.substring(0, split);
            byte[] value = part.substring(split + 4, part.length() - 2).getBytes(StandardCharsets.ISO_8859_1);
            String name = head.replaceFirst("(?s).*?\\bname=\"([^\"]*)\".*", "$1");
            if (head.contains("filename=")) {
                req.files.put(name, value);
            } else {
                req.params.put(name, new String(value, StandardCharsets.UTF_8));
            }
        }
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : Integer.getInteger("port", 8080);
        new Backend().start(port);
        System.out.println("Server stand-in on http://127.0.0.1:" + port + "/");
    }
}
