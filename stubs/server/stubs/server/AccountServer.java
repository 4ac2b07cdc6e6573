/*
 * Stand-in for the account service (AuthService: account/login, account/social/login,
 * account/social/signup, api/v1/me), the sign-up page's form post (account/signup) and the news
 * account service (NewsFeedAuthApi: api/v1/user/login, logout, login/validation): it keeps the users
 * it is sent in memory, hands out access tokens and refuses a wrong password, an empty field or a
 * token it did not hand out. A token is revoked at the native account service's sign-out
 * (account/logout), and a news login made with it is no longer valid.
 */
package stubs.server;

import com.google.gson.JsonObject;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public final class AccountServer {
    static final class User {
        final String email;
        final String password;
        final String fullName;

        User(String email, String password, String fullName) {
            this.email = email;
            this.password = password;
            this.fullName = fullName;
        }
    }

    /** By email, and by "provider:token" for social users. */
    final Map<String, User> users = new HashMap<>();
    /** Access token to user. */
    final Map<String, User> tokens = new HashMap<>();
    /** News account id (fid) to its session hash; a news account is one per account type and token. */
    final Map<String, String> newsSessions = new HashMap<>();
    /** News account id (fid) to the access token its login was made with, for this service's own accounts. */
    final Map<String, String> newsTokens = new HashMap<>();

    void install(StubServer server) {
        server.route("POST", "/account/signup", r -> signup(r.form()));
        server.route("POST", "/account/login", r -> login(r.form()));
        server.route("POST", "/account/social/login", r -> socialLogin(r.param("provider"), r.form()));
        server.route("POST", "/account/social/signup", r -> socialSignup(r.form()));
        server.route("GET", "/api/v1/me", r -> me(r.headers.get("authorization")));
        server.route("POST", "/account/logout", r -> logout(r.headers.get("authorization")));
        server.route("POST", "/api/v1/user/login", r -> newsLogin(r.json()));
        server.route("POST", "/api/v1/user/logout", r -> newsLogout(r.param("token"), r.json()));
        server.route("GET", "/api/v1/user/login/validation/([^/]+)", r -> newsValidate(r.group(1), r.param("token")));
    }

    private synchronized StubServer.Response signup(Map<String, String> form) {
        String email = form.get("email");
        if (empty(email) || empty(form.get("password"))) {
            return failure(400, "email and password are required");
        }
        if (users.containsKey(email)) {
            return failure(409, "an account with this email exists");
        }
        User user = new User(email, form.get("password"), form.getOrDefault("fullname", ""));
        users.put(email, user);
        return signedIn(user);
    }

    private synchronized StubServer.Response login(Map<String, String> form) {
        String email = form.get("email");
        String password = form.get("password");
        if (empty(email) || empty(password)) {
            return failure(400, "email and password are required");
        }
        User user = users.get(email);
        if (user == null || user.password == null || !user.password.equals(password)) {
            return failure(401, "wrong email or password");
        }
        return signedIn(user);
    }

    /** A known social token signs in; an unknown one asks the app to confirm the sign-up. */
    private synchronized StubServer.Response socialLogin(String provider, Map<String, String> form) {
        String token = form.get("token");
        if (empty(provider) || empty(token)) {
            return failure(400, "provider and token are required");
        }
        User user = users.get(provider + ":" + token);
        if (user == null) {
            JsonObject body = new JsonObject();
            body.addProperty("action", "confirmation");
            body.addProperty("token", provider + ":" + token);
            return StubServer.Response.ok(body);
        }
        return signedIn(user);
    }

    private synchronized StubServer.Response socialSignup(Map<String, String> form) {
        String token = form.get("token");
        String email = form.get("email");
        if (empty(token) || empty(email) || empty(form.get("fullname"))) {
            return failure(400, "token, name and email are required");
        }
        if (users.containsKey(email)) {
            return failure(409, "an account with this email exists");
        }
        User user = new User(email, null, form.get("fullname"));
        users.put(token, user);
        users.put(email, user);
        return signedIn(user);
    }

    private static String bearer(String authorization) {
        return authorization == null ? "" : authorization.replaceFirst("(?i)^Bearer\\s+", "");
    }

    private synchronized StubServer.Response logout(String authorization) {
        if (tokens.remove(bearer(authorization)) == null) {
            return failure(401, "invalid access token");
        }
        return StubServer.Response.ok(new JsonObject());
    }

    private synchronized StubServer.Response me(String authorization) {
        String token = bearer(authorization);
        User user = tokens.get(token);
        if (user == null) {
            return failure(401, "invalid access token");
        }
        return StubServer.Response.ok(describe(user, token));
    }

    /**
     * Type "2" (this service's own accounts) needs an access token handed out here; the social types
     * take the provider's token as it is sent.
     */
    private synchronized StubServer.Response newsLogin(JsonObject request) {
        String type = request.has("type") ? request.get("type").getAsString() : "";
        String token = request.has("token") ? request.get("token").getAsString() : "";
        if (type.isEmpty() || token.isEmpty() || "2".equals(type) && !tokens.containsKey(token)) {
            return news("2", "unknown account", null);
        }
        String name = "2".equals(type) ? tokens.get(token).fullName : "user " + type;
        String fid = "f" + Integer.toHexString((type + ":" + ("2".equals(type) ? tokens.get(token).email : token)).hashCode());
        String hash = UUID.randomUUID().toString();
        newsSessions.put(fid, hash);
        if ("2".equals(type)) {
            newsTokens.put(fid, token);
        }
        JsonObject user = new JsonObject();
        user.addProperty("type", type);
        user.addProperty("fid", fid);
        user.addProperty("sid", request.has("device_id") ? request.get("device_id").getAsString() : "");
        user.addProperty("name", name);
        user.addProperty("token", hash);
        JsonObject data = new JsonObject();
        data.add("user", user);
        data.add("sns_user_list", new com.google.gson.JsonArray());
        return news("1", "ok", data);
    }

    private synchronized StubServer.Response newsLogout(String hash, JsonObject request) {
        String fid = request.has("fid") ? request.get("fid").getAsString() : "";
        if (hash == null || !hash.equals(newsSessions.get(fid))) {
            return news("2", "not logged in", null);
        }
        newsSessions.remove(fid);
        return news("1", "ok", null);
    }

    /** A valid login is answered with its account (fid and session hash), as a login is. */
    private synchronized StubServer.Response newsValidate(String fid, String hash) {
        if (newsTokens.containsKey(fid) && !tokens.containsKey(newsTokens.get(fid))) {
            newsSessions.remove(fid);
        }
        if (hash == null || !hash.equals(newsSessions.get(fid))) {
            return news("2", "not logged in", null);
        }
        JsonObject user = new JsonObject();
        user.addProperty("fid", fid);
        user.addProperty("token", hash);
        JsonObject data = new JsonObject();
        data.add("user", user);
        return news("1", "ok", data);
    }

    private static StubServer.Response news(String status, String message, JsonObject data) {
        JsonObject body = new JsonObject();
        body.addProperty("status", status);
        body.addProperty("message", message);
        body.add("data", data);
        return StubServer.Response.ok(body);
    }

    private StubServer.Response signedIn(User user) {
        String token = UUID.randomUUID().toString();
        tokens.put(token, user);
        return StubServer.Response.ok(describe(user, token));
    }

    private static JsonObject describe(User user, String token) {
        JsonObject body = new JsonObject();
        body.addProperty("token", token);
        body.addProperty("username", user.email.split("@")[0]);
        body.addProperty("fullname", user.fullName);
        body.addProperty("email", user.email);
        return body;
    }

    private static StubServer.Response failure(int code, String message) {
        JsonObject body = new JsonObject();
        body.addProperty("error_code", code);
        body.addProperty("error_message", message);
        return new StubServer.Response(code, body);
    }

    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
