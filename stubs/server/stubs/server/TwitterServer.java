/*
 * Stand-in for Twitter's sign-in service and the part of its API the app calls (a sign-in service,
 * not rebuilt): users are made by the test (addUser, follow); the Twitter app's sign-in (xAuth,
 * oauth/access_token) hands out a token and secret for a user's name and password; the API
 * (1.1/account/verify_credentials.json, 1.1/friends/list.json) answers for a session's token
 * signed (OAuth 1.0a, HMAC-SHA1) with the secret of an app the test registered (addApp), and
 * refuses any other request.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.net.URLDecoder;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Base64;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.UUID;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

public final class TwitterServer {
    /** Id to user: id, screen_name, name, password. */
    final Map<Long, JsonObject> users = new LinkedHashMap<>();
    final Map<Long, List<Long>> friends = new HashMap<>();
    /** Access token to its user id and secret. */
    private final Map<String, String[]> tokens = new HashMap<>();
    /** Registered apps: client key to client secret. */
    private final Map<String, String> apps = new HashMap<>();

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

    public synchronized void addApp(String key, String secret) {
        apps.put(key, secret);
    }

    public synchronized void follow(long user, long friend) {
        friends.computeIfAbsent(user, k -> new ArrayList<>()).add(friend);
    }

    synchronized String name(String id) {
        JsonObject user = users.get(Long.parseLong(id));
        return user == null ? null : user.get("name").getAsString();
    }

    /**
     * Sign-in checks only the user name and password; Twitter also requires this xAuth request to
     * be OAuth-signed with an approved app's key, which is ignored here.
     */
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

    /** The signed session's user id, or null: the Authorization header must carry a known token signed with a registered app's secret. */
    private synchronized Long session(StubServer.Request r) {
        String auth = r.headers.getOrDefault("authorization", "");
        Map<String, String> oauth = new TreeMap<>();
        java.util.regex.Matcher m = java.util.regex.Pattern.compile("([a-z_]+)=\"([^\"]*)\"").matcher(auth);
        while (m.find()) {
            oauth.put(m.group(1), URLDecoder.decode(m.group(2), StandardCharsets.UTF_8));
        }
        String[] session = tokens.get(oauth.get("oauth_token"));
        String appSecret = apps.get(oauth.get("oauth_consumer_key"));
        if (!auth.startsWith("OAuth ") || session == null || appSecret == null) {
            return null;
        }
        // oauth_timestamp and oauth_nonce are signed but never checked, so an old or repeated
        // signature still passes, unlike Twitter.
        List<String> params = new ArrayList<>();
        Map<String, String> signed = new TreeMap<>(oauth);
        signed.remove("oauth_signature");
        signed.forEach((k, v) -> params.add(encode(k) + "=" + encode(v)));
        r.query.forEach((k, v) -> params.add(encode(k) + "=" + encode(v)));
        Collections.sort(params);
        String base = r.method + "&" + encode("http://" + r.headers.get("host") + r.path) + "&" + encode(String.join("&", params));
        try {
            Mac mac = Mac.getInstance("HmacSHA1");
            mac.init(new SecretKeySpec((encode(appSecret) + "&" + encode(session[1])).getBytes(StandardCharsets.UTF_8), "HmacSHA1"));
            String expected = Base64.getEncoder().encodeToString(mac.doFinal(base.getBytes(StandardCharsets.UTF_8)));
            return expected.equals(oauth.get("oauth_signature")) ? Long.parseLong(session[0]) : null;
        } catch (java.security.GeneralSecurityException e) {
            return null;
        }
    }

    private static String encode(String value) {
        return URLEncoder.encode(value, StandardCharsets.UTF_8).replace("+", "%20").replace("*", "%2A").replace("%7E", "~");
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
        // A missing user_id makes parseLong throw, which dispatch answers with 400, whereas
        // Twitter falls back to the signed-in user; count has no 200 cap and next_cursor is always
        // 0.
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
        // Twitter sends errors as an array of objects with a code and message, not a single
        // string.
        body.addProperty("errors", "Could not authenticate you");
        return new StubServer.Response(401, body);
    }
}
