package unnamed;

import android.content.Context;

import com.google.gson.JsonObject;

import java.util.Locale;

/**
 * The news locale the app starts with: the device's language and country. It equals any
 * LocaleSetting with the same language and country codes.
 */
public final class NewsServerConfiguration extends LocaleSetting {

    public NewsServerConfiguration(Context context) {
        Locale locale = context.getResources().getConfiguration().locale;
        JsonObject json = new JsonObject();
        json.add("language", code(locale.getLanguage(), locale.getDisplayLanguage(locale)));
        json.add("country", code(locale.getCountry(), locale.getDisplayCountry(locale)));
        LocaleSetting device = LocaleSetting.fromJson(json.toString());
        language = device.getLanguage();
        country = device.getCountry();
    }

    private static JsonObject code(String code, String name) {
        JsonObject part = new JsonObject();
        part.addProperty("code", code);
        part.addProperty("name", name);
        return part;
    }
}
