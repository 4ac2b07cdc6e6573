/*
 * Stand-in for the account service (AuthService: account/login, account/social/login,
 * account/social/signup, api/v1/me) and the sign-up page's form post (account/signup): it keeps the
 * users it is sent in memory, hands out access tokens and refuses a wrong password or an empty field.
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

    void install(StubServer server) {
        server.route("POST", "/account/signup", r -> signup(r.form()));
        server.route("POST", "/account/login", r -> login(r.form()));
        server.route("POST", "/account/social/login", r -> socialLogin(r.param("provider"), r.form()));
        server.route("POST", "/account/social/signup", r -> socialSignup(r.form()));
        server.route("GET", "/api/v1/me", r -> me(r.headers.get("authorization")));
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

    private synchronized StubServer.Response me(String authorization) {
        String token = authorization == null ? "" : authorization.replaceFirst("(?i)^Bearer\\s+", "");
        User user = tokens.get(token);
        if (user == null) {
            return failure(401, "invalid access token");
        }
        return StubServer.Response.ok(describe(user, token));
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
