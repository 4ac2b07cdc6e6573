/*
 * Collects statistics in memory and posts them as JSON reports. Messages sent to the binder
 * returned by onBind reach AnalyticsHandler through the Messenger made in onCreate. The static
 * handle* methods store each value as a string in values, under a key, and CustomEvents from
 * messages or LOG_EVENT intents go into events. upload takes a snapshot of both while holding the
 * service's monitor, and a single-thread executor posts that snapshot; after a 2xx reply, only the
 * entries in the snapshot are removed. Every read or write of values and events locks the service
 * instance, because the upload thread also changes them.
 */
package com.opera.android.analytics;

import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.IBinder;
import android.os.Message;
import android.os.Messenger;
import android.text.TextUtils;
import android.util.Base64;

import com.google.gson.Gson;

import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import unnamed.AnalyticsHandler;
import unnamed.AnalyticsKeys;
import unnamed.AppInfo;
import unnamed.NewsFeedUtils;
import unnamed.AppServices;
import unnamed.CompatUtils;
import unnamed.DeviceUtils;
import unnamed.AnalyticsEndpoint;
import unnamed.ReportData;

/**
 * The analytics service, apart from the browser's activities: AnalyticsServiceConnector sends it
 * counters, values and events through a Messenger (the codes are in AnalyticsHandler). It keeps
 * them and uploads them as a report to the statistics server: the basic report on a ping, the
 * full one on a data update and on PUSH_DATA. LOG_EVENT adds one event.
 */
public class AnalyticsService extends Service {
    private static final String DATA_NAME = "com.opera.android.browser.DATA_NAME";
    private static final String DATA_VALUE = "com.opera.android.browser.DATA_VALUE";

    /**
     * A TreeMap keeps the keys sorted, so each report lists its settings in key order; every value
     * is a string (see put).
     */
    final Map<String, String> values = new TreeMap<>();
    final List<CustomEvent> events = new ArrayList<>();
    /**
     * There is only one thread, so uploads run one at a time, in the order in which upload was
     * called.
     */
    private final ExecutorService uploader = Executors.newSingleThreadExecutor();
    private Messenger messenger;

    @Override
    public void onCreate() {
        super.onCreate();
        messenger = new Messenger(new AnalyticsHandler(this));
    }

    @Override
    public IBinder onBind(Intent intent) {
        return messenger.getBinder();
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        if (intent != null && "com.opera.android.browser.PUSH_DATA".equals(intent.getAction())) {
            upload(AnalyticsEndpoint.FULL);
        } else if (intent != null && "com.opera.android.browser.LOG_EVENT".equals(intent.getAction())) {
            // A LOG_EVENT intent carries its CustomEvent under DATA_VALUE; an intent without one
            // adds nothing.
            CustomEvent event = intent.getParcelableExtra(DATA_VALUE);
            if (event != null) {
                synchronized (this) {
                    events.add(event);
                }
            }
        }
        // START_NOT_STICKY: if the process is killed, the system does not recreate the service
        // unless new intents are waiting for it.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        // shutdown lets uploads already queued run to the end but accepts no new ones.
        uploader.shutdown();
        super.onDestroy();
    }

    /** A key index names one of AnalyticsKeys; a negative one carries its name in the data. */
    private static String key(Message msg) {
        return msg.arg1 >= 0 ? AnalyticsKeys.getKey(msg.arg1) : msg.getData().getString(DATA_NAME);
    }

    private static void put(AnalyticsService service, String key, Object value) {
        synchronized (service) {
            // String.valueOf stores a null value as the text "null"; a second put to the same key
            // replaces the first value.
            service.values.put(key, String.valueOf(value));
        }
    }

    public static void reportSession(AnalyticsService service, boolean full) {
        service.upload(full ? AnalyticsEndpoint.FULL : AnalyticsEndpoint.BASIC);
    }

    public static void saveSessionData(AnalyticsService service, Message msg) {
        Bundle data = msg.getData();
        for (String key : data.keySet()) {
            // Each entry of the bundle becomes a setting under its own bundle key, without going
            // through key().
            put(service, key, data.get(key));
        }
    }

    public static void handleIncrement(AnalyticsService service, Message msg) {
        String key = key(msg);
        synchronized (service) {
            // The lock is held across the read and the write so that two increments cannot lose a
            // step; put takes the same monitor again, which Java allows. Example: a stored "5" and
            // an arg2 of 3 give "8", and a missing key counts from 0.
            String old = service.values.get(key);
            put(service, key, (old == null ? 0L : Long.parseLong(old)) + msg.arg2);
        }
    }

