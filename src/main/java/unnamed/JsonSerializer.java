package unnamed;

import com.google.gson.Gson;

/**
 * Turns objects into JSON text and back with Gson.
 */
public final class JsonSerializer {
    private final Gson gson = new Gson();

    public String serialize(Object object) {
        return gson.toJson(object);
    }

    public <T> T fromJson(String json, Class<T> type) {
        return gson.fromJson(json, type);
    }
}
