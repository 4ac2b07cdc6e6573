/*
 * Stand-in for the search suggestion and top-site service (the "ofa_top" and "s" endpoints read by
 * SnowSuggestionLoader and SnowJsonParser): answers from the site list of its data file, the top
 * sites by score, and for a typed prefix the sites whose address or title starts with it; and for a
 * search engine's suggest address ("complete", answered as ["typed", ["query", ...]]) the queries of
 * its data file that start with the typed text.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

public final class SuggestServer {
    final List<JsonObject> sites = new ArrayList<>();
    final List<String> queries = new ArrayList<>();

    SuggestServer(JsonObject data) {
        for (JsonElement e : data.getAsJsonArray("sites")) {
            sites.add(e.getAsJsonObject());
        }
        for (JsonElement e : data.getAsJsonArray("queries")) {
            queries.add(e.getAsString());
        }
        sites.sort(Comparator.comparingDouble((JsonObject s) -> s.get("score").getAsDouble()).reversed());
    }

    void install(StubServer server) {
        server.route("GET", "/ofa_top", r -> answer(server.url(), sites, r.intParam("rows", 10)));
        server.route("GET", "/s", r -> answer(server.url(), matching(r.param("q")), r.intParam("rows", 5)));
        server.route("GET", "/complete", r -> {
            String typed = r.param("q") == null ? "" : r.param("q");
            JsonArray found = new JsonArray();
            queries.stream().filter(q -> !typed.trim().isEmpty() && q.startsWith(typed.toLowerCase(Locale.ROOT))).forEach(found::add);
            JsonArray body = new JsonArray();
            body.add(typed);
            body.add(found);
            return StubServer.Response.ok(body);
        });
    }

    private List<JsonObject> matching(String typed) {
        List<JsonObject> out = new ArrayList<>();
        String q = typed == null ? "" : typed.trim().toLowerCase(Locale.ROOT);
        if (q.isEmpty()) {
            return out;
        }
        for (JsonObject s : sites) {
            String host = s.get("url").getAsString().replaceFirst("^https?://(www\\.)?", "").toLowerCase(Locale.ROOT);
            if (host.startsWith(q) || s.get("title").getAsString().toLowerCase(Locale.ROOT).startsWith(q)) {
                out.add(s);
            }
        }
        return out;
    }

    private static StubServer.Response answer(String base, List<JsonObject> found, int rows) {
        JsonObject headers = new JsonObject();
        headers.addProperty("img_base_url", base);
        JsonArray results = new JsonArray();
        found.stream().limit(Math.max(rows, 0)).forEach(results::add);
        JsonObject body = new JsonObject();
        body.add("headers", headers);
        body.add("results", results);
        return StubServer.Response.ok(body);
    }
}
