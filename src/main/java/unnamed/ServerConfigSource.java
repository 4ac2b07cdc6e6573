package unnamed;

import com.google.gson.reflect.TypeToken;

/**
 * Wraps ServerConfig in a Gson TypeToken, so it can be passed wherever a Type is expected.
 */
final class ServerConfigSource extends TypeToken<ServerConfig> {
  ServerConfigSource(FeedPreferences prefs) {
    this.prefs = prefs;
  }

  private final FeedPreferences prefs;
}
