/*
 * Stand-in for the pushed-content server that the native library asks (through its stand-in,
 * ShadowPushedContentHandler): it holds the search-engine channels of its data file, the default
 * engine (content id 18) and the other engines (id 2), at the data file's version, and answers a
 * request, which names the version the app has of each content, with every channel whose version
 * differs, written in the channels' binary form (base64). The engines' addresses may name the
 * server itself as "{base}".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.util.Base64;

public final class PushedContentServer {
    static final int DEFAULT_ENGINE = 18;
    static final int OTHER_ENGINES = 2;

    final JsonObject engines;

    PushedContentServer(JsonObject data) {
        engines = data.getAsJsonObject("search_engines");
    }

    void install(StubServer server) {
        server.route("GET", "/pushed-content", r -> {
            int version = engines.get("version").getAsInt();
            JsonArray content = new JsonArray();
            JsonArray defaults = new JsonArray();
            defaults.add(engines.get("default"));
            // The default engine goes first: the other engines' list replaces the pushed ones and
            // keeps the default, which the app then finds first.
            offer(content, r, DEFAULT_ENGINE, version, channel(server.url(), defaults, true));
            offer(content, r, OTHER_ENGINES, version, channel(server.url(), engines.getAsJsonArray("others"), false));
            JsonObject body = new JsonObject();
            body.add("content", content);
            return StubServer.Response.ok(body);
        });
    }

    private static void offer(JsonArray content, StubServer.Request r, int id, int version, byte[] data) {
        if (r.intParam(String.valueOf(id), 0) != version) {
            JsonObject item = new JsonObject();
            item.addProperty("id", id);
            item.addProperty("version", version);
            item.addProperty("data", Base64.getEncoder().encodeToString(data));
            content.add(item);
        }
    }

    /** A count byte, then each engine: name, address template, no icon, and for the default its suggest template. */
    private static byte[] channel(String base, JsonArray list, boolean withSuggest) {
        ByteArrayOutputStream bytes = new ByteArrayOutputStream();
        try (DataOutputStream out = new DataOutputStream(bytes)) {
            out.writeByte(list.size());
            for (JsonElement e : list) {
                JsonObject engine = e.getAsJsonObject();
                writeString(out, engine.get("name").getAsString());
                writeString(out, engine.get("url").getAsString().replace("{base}", base));
                out.writeBoolean(false);
                if (withSuggest) {
                    writeString(out, engine.has("suggest") ? engine.get("suggest").getAsString().replace("{base}", base) : "");
                }
            }
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
        return bytes.toByteArray();
    }

    private static void writeString(DataOutputStream out, String s) throws IOException {
        byte[] utf8 = s.getBytes(StandardCharsets.UTF_8);
        out.writeShort(utf8.length);
        out.write(utf8);
    }
}
