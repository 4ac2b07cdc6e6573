/*
 * Stand-in for Twitter's sign-in service and the part of its API the app calls (a sign-in service,
 * not rebuilt): users are made by the test (addUser, follow); the Twitter app's sign-in (xAuth,
 * oauth/access_token) hands out a token and secret for a user's name and password; the API
 * (1.1/account/verify_credentials.json, 1.1/friends/list.json) answers for the OAuth-signed
 * session's token and refuses an unsigned or unknown one.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;

public final class TwitterServer {
    /** Id to user: id, screen_name, name, password. */
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, List<Long>> friends = new HashMap<>();
    /** Access token to its user id and secret. */
    private final Map<String, String[]> tokens = new HashMap<>();

    void install(StubServer server) {
        server.route("POST", "/oauth/access_token", r -> signIn(r.form()));
        server.route("GET", "/1\\.1/account/verify_credentials\\.json", r -> me(r));
        server.route("GET", "/1\\.1/friends/list\\.json", r -> friendList(r));
    }

    public synchronized long addUser(String screenName, String name, String password) {
        long id = 1000L + users.size();
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("id_str", Long.toString(id));
        user.addProperty("screen_name", screenName);
        user.addProperty("name", name);
        user.addProperty("password", password);
        users.put(id, user);
        return id;
    }

    public synchronized void follow(long user, long friend) {
        friends.computeIfAbsent(user, k -> new ArrayList<>()).add(friend);
    }

    synchronized String name(String id) {
        JsonObject user = users.get(Long.parseLong(id));
        return user == null ? null : user.get("name").getAsString();
    }

    private synchronized StubServer.Response signIn(Map<String, String> form) {
        for (JsonObject user : users.values()) {
            if (user.get("screen_name").getAsString().equals(form.get("x_auth_username"))
                    && user.get("password").getAsString().equals(form.get("x_auth_password"))) {
                String token = user.get("id_str").getAsString() + "-" + UUID.randomUUID().toString().replace("-", "");
                String secret = UUID.randomUUID().toString().replace("-", "");
                tokens.put(token, new String[] {user.get("id_str").getAsString(), secret});
                return StubServer.Response.ok("oauth_token=" + token + "&oauth_token_secret=" + secret + "&user_id="
                        + user.get("id_str").getAsString() + "&screen_name=" + user.get("screen_name").getAsString());
            }
        }
        return new StubServer.Response(401, "Invalid user name or password");
    }

    /** The signed session's user id, or null: the Authorization header must carry a signature and a known token. */
    private synchronized Long session(StubServer.Request r) {
        String auth = r.headers.getOrDefault("authorization", "");
        java.util.regex.Matcher token = java.util.regex.Pattern.compile("oauth_token=\"([^\"]*)\"").matcher(auth);
        if (!auth.startsWith("OAuth ") || !auth.contains("oauth_signature=\"") || !auth.contains("oauth_consumer_key=\"") || !token.find()) {
            return null;
        }
        String[] session = tokens.get(java.net.URLDecoder.decode(token.group(1), java.nio.charset.StandardCharsets.UTF_8));
        return session == null ? null : Long.parseLong(session[0]);
    }

    private synchronized StubServer.Response me(StubServer.Request r) {
        Long id = session(r);
        return id == null ? unauthorized() : StubServer.Response.ok(describe(id));
    }

    private synchronized StubServer.Response friendList(StubServer.Request r) {
        if (session(r) == null) {
            return unauthorized();
        }
        JsonArray list = new JsonArray();
        for (Long friend : friends.getOrDefault(Long.parseLong(r.param("user_id")), List.of())) {
            if (list.size() < r.intParam("count", 20)) {
                list.add(describe(friend));
            }
        }
        JsonObject body = new JsonObject();
        body.add("users", list);
        body.addProperty("next_cursor", 0);
        return StubServer.Response.ok(body);
    }

    private JsonObject describe(long id) {
        JsonObject user = users.get(id).deepCopy();
        user.remove("password");
        user.addProperty("profile_image_url", "http://pbs.twimg.example/" + id + "_normal.png");
        user.addProperty("profile_image_url_https", "https://pbs.twimg.example/" + id + "_normal.png");
        user.addProperty("default_profile_image", false);
        int followers = 0;
        for (List<Long> list : friends.values()) {
            followers += list.contains(id) ? 1 : 0;
        }
        user.addProperty("friends_count", friends.getOrDefault(id, List.of()).size());
        user.addProperty("followers_count", followers);
        return user;
    }

    private static StubServer.Response unauthorized() {
        JsonObject body = new JsonObject();
        body.addProperty("errors", "Could not authenticate you");
        return new StubServer.Response(401, body);
    }
}
