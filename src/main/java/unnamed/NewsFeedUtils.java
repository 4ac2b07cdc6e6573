package unnamed;

import com.opera.android.R;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.location.Location;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.support.v4.app.NotificationManagerCompat;
import android.telephony.TelephonyManager;
import android.text.TextUtils;
import android.text.format.DateUtils;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.squareup.picasso.RequestCreator;

import java.util.Date;
import java.util.List;
import java.util.Locale;

/**
 * Static helpers of the news feed: counts and times as text, the device's country and locale,
 * and article images.
 */
public final class NewsFeedUtils {

    private NewsFeedUtils() {
    }

    /** A count as text, shortened from a thousand on: 999, 1.2K, 12K, 3.4M. */
    public static String formatCount(int count) {
        if (count < 1000) {
            return Integer.toString(count);
        }
        // In tenths of the unit, truncated; one decimal below ten, and none when it is zero.
        String suffix = count < 1000000 ? "K" : "M";
        int tenths = count < 1000000 ? count / 100 : count / 100000;
        if (tenths >= 100 || tenths % 10 == 0) {
            return tenths / 10 + suffix;
        }
        return tenths / 10 + "." + tenths % 10 + suffix;
    }

    /** How long ago the date was, as "5 minutes ago". */
    public static String formatDate(Date date) {
        return DateUtils.getRelativeTimeSpanString(date.getTime(), System.currentTimeMillis(),
                DateUtils.MINUTE_IN_MILLIS).toString();
    }

    /** Shows the source and how long ago the article time (in seconds) was: "News · 5 minutes ago". */
    public static void setSourceAndTime(TextView view, String source, long timestampSeconds) {
        String time = timestampSeconds > 0 ? formatDate(new Date(timestampSeconds * 1000L)) : "";
        if (TextUtils.isEmpty(source)) {
            view.setText(time);
        } else {
            view.setText(time.isEmpty() ? source : source + " \u00b7 " + time);
        }
    }

    /** Shows how long ago the article time (in seconds) was. */
    public static void setTime(TextView view, long timestampSeconds) {
        setSourceAndTime(view, null, timestampSeconds);
    }

    /** The first thumbnail address, or null when there is none. */
    public static String getThumbnailUrl(List<String> urls) {
        if (urls != null) {
            for (String url : urls) {
                if (!TextUtils.isEmpty(url)) {
                    return url;
                }
            }
        }
        return null;
    }

    /** Shows the image at the address in the view, in the given mode. */
    public static void loadImage(ImageView view, String url, ImageOptions mode) {
        loadImage(view, url, 0, 0, mode);
    }

    /**
     * Shows the image at the address in the view, with the placeholder while it loads and the
     * error image when it fails; 0 leaves either out. An empty address shows the placeholder.
     */
    public static void loadImage(ImageView view, String url, int placeholderResId, int errorResId, ImageOptions mode) {
        RequestCreator request = AppInfo.getImageLoader().load(TextUtils.isEmpty(url) ? null : url);
        if (placeholderResId != 0) {
            request.placeholder(placeholderResId);
        }
        if (errorResId != 0) {
            request.error(errorResId);
        }
        if (mode != ImageOptions.DEFAULT) {
            request.fit().centerCrop();
        }
        request.into(view);
    }

    /** Shows the first addresses in the views, one each; a view without an address is cleared. */
    public static void loadImages(List<ImageView> views, List<String> urls, ImageOptions mode) {
        for (int i = 0; i < views.size(); i++) {
            if (urls != null && i < urls.size()) {
                loadImage(views.get(i), urls.get(i), mode);
            } else {
                clearImage(views.get(i));
            }
        }
    }

    /** Shows the first thumbnail of the list, cropped to the view. */
    public static void loadThumbnails(ImageView view, List<String> urls) {
        loadImage(view, getThumbnailUrl(urls), ImageOptions.CENTER_CROP);
    }

    /** Cancels the view's pending load and empties it. */
    public static void clearImage(ImageView view) {
        AppInfo.getImageLoader().cancelRequest(view);
        view.setImageDrawable(null);
    }

    public static void clearImages(List<ImageView> views) {
        for (ImageView view : views) {
            clearImage(view);
        }
    }

    /** Loads the image into the cache only, so that it shows at once later. */
    public static void prefetchImage(String url) {
        if (!TextUtils.isEmpty(url)) {
            AppInfo.getImageLoader().load(url).fetch();
        }
    }

    /** A drawable from an image file, or null when it can't be decoded. */
    public static Drawable decodeDrawable(String path) {
        return Drawable.createFromPath(path);
    }

    /** Images are fetched ahead only on a connection that isn't metered. */
    public static boolean isPrefetchAllowed() {
        ConnectivityManager cm = (ConnectivityManager) AppServices.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected() && !cm.isActiveNetworkMetered();
    }

    /** The kind of network the device is connected to; UNKNOWN when it is offline. */
    public static NetworkType getNetworkType() {
        NetworkInfo info = ((ConnectivityManager) AppServices.getContext()
                .getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NetworkType.UNKNOWN;
        }
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NetworkType.WIFI : NetworkType.MOBILE;
    }

    /** A short toast for a failed news server call: no connection, or a network error. */
    public static void showError(Context context, ApiException error) {
        Toast.makeText(context, getNetworkType() == NetworkType.UNKNOWN
                ? R.string.not_connected_error : R.string.network_error, Toast.LENGTH_SHORT).show();
    }

    /** The optional news features the app asks the servers for: the app defines none. */
    public static long getFeatureFlags() {
        return 0L;
    }

    // The device

    /**
     * The country of the SIM, else of the network, else of the locale, as a lower-case ISO
     * code.
     */
    public static String getDefaultCountry() {
        TelephonyManager tm = (TelephonyManager) AppServices.getContext().getSystemService(Context.TELEPHONY_SERVICE);
        String country = tm != null ? tm.getSimCountryIso() : null;
        if (TextUtils.isEmpty(country) && tm != null) {
            country = tm.getNetworkCountryIso();
        }
        if (TextUtils.isEmpty(country)) {
            country = Locale.getDefault().getCountry();
        }
        return country.toLowerCase(Locale.US);
    }

    public static Locale getLocale() {
        return Locale.getDefault();
    }

    public static String getLanguageCode() {
        return Locale.getDefault().getLanguage();
    }

    public static String getAppVersion() {
        return AppInfo.getVersionName(AppServices.getContext());
    }

    public static GeoLocation toGeoLocation(Location location) {
        return new GeoLocation(location.getLongitude(), location.getLatitude());
    }

    /** The name the app reports itself by to the news servers: its package name. */
    public static String getProduct() {
        return AppServices.getContext().getPackageName();
    }

    /** The id this installation reports to the news servers. */
    public static String getClientId() {
        return HomescreenUtils.installationId;
    }

    /** The news bar is a notification, so it runs only while the app may show notifications. */
    public static boolean isEnabled(Context context) {
        return NotificationManagerCompat.from(context).areNotificationsEnabled();
    }
}
