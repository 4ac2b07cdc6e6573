/*
 * Stand-in for the comment and message service (CommentApi): comments and replies are kept in
 * memory per article, listed hot (most liked) or latest with paging, liked and unliked per user,
 * counted (v1/comment/num) and reported, each stamped with the time it came (in seconds); a reply
 * or a like of a user's comment becomes a message for that user.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * Keeps every comment in one list and every message in per-user lists, all guarded by this
 * object's lock: each route handler and count are synchronized, and the private helpers message
 * and find are only called from inside them.
 */
public final class CommentServer {
    /**
     * rootId is null for a comment on the article and names the top comment for a reply; likedBy
     * is a set, so a user liking the same comment twice still counts once.
     */
    static final class Comment {
        String id, entryId, newsId, parentId, rootId, userId, parentUserId, content;
        long timestamp;
        final Set<String> likedBy = new HashSet<>();
    }

    /**
     * Held in posting order and never shortened, so a comment's index is its posting rank, which
     * latest() uses to break ties.
     */
    final List<Comment> comments = new ArrayList<>();
    /** User id to the messages for that user, newest last. */
    final Map<String, List<JsonObject>> messages = new HashMap<>();
    /** User id to how many of their messages they have listed. */
    final Map<String, Integer> seen = new HashMap<>();
    /**
     * Each report is recorded as "comment_user_id/cid" as sent, without checking that the comment
     * exists.
     */
    public final List<String> reports = new ArrayList<>();
    /**
     * Counts messages to number their ids ("m1", "m2", ...); it holds no time.
     */
    private long clock;

    void install(StubServer server) {
        server.route("GET", "/v1/comment/hot", r -> list(r, null, hot()));
        server.route("GET", "/v1/comment/latest", r -> list(r, null, latest()));
        server.route("GET", "/v1/comment/hot_replies", r -> list(r, r.param("root_id"), hot()));
        server.route("GET", "/v1/comment/latest_replies", r -> list(r, r.param("root_id"), latest()));
        server.route("POST", "/v1/comment/post", this::post);
        server.route("POST", "/v1/comment/like", this::like);
        server.route("POST", "/v1/comment/report", this::report);
        server.route("POST", "/v1/comment/num", this::num);
        server.route("GET", "/v1/message/list", this::messages);
        server.route("GET", "/v1/message/exist", this::exist);
    }

    /**
     * Counts replies as well as top comments, since it does not look at rootId; num and the news
     * feed's comment_num both use it.
     */
    synchronized int count(String entryId) {
        int n = 0;
        for (Comment c : comments) {
            n += c.entryId.equals(entryId) ? 1 : 0;
        }
        return n;
    }

    /** Root comments of an article (rootId null) or the replies under one root, paged after start_id. */
    private synchronized StubServer.Response list(StubServer.Request r, String rootId, Comparator<Comment> order) {
        // When start_id is given but matches no comment, from stays 0 and the first page is served
        // again. For example, with found sorted as c5, c4, c3, start_id c4 and num 10, from is 2
        // and end is min(12, 3) = 3, so the page is [c3], has_more is false and next_id is c3.
        String user = r.param("user_id");
        List<Comment> found = new ArrayList<>();
        for (Comment c : comments) {
            if (c.entryId.equals(r.param("eid")) && (rootId == null ? c.rootId == null : rootId.equals(c.rootId))) {
                found.add(c);
            }
        }
        found.sort(order);
        int from = 0;
        String start = r.param("start_id");
        for (int i = 0; start != null && !start.isEmpty() && i < found.size(); i++) {
            if (found.get(i).id.equals(start)) {
                from = i + 1;
            }
        }
        int num = r.intParam("num", 10);
        int replies = r.intParam("reply_num", 0);
        JsonArray content = new JsonArray();
        // The sum is taken in long so that from plus Integer.MAX_VALUE cannot wrap to a negative
        // int.
        int end = (int) Math.min((long) from + num, found.size()); // the app asks all the replies with num Integer.MAX_VALUE
        List<Comment> page = found.subList(Math.min(from, found.size()), end);
        for (Comment c : page) {
            JsonObject json = toJson(c, user);
            // Only top-level listings embed replies: the newest reply_num of them, while the count
            // added below is the full total.
            if (rootId == null && replies > 0) {
                JsonArray list = new JsonArray();
                comments.stream().filter(x -> c.id.equals(x.rootId)).sorted(latest()).limit(replies)
                        .forEach(x -> list.add(toJson(x, user)));
                json.add("replies", list);
                json.addProperty("reply_num", comments.stream().filter(x -> c.id.equals(x.rootId)).count()); // all, for "More replies"
            }
            content.add(json);
        }
        JsonObject body = StubServer.result(content);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("has_more", end < found.size());
        // An empty page gives an empty next_id instead of failing on the last element.
        pageInfo.addProperty("next_id", page.isEmpty() ? "" : page.get(page.size() - 1).id);
        body.add("page_info", pageInfo);
        JsonObject summary = new JsonObject();
        summary.addProperty("total_num", found.size());
        body.add("summary", summary);
        return StubServer.Response.ok(body);
    }

