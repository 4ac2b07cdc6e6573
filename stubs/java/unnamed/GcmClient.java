// Stand-in for Google Play services' GoogleCloudMessaging, under the name the app uses (no
// registry serves Play services). Registration hands back a token made on this machine, kept per
// sender set until unregister(); no message server is reached.
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import java.io.IOException;
import java.util.Arrays;
import java.util.UUID;

public final class GcmClient {
    private static GcmClient instance;
    private final SharedPreferences prefs;

    private GcmClient(Context context) {
        prefs = context.getApplicationContext().getSharedPreferences("gcm_stand_in", Context.MODE_PRIVATE);
    }

    public static synchronized GcmClient create(Context context) {
        if (instance == null) instance = new GcmClient(context);
        return instance;
    }

    public static GcmClient initialize(Context context) {
        return create(context);
    }

    /** The message type of a received intent: its "message_type" extra, "gcm" when absent. */
    public static String getMessageType(Intent intent) {
        String type = intent.getStringExtra("message_type");
        return type == null ? "gcm" : type;
    }

    public synchronized String register(String... senderIds) throws IOException {
        if (senderIds == null || senderIds.length == 0) throw new IllegalArgumentException("No senderIds");
        String[] sorted = senderIds.clone();
        Arrays.sort(sorted);
        String key = "token:" + String.join(",", sorted);
        String token = prefs.getString(key, null);
        if (token == null) {
            token = UUID.randomUUID().toString().replace("-", "");
            prefs.edit().putString(key, token).apply();
        }
        return token;
    }

    public synchronized void unregister() throws IOException {
        prefs.edit().clear().apply();
    }
}
