package com.opera.android;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.Shadows;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowStatFs;

import stubs.server.Services;

/**
 * The start command (the host's part; see README): starts the manifest's launcher activity through
 * the manifest's Application as a device would, follows the activities it starts, lets the main
 * looper run until the screen settles, prints the visible views of the screen and saves a
 * screenshot. -Dstart.url=URL hands the launcher a VIEW intent for that URL, -Dstart.png=FILE names
 * the screenshot (default target/start.png), -Dstart.tap=ID the view the user taps where a screen
 * shows it (default continue_button, the intro's accept button). The stand-in servers run on loopback for the app, which
 * reaches them through the app.server setting; their host config says social (the social layout starts) unless
 * -Dserver.social=false (the classic layout). Run it with: mvn -B test -Dtest=StartLauncher
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w411dp-h731dp-xxhdpi")
public class StartLauncher {
    private static Services services;

    /** The servers run, and the setting points at them, before the application is made. */
    @BeforeClass
    public static void startServers() throws Exception {
        services = Services.start();
        System.setProperty("app.server", services.server.url());
    }

    @Test
    public void start() throws Exception {
        // A device's storage has room (the sandbox reports none), so a download can be confirmed in the downloads folder.
        ShadowStatFs.registerStats(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), 1 << 20, 1 << 20, 1 << 20);
        // A device has an Android id (the platform layer reads it at start); the sandbox has none.
        android.provider.Settings.Secure.putString(RuntimeEnvironment.getApplication().getContentResolver(),
                android.provider.Settings.Secure.ANDROID_ID, "a18c5a7f0de71ce1");
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        String url = System.getProperty("start.url");
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager()
                .queryIntentActivities(launch, 0);
        ComponentName launcher = new ComponentName(found.get(0).activityInfo.packageName,
                found.get(0).activityInfo.name);
        Intent intent = url == null ? launch : new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        intent.setComponent(launcher);
        Activity top = run(intent);
        // Follow each activity that the one on top starts, as the system would. Where the screen
        // shows the view named by start.tap (the intro's accept button), the user taps it once.
        String tap = System.getProperty("start.tap", "continue_button");
        for (Intent next; (next = nextStarted(top, tap)) != null && next.getComponent() != null; ) {
            System.out.println("started: " + next.getComponent().getClassName());
            Activity a = run(next);
            if (!a.isFinishing() || top.isFinishing()) {
                top = a;
            }
        }
        System.out.println("screen: " + top.getClass().getName());
        View root = top.getWindow().getDecorView();
        print(root, 0);
        String png = System.getProperty("start.png", "target/start.png");
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1),
                Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        try (FileOutputStream out = new FileOutputStream(png)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("screenshot: " + png);
        System.out.println("server requests: " + services.server.log);
        services.server.stop();
        for (ActivityController<? extends Activity> controller : started) {
            controller.destroy();
        }
        started.clear();
    }

    private static Intent nextStarted(Activity top, String tap) {
        Intent next = Shadows.shadowOf(top).getNextStartedActivity();
        int id = top.getResources().getIdentifier(tap, "id", top.getPackageName());
        View view = next != null || id == 0 ? null : top.findViewById(id);
        if (view != null && view.isShown()) {
            System.out.println("tap: " + tap);
            view.performClick();
            for (int i = 0; i < 10; i++) {
                Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            next = Shadows.shadowOf(top).getNextStartedActivity();
        }
        return next;
    }

    /** The activities started, ended after the run so that none stays registered for later tests. */
    private static final List<ActivityController<? extends Activity>> started = new java.util.ArrayList<>();

    @SuppressWarnings("unchecked")
    private static Activity run(Intent intent) throws Exception {
        Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        ActivityController<? extends Activity> controller = Robolectric.buildActivity(type, intent).setup();
        started.add(controller);
        for (int i = 0; i < 50; i++) { // five seconds, with time for the io threads (the images' loads)
            Shadows.shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            Thread.sleep(20);
        }
        return controller.get();
    }

    private static void print(View view, int depth) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        StringBuilder line = new StringBuilder();
        for (int i = 0; i < depth; i++) {
            line.append("  ");
        }
        line.append(view.getClass().getSimpleName());
        if (view.getId() != View.NO_ID) {
            try {
                line.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
            } catch (RuntimeException e) {
                line.append(" #0x").append(Integer.toHexString(view.getId()));
            }
        }
        line.append(" ").append(view.getWidth()).append('x').append(view.getHeight());
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            line.append(" \"").append(((TextView) view).getText()).append('"');
        }
        System.out.println(line);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), depth + 1);
            }
        }
    }
}
