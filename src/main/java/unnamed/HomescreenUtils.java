package unnamed;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.graphics.RectF;
import android.net.http.SslCertificate;
import android.os.Build;
import android.os.Environment;
import android.support.v4.app.ActivityCompat;
import android.text.format.Formatter;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.util.TypedValue;
import android.view.View;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;

import org.chromium.ui.base.WindowAndroid;
import org.json.JSONArray;
import org.json.JSONException;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

/**
 * Static helpers of the app's start and process, crash counters, home screen icons, downloads,
 * sync files and fragment transitions.
 */
public final class HomescreenUtils {

    /** The crash handler's preferences, loaded by the main process at start. */
    public static SharedPreferences crashPrefs;
    public static int crashCount;
    public static int nativeCrashCount;
    /** A random id made once per installation and kept in the crash preferences. */
    public static String installationId;
    private static TurboDelegateImpl turboDelegate;

    private HomescreenUtils() {
    }

    /** Makes a new installation id and stores it. */
    public static void generateInstallationId() {
        installationId = UUID.randomUUID().toString();
        crashPrefs.edit().putString("installation_id", installationId).apply();
    }

    /** Whether this process's name ends with the suffix, such as ":sandboxed_process". */
    public static boolean isProcessNamed(String suffix) {
        String name = Build.VERSION.SDK_INT >= Build.VERSION_CODES.P ? Application.getProcessName() : null;
        if (name == null) {
            ActivityManager am = (ActivityManager) AppServices.getContext().getSystemService(Context.ACTIVITY_SERVICE);
            List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
            for (int i = 0; processes != null && i < processes.size(); i++) {
                if (processes.get(i).pid == android.os.Process.myPid()) {
                    name = processes.get(i).processName;
                }
            }
        }
        return name != null && name.endsWith(suffix);
    }

    /** The classic layout's main screen, by name so that helpers need not load it. */
    public static final String MAIN_ACTIVITY = "com.opera.android.BrowserActivity";