    private synchronized StubServer.Response post(StubServer.Request r) {
        JsonObject body = r.json();
        String text = body.has("content") ? body.get("content").getAsString().trim() : "";
        // A missing field is answered through Response.ok with the error in the body, not with a
        // failing status.
        if (text.isEmpty() || empty(r.param("user_id")) || empty(r.param("eid"))) {
            return StubServer.Response.ok(StubServer.error(400, "user, article and text are required"));
        }
        Comment c = new Comment();
        // Ids stay unique because comments are never removed, so size + 1 is never reused.
        c.id = "c" + (comments.size() + 1);
        c.entryId = r.param("eid");
        c.newsId = r.param("nid");
        c.userId = r.param("user_id");
        c.parentId = r.param("parent_id");
        c.rootId = r.param("root_id");
        c.parentUserId = r.param("parent_user_id");
        c.content = text;
        c.timestamp = System.currentTimeMillis() / 1000; // seconds, as the app reads them
        comments.add(c);
        // A reply to one's own comment, or one with no parent_user_id, sends no message.
        if (c.parentUserId != null && !c.parentUserId.equals(c.userId)) {
            message(c.parentUserId, 1, c, c.userId, text);
        }
        return StubServer.Response.ok(StubServer.result(toJson(c, c.userId)));
    }

    private synchronized StubServer.Response like(StubServer.Request r) {
        Comment c = find(r.param("cid"));
        String user = r.param("user_id");
        if (c == null || empty(user)) {
            return StubServer.Response.ok(StubServer.error(404, "no such comment"));
        }
        // Any act other than "dislike" counts as a like. A message is sent only when the set gains
        // the user and the liker is not the author, so unliking and liking again sends a second
        // message.
        if ("dislike".equals(r.param("act"))) {
            c.likedBy.remove(user);
        } else if (c.likedBy.add(user) && !user.equals(c.userId)) {
            message(c.userId, 2, c, user, c.content);
        }
        return StubServer.Response.ok(StubServer.error(0, "ok"));
    }

    private synchronized StubServer.Response report(StubServer.Request r) {
        reports.add(r.param("comment_user_id") + "/" + r.param("cid"));
        return StubServer.Response.ok(StubServer.error(0, "ok"));
    }

    /** Comment and reply counts of each article the body names. */
    private synchronized StubServer.Response num(StubServer.Request r) {
        JsonArray content = new JsonArray();
        JsonObject body = r.json();
        if (body.has("news")) {
            for (com.google.gson.JsonElement ref : body.getAsJsonArray("news")) {
                String entryId = ref.getAsJsonObject().has("entry_id") ? ref.getAsJsonObject().get("entry_id").getAsString() : "";
                int replies = 0;
                for (Comment c : comments) {
                    replies += c.entryId.equals(entryId) && c.rootId != null ? 1 : 0;
                }
                JsonObject count = new JsonObject();
                count.addProperty("comment_num", count(entryId));
                count.addProperty("reply_num", replies);
                content.add(count);
            }
        }
        return StubServer.Response.ok(StubServer.result(content));
    }

