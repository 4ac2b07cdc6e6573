/*
 * Stand-in for the news services (NewsfeedApi, NewsBarApi, ConfigApi's v1/host, the region list
 * and the country lookup): articles and categories come from a data file and are kept in memory; feeds are paged
 * (a refresh gives the first page, each "load more" the next one of articles not yet served since the refresh)
 * and filtered by category and topic (friends-of-friends: what the device's network friends shared, as the social
 * service keeps them), articles reported read from the same feed or marked "not interested" are
 * left out, feedback and
 * session reports and the feed requests' country and language are recorded and counted, and related articles come
 * from the same category. The main feed's
 * first page ends with the cards that gather articles: a hot topic's card lists the topic's articles, the trending
 * card the most popular ones, and its more id, asked for as a category, pages through them. Each feed answer names the data's experiments; those the session reports send back are kept. The animated
 * cards' media files ("{base}media/NAME" in the data) are served from here; their bytes are a placeholder, as
 * no media is decoded on this machine. The articles' thumbnails, named there too, are a PNG of one colour. A file taken
 * off the server (removedMedia) is answered 404, as one that no article names.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;
import java.util.function.Predicate;

public final class NewsServer {
    static final int PAGE_SIZE = 5;
    /** The app's first feed page: the articles picked for the reader, here every category's. */
    static final String RECOMMENDED = "recommended";

    final List<JsonObject> articles = new ArrayList<>();
    final JsonArray categories;
    /** The feed config (v1/config/feed): the card settings and experiments the app applies. */
    public final JsonObject feedConfig;
    /** The experiments that each feed answer names, and those that the session reports send back. */
    final JsonObject experiments;
    public final Set<String> reportedExperiments = new HashSet<>();
    public final String country;
    final JsonArray regions;
    /** "entry id/type" (like, dislike, share, ...) to count. */
    public final Map<String, Integer> feedback = new HashMap<>();
    final Map<String, String> deviceIds = new HashMap<>();
    /** The entry ids that the feed requests' read reports named. */
    public final Set<String> read = new HashSet<>();
    /** The entry ids of the impression events in the session reports. */
    public final Set<String> impressions = new HashSet<>();
    /** The entry ids of the stay (reading time) events in the session reports. */
    public final Set<String> stays = new HashSet<>();
    /** The "country/language" of each feed request. */
    public final Set<String> feedLocales = new HashSet<>();
    /** The media files (NAME of "{base}media/NAME") taken off the server. */
    public final Set<String> removedMedia = java.util.concurrent.ConcurrentHashMap.newKeySet();
    /** Per reader and feed ("uid path"): the entry ids served since the feed's last refresh. */
    private final Map<String, Set<String>> served = new HashMap<>();
    /** The feed (path) that each answered request id came from. */
    private final Map<String, String> requestFeeds = new HashMap<>();
    int sessionEvents;
    int sessionInfos;
    final CommentServer comments;
    /** The social service, which knows each device's network friends and what they shared. */
    SocialServer social;
    private String base = "";

    NewsServer(JsonObject data, CommentServer comments) {
        for (JsonElement e : data.getAsJsonArray("articles")) {
            articles.add(e.getAsJsonObject());
        }
        categories = data.getAsJsonArray("categories");
        feedConfig = data.getAsJsonObject("feed_config");
        experiments = data.getAsJsonObject("experiments");
        country = data.get("country").getAsString();
        regions = data.getAsJsonArray("regions");
        this.comments = comments;
    }

    void install(StubServer server) {
        base = server.url();
        for (JsonObject a : articles) {
            a.add("thumbnail", com.google.gson.JsonParser.parseString(a.get("thumbnail").toString().replace("{base}", base)));
        }
        server.route("GET", "/media/([^/]+)", this::media);
        server.route("GET", "/v1/host", r -> StubServer.Response.ok(hosts(server.url())));
        server.route("GET", "/v1/regions/", r -> StubServer.Response.ok(regions()));
        server.route("GET", "/geolocation/?", r -> StubServer.Response.ok("{\"country\":\"" + country + "\"}\n"));
        server.route("POST", "/v1/news/main", r -> feed(r, a -> true, byTime()));
        server.route("POST", "/v1/news/hot", r -> feed(r, a -> true, byPopularity()));
        server.route("POST", "/v1/news/fof", r -> {
            Map<String, JsonObject> shared = social.friendsShares(r.param("uid"));
            return feed(r, a -> shared.containsKey(str(a, "news_entry_id")), byTime(), shared);
        });
        server.route("POST", "/v1/news/category/([^/]+)", r -> trending(r.group(1)) ? feed(r, a -> !card(a), byPopularity())
                : feed(r, a -> !card(a) && (RECOMMENDED.equals(r.group(1)) || r.group(1).equals(str(a, "category"))), byTime()));
        server.route("POST", "/v1/news/hottopic/([^/]+)", r -> feed(r, a -> !card(a) && r.group(1).equals(str(a, "hot_topic_id")), byTime()));
        server.route("POST", "/v1/news/newsbar", r -> feed(r, a -> !card(a), byTime()));
        server.route("POST", "/v1/news/entry/([^/]+)", r -> page(select(a -> r.group(1).equals(str(a, "news_entry_id")), byTime())));
        server.route("POST", "/v1/related/([^/]+)", r -> related(r.group(1)));
        server.route("POST", "/v1/news/feedback", this::feedback);
        server.route("GET", "/v1/category/manifestv2", r -> StubServer.Response.ok(manifest()));
        server.route("GET", "/v1/config/feed", r -> StubServer.Response.ok(feedConfig));
        server.route("POST", "/log_session_events", this::sessionEvents);
        server.route("POST", "/log_session_info", r -> { synchronized (this) { sessionInfos++; } return StubServer.Response.ok(""); });
        server.route("POST", "/device_id", this::deviceId);
    }

    /** Every host that the app takes from the config points at this server; social as the setting server.social says (default true). */
    private static JsonObject hosts(String url) {
        JsonObject hosts = new JsonObject();
        hosts.addProperty("news_feed_host", url);
        hosts.addProperty("article_detail_host", url);
        hosts.addProperty("account_host", url);
        hosts.addProperty("social_gateway", url);
        hosts.addProperty("location_config", url + "v1/regions/");
        hosts.addProperty("social", Boolean.parseBoolean(System.getProperty("server.social", "true")));
        return hosts;
    }

    private StubServer.Response feed(StubServer.Request r, Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        return feed(r, filter, order, Map.of());
    }

    /** A feed's page, each article with the social_info given for it. */
    private StubServer.Response feed(StubServer.Request r, Predicate<JsonObject> filter, Comparator<JsonObject> order, Map<String, JsonObject> shared) {
        List<JsonObject> out = new ArrayList<>();
        String requestId = UUID.randomUUID().toString();
        synchronized (this) {
            read.addAll(readIds(r.json(), null));
            feedLocales.add(r.param("country") + "/" + r.param("lang"));
            Set<String> readHere = readIds(r.json(), r.path);
            Set<String> sent = served.computeIfAbsent(r.param("uid") + " " + r.path, k -> new HashSet<>());
            if (!"load_more".equals(r.param("action"))) {
                sent.clear();
            }
            List<JsonObject> cards = new ArrayList<>();
            for (JsonObject a : select(filter, order)) {
                String id = str(a, "news_entry_id");
                if (card(a)) {
                    if (!"load_more".equals(r.param("action"))) {
                        cards.add(a);
                    }
                } else if (out.size() < PAGE_SIZE && !readHere.contains(id) && !feedback.containsKey(id + "/negative") && sent.add(id)) {
                    if (shared.containsKey(id)) {
                        a.add("social_info", shared.get(id));
                    }
                    out.add(a);
                }
            }
            out.addAll(cards);
            requestFeeds.put(requestId, r.path);
        }
        return page(out, requestId);
    }

    private synchronized List<JsonObject> select(Predicate<JsonObject> filter, Comparator<JsonObject> order) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject a : articles) {
            if (filter.test(a)) {
                JsonObject copy = a.deepCopy();
                copy.addProperty("comment_num", comments.count(str(a, "news_entry_id")));
                if (copy.has("images")) {
                    for (JsonElement m : copy.getAsJsonArray("images")) {
                        JsonObject media = m.getAsJsonObject();
                        if (media.has("mp4_url")) {
                            media.addProperty("mp4_url", str(media, "mp4_url").replace("{base}", base));
                        }
                        if (media.has("url")) {
                            media.addProperty("url", str(media, "url").replace("{base}", base));
                        }
                    }
                }
                if ("hot_topic".equals(str(a, "type"))) { // a hot topic's card lists the topic's articles
                    copy.add("articles", array(select(t -> !card(t) && str(a, "hot_topic_id").equals(str(t, "hot_topic_id")), byTime())));
                } else if ("trending".equals(str(a, "type"))) { // the trending card the most popular ones
                    List<JsonObject> popular = select(t -> !card(t), byPopularity());
                    copy.add("articles", array(popular.subList(0, Math.min(PAGE_SIZE, popular.size()))));
                }
                out.add(copy);
            }
        }
        out.sort(order);
        return out;
    }

    private StubServer.Response related(String entryId) {
        String category = null;
        for (JsonObject a : articles) {
            if (entryId.equals(str(a, "news_entry_id"))) {
                category = str(a, "category");
            }
        }
        if (category == null) {
            return new StubServer.Response(404, StubServer.error(404, "no such article"));
        }
        String c = category;
        List<JsonObject> all = select(a -> c.equals(str(a, "category")) && !entryId.equals(str(a, "news_entry_id")), byTime());
        return page(all.subList(0, Math.min(PAGE_SIZE, all.size())));
    }

    /** A thumbnail's image: one solid colour. */
    private static byte[] thumbnail() {
        java.awt.image.BufferedImage image = new java.awt.image.BufferedImage(160, 120, java.awt.image.BufferedImage.TYPE_INT_RGB);
        java.awt.Graphics g = image.getGraphics();
        g.setColor(new java.awt.Color(0x5b8db8));
        g.fillRect(0, 0, 160, 120);
        java.io.ByteArrayOutputStream out = new java.io.ByteArrayOutputStream();
        try {
            javax.imageio.ImageIO.write(image, "png", out);
        } catch (java.io.IOException e) {
            throw new java.io.UncheckedIOException(e);
        }
        return out.toByteArray();
    }

    /** An animated card's media file or an article's thumbnail, when an article names it and it is not taken off. */
    private synchronized StubServer.Response media(StubServer.Request r) {
        if (removedMedia.contains(r.group(1))) {
            return new StubServer.Response(404, StubServer.error(404, "no such media"));
        }
        for (JsonObject a : articles) {
            if (a.has("images") && a.get("images").toString().contains("{base}media/" + r.group(1) + "\"")) {
                return r.group(1).endsWith(".png") ? StubServer.Response.ok(thumbnail()) : StubServer.Response.ok("media file " + r.group(1) + "\n");
            }
            if (a.get("thumbnail").toString().contains(base + "media/" + r.group(1) + "\"")) {
                return StubServer.Response.ok(thumbnail());
            }
        }
        return new StubServer.Response(404, StubServer.error(404, "no such media"));
    }

    private StubServer.Response feedback(StubServer.Request r) {
        String entry = r.json().has("news_entry_id") ? r.json().get("news_entry_id").getAsString() : null;
        String type = r.param("type");
        if (entry == null || type == null || type.isEmpty()) {
            return new StubServer.Response(400, StubServer.error(400, "news_entry_id and type are required"));
        }
        synchronized (this) {
            feedback.merge(entry + "/" + type, 1, Integer::sum);
        }
        return StubServer.Response.ok(StubServer.error(0, "ok"));
    }

    private synchronized StubServer.Response sessionEvents(StubServer.Request r) {
        sessionEvents++;
        JsonObject body = r.json();
        if (body.has("experiments") && body.get("experiments").isJsonObject()) {
            body.getAsJsonObject("experiments").entrySet().forEach(e -> reportedExperiments.add(e.getKey() + "=" + e.getValue().getAsString()));
        }
        if (body.has("events")) {
            for (JsonElement e : body.getAsJsonArray("events")) {
                if ("impression".equals(str(e.getAsJsonObject(), "event_type"))) {
                    impressions.add(str(e.getAsJsonObject(), "news_entry_id"));
                } else if ("stay".equals(str(e.getAsJsonObject(), "event_type"))) {
                    stays.add(str(e.getAsJsonObject(), "news_entry_id"));
                }
            }
        }
        return StubServer.Response.ok("");
    }

    private StubServer.Response deviceId(StubServer.Request r) {
        JsonObject body = r.json();
        String androidId = body.has("android_id") ? body.get("android_id").getAsString() : "";
        JsonObject answer = new JsonObject();
        synchronized (this) {
            answer.addProperty("device_id", deviceIds.computeIfAbsent(androidId, k -> UUID.randomUUID().toString()));
        }
        return StubServer.Response.ok(answer);
    }

    private JsonObject manifest() {
        JsonObject list = new JsonObject();
        list.add("categories", categories);
        list.addProperty("version", Integer.toString(categories.hashCode()));
        return list;
    }

    private JsonObject regions() {
        JsonObject config = new JsonObject();
        config.addProperty("version", Integer.toString(regions.hashCode()));
        config.add("countries", regions);
        return config;
    }

    private StubServer.Response page(List<JsonObject> list) {
        return page(list, UUID.randomUUID().toString());
    }

    private StubServer.Response page(List<JsonObject> list, String requestId) {
        JsonObject page = new JsonObject();
        page.add("articles", array(list));
        page.add("experiments", experiments);
        page.addProperty("request_id", requestId);
        return StubServer.Response.ok(page);
    }

    /**
     * The news ids of a read report, {"news_id_list": {request id: {type: [ids]}}}: those read from the given
     * feed's answers (or from a request this server did not answer), or all of them for a null feed.
     */
    private Set<String> readIds(JsonObject report, String feedPath) {
        Set<String> ids = new HashSet<>();
        if (report.has("news_id_list") && report.get("news_id_list").isJsonObject()) {
            for (Map.Entry<String, JsonElement> feed : report.getAsJsonObject("news_id_list").entrySet()) {
                String from = requestFeeds.get(feed.getKey());
                if (feedPath != null && from != null && !from.equals(feedPath)) {
                    continue;
                }
                for (Map.Entry<String, JsonElement> list : feed.getValue().getAsJsonObject().entrySet()) {
                    list.getValue().getAsJsonArray().forEach(id -> ids.add(id.getAsString()));
                }
            }
        }
        return ids;
    }

    private static JsonArray array(List<JsonObject> list) {
        JsonArray array = new JsonArray();
        list.forEach(array::add);
        return array;
    }

    /** A trending card's more id names its list, the most popular articles, asked for as a category. */
    private synchronized boolean trending(String moreId) {
        return articles.stream().anyMatch(a -> "trending".equals(str(a, "type")) && moreId.equals(str(a, "more_id")));
    }

    /** A card that gathers other articles (hot topic, trending): the main feed's alone. */
    private static boolean card(JsonObject a) {
        return "hot_topic".equals(str(a, "type")) || "trending".equals(str(a, "type"));
    }

    private Comparator<JsonObject> byTime() {
        return Comparator.comparingLong((JsonObject a) -> a.get("timestamp").getAsLong()).reversed();
    }

    /** Most liked first, then most commented, then newest. */
    private Comparator<JsonObject> byPopularity() {
        return Comparator.comparingInt((JsonObject a) -> feedback.getOrDefault(str(a, "news_entry_id") + "/like", 0))
                .thenComparingInt(a -> a.get("comment_num").getAsInt()).reversed().thenComparing(byTime());
    }

    static String str(JsonObject o, String key) {
        return o.has(key) && !o.get(key).isJsonNull() ? o.get(key).getAsString() : null;
    }
}