    /** The main screen: the social layout where the news hosts' config supports social, else the classic one. */
    public static Class<?> getMainActivityClass() {
        try {
            return Class.forName(NewsFeedStore.isSocialSupported() ? "com.opera.android.SocialBrowserActivity" : MAIN_ACTIVITY);
        } catch (ClassNotFoundException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The home button: the tab shows the start page again. */
    public static void showTabs(Tab2 tab) {
        tab.openStartPage(TabOpenSource.TabUI);
    }

    /**
     * Hands the started engine the app's delegates: the one that sees its resource requests (none
     * is given where the app has no own handling) and the data savings (turbo) delegate, which
     * adds the savings to the given stats.
     */
    public static void initialize(com.opera.android.op.OperaResourceDispatcherHostDelegate resourceDelegate, CompressionStats stats) {
        // The engine starts once per process; a later start-up callback finds it set up.
        if (turboDelegate != null) {
            return;
        }
        turboDelegate = new TurboDelegateImpl(stats);
        com.opera.android.op.OperaBrowserContext.SetResourceDispatcherHostDelegate(resourceDelegate);
        com.opera.android.op.OperaBrowserContext.SetTurboDelegate(turboDelegate);
    }

    /** A build that comes with the device accepts the terms for its user once the intro is done. */
    public static boolean isAutoAcceptEnabled() {
        return (AppServices.getContext().getApplicationInfo().flags & android.content.pm.ApplicationInfo.FLAG_SYSTEM) != 0;
    }

    /** Whether the intent is there and its extras can be read. */
    public static boolean isValidIntent(Intent intent) {
        if (intent == null) {
            return false;
        }
        try {
            intent.getExtras();
            return true;
        } catch (RuntimeException e) {
            // extras from another app that can't be unparcelled
            return false;
        }
    }

    public static File getDefaultDownloadDirectory() {
        return Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS);
    }

    public static String formatSize(Context context, long bytes) {
        return Formatter.formatFileSize(context, bytes);
    }

    /** The set stored as a JSON array of strings (as GcmRegistrar saves it), or null when there is none or it is unreadable. */
    public static Set<String> getStringSet(SharedPreferences prefs, String key) {
        String json = prefs.getString(key, null);
        if (json == null) {
            return null;
        }
        try {
            JSONArray array = new JSONArray(json);
            Set<String> set = new HashSet<>();
            for (int i = 0; i < array.length(); i++) {
                set.add(array.getString(i));
            }
            return set;
        } catch (JSONException e) {
            return null;
        }
    }

    /** True when there are results and every one is a grant. */
    public static boolean allGranted(int[] grantResults) {
        if (grantResults == null || grantResults.length == 0) {
            return false;
        }
        for (int result : grantResults) {
            if (result != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /** The number of dot-separated labels in a host name: "www.example.com" has 3. */
    public static int countLabels(String host) {
        if (host == null || host.isEmpty()) {
            return 0;
        }
        int count = 1;
        for (int i = 0; i < host.length(); i++) {
            if (host.charAt(i) == '.' && i + 1 < host.length()) {
                count++;
            }
        }
        return count;
    }

    /** Line breaks in a pasted query become spaces, and leading white space goes. */
    public static String normalizeQuery(String query) {
        return query.replaceAll("[\\r\\n]+", " ").replaceAll("^\\s+", "");
    }

    /** The view's bounds on the screen. */
    public static Rect getViewRect(View view) {
        int[] location = new int[2];
        view.getLocationOnScreen(location);
        return new Rect(location[0], location[1], location[0] + view.getWidth(), location[1] + view.getHeight());
    }

    // Home screen icons

    /** The launcher's icon size in pixels. */
    public static int getIconSize(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return am.getLauncherLargeIconSize();
    }

    /** The smallest icon worth putting on the home screen: 48dp. */
    public static int getMinimumIconSize(Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48,
                context.getResources().getDisplayMetrics());
    }

    /** The icon at the size, or null when there is none. */
    public static Bitmap getCachedIcon(int size, Bitmap icon) {
        if (icon == null) {
            return null;
        }
        return icon.getWidth() == size && icon.getHeight() == size ? icon
                : Bitmap.createScaledBitmap(icon, size, size, true);
    }

    /**
     * A launcher icon: the site's icon on a rounded square of its colour, or, with no icon, the
     * letter in the foreground colour.
     */
    public static Bitmap createIcon(Context context, Bitmap icon, String letter, int backgroundColor,
            int foregroundColor) {
        int size = getIconSize(context);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        paint.setColor(backgroundColor);
        canvas.drawRoundRect(new RectF(0, 0, size, size), size / 8f, size / 8f, paint);
        if (icon != null) {
            int inset = size / 4;
            canvas.drawBitmap(icon, null, new Rect(inset, inset, size - inset, size - inset), paint);
        } else if (letter != null && !letter.isEmpty()) {
            paint.setColor(foregroundColor);
            paint.setTextSize(size / 2f);
            paint.setTextAlign(Paint.Align.CENTER);
            float baseline = size / 2f - (paint.descent() + paint.ascent()) / 2f;
            canvas.drawText(letter, size / 2f, baseline, paint);
        }
        return bitmap;
    }

    /** Marks the folder so that media scanners leave its images out of the gallery. */
    public static void prepareDirectory(File dir) {
        try {
            new File(dir, ".nomedia").createNewFile();
        } catch (IOException e) {
            // the images are then only listed
        }
    }

    /** A certificate from its DER bytes, or null when they don't hold one. */
    public static SslCertificate toSslCertificate(byte[] der) {
        try {
            X509Certificate cert = (X509Certificate) CertificateFactory.getInstance("X.509")
                    .generateCertificate(new ByteArrayInputStream(der));
            return new SslCertificate(cert);
        } catch (CertificateException e) {
            return null;
        }
    }

    /** The name a search engine goes by in the statistics. */
    public static String getEngineStatsName(SearchEngine engine) {
        if (engine == null) {
            return "";
        }
        return engine.isUserDefined() ? "user_defined" : engine.name;
    }

    // Sync data files

    /** The file that holds a sync data type's data under the given name. */
    public static File getFile(SyncDataType type, String name) {
        File dir = new File(AppServices.getContext().getFilesDir(), "sync" + File.separator + type.typeId);
        AppInfo.createDirectory(dir);
        return new File(dir, name);
    }

    public static InputStream openInputStream(SyncDataType type, String name) throws FileNotFoundException {
        return new FileInputStream(getFile(type, name));
    }

    // Transitions

    /** Takes the views off the transition's targets, through sets. */
    public static void removeTargets(Object transition, List<View> views) {
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            for (int i = 0; i < set.getTransitionCount(); i++) {
                removeTargets(set.getTransitionAt(i), views);
            }
        } else {
            for (View view : views) {
                ((Transition) transition).removeTarget(view);
            }
        }
    }

    /**
     * Makes the shared views and the placeholder the transition's targets, and remembers them
     * in the list so that they can be taken off again.
     */
    public static void setTargets(Object transition, View placeholder, Map<String, View> sharedViews,
            List<View> targets) {
        targets.addAll(sharedViews.values());
        if (placeholder != null) {
            targets.add(placeholder);
        }
        AppInfo.applyTransition((Transition) transition, targets);
    }

    // The app's version and install

    public static String getVersionInfo() {
        return AppInfo.getVersionName(AppServices.getContext());
    }

    /** The build number: the package's version code. */
    public static String getBuildInfo() {
        Context context = AppServices.getContext();
        try {
            return Integer.toString(context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionCode);
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    /** The referrer of an install from the store that no campaign brought. */
    public static String getDefaultReferrer() {
        return "utm_source=google-play&utm_medium=organic";
    }

    /**
     * Puts each span over the text between its tags and drops the tags. A span whose tags are
     * missing is left out.
     */
    public static CharSequence applySpans(String text, TaggedValue[] spans) {
        SpannableStringBuilder builder = new SpannableStringBuilder(text);
        for (TaggedValue value : spans) {
            int start = builder.toString().indexOf(value.startTag);
            int end = start < 0 ? -1 : builder.toString().indexOf(value.endTag, start + value.startTag.length());
            if (end < 0) {
                continue;
            }
            builder.delete(end, end + value.endTag.length());
            builder.delete(start, start + value.startTag.length());
            builder.setSpan(value.span, start, end - value.startTag.length(), 0);
        }
        return builder;
    }

    /** The Opera id held in the mini client's cookie setting; none when the setting is empty. */
    public static String extractOperaId(String cookiesClient) {
        return TextUtils.isEmpty(cookiesClient) ? null : cookiesClient;
    }

    // Bookmarks

    /** Whether the bookmark bar folder is listed; removing it only hides it. */
    public static boolean hasBookmarksBar(NativeBookmarkManager manager) {
        return bookmarkPrefs().getBoolean("bookmark_bar_visible", true);
    }

    /** Whether the manager's native model is attached and loaded. */
    public static boolean isLoaded(NativeBookmarkManager manager) {
        return manager.model != null && manager.model.loaded();
    }

    /** Whether one of the manager's own batch changes is under way; it notifies at its end. */
    public static boolean isSyncing(NativeBookmarkManager manager) {
        return !manager.gate.enabled;
    }

    public static void setBookmarkBarVisible(boolean visible) {
        bookmarkPrefs().edit().putBoolean("bookmark_bar_visible", visible).apply();
    }

    /**
     * The URL that a bookmark or speed dial keeps for what was typed: the original's spec while the
     * shown form is unchanged, else the text, given the http scheme when it has none.
     */
    public static com.opera.android.op.GURL toGurl(String text, BookmarkUrl original) {
        if (original != null && original.displayUrl.equals(text)) {
            return new com.opera.android.op.GURL(original.spec);
        }
        return new com.opera.android.op.GURL(UrlUtils.toGoogleSearchUrl(text));
    }

    /** A bookmark node's URL, with engine pages under the app's scheme. */
    public static BookmarkUrl toBookmarkUrl(com.opera.android.op.GURL url) {
        return new BookmarkUrl(UrlUtils.chromeToOperaScheme(url.spec()));
    }

    private static SharedPreferences bookmarkPrefs() {
        return AppServices.getContext().getSharedPreferences("bookmarks", Context.MODE_PRIVATE);
    }

    /** Whether the activity should explain any of the permissions before asking again. */
    public static boolean shouldShowRationale(WindowAndroid window, String[] permissions) {
        Activity activity = WindowAndroid.activityFromContext(window.getContext().get());
        if (activity == null) {
            return false;
        }
        for (String permission : permissions) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity, permission)) {
                return true;
            }
        }
        return false;
    }

    /**
     * Shows one round avatar per portrait in the container, each one overlapping the one before it
     * and shifted by the given step.
     */
    public static void bindAvatars(android.view.ViewGroup container, int step, List<String> portraits) {
        container.removeAllViews();
        int size = container.getResources().getDimensionPixelSize(com.opera.android.R.dimen.article_feed_user_avatar_message_size);
        for (int i = 0; i < portraits.size(); i++) {
            de.hdodenhof.circleimageview.CircleImageView avatar = new de.hdodenhof.circleimageview.CircleImageView(container.getContext());
            android.widget.FrameLayout.LayoutParams params = new android.widget.FrameLayout.LayoutParams(size, size);
            params.setMarginStart(i * (size - step));
            container.addView(avatar, params);
            String portrait = portraits.get(i);
            if (portrait != null && !portrait.isEmpty()) {
                AppInfo.getImageLoader().load(portrait).into(avatar);
            }
        }
    }
}
