/*
 * Part of the servers' stand-in: puts every stand-in service on one loopback server, loaded from
 * the data file (stubs/server/data/services.json).
 */
package stubs.server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;

/**
 * Reads the whole UTF-8 JSON data file and builds every service, handing news the comments and
 * social the news and twitter services, then installs each service's routes on the given server.
 */
public final class Services {
    public static final String DATA = "stubs/server/data/services.json";

    public final StubServer server;
    public final AccountServer accounts = new AccountServer();
    public final CommentServer comments = new CommentServer();
    public final NewsServer news;
    public final SocialServer social;
    public final SuggestServer suggest;
    public final PushedContentServer pushed;
    public final UploadServer uploads = new UploadServer();
    public final TwitterServer twitter = new TwitterServer();

    private Services(StubServer server, JsonObject data) {
        this.server = server;
        news = new NewsServer(data, comments);
        social = new SocialServer(data, news, twitter);
        suggest = new SuggestServer(data);
        pushed = new PushedContentServer(data);
        accounts.install(server);
        comments.install(server);
        news.install(server);
        social.install(server);
        suggest.install(server);
        pushed.install(server);
        uploads.install(server);
        twitter.install(server);
    }

    public static Services install(StubServer server, String dataFile) throws IOException {
        String json = new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8);
        return new Services(server, JsonParser.parseString(json).getAsJsonObject());
    }

    /** A new server on a free loopback port with every service on it. */
    public static Services start() throws IOException {
        return install(new StubServer(), DATA);
    }
}
