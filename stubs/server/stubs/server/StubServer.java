/*
 * Stand-in for the app's servers (not the real services): a small HTTP server on this machine's
 * loopback address that the stand-in services register their routes on. Each service keeps its
 * state in memory and answers from what it is sent. main() starts them all for the start command.
 */
package stubs.server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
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
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

public final class StubServer {
    static final Gson GSON = new GsonBuilder().serializeNulls().create();

    /** One request as the handlers see it. */
    public static final class Request {
        public final String method;
        public final String path;
        public final Map<String, String> query;
        public final Map<String, String> headers = new LinkedHashMap<>();
        public final String body;
        String[] groups = new String[0];

        Request(String method, String path, Map<String, String> query, String body) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
        }

        /** The n-th group of the route's pattern (1-based). */
        public String group(int n) {
            return groups[n - 1];
        }

        public String param(String name) {
            return query.get(name);
        }

        /** The body as a form (application/x-www-form-urlencoded). */
        public Map<String, String> form() {
            return parseQuery(body);
        }

        /** The body as a JSON object; an empty body is an empty object. */
        public JsonObject json() {
            return body.isEmpty() ? new JsonObject() : JsonParser.parseString(body).getAsJsonObject();
        }

        public int intParam(String name, int fallback) {
            try {
                return Integer.parseInt(query.get(name));
            } catch (RuntimeException e) {
                return fallback;
            }
        }
    }

    /** A handler's answer: a status and a JSON (or plain text, or PNG) body. */
    public static final class Response {
        final int status;
        final byte[] body;
        final String type;

        /** A String is sent as text, bytes as a PNG image, anything else as JSON. */
        public Response(int status, Object body) {
            this.status = status;
            this.body = body instanceof byte[] ? (byte[]) body : (body == null ? "" : body instanceof String ? (String) body
                    : GSON.toJson(body)).getBytes(StandardCharsets.UTF_8);
            this.type = body instanceof byte[] ? "image/png" : body instanceof String ? "text/plain; charset=utf-8" : "application/json; charset=utf-8";
        }

        public static Response ok(Object body) {
            return new Response(200, body);
        }
    }

    public interface Handler {
        Response handle(Request request);
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final Handler handler;

        Route(String method, Pattern pattern, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.handler = handler;
        }
    }

    private final HttpServer server;
    private final List<Route> routes = new ArrayList<>();
    /** Every request, as "METHOD path", for the tests and the start command's log. */
    public final List<String> log = new ArrayList<>();

    public StubServer() throws IOException {
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        server.createContext("/", this::dispatch);
        server.start();
    }

    /** The server's base URL, ending in a slash. */
    public String url() {
        return "http://" + server.getAddress().getAddress().getHostAddress() + ":" + server.getAddress().getPort() + "/";
    }

    /** Adds a route: a method and a path pattern (a regular expression matched against the whole path). */
    public StubServer route(String method, String pathPattern, Handler handler) {
        synchronized (routes) {
            routes.add(new Route(method, Pattern.compile(pathPattern), handler));
        }
        return this;
    }

    public void stop() {
        server.stop(0);
    }

    private void dispatch(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getRawPath();
        Request request = new Request(method, path, parseQuery(exchange.getRequestURI().getRawQuery()),
                read("gzip".equals(exchange.getRequestHeaders().getFirst("Content-Encoding"))
                        ? new java.util.zip.GZIPInputStream(exchange.getRequestBody()) : exchange.getRequestBody()));
        exchange.getRequestHeaders().forEach((k, v) -> request.headers.put(k.toLowerCase(), v.get(0)));
        Response response = new Response(404, error(404, "no route for " + method + " " + path));
        synchronized (routes) {
            log.add(method + " " + path);
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (route.method.equals(method) && m.matches()) {
                    request.groups = new String[m.groupCount()];
                    for (int i = 0; i < m.groupCount(); i++) {
                        request.groups[i] = decode(m.group(i + 1));
                    }
                    try {
                        response = route.handler.handle(request);
                    } catch (RuntimeException e) {
                        response = new Response(400, error(400, String.valueOf(e.getMessage())));
                    }
                    break;
                }
            }
        }
        byte[] bytes = response.body;
        exchange.getResponseHeaders().set("Content-Type", response.type);
        exchange.sendResponseHeaders(response.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    /** The news services' status object: {"code":..,"message":..}. */
    public static JsonObject error(int code, String message) {
        JsonObject status = new JsonObject();
        status.addProperty("code", code);
        status.addProperty("message", message);
        JsonObject body = new JsonObject();
        body.add("result", status);
        return body;
    }

    /** {"result":{"code":0,"message":"ok"},"content":content} */
    public static JsonObject result(JsonElement content) {
        JsonObject body = error(0, "ok");
        body.add("content", content);
        return body;
    }

    static Map<String, String> parseQuery(String raw) {
        Map<String, String> out = new LinkedHashMap<>();
        if (raw == null || raw.isEmpty()) {
            return out;
        }
        for (String pair : raw.split("&")) {
            int eq = pair.indexOf('=');
            out.put(decode(eq < 0 ? pair : pair.substring(0, eq)), eq < 0 ? "" : decode(pair.substring(eq + 1)));
        }
        return out;
    }

    private static String decode(String s) {
        return s == null ? null : URLDecoder.decode(s, StandardCharsets.UTF_8);
    }

    private static String read(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        in.transferTo(out);
        return out.toString(StandardCharsets.UTF_8);
    }

    /** Starts every stand-in server on one loopback port and prints its URL; runs until killed. */
    public static void main(String[] args) throws Exception {
        StubServer server = new StubServer();
        Services services = Services.install(server, args.length > 0 ? args[0] : Services.DATA);
        System.out.println("stand-in servers at " + server.url() + " (" + services.news.articles.size() + " articles)");
        Thread.currentThread().join();
    }
}
