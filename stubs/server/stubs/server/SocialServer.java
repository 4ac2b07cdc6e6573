/*
 * Stand-in for the social service (SocialApi): sources and topics come from the data file, users
 * are the ids the app sends; it keeps who follows whom, the articles each user recommends (their
 * posts, with a source's own articles), a timeline of the followed users' posts and followed
 * sources' articles, suggestions of what a user does not follow yet, follow counts, and one point
 * per recommendation; a device's connected networks (social_user_binding) give its external
 * friends, named as the network names them, and what those friends recommended from their own
 * devices (the news service's friends-of-friends feed).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

public final class SocialServer {
    static final String[] KINDS = {"influencer", "source", "topic", "user"};

    /** Id to profile (SocialSource fields), sources from the data file and users as they appear. */
    final Map<String, JsonObject> profiles = new LinkedHashMap<>();
    final Map<String, Set<String>> followings = new HashMap<>();
    /** User id to the entry ids of the articles they recommended, oldest first. */
    final Map<String, List<String>> posts = new HashMap<>();
    /** Device id to network ("twitter") to the ids of the friends there, as the app's binding sent them. */
    final Map<String, Map<String, List<String>>> external = new HashMap<>();
    /** A network's account ("twitter_" and its id) to the device that connected it. */
    final Map<String, String> accounts = new HashMap<>();
    /** User id to the device that their recommendations came from. */
    final Map<String, String> devices = new HashMap<>();
    private final NewsServer news;
    private final TwitterServer twitter;

    SocialServer(JsonObject data, NewsServer news, TwitterServer twitter) {
        this.twitter = twitter;
        for (JsonElement e : data.getAsJsonArray("sources")) {
            profiles.put(e.getAsJsonObject().get("id").getAsString(), e.getAsJsonObject());
        }
        this.news = news;
        news.social = this;
    }

    void install(StubServer server) {
        server.route("PUT", "/v1/socialnet/users/([^/]+)/followings/([^/]+)", r -> follow(r.group(1), r.group(2), true));
        server.route("DELETE", "/v1/socialnet/users/([^/]+)/followings/([^/]+)", r -> follow(r.group(1), r.group(2), false));
        server.route("POST", "/v1/socialnet/suggest/users/([^/]+)/([^/]+)/follow_all", r -> followAll(r.group(1), r.group(2), r.headers.get("device-id")));
        server.route("GET", "/v1/socialnet/suggest/users/([^/]+)/([^/]+)", r -> people(r, suggestions(r.group(1), r.group(2)), r.group(1)));
        server.route("GET", "/v1/socialnet/suggest/([^/]+)", r -> people(r, suggestions(null, r.group(1)), null));
        server.route("GET", "/v1/socialnet/users/([^/]+)/followings", r -> people(r, followed(r.group(1), r.param("kind")), r.group(1)));
        server.route("GET", "/v1/socialnet/users/([^/]+)/external_friends/([^/]+)", r -> people(r, externalFriends(r.headers.get("device-id"), r.group(2)), r.group(1)));
        server.route("POST", "/social_user_binding", r -> bind(r.json().getAsJsonObject("payload")));
        server.route("GET", "/v1/socialnet/users/([^/]+)/followings_count", r -> counts(r.group(1), r.headers.get("device-id")));
        server.route("GET", "/v1/socialnet/users/([^/]+)", r -> StubServer.Response.ok(StubServer.result(profile(r.group(1), r.group(1)))));
        server.route("POST", "/v1/ingest/activity/([^/]+)", r -> recommend(r.group(1), r.param("uid"), r.json()));
        server.route("GET", "/v1/point/([^/]+)", r -> points(r.group(1)));
        server.route("GET", "/v1/timeline/get", r -> articles(r, timeline(r.param("user_id"))));
        server.route("GET", "/v1/timeline/get_user_posts", r -> articles(r, userPosts(r.param("user_id"), r.param("sort_by"))));
        server.route("GET", "/v1/timeline/get_recommendpost", r -> articles(r, allPosts()));
        server.route("GET", "/v1/timeline/has_recommended", r -> hasRecommended(r.param("user_id"), r.param("entry_id")));
    }

    private synchronized StubServer.Response follow(String user, String target, boolean on) {
        if (user.equals(target)) {
            return StubServer.Response.ok(StubServer.error(400, "a user cannot follow themselves"));
        }
        user(user);
        if (!profiles.containsKey(target)) {
            return StubServer.Response.ok(StubServer.error(404, "no such user or source"));
        }
        Set<String> set = followings.computeIfAbsent(user, k -> new LinkedHashSet<>());
        if (on) {
            set.add(target);
        } else {
            set.remove(target);
        }
        return StubServer.Response.ok(StubServer.error(0, "ok"));
    }

    /** Follows the suggestions of a kind, or for a network ("facebook") the device's friends there. */
    private synchronized StubServer.Response followAll(String user, String kind, String device) {
        List<String> ids = suggestions(user, kind);
        ids.addAll(externalFriends(device, kind));
        for (String id : ids) {
            follow(user, id, true);
        }
        return StubServer.Response.ok(StubServer.error(0, "ok"));
    }

    /** A network connected (its friends kept) or, with log_out, disconnected for the device. */
    private synchronized StubServer.Response bind(JsonObject payload) {
        String device = payload.get("news_device_id").getAsString();
        String network = payload.get("platform").getAsString();
        if (payload.has("log_out") && payload.get("log_out").getAsBoolean()) {
            external.getOrDefault(device, new HashMap<>()).remove(network);
            accounts.remove(network + "_" + payload.get("openid").getAsString());
            return StubServer.Response.ok(StubServer.error(0, "ok"));
        }
        List<String> ids = new ArrayList<>();
        for (JsonElement friend : payload.getAsJsonArray("friends")) {
            ids.add(friend.getAsJsonObject().get("openid").getAsString());
        }
        external.computeIfAbsent(device, k -> new HashMap<>()).put(network, ids);
        accounts.put(network + "_" + payload.get("openid").getAsString(), device);
        return StubServer.Response.ok(StubServer.error(0, "ok"));
    }

    /** The device's friends on the network, each a user profile with the name the network gives. */
    private synchronized List<String> externalFriends(String device, String network) {
        List<String> out = new ArrayList<>();
        for (String openId : external.getOrDefault(device, Map.of()).getOrDefault(network, List.of())) {
            String id = network + "_" + openId;
            String name = "twitter".equals(network) ? twitter.name(openId) : null;
            user(id).addProperty("name", name == null ? id : name);
            out.add(id);
        }
        return out;
    }

    /** What the device's network friends recommended from the devices that connected their accounts: entry id to who of them shared it (social_info). */
    synchronized Map<String, JsonObject> friendsShares(String device) {
        Map<String, Set<String>> sharers = new LinkedHashMap<>();
        for (String network : external.getOrDefault(device, Map.of()).keySet()) {
            for (String friend : externalFriends(device, network)) {
                for (Map.Entry<String, String> poster : devices.entrySet()) {
                    if (poster.getValue().equals(accounts.get(friend))) {
                        posts.get(poster.getKey()).forEach(entry -> sharers.computeIfAbsent(entry, k -> new LinkedHashSet<>()).add(friend));
                    }
                }
            }
        }
        Map<String, JsonObject> out = new HashMap<>();
        sharers.forEach((entry, friends) -> {
            JsonObject info = new JsonObject();
            JsonArray ids = new JsonArray();
            JsonArray names = new JsonArray();
            friends.forEach(f -> { ids.add(f); names.add(profiles.get(f).get("name")); });
            info.addProperty("total_shared_count", posts.values().stream().filter(p -> p.contains(entry)).count());
            info.addProperty("shared_count", friends.size());
            info.add("shared_people", ids);
            info.add("shared_people_names", names);
            out.put(entry, info);
        });
        return out;
    }

    /** The profiles of a kind that the user does not follow yet (all of the kind without a user); "recommend" takes every kind but users. */
    private synchronized List<String> suggestions(String user, String kind) {
        List<String> out = new ArrayList<>();
        Set<String> mine = user == null ? Set.of() : followings.getOrDefault(user, Set.of());
        for (JsonObject p : profiles.values()) {
            String id = p.get("id").getAsString();
            String of = p.get("kind").getAsString();
            if ((kind.equals(of) || "recommend".equals(kind) && !"user".equals(of)) && !mine.contains(id) && !id.equals(user)) {
                out.add(id);
            }
        }
        return out;
    }

    private synchronized List<String> followed(String user, String kind) {
        List<String> out = new ArrayList<>();
        for (String id : followings.getOrDefault(user, Set.of())) {
            if (kind == null || kind.isEmpty() || kind.equals(profiles.get(id).get("kind").getAsString())) {
                out.add(id);
            }
        }
        return out;
    }

    private synchronized StubServer.Response people(StubServer.Request r, List<String> ids, String viewer) {
        int from = page(r);
        int size = r.intParam("size", 20);
        JsonArray content = new JsonArray();
        for (int i = from; i < Math.min(from + size, ids.size()); i++) {
            content.add(profile(ids.get(i), viewer));
        }
        return StubServer.Response.ok(paged(content, from + size < ids.size(), from + size));
    }

    /** Follows per kind, and per network the device connected how many of its friends there the user follows of all. */
    private synchronized StubServer.Response counts(String user, String device) {
        JsonObject byKind = new JsonObject();
        for (String kind : KINDS) {
            byKind.addProperty(kind, followed(user, kind).size());
        }
        JsonObject counts = new JsonObject();
        counts.add("by_kind", byKind);
        JsonObject networks = new JsonObject();
        for (String network : external.getOrDefault(device, Map.of()).keySet()) {
            List<String> friends = externalFriends(device, network);
            JsonObject count = new JsonObject();
            count.addProperty("followed", friends.stream().filter(followings.getOrDefault(user, Set.of())::contains).count());
            count.addProperty("total", friends.size());
            networks.add(network, count);
        }
        counts.add("external", networks);
        return StubServer.Response.ok(StubServer.result(counts));
    }

    private synchronized StubServer.Response recommend(String user, String device, JsonObject request) {
        String entry = request.has("content_entry_id") ? request.get("content_entry_id").getAsString() : null;
        if (entry == null || entry.isEmpty()) {
            return StubServer.Response.ok(StubServer.error(400, "content_entry_id is required"));
        }
        user(user);
        if (device != null) {
            devices.put(user, device);
        }
        List<String> mine = posts.computeIfAbsent(user, k -> new ArrayList<>());
        if (!mine.contains(entry)) {
            mine.add(entry);
        }
        return StubServer.Response.ok(StubServer.error(0, "ok"));
    }

    private synchronized StubServer.Response points(String user) {
        JsonObject point = new JsonObject();
        point.addProperty("uid", user);
        point.addProperty("point", posts.getOrDefault(user, List.of()).size());
        return StubServer.Response.ok(StubServer.result(point));
    }

    private synchronized StubServer.Response hasRecommended(String user, String entry) {
        int count = 0;
        for (List<String> list : posts.values()) {
            count += list.contains(entry) ? 1 : 0;
        }
        JsonObject status = new JsonObject();
        status.addProperty("has_recommended", posts.getOrDefault(user, List.of()).contains(entry));
        status.addProperty("recommend_count", count);
        return StubServer.Response.ok(StubServer.result(status));
    }

    /** Posts of the users followed, newest first, then articles of the sources followed. */
    private synchronized List<String> timeline(String user) {
        Set<String> out = new LinkedHashSet<>();
        Set<String> mine = followings.getOrDefault(user, java.util.Collections.emptySet()); // asked about cards without a source too
        for (String id : mine) {
            List<String> theirs = posts.getOrDefault(id, List.of());
            for (int i = theirs.size() - 1; i >= 0; i--) {
                out.add(theirs.get(i));
            }
        }
        for (JsonObject a : news.articles) {
            if (mine.contains(sourceId(a))) {
                out.add(NewsServer.str(a, "news_entry_id"));
            }
        }
        return new ArrayList<>(out);
    }

    /** A profile's posts: the articles it recommended and, a source's or influencer's, its own; "top" puts the most recommended first, else the newest. */
    private synchronized List<String> userPosts(String user, String sortBy) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : news.articles) {
            String id = NewsServer.str(a, "news_entry_id");
            if (user != null && user.equals(sourceId(a)) || posts.getOrDefault(user, List.of()).contains(id)) {
                out.add(a);
            }
        }
        Comparator<JsonObject> newest = Comparator.comparingLong((JsonObject a) -> a.get("timestamp").getAsLong()).reversed();
        out.sort("top".equals(sortBy) ? Comparator.comparingLong((JsonObject a) -> posts.values().stream()
                .filter(p -> p.contains(NewsServer.str(a, "news_entry_id"))).count()).reversed().thenComparing(newest) : newest);
        List<String> ids = new ArrayList<>();
        out.forEach(a -> ids.add(NewsServer.str(a, "news_entry_id")));
        return ids;
    }

    /** The id of the profile an article comes from: the data names an article's source (as the app shows it) by the profile's name. */
    private String sourceId(JsonObject a) {
        for (Map.Entry<String, JsonObject> p : profiles.entrySet()) {
            if (p.getValue().get("name").getAsString().equals(NewsServer.str(a, "source"))) {
                return p.getKey();
            }
        }
        return null;
    }

    private synchronized List<String> allPosts() {
        Set<String> out = new LinkedHashSet<>();
        posts.values().forEach(out::addAll);
        return new ArrayList<>(out);
    }

    private StubServer.Response articles(StubServer.Request r, List<String> entries) {
        int from = page(r);
        int size = r.intParam("size", 10);
        JsonArray content = new JsonArray();
        for (int i = from; i < Math.min(from + size, entries.size()); i++) {
            for (JsonObject a : news.articles) {
                if (entries.get(i).equals(NewsServer.str(a, "news_entry_id"))) {
                    JsonObject copy = a.deepCopy(); // with its comment count, as the news feeds give it
                    copy.addProperty("comment_num", news.comments.count(entries.get(i)));
                    content.add(copy);
                }
            }
        }
        return StubServer.Response.ok(paged(content, from + size < entries.size(), from + size));
    }

    private JsonObject user(String id) {
        return profiles.computeIfAbsent(id, k -> {
            JsonObject p = new JsonObject();
            p.addProperty("id", id);
            p.addProperty("name", id);
            p.addProperty("kind", "user");
            return p;
        });
    }

    private JsonObject profile(String id, String viewer) {
        JsonObject p = user(id).deepCopy();
        int followers = 0;
        for (Set<String> set : followings.values()) {
            followers += set.contains(id) ? 1 : 0;
        }
        p.addProperty("followers_count", followers);
        p.addProperty("followings_count", followings.getOrDefault(id, Set.of()).size());
        p.addProperty("post_count", userPosts(id, null).size());
        p.addProperty("followed", viewer != null && followings.getOrDefault(viewer, Set.of()).contains(id));
        return p;
    }

    private static int page(StubServer.Request r) {
        try {
            return Math.max(Integer.parseInt(r.param("page_id")), 0);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    private static JsonObject paged(JsonArray content, boolean more, int next) {
        JsonObject body = StubServer.result(content);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("has_more", more);
        pageInfo.addProperty("next_id", Integer.toString(next));
        body.add("page_info", pageInfo);
        return body;
    }
}
