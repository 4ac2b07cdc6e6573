// Stand-in for the Appboy SDK's entry point (com.appboy.Appboy), which no registry serves: it
// sends nothing and records what the app gives it (user, push token, events, in-app refreshes).
package com.appboy;

import android.content.Context;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class Appboy {
    private static Appboy instance;
    private static IAppboyEndpointProvider endpointProvider;

    // Until the app names its user, the user is anonymous under an id made on this device.
    private AppboyUser currentUser = new AppboyUser(UUID.randomUUID().toString());
    private String pushToken;
    public final List<String> customEvents = new ArrayList<>();
    public int inAppMessageRefreshes;

    public static synchronized Appboy getInstance(Context context) {
        if (instance == null) instance = new Appboy();
        return instance;
    }

    public static void setAppboyEndpointProvider(IAppboyEndpointProvider provider) {
        endpointProvider = provider;
    }

    public static void clearAppboyEndpointProvider() {
        endpointProvider = null;
    }

    public static IAppboyEndpointProvider getAppboyEndpointProvider() {
        return endpointProvider;
    }

    public AppboyUser getCurrentUser() {
        return currentUser;
    }

    public void changeUser(String userId) {
        if (userId != null && !userId.equals(currentUser.getUserId())) currentUser = new AppboyUser(userId);
    }

    public void registerAppboyPushMessages(String token) {
        pushToken = token;
    }

    public void unregisterAppboyPushMessages() {
        pushToken = null;
    }

    public String getPushToken() {
        return pushToken;
    }

    public void logCustomEvent(String eventName) {
        customEvents.add(eventName);
    }

    public void requestInAppMessageRefresh() {
        inAppMessageRefreshes++;
    }
}