    public static void handleLogEvent(AnalyticsService service, Message msg) {
        Bundle data = msg.getData();
        // The Bundle needs a class loader that knows CustomEvent before it can unparcel one.
        data.setClassLoader(CustomEvent.class.getClassLoader());
        CustomEvent event = data.getParcelable(DATA_VALUE);
        if (event != null) {
            synchronized (service) {
                service.events.add(event);
            }
        }
    }

    public static void handleSetBoolean(AnalyticsService service, Message msg) {
        // Any nonzero arg2 is stored as "true", and zero as "false".
        put(service, key(msg), msg.arg2 != 0);
    }

    public static void handleSetInt(AnalyticsService service, Message msg) {
        put(service, key(msg), msg.arg2);
    }

    public static void handleSetLong(AnalyticsService service, Message msg) {
        // A long does not fit in the int arg2, so it arrives in the bundle under DATA_VALUE.
        put(service, key(msg), msg.getData().getLong(DATA_VALUE));
    }

    public static void handleSetStringSet(AnalyticsService service, Message msg) {
        // Example: the array {"a", "b"} is stored as "a,b".
        put(service, key(msg), TextUtils.join(",", msg.getData().getStringArray(DATA_VALUE)));
    }

    public static void handleDataBlob(AnalyticsService service, Message msg) {
        // The blob is stored under the fixed key "sync_state"; NO_WRAP keeps the Base64 text on a
        // single line.
        put(service, "sync_state",
                Base64.encodeToString(msg.getData().getByteArray(DATA_VALUE), Base64.NO_WRAP));
    }

    /** Posts what is kept as JSON; what was sent is dropped once the server has taken it. */
    private synchronized void upload(AnalyticsEndpoint endpoint) {
        // The report is built while this method holds the monitor, so the copies of values and
        // events agree with each other.
        final ReportData report = new ReportData();
        report.protocolVersion = 1;
        report.timestamp = System.currentTimeMillis();
        report.endpoint = endpoint;
        // The installation, the app's version and the system and device it runs on.
        PackageInfo packageInfo = DeviceUtils.getPackageInfo(this);
        report.identifier.androidId = DeviceUtils.getAndroidId(this);
        report.identifier.newsClientId = NewsFeedUtils.getClientId();
        report.product.versionName = packageInfo == null ? null : packageInfo.versionName;
        report.product.packageName = getPackageName();
        report.product.distributionSource = CompatUtils.getSource();
        report.product.distributionMedium = CompatUtils.getMedium();
        report.system.locale = DeviceUtils.getLocaleString();
        report.system.mcc = DeviceUtils.getPrimaryDeviceId();
        report.system.mnc = DeviceUtils.getSecondaryDeviceId();
        report.system.androidSdk = Build.VERSION.SDK_INT;
        report.device.formFactor = AppServices.getSettings().isTablet() ? "tablet" : "phone";
        report.device.supportedAbis = Arrays.asList(Build.SUPPORTED_ABIS);
        report.device.userAgent = AppInfo.getUserAgent();
        // These are copies, so the background post sees a fixed snapshot while new data keeps
        // arriving.
        report.settings = new TreeMap<>(values);
        report.events = new ArrayList<>(events);
        // The endpoint's label is appended to BASE_URL as a path segment.
        final String url = Uri.parse(AnalyticsEndpoint.BASE_URL)
                .buildUpon().appendPath(endpoint.label).build().toString();
        uploader.execute(() -> {
            HttpURLConnection connection = null;
            try {
                connection = (HttpURLConnection) new URL(url).openConnection();
                connection.setRequestMethod("POST");
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", "application/json");
                try (OutputStream out = connection.getOutputStream()) {
                    out.write(new Gson().toJson(report).getBytes(StandardCharsets.UTF_8));
                }
                // Any 2xx status counts as accepted.
                if (connection.getResponseCode() / 100 == 2) {
                    synchronized (AnalyticsService.this) {
                        // CustomEvent uses Object identity for equality, so only the events that
                        // were sent are removed; events logged during the upload remain.
                        events.removeAll(report.events);
                        // An entry is removed only if both its key and its value still match the
                        // sent copy, so a value that changed during the upload is kept for the
                        // next report.
                        values.entrySet().removeAll(report.settings.entrySet());
                    }
                }
            } catch (java.io.IOException e) {
                // Kept for the next report.
            } finally {
                if (connection != null) {
                    connection.disconnect();
                }
            }
        });
    }
}
