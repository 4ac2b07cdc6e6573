/*
 * Converts an Intent to and from one JSON string that holds its URI form, so Gson can store lists
 * of notification intents. Writing first copies the String values of the intent's "extra" bundle
 * into a JSON object and stores it as the "appboy_bundle_extra" extra, because the URI form does
 * not carry a nested Bundle. Reading parses the URI back and rebuilds the "extra" bundle from that
 * JSON.
 */
package unnamed;

import android.content.Intent;
import android.os.Bundle;

import com.appboy.push.AppboyNotificationUtils;

import java.io.IOException;
import java.net.URISyntaxException;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.TypeAdapter;
import com.google.gson.stream.JsonReader;
import com.google.gson.stream.JsonWriter;
import com.google.gson.internal.bind.TypeAdapters;

final class AppboyIntentAdapter extends TypeAdapter {
   private final Gson gson = (new GsonBuilder()).create();

   @Override
   public final Object read(JsonReader reader) throws IOException {
      return parseIntent(reader);
   }

   @Override
   public final void write(JsonWriter writer, Object value) throws IOException {
      Intent intent = (Intent)value;
      Bundle bundleExtra = intent.getBundleExtra("extra");
      if (bundleExtra != null) {
         Map<String, String> stringExtras = new HashMap<>();
         Iterator<String> keys = bundleExtra.keySet().iterator();

         while(keys.hasNext()) {
            String key = keys.next();
            Object extra = bundleExtra.get(key);
            if (extra instanceof String) {
               stringExtras.put(key, (String)extra);
            }
         }

         // Values in the bundle that are not Strings are dropped. The extra is added to the
         // caller's own intent before it is written.
         intent.putExtra("appboy_bundle_extra", this.gson.toJson(stringExtras));
      }

      // Flag 0 is passed to toUri here and to parseUri below, so both sides use the same URI
      // format.
      TypeAdapters.STRING.write(writer, intent.toUri(0));
   }

   private static Intent parseIntent(JsonReader reader) throws IOException {
      String uri = TypeAdapters.STRING.read(reader);
      if (uri != null) {
         try {
            Intent intent = Intent.parseUri(uri, 0);
            intent.putExtra("extra", AppboyNotificationUtils.parseJSONStringDictionaryIntoBundle(intent.getStringExtra("appboy_bundle_extra")));
            return intent;
         } catch (URISyntaxException e) {
         }
      }

      // A JSON null, or a URI that fails to parse, gives null instead of an exception.
      return null;
   }
}
