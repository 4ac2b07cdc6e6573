package unnamed;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.app.ActivityManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.StatFs;
import android.provider.Settings;
import android.text.format.Formatter;
import android.transition.Transition;
import android.transition.TransitionSet;
import android.util.Base64;
import android.util.DisplayMetrics;
import android.util.Pair;
import android.util.Patterns;
import android.util.TypedValue;
import android.view.KeyEvent;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.inputmethod.EditorInfo;
import android.support.v4.app.Fragment;
import android.support.v7.widget.CardView;
import android.widget.FrameLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import java.io.ByteArrayOutputStream;
import java.io.Closeable;
import java.io.DataInputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Field;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.URI;
import java.net.URISyntaxException;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.UUID;

import com.opera.android.R;
import com.opera.android.op.PermissionStatus;
import com.opera.android.op.PermissionType;

import okhttp3.OkHttpClient;

import com.squareup.picasso.Picasso;

/**
 * The app's shared static helpers: layout direction, resources and theme attributes, streams and
 * files, views and transitions, and the app's own state that many screens read.
 */
public final class AppInfo {

    /** The branding name sent to the engine and the crash reports; null until the app sets it. */
    public static volatile String branding;

    /** Whether an activity handles speech recognition; looked up once, on the main thread. */
    public static Boolean voiceSearchSupported;

    private static OkHttpClient httpClient;

    private AppInfo() {
    }

    // Layout direction

    /** The nearest ancestor of the view that holds a layout direction, or null. */
    public static DirectionHost findDirectionHost(View view) {
        for (ViewParent parent = view.getParent(); parent != null; parent = parent.getParent()) {
            if (parent instanceof DirectionHost) {
                return (DirectionHost) parent;
            }
        }
        return null;
    }

    /** A grid column as wide as the screen's shorter side: one column in portrait, more in a wider list. */
    public static int getColumnWidth(View view) {
        DisplayMetrics metrics = view.getResources().getDisplayMetrics();
        return Math.min(metrics.widthPixels, metrics.heightPixels);
    }

    /**
     * Right-to-left by the view's own direction helper, else by its nearest host, else by the
     * configuration. A view still in its superclass constructor has no helper yet.
     */
    public static boolean isRtl(View view) {
        DirectionHost host = view instanceof DirectionHost ? (DirectionHost) view : findDirectionHost(view);
        if (host != null && host.getDirectionHelper() != null) {
            return host.getDirectionHelper().isRtl();
        }
        return TextDirectionHelper.resolveDirection(view.getContext()) == 1;
    }

    /** 1 for right-to-left, 0 for left-to-right, as View.LAYOUT_DIRECTION_*. */
    public static int getLayoutDirection(View view) {
        return isRtl(view) ? View.LAYOUT_DIRECTION_RTL : View.LAYOUT_DIRECTION_LTR;
    }

