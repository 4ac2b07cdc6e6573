// Stand-in for the Appboy SDK's push helpers: the receiver of notification clicks, and the push
// bundle's JSON dictionary read back into a Bundle.
package com.appboy.push;

import android.os.Bundle;

import java.util.Iterator;

import org.json.JSONException;
import org.json.JSONObject;

public class AppboyNotificationUtils {
    public static Class<?> getNotificationReceiverClass() {
        return AppboyPushReceiver.class;
    }

    /** Reads a JSON object of strings; empty for null or malformed text. */
    public static Bundle parseJSONStringDictionaryIntoBundle(String json) {
        Bundle bundle = new Bundle();
        if (json == null) return bundle;
        try {
            JSONObject object = new JSONObject(json);
            for (Iterator<String> keys = object.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString(key, object.getString(key));
            }
        } catch (JSONException e) {
            bundle.clear();
        }
        return bundle;
    }
}
