// Stand-in for the Appboy SDK's user (com.appboy.AppboyUser): records the user's attributes and
// push subscription.
package com.appboy;

import com.appboy.enums.NotificationSubscriptionType;

import java.util.HashMap;
import java.util.Map;

public class AppboyUser {
    private final String userId;
    public final Map<String, Object> customAttributes = new HashMap<>();
    public NotificationSubscriptionType pushSubscription;

    AppboyUser(String userId) {
        this.userId = userId;
    }

    public String getUserId() {
        return userId;
    }

    /**
     * Each setter here stores the value under any key and returns true, whereas the SDK's setters
     * return false for a key they reject.
     */
    public boolean setCustomUserAttribute(String key, String value) {
        customAttributes.put(key, value);
        return true;
    }

    public boolean setCustomUserAttribute(String key, boolean value) {
        customAttributes.put(key, value);
        return true;
    }

    public boolean setCustomUserAttribute(String key, int value) {
        customAttributes.put(key, value);
        return true;
    }

    public boolean setCustomUserAttribute(String key, float value) {
        customAttributes.put(key, value);
        return true;
    }

    public boolean incrementCustomUserAttribute(String key) {
        Object old = customAttributes.get(key);
        customAttributes.put(key, (old instanceof Integer ? (Integer) old : 0) + 1);
        return true;
    }

    public boolean setPushNotificationSubscriptionType(NotificationSubscriptionType type) {
        pushSubscription = type;
        return true;
    }
}