    /**
     * Tells the descendants that follow their parent's direction to resolve it again. A host
     * that changes passes the news on to its own children.
     */
    public static void notifyDirectionChanged(ViewGroup group) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (child instanceof DirectionHost) {
                ((DirectionHost) child).getDirectionHelper().refresh();
            } else if (child instanceof ViewGroup) {
                notifyDirectionChanged((ViewGroup) child);
            } else {
                child.refreshDrawableState();
            }
        }
    }

    /**
     * The direction mode for a text: 1 when its first strong character is right-to-left, 0 when
     * it is left-to-right, 2 (follow the parent) when it has none.
     */
    public static int getTextDirection(String text) {
        for (int i = 0; text != null && i < text.length(); i++) {
            switch (Character.getDirectionality(text.charAt(i))) {
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_ARABIC:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_EMBEDDING:
                case Character.DIRECTIONALITY_RIGHT_TO_LEFT_OVERRIDE:
                    return 1;
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_EMBEDDING:
                case Character.DIRECTIONALITY_LEFT_TO_RIGHT_OVERRIDE:
                    return 0;
                default:
                    break;
            }
        }
        return 2;
    }

    /** Whether a formatted text reads right-to-left, by its own letters or else by the locale. */
    public static boolean isRtlText(Context context, String text) {
        int direction = getTextDirection(text);
        return direction == 2 ? TextDirectionHelper.resolveDirection(context) == 1 : direction == 1;
    }

    /** Sets the start margin (right in RTL); true when it changed. */
    public static boolean setStartMargin(boolean rtl, ViewGroup.MarginLayoutParams params, int margin) {
        if (getStartMargin(rtl, params) == margin) {
            return false;
        }
        if (rtl) {
            params.rightMargin = margin;
        } else {
            params.leftMargin = margin;
        }
        return true;
    }

    /** Sets the end margin (left in RTL); true when it changed. */
    public static boolean setEndMargin(boolean rtl, ViewGroup.MarginLayoutParams params, int margin) {
        return setStartMargin(!rtl, params, margin);
    }

    public static int getStartMargin(boolean rtl, ViewGroup.MarginLayoutParams params) {
        return rtl ? params.rightMargin : params.leftMargin;
    }

    // Resources and theme attributes

    /** The app keeps one resource set, so an id stands for itself. */
    public static int resolveId(int id) {
        return id;
    }

    public static int getColor(Resources resources, int colorId) {
        return resources.getColor(colorId);
    }

    /** A dimension theme attribute in pixels, 0 when the theme has none. */
    public static int getDimensionFromAttr(Context context, int attr) {
        TypedValue value = new TypedValue();
        if (!context.getTheme().resolveAttribute(attr, value, true)) {
            return 0;
        }
        return TypedValue.complexToDimensionPixelSize(value.data, context.getResources().getDisplayMetrics());
    }

    /** The resource id a theme attribute points at, or the default. */
    public static int resolveAttribute(Context context, int attr, int defaultId) {
        TypedValue value = new TypedValue();
        if (context.getTheme().resolveAttribute(attr, value, true) && value.resourceId != 0) {
            return value.resourceId;
        }
        return defaultId;
    }

    /** The colours of a theme attribute, or of the default colour resource. */
    public static ColorStateList resolveColor(Context context, int attr, int defaultColorId) {
        TypedArray a = context.obtainStyledAttributes(new int[] { attr });
        try {
            ColorStateList colors = a.getColorStateList(0);
            if (colors != null) {
                return colors;
            }
        } finally {
            a.recycle();
        }
        return context.getResources().getColorStateList(defaultColorId);
    }

    /** The colour of a theme attribute, or of the default colour resource. */
    public static int getThemeColor(Context context, int attr, int defaultColorId) {
        return resolveColor(context, attr, defaultColorId).getDefaultColor();
    }

    public static int getTextColor(Context context) {
        return getThemeColor(context, android.R.attr.textColorPrimary, android.R.color.black);
    }

    public static int getLinkColor(Context context) {
        return getThemeColor(context, android.R.attr.textColorLink, android.R.color.holo_blue_dark);
    }

    // Streams and files

    /** Closes without throwing; null is ignored. */
    public static void closeQuietly(Closeable closeable) {
        if (closeable == null) {
            return;
        }
        try {
            closeable.close();
        } catch (IOException | RuntimeException e) {
            // nothing more to do with it
        }
    }

    /** Copies the rest of the input to the output; returns the number of bytes. */
    public static long copy(InputStream in, OutputStream out) throws IOException {
        byte[] buffer = new byte[8192];
        long total = 0;
        for (int n; (n = in.read(buffer)) != -1; total += n) {
            out.write(buffer, 0, n);
        }
        return total;
    }

    /** Skips exactly count bytes, or throws at the end of the stream. */
    public static void skipBytes(InputStream in, long count) throws IOException {
        while (count > 0) {
            long skipped = in.skip(count);
            if (skipped <= 0) {
                if (in.read() == -1) {
                    throw new IOException("End of stream with " + count + " bytes left to skip");
                }
                skipped = 1;
            }
            count -= skipped;
        }
    }

    /** Reads a length-prefixed block of bytes. */
    public static byte[] read(DataInputStream in) throws IOException {
        int length = in.readInt();
        if (length < 0) {
            throw new IOException("Invalid length: " + length);
        }
        byte[] data = new byte[length];
        in.readFully(data);
        return data;
    }

    /** Makes the directory and its parents; true when it exists afterwards. */
    public static boolean createDirectory(File dir) {
        return dir.mkdirs() || dir.isDirectory();
    }

    public static long getAvailableBytes(StatFs stat) {
        return stat.getAvailableBlocksLong() * stat.getBlockSizeLong();
    }

    // Strings

    public static String nullToEmpty(String s) {
        return s == null ? "" : s;
    }

    /** Trimmed text, "" for null. */
    public static String normalize(String s) {
        return s == null ? "" : s.trim();
    }

    /** The text on one line: runs of white space become one space, and the ends are trimmed. */
    public static String sanitize(String s) {
        return s == null ? "" : s.replaceAll("\\s+", " ").trim();
    }

    /** The checksum stored beside a value: the MD5 of its text in hex. */
    public static String checksum(String value) {
        return CompatUtils.md5Hex(value);
    }

    public static boolean isEmailLike(CharSequence text) {
        return text != null && Patterns.EMAIL_ADDRESS.matcher(text).matches();
    }

    /**
     * Where the query first occurs in the text, ignoring case: start and end (exclusive), or
     * -1 and -1.
     */
    public static Pair<Integer, Integer> findMatch(String text, String query) {
        if (text == null || query == null || query.isEmpty()) {
            return new Pair<>(-1, -1);
        }
        int start = text.toLowerCase(Locale.getDefault()).indexOf(query.toLowerCase(Locale.getDefault()));
        return start < 0 ? new Pair<>(-1, -1) : new Pair<>(start, start + query.length());
    }

    /** An editor action that submits: done, go, search, send, or the Enter key going down. */
    public static boolean isEnterAction(int actionId, KeyEvent event) {
        switch (actionId) {
            case EditorInfo.IME_ACTION_DONE:
            case EditorInfo.IME_ACTION_GO:
            case EditorInfo.IME_ACTION_SEARCH:
            case EditorInfo.IME_ACTION_SEND:
                return true;
            default:
                return event != null && event.getKeyCode() == KeyEvent.KEYCODE_ENTER
                        && event.getAction() == KeyEvent.ACTION_DOWN;
        }
    }

    // Errors

    public static Throwable getRootCause(Throwable t) {
        if (t == null) {
            return null;
        }
        while (t.getCause() != null && t.getCause() != t) {
            t = t.getCause();
        }
        return t;
    }

    /** Hangs the cause under the root of the chain. */
    public static void attachCause(Throwable t, Throwable cause) {
        Throwable root = getRootCause(t);
        if (root != null && root != cause) {
            root.initCause(cause);
        }
    }

    /** Rethrows unchecked as it is, anything else wrapped. */
    public static RuntimeException propagate(Throwable t) {
        if (t instanceof RuntimeException) {
            throw (RuntimeException) t;
        }
        if (t instanceof Error) {
            throw (Error) t;
        }
        throw new RuntimeException(t);
    }

    /** Writes a field by reflection, looking through the superclasses. */
    public static void setField(Object target, String name, Object value) {
        for (Class<?> c = target.getClass(); c != null; c = c.getSuperclass()) {
            try {
                Field field = c.getDeclaredField(name);
                field.setAccessible(true);
                field.set(target, value);
                return;
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new RuntimeException(e);
            }
        }
    }

    // Views, animations and transitions

    /** A page's view in a container that fills the page. */
    public static View wrapView(View view) {
        FrameLayout frame = new FrameLayout(view.getContext());
        frame.addView(view, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT));
        return frame;
    }

    /** Animates the view's height from one value to the other, and starts it. */
    public static ValueAnimator animateHeight(View view, int from, int to) {
        ValueAnimator animator = createHeightAnimator(view, from, to);
        animator.start();
        return animator;
    }

    /** An animator that sets the view's height from one value to the other; not started. */
    public static ValueAnimator createHeightAnimator(final View view, int from, int to) {
        ValueAnimator animator = ValueAnimator.ofInt(from, to);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                view.getLayoutParams().height = (Integer) animation.getAnimatedValue();
                view.requestLayout();
            }
        });
        return animator;
    }

    /**
     * The animation for a fragment transaction: the fragment's own, else the one named by the
     * transaction; none while the activity is finishing.
     */
    public static Animation createAnimation(Activity activity, Animation animation, int transit, boolean enter,
            int nextAnim) {
        if (animation != null || nextAnim == 0 || activity == null || activity.isFinishing()) {
            return animation;
        }
        return AnimationUtils.loadAnimation(activity, nextAnim);
    }

    /** Adds the view and its visible descendants that take part in a transition. */
    public static void collectViews(List<View> views, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof ViewGroup && !((ViewGroup) view).isTransitionGroup()) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectViews(views, group.getChildAt(i));
            }
        } else {
            views.add(view);
        }
    }

    /** Maps the transition name of the view and of each visible descendant to its view. */
    public static void mapViews(Map<String, View> views, View view) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        String name = view.getTransitionName();
        if (name != null) {
            views.put(name, view);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                mapViews(views, group.getChildAt(i));
            }
        }
    }

    /** Makes the views the targets of the transition, or of each part of a set with no targets. */
    public static void applyTransition(Transition transition, List<View> views) {
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            for (int i = 0; i < set.getTransitionCount(); i++) {
                applyTransition(set.getTransitionAt(i), views);
            }
        } else if (transition.getTargets().isEmpty() && transition.getTargetIds().isEmpty()) {
            for (View view : views) {
                transition.addTarget(view);
            }
        }
    }

    /** Takes the views off the transition's targets, through sets. */
    public static void removeTargets(Transition transition, List<View> views) {
        if (transition instanceof TransitionSet) {
            TransitionSet set = (TransitionSet) transition;
            for (int i = 0; i < set.getTransitionCount(); i++) {
                removeTargets(set.getTransitionAt(i), views);
            }
        } else {
            for (View view : views) {
                transition.removeTarget(view);
            }
        }
    }

    // The device and the app

    public static String getVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }

    public static boolean canDrawOverlays(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Whether the app's process is the one in front of the user. */
    public static boolean isForeground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processes = am.getRunningAppProcesses();
        if (processes == null) {
            return false;
        }
        for (ActivityManager.RunningAppProcessInfo info : processes) {
            if (info.pid == android.os.Process.myPid()) {
                return info.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND;
            }
        }
        return false;
    }

    /** A device that isn't marked as low on memory gets the tab renderer's high-end mode. */
    public static boolean isHighEndDevice(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        return !am.isLowRamDevice();
    }

    /** The screen's size and density, as one line for the crash reports. */
    public static String getDisplayInfo() {
        DisplayMetrics m = Resources.getSystem().getDisplayMetrics();
        return m.widthPixels + "x" + m.heightPixels + " " + m.densityDpi + "dpi " + m.xdpi + "x" + m.ydpi;
    }

    public static String getBranding() {
        return branding;
    }

    /** The system's HTTP proxy as host and port, or null when there is none. */
    public static NameValuePair getProxy() {
        try {
            for (Proxy proxy : ProxySelector.getDefault().select(new URI("http://example.com/"))) {
                if (proxy.address() instanceof InetSocketAddress) {
                    InetSocketAddress a = (InetSocketAddress) proxy.address();
                    return new NameValuePair(a.getHostString(), a.getPort());
                }
            }
        } catch (Exception e) {
            // no proxy
        }
        return null;
    }

    /**
     * Whether a URL is handled by the app rather than loaded as a page: store links, and any
     * scheme that is neither a network or local one nor one of the app's or the engine's own.
     */
    public static boolean isHandledUrl(String url, UrlCheckOptions options) {
        return url != null && (UrlUtils.isMarketUrl(url) || !UrlUtils.isLocalScheme(url) && !UrlUtils.isInternalUrl(url));
    }

    public static void requestPermission(org.chromium.ui.base.WindowAndroid window, String permission, PermissionOutcomeCallback callback) {
        requestPermissions(window, new String[] { permission }, callback);
    }

    /**
     * Grants at once when every permission is held; otherwise asks Android through the window's
     * activity, and the callback hears granted only if all of them were granted.
     */
    public static void requestPermissions(org.chromium.ui.base.WindowAndroid window, String[] permissions,
            final PermissionOutcomeCallback callback) {
        boolean held = true;
        for (String permission : permissions) {
            held &= window.hasPermission(permission);
        }
        if (held) {
            callback.onPermissionGranted();
        } else if (!(window instanceof WindowHelper)) {
            callback.onPermissionDenied();
        } else {
            ((WindowHelper) window).requestPermissions(permissions, new org.chromium.ui.base.WindowAndroid.PermissionCallback() {
                @Override
                public void onRequestPermissionsResult(String[] permissions, int[] grantResults) {
                    boolean granted = grantResults.length > 0;
                    for (int result : grantResults) {
                        granted &= result == PackageManager.PERMISSION_GRANTED;
                    }
                    if (granted) {
                        callback.onPermissionGranted();
                    } else {
                        callback.onPermissionDenied();
                    }
                }
            });
        }
    }

    /** The HTTP client the app's network services share. */
    public static synchronized OkHttpClient getHttpClient() {
        if (httpClient == null) {
            httpClient = new OkHttpClient();
        }
        return httpClient;
    }

    /** The image loader the app's views share. */
    public static Picasso getImageLoader() {
        return Picasso.with(AppServices.getContext());
    }

    // Pages, avatars and tags

    /** A round avatar from the bitmap. */
    public static Drawable createAvatarDrawable(Bitmap bitmap, Context context) {
        return DrawableUtils.createRoundedBitmap(bitmap, Math.min(bitmap.getWidth(), bitmap.getHeight()) / 2f);
    }

    /** Fills the row (a frame) with one label a tag, each placed after the one before it, spaced apart. */
    public static void addTags(ViewGroup container, int spacing, List<String> tags) {
        container.removeAllViews();
        int start = 0;
        for (String tag : tags) {
            TextView label = new TextView(container.getContext());
            label.setText(tag);
            label.setSingleLine(true);
            ViewGroup.MarginLayoutParams params = new ViewGroup.MarginLayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            params.setMarginStart(start);
            label.measure(0, 0);
            start += label.getMeasuredWidth() + spacing;
            container.addView(label, params);
        }
    }

    /** Whether the fragment can take no input now: not added, being removed or detached. */
    public static boolean isFragmentInactive(Fragment fragment) {
        return !fragment.isAdded() || fragment.isRemoving() || fragment.isDetached();
    }

    // Intents

    /**
     * Hands the action to the browser's main activity, whose intent router opens it: a new tab
     * comes as MAIN with its address and extras, other actions set their own.
     */
    public static void register(BaseIntentHandler handler) {
        Context context = AppServices.getContext();
        Intent intent = new Intent(Intent.ACTION_MAIN);
        intent.setClass(context, HomescreenUtils.getMainActivityClass());
        handler.applyCategory(intent);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    // Feed subscriptions

    public static void addListener(CategoryChangeListener listener) {
        CategoryManager.getInstance().listeners.add(listener);
    }

    public static void removeListener(CategoryChangeListener listener) {
        CategoryManager.getInstance().listeners.remove(listener);
    }

    /**
     * A listed category by its flag; an unlisted one while it is in the unlisted set and not
     * unsubscribed since.
     */
    public static boolean isSubscribed(FeedKey key) {
        NewsCategory category = CategoryManager.findCategory(key.key);
        if (category != null) {
            return category.isSubscribed();
        }
        return NewsFeedStore.getUserSubscribedUnlistedCategoryCodes().contains(key.key)
                && !NewsFeedStore.getUserUnsubscribedCategoryCodes().contains(key.key);
    }

    public static void subscribe(Context context, FeedKey key, String title, boolean fromFeed) {
        setSubscribed(key, title, true);
    }

    public static void unsubscribe(FeedKey key, String title) {
        setSubscribed(key, title, false);
    }

    private static void setSubscribed(FeedKey key, String title, boolean subscribed) {
        List<NewsCategory> categories = NewsFeedStore.getOrderedCategories();
        int index = CategoryManager.indexOfCategory(categories, key.key);
        if (index >= 0) {
            categories.get(index).setSubscribed(subscribed);
            NewsFeedStore.setOrderedCategories(categories);
            if (subscribed) {
                NewsFeedStore.subscribeCategoryCode(key.key);
            } else {
                NewsFeedStore.unsubscribeCategoryCode(key.key);
            }
        } else if (subscribed) {
            NewsFeedStore.addUnlistedSubscribedCategoryCode(key.key);
        } else {
            NewsFeedStore.unsubscribeCategoryCode(key.key);
        }
        for (CategoryChangeListener listener : CategoryManager.getInstance().listeners) {
            if (subscribed) {
                listener.onFeedEvent(key, title);
            } else {
                listener.onFeedRemoved(key, title);
            }
        }
    }

    // Bookmarks

    public static List<BookmarkEntry> toEntries(List<BookmarkListItem> items) {
        List<BookmarkEntry> entries = new ArrayList<>(items.size());
        for (BookmarkListItem item : items) {
            entries.add(item.item);
        }
        return entries;
    }

    public static List<BookmarkPage> filterPages(List<BookmarkEntry> entries) {
        List<BookmarkPage> pages = new ArrayList<>();
        for (BookmarkEntry entry : entries) {
            if (!entry.isFolder()) {
                pages.add((BookmarkPage) entry);
            }
        }
        return pages;
    }

    /** The entry with the id among the folder's children, and with deep also further down. */
    public static BookmarkEntry findEntry(long id, BookmarkFolder folder, boolean deep) {
        for (BookmarkEntry entry : folder.getChildren()) {
            if (entry.getId() == id) {
                return entry;
            }
            if (deep && entry.isFolder()) {
                BookmarkEntry found = findEntry(id, (BookmarkFolder) entry, true);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /** The folder at or below the given one that holds the entry, or null. */
    public static BookmarkFolder findParentIn(BookmarkEntry entry, BookmarkFolder folder) {
        for (BookmarkEntry child : folder.getChildren()) {
            if (child.equals(entry)) {
                return folder;
            }
            if (child.isFolder()) {
                BookmarkFolder found = findParentIn(entry, (BookmarkFolder) child);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Where the root's unsorted bookmarks begin among its children: after its own folders. -1
     * for a folder that has no unsorted part.
     */
    public static int getFolderIndex(BookmarkFolder folder) {
        if (!(folder instanceof BookmarkNodeFolder) || !folder.hasSpecialEntries()) {
            return -1;
        }
        BookmarkNodeFolder root = (BookmarkNodeFolder) folder;
        return root.childCount() - root.unsortedChildCount();
    }

    /** The bookmark bar and the speed dial folder. */
    public static boolean isSpecialFolder(BookmarkFolder folder) {
        return folder instanceof BookmarkNodeFolder
                && (((BookmarkNodeFolder) folder).isBookmarkBar() || ((BookmarkNodeFolder) folder).isSpeedDial());
    }

    public static String getTitle(BookmarkFolder folder, Resources resources) {
        return nullToEmpty(folder.getTitle());
    }

    /** The page's title, or its address when it has none. */
    public static String getTitle(BookmarkPage page) {
        String title = page.getTitle();
        return title == null || title.trim().isEmpty() ? getSubtitle(page) : title;
    }

    public static String getSubtitle(BookmarkPage page) {
        return page.getContent() == null ? "" : nullToEmpty(page.getContent().displayUrl);
    }

    // Downloads

    /** Received bytes, and of how many when the size is known: "1.2 MB / 5.0 MB". */
    public static String getStatusText(Context context, DownloadEntry download) {
        String received = Formatter.formatFileSize(context, download.receivedBytes);
        return download.hasKnownSize()
                ? received + " / " + Formatter.formatFileSize(context, download.totalBytes) : received;
    }

    /** The size of a finished download. */
    public static String getDetailsText(Context context, DownloadEntry download) {
        long size = download.getCachedSize();
        return Formatter.formatFileSize(context, size >= 0 ? size : Math.max(download.receivedBytes, download.totalBytes));
    }

    // Addresses and outside apps

    /** The app's name and version as query parameters of a server request. */
    public static void appendAppParams(Uri.Builder builder) {
        builder.appendQueryParameter("product", NewsFeedUtils.getProduct());
        builder.appendQueryParameter("version", NewsFeedUtils.getAppVersion());
    }

    /** The device's language and country as query parameters of a server request. */
    public static void appendDeviceParams(Uri.Builder builder) {
        builder.appendQueryParameter("language", Locale.getDefault().getLanguage());
        builder.appendQueryParameter("country", NewsFeedUtils.getDefaultCountry());
    }

    public static Uri toUri(Uri.Builder builder) {
        return builder.build();
    }

    /**
     * The web address that an intent: link falls back to (its browser_fallback_url), or null
     * when the link has none that the browser can open.
     */
    public static String extractUrl(String url) {
        if (url == null || !url.startsWith("intent:")) {
            return null;
        }
        try {
            String fallback = Intent.parseUri(url, Intent.URI_INTENT_SCHEME).getStringExtra("browser_fallback_url");
            if (fallback != null && (fallback.startsWith("http://") || fallback.startsWith("https://"))) {
                return fallback;
            }
        } catch (URISyntaxException e) {
            // not a valid intent link
        }
        return null;
    }

    /**
     * An intent that was already handled: one the system hands again when the app is started
     * from the recent apps.
     */
    public static boolean consumeIntent(Intent intent) {
        return (intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) != 0;
    }

    /** Opens the address in the app that handles it; false when none does. */
    public static boolean openUri(Context context, Uri uri, int flags, Bundle options) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(flags | Intent.FLAG_ACTIVITY_NEW_TASK);
        try {
            context.startActivity(intent, options);
            return true;
        } catch (ActivityNotFoundException e) {
            return false;
        }
    }

    /** Opens the app store's page of the package, with the referrer when there is one. */
    public static boolean openStoreListing(Context context, String packageName, String referrer, int flags,
            Bundle options) {
        Uri.Builder uri = Uri.parse("market://details").buildUpon().appendQueryParameter("id", packageName);
        if (referrer != null) {
            uri.appendQueryParameter("referrer", referrer);
        }
        return openUri(context, uri.build(), flags, options);
    }

    /** A view in a card, as the feed shows its cards. */
    public static View wrapInCard(View view) {
        CardView card = new CardView(view.getContext());
        card.addView(view);
        return card;
    }

    /**
     * Makes sure the engine has its command line before it starts outside the main screen: the
     * app reads it from the command-line file when it is made, and a line that could not be read
     * then is read now.
     */
    public static void initCommandLine(org.chromium.base.CommandLine commandLine) {
        if (commandLine == null) {
            org.chromium.base.CommandLine.initFromFile("/data/local/tmp/opera-browser-command-line");
        }
    }

    /** Clears what web pages stored on the device: local storage, databases and caches. */
    public static void clearWebStorage() {
        android.webkit.WebStorage.getInstance().deleteAllData();
    }

    /** The browser's user agent, as the platform's HTTP stack sends it. */
    public static String getUserAgent() {
        return nullToEmpty(System.getProperty("http.agent"));
    }

    /** Offers the page's address in the app's share dialog, its targets ranked by use. */
    public static void shareTab(Tab2 tab) {
        Intent send = ShareDialogFragment.createShareIntent(tab.getUrl(), tab.getTitle());
        EventBus.post(new FragmentHolder(ShareDialogFragment.newInstance(send, "menu")));
    }

    /** The tab's back (or forward) history, nearest first, in a menu at the anchor; picking an entry goes there. */
    public static void showHistoryPopup(Context context, View anchor, final Tab2 tab, boolean back) {
        DescriptorList history = tab.getHistoryEntries();
        int current = history.size();
        PopupMenu menu = new PopupMenu(context, anchor);
        for (int i = back ? current - 1 : current + 1; i >= 0 && i < history.count(); i += back ? -1 : 1) {
            ContentDescriptor entry = history.get(i);
            String title = entry.getName();
            menu.getMenu().add(0, i - current, 0, title == null || title.isEmpty() ? entry.getMimeType() : title);
        }
        menu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                tab.goToOffset(item.getItemId());
                return true;
            }
        });
        menu.show();
    }

    // Account statistics

    /** An account event: what happened, with which provider, and the error if any. */
    public static void logEvent(String action, AccountType provider, String error) {
        logEvent(action, null, provider.name().toLowerCase(Locale.US), error);
    }

    /** An account event: what happened, its result, where it came from and the error if any. */
    public static void logEvent(String action, String result, String source, String error) {
        AppServices.getAnalytics().onCustomEvent(AnalyticsEvent.create("account").put("action", action)
                .put("result", result).put("source", source).put("error", error).build());
    }

    public static void logError(String source, String error) {
        logEvent("error", "fail", source, error);
    }

    public static void logLostPasswordClick() {
        logEvent("lost_password", null, null, null);
    }

    // Site permissions

    /** The name of a permission as the site settings list it. */
    public static String getPermissionLabel(PermissionType type) {
        int id;
        switch (type) {
            case GEOLOCATION:
                id = R.string.location_permission_title;
                break;
            case AUDIO_CAPTURE:
                id = R.string.permissions_microphone_title;
                break;
            case VIDEO_CAPTURE:
                id = R.string.site_settings_camera;
                break;
            default:
                id = R.string.permissions_notification_title;
                break;
        }
        return AppServices.getContext().getString(id);
    }

    /** What a site's permission is set to: allowed, blocked or ask. */
    public static String getStatusLabel(PermissionStatus status) {
        int id = status == PermissionStatus.GRANTED ? R.string.per_site_permission_grant
                : status == PermissionStatus.DENIED ? R.string.per_site_permission_deny : R.string.per_site_permission_ask;
        return AppServices.getContext().getString(id);
    }

    // Home screen shortcuts

    /**
     * Puts a shortcut on the home screen: a web app opens through the web app launcher with its
     * manifest data, any other page opens in the browser.
     */
    public static void addShortcut(String title, Uri url, boolean webapp, Bitmap icon, int displayMode,
            int orientation, long themeColor, long backgroundColor, String name, String shortName) {
        Context context = AppServices.getContext();
        Intent shortcut;
        if (webapp) {
            ByteArrayOutputStream png = new ByteArrayOutputStream();
            if (icon != null) icon.compress(Bitmap.CompressFormat.PNG, 100, png);
            shortcut = new Intent().setClassName(context, "com.opera.android.webapps.WebappLauncherActivity")
                    .putExtra("com.opera.android.webapp.extra_id", UUID.randomUUID().toString())
                    .putExtra("org.opera.browser.webapp_url", url.toString())
                    .putExtra("org.opera.browser.webapp_title", title)
                    .putExtra("org.opera.browser.webapp_name", name)
                    .putExtra("org.opera.browser.webapp_short_name", shortName)
                    .putExtra("org.opera.browser.webapp_icon", Base64.encodeToString(png.toByteArray(), Base64.DEFAULT))
                    .putExtra("org.opera.browser.webapp_display_mode", displayMode)
                    .putExtra("org.chromium.content_public.common.orientation", orientation)
                    .putExtra("org.opera.browser.theme_color", themeColor)
                    .putExtra("org.opera.browser.background_color", backgroundColor);
        } else {
            shortcut = new Intent(Intent.ACTION_VIEW, url).setClass(context, HomescreenUtils.getMainActivityClass());
        }
        Intent install = new Intent("com.android.launcher.action.INSTALL_SHORTCUT")
                .putExtra(Intent.EXTRA_SHORTCUT_INTENT, shortcut)
                .putExtra(Intent.EXTRA_SHORTCUT_NAME, title)
                .putExtra(Intent.EXTRA_SHORTCUT_ICON, icon);
        context.sendBroadcast(install);
    }

    /**
     * True while the soft keyboard covers the bottom of the window that holds the view, so views
     * laid over the page (such as the info bars) step aside. The keyboard is taken to be showing
     * when more than 100dp of the window's bottom is not visible.
     */
    public static boolean shouldHideView(Context context, View view) {
        View rootView = view.getRootView();
        if (rootView == null) {
            return false;
        }
        android.graphics.Rect visible = new android.graphics.Rect();
        rootView.getWindowVisibleDisplayFrame(visible);
        int hidden = rootView.getHeight() - visible.bottom;
        return hidden > 100 * context.getResources().getDisplayMetrics().density;
    }

    /** Which apps may take a link: those that handle the scheme, and each attribute added. */
    public static AppQuery createQuery(String scheme) {
        return new AppQuery(scheme);
    }

    /**
     * Opens the URL in another installed app that the query accepts (any other app when the query
     * is null). False when there is none.
     */
    public static boolean launchExternalApp(String url, AppQuery query) {
        Context context = AppServices.getContext();
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        List<android.content.pm.ResolveInfo> infos = context.getPackageManager()
                .queryIntentActivities(intent, PackageManager.GET_RESOLVED_FILTER);
        for (android.content.pm.ResolveInfo info : infos) {
            if (context.getPackageName().equals(info.activityInfo.packageName)
                    || (query != null && !query.matches(info.filter))) {
                continue;
            }
            intent.setClassName(info.activityInfo.packageName, info.activityInfo.name);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            try {
                context.startActivity(intent);
                return true;
            } catch (ActivityNotFoundException e) {
                return false;
            }
        }
        return false;
    }

    public static final class AppQuery {
        private final String scheme;
        private String host;

        AppQuery(String scheme) {
            this.scheme = scheme;
        }

        /** Only "host" narrows the query. */
        public AppQuery with(String key, String value) {
            if ("host".equals(key)) {
                host = value;
            }
            return this;
        }

        boolean matches(android.content.IntentFilter filter) {
            if (filter == null || !filter.hasDataScheme(scheme)) {
                return false;
            }
            if (host == null) {
                return true;
            }
            for (int i = 0; i < filter.countDataAuthorities(); i++) {
                if (host.equals(filter.getDataAuthority(i).getHost())) {
                    return true;
                }
            }
            return false;
        }
    }
}