    /**
     * Newest first, up to num (default 50). All the user's messages are marked seen before
     * listing, including those beyond num.
     */
    private synchronized StubServer.Response messages(StubServer.Request r) {
        List<JsonObject> mine = messages.getOrDefault(r.param("user_id"), new ArrayList<>());
        seen.put(r.param("user_id"), mine.size());
        JsonArray content = new JsonArray();
        for (int i = mine.size() - 1; i >= 0 && content.size() < r.intParam("num", 50); i--) {
            content.add(mine.get(i));
        }
        JsonObject body = StubServer.result(content);
        JsonObject pageInfo = new JsonObject();
        pageInfo.addProperty("has_more", content.size() < mine.size());
        body.add("page_info", pageInfo);
        return StubServer.Response.ok(body);
    }

    private synchronized StubServer.Response exist(StubServer.Request r) {
        // Messages that arrived since the last listing. With 3 messages and a listing made when
        // there was 1, msg_num is 2.
        int fresh = messages.getOrDefault(r.param("user_id"), new ArrayList<>()).size() - seen.getOrDefault(r.param("user_id"), 0);
        JsonObject state = new JsonObject();
        state.addProperty("msg_num", fresh);
        state.addProperty("has_new", fresh > 0);
        return StubServer.Response.ok(StubServer.result(state));
    }

    /**
     * type 1 is a reply and type 2 is a like. For a like, c is the liked comment and text is its
     * content. comment_id is the parent when there is one; otherwise it is the comment itself.
     */
    private void message(String to, int type, Comment c, String from, String text) {
        JsonObject m = new JsonObject();
        // The counter is incremented before use, so the first id is "m1".
        m.addProperty("id", "m" + (++clock));
        m.addProperty("type", type);
        m.addProperty("entry_id", c.entryId);
        m.addProperty("news_id", c.newsId);
        m.addProperty("comment_id", c.parentId != null ? c.parentId : c.id);
        m.addProperty("reply_id", c.id);
        m.add("user", user(from));
        m.addProperty("activity", type == 1 ? "commentReply" : "like"); // what the message is about
        JsonArray users = new JsonArray();
        users.add(user(from));
        m.add("users", users);
        m.addProperty("content", text);
        m.addProperty("comment_content", text);
        // The parent's text is added only when parent_id names a stored comment.
        if (c.parentId != null && find(c.parentId) != null) {
            m.addProperty("parent_comment_content", find(c.parentId).content);
        }
        m.addProperty("timestamp", System.currentTimeMillis() / 1000);
        messages.computeIfAbsent(to, k -> new ArrayList<>()).add(m);
    }

    private Comment find(String id) {
        for (Comment c : comments) {
            if (c.id.equals(id)) {
                return c;
            }
        }
        return null;
    }

    /**
     * like_flag depends on the viewer, so the same comment shows differently to each user. A null
     * parent user or root id is stored by Gson as JSON null.
     */
    private static JsonObject toJson(Comment c, String viewer) {
        JsonObject json = new JsonObject();
        json.addProperty("id", c.id);
        json.addProperty("entry_id", c.entryId);
        json.addProperty("news_id", c.newsId);
        json.addProperty("parent_id", c.parentId);
        json.addProperty("root_id", c.rootId);
        json.add("user", user(c.userId));
        json.add("parent_user", c.parentUserId == null ? null : user(c.parentUserId));
        json.addProperty("content", c.content);
        json.addProperty("timestamp", c.timestamp);
        json.addProperty("like_num", c.likedBy.size());
        json.addProperty("like_flag", c.likedBy.contains(viewer) ? 1 : 0);
        return json;
    }

    /**
     * The name is the id itself, since no names are stored.
     */
    private static JsonObject user(String id) {
        JsonObject user = new JsonObject();
        user.addProperty("id", id);
        user.addProperty("name", id);
        return user;
    }

    /**
     * Most likes first, with ties ordered by latest(). For example, a comment with 2 likes comes
     * before a newer one with none.
     */
    private Comparator<Comment> hot() {
        return Comparator.comparingInt((Comment c) -> c.likedBy.size()).reversed().thenComparing(latest());
    }

    /** Newest first; of those posted in the same second, the later. */
    private Comparator<Comment> latest() {
        // Timestamps are in whole seconds, so comments posted in the same second tie. The list
        // index breaks the tie, and reversed() puts both keys in descending order.
        return Comparator.comparingLong((Comment c) -> c.timestamp).thenComparingInt(comments::indexOf).reversed();
    }

    /**
     * Treats null and "" alike.
     */
    private static boolean empty(String s) {
        return s == null || s.isEmpty();
    }
}
