/*
 * Reads and writes app settings in SharedPreferences, with fallbacks from a defaults Bundle built
 * by createDefaults. Getters look in prefs first and use the Bundle value when a key is absent.
 * The int and string setters write with apply() and post a StringEvent on the EventBus only when
 * the value changed; remove posts nothing. Enum settings are stored as ordinals and turned back
 * into constants by index, and booleans are stored as the ints 0 and 1.
 */
package unnamed;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.util.Base64;
import android.util.Log;

import com.opera.android.op.PermissionStatus;
import com.opera.android.op.TurboImageQuality;
import com.opera.android.utilities.DisplayUtil;

import java.io.ByteArrayInputStream;
import java.io.IOException;
import java.io.ObjectInputStream;
import java.util.HashSet;
import java.util.Set;

import org.chromium.base.CommandLine;

public final class SettingsManager {
	private static String logTag = "SettingsManager";
	/**
	 * prefs and defaults must be set before any getter or setter runs.
	 */
	public SharedPreferences prefs;
	public Bundle defaults;
	public int versionCode;
	/**
	 * Read by getAppLayout for the force-tablet-ui switch.
	 */
	public CommandLine commandLine;
	public CompressionStats host;

	/**
	 * Builds the fallback value for every key; the ints hold 0 or 1 for booleans, or enum
	 * ordinals. DisplayUtil is initialised first because the default layout depends on whether the
	 * device is a tablet.
	 */
	public static Bundle createDefaults(Context context) {
		Bundle bundle = new Bundle();
		bundle.putInt("eula_accepted", 0);
		bundle.putInt("version_code", 0);
		if (!DisplayUtil.isInitialized()) {
			DisplayUtil.init(context);
		}

		bundle.putInt("app_layout", getDefaultLayout().ordinal());
		bundle.putInt("compression", 0);
		bundle.putInt("ad_blocking", 0);
		bundle.putInt("video_compression", 1);
		bundle.putInt("accept_cookies", CookieMode.ENABLED.ordinal());
		bundle.putInt("javascript", 1);
		bundle.putInt("image_mode", TurboImageQuality.MEDIUM.ordinal());
		bundle.putInt("user_agent", UserAgentMode.MOBILE.ordinal());
		bundle.putInt("block_popups", 1);
		bundle.putInt("tab_disposition", TabDisposition.BACKGROUND.ordinal());
		bundle.putInt("text_wrap", 1);
		bundle.putInt("force_enable_zoom", 0);
		bundle.putString("installation_id", "");
		bundle.putInt("welcome_dialog_dismissed", 0);
		bundle.putString("downloads_location", Uri.fromFile(HomescreenUtils.getDefaultDownloadDirectory()).toString());
		bundle.putString("turbo_client_id", "");
		bundle.putLong("turbo_compressed_bytes", 0L);
		bundle.putLong("turbo_uncompressed_bytes", 0L);
		bundle.putString("turbo_suggested_server", "");
		bundle.putInt("bream_bookmarks_migrated", 0);
		bundle.putInt("old_bookmarks_migrated", 0);
		bundle.putInt("obml_text_size", 1);
		bundle.putInt("obml_single_column_view", 0);
		bundle.putInt("obml_protocol", 1);
		// A null array makes getStringSet fall back to an empty set for this key.
		bundle.putStringArray("data_savings_history", null);
		bundle.putString("branding", "");
		bundle.putInt("ga_usage_statistics", 1);
		bundle.putInt("background_sync_permission_defualt", PermissionStatus.GRANTED.ordinal());
		bundle.putInt("location_permission_defualt", PermissionStatus.ASK.ordinal());
		bundle.putInt("notifications_permission_defualt", PermissionStatus.ASK.ordinal());
		bundle.putInt("camera_permission_defualt", PermissionStatus.ASK.ordinal());
		bundle.putInt("permission_permission_defualt", PermissionStatus.ASK.ordinal());
		bundle.putInt("enable_search_widget", 0);
		bundle.putInt("enable_reading_mode_as_default", 0);
		bundle.putInt("enable_news_push_notification", 1);
		bundle.putInt("default_feeds_page_tab", FeedsPage.NEWS_FEED.ordinal());
		bundle.putString("news_server_configuration_user_choice", null);
		bundle.putInt("enable_newsfeed", 1);
		bundle.putInt("hide_bottombar", 0);
		bundle.putInt("let_partner_search_engine_check_if_they_are_default", 1);
		// The default is the JSON of a NewsServerConfiguration built from the context, and
		// getServerSelection compares against the same JSON to tell that no choice was made.
		bundle.putString("news_server_configuration_user_choice", new NewsServerConfiguration(context).toJson());
		bundle.putInt("is_pre_news_user", 0);
		return bundle;
	}

	private static LayoutMode getDefaultLayout() {
		return DisplayUtil.isTablet() ? LayoutMode.TABLET : LayoutMode.CLASSIC;
	}

	// Reads a Base64-encoded serialized set; null when absent or unreadable.
	private static Set<String> readStringSet(SharedPreferences preferences, String key) {
		Object result = null;
		try {
			String value = preferences.getString(key, "");
			if (value.length() > 0) {
				Object decoded;
				if (value.length() == 0) {
					decoded = null;
				} else {
					// The stored string is Base64 of a Java-serialized object, decoded with
					// DEFAULT flags before deserialising.
					ByteArrayInputStream byteStream = new ByteArrayInputStream(Base64.decode(value.getBytes(), Base64.DEFAULT));
					ObjectInputStream objectStream = new ObjectInputStream(byteStream);
					decoded = objectStream.readObject();
					objectStream.close();
				}

				result = (Set)decoded;
			}
		} catch (IOException e) {
			// Read and deserialisation failures are logged and returned as null, which
			// getStringSet handles like a missing key.
			Log.e(logTag, e.getMessage());
			return null;
		} catch (ClassNotFoundException e) {
			Log.e(logTag, e.getMessage());
			return null;
		}

		return (Set<String>)result;
	}

	/**
	 * Every setter here goes through this method, so MainThread.init() runs before each edit.
	 */
	public final SharedPreferences.Editor edit() {
		MainThread.init();
		return this.prefs.edit();
	}

	/**
	 * Tells whoever watches a setting through the settings provider (other processes) that it
	 * changed; the Uri is the setting's definition from AppServices.getSettingDefinitions.
	 */
	public final void update(Uri setting) {
		AppServices.getContext().getContentResolver().notifyChange(setting, null);
	}

	/**
	 * Any non-zero int counts as true, so a stored 2 reads as true.
	 */
	public final boolean getBoolean(String key) {
		int value = this.getInt(key);
		boolean result;
		if (value != 0) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	public final void putBoolean(String key, boolean value) {
		int intValue;
		if (value) {
			intValue = 1;
		} else {
			intValue = 0;
		}

		this.putInt(key, intValue);
	}

	public final int getInt(String key) {
		// The default comes from the Bundle, or is 0 when the Bundle lacks the key.
		int defaultValue = this.defaults.getInt(key, 0);
		return this.prefs.getInt(key, defaultValue);
	}

	/**
	 * The old value is read first, defaults included, so writing the default to an unset key posts
	 * no event. For example, putInt("javascript", 1) on a fresh install stores 1 silently.
	 */
	public final void putInt(String key, int value) {
		int oldValue = this.getInt(key);
		SharedPreferences.Editor editor = this.edit();
		editor.putInt(key, value);
		// apply() writes to disk in the background but updates the in-memory prefs at once, so
		// subscribers that read the key after the event already see the new value.
		editor.apply();
		if (value != oldValue) {
			StringEvent event = new StringEvent(key);
			EventBus.post(event);
		}
	}

	public final long getLong(String key) {
		long defaultValue = this.defaults.getLong(key, 0L);
		return this.prefs.getLong(key, defaultValue);
	}

	/**
	 * Keys missing from both prefs and the Bundle read as the empty string.
	 */
	public final String getString(String key) {
		String defaultValue = this.defaults.getString(key);
		String fallback;
		if (defaultValue == null) {
			fallback = "";
		} else {
			fallback = defaultValue;
		}

		return this.prefs.getString(key, fallback);
	}

	public final void putString(String key, String value) {
		String oldValue = this.getString(key);
		SharedPreferences.Editor editor = this.edit();
		editor.putString(key, value);
		editor.apply();
		// The comparison handles null: null to null posts nothing, while null to text, or text to
		// different text, posts a StringEvent.
		if (value == null && oldValue != null || value != null && !value.equals(oldValue)) {
			StringEvent event = new StringEvent(key);
			EventBus.post(event);
		}
	}

	/**
	 * When prefs hold no readable set, builds a new HashSet from the Bundle's string array. The
	 * set is empty if that array is null, as for "data_savings_history".
	 */
	public final Set<String> getStringSet(String key) {
		Set<String> values = readStringSet(this.prefs, key);
		int found;
		if (values != null) {
			found = 1;
		} else {
			found = 0;
		}

		if (found == 0) {
			String[] defaultValues = this.defaults.getStringArray(key);
			values = new HashSet<>();
			if (defaultValues != null) {
				int count = defaultValues.length;

				for (int index = 0; index < count; ++index) {
					String value = defaultValues[index];
					values.add(value);
				}
			}
		}

		return values;
	}

	public final void remove(String key) {
		SharedPreferences.Editor editor = this.edit();
		editor.remove(key);
		editor.apply();
	}

	/**
	 * With the news feed off, the result is SPEED_DIAL whatever tab is stored. Otherwise the
	 * stored ordinal picks the page, so 0 gives NEWS_FEED.
	 */
	public final FeedsPage getDefaultFeedsPage() {
		boolean newsFeedEnabled = this.getBoolean("enable_newsfeed");
		FeedsPage page;
		if (!newsFeedEnabled) {
			page = FeedsPage.SPEED_DIAL;
		} else {
			FeedsPage[] pages = FeedsPage.values();
			int index = this.getInt("default_feeds_page_tab");
			page = pages[index];
		}

		return page;
	}

	/**
	 * A stored string equal to the default JSON yields a fresh default configuration instead of
	 * being parsed; anything else goes through LocaleSetting.fromJson.
	 */
	public final LocaleSetting getServerSelection() {
		String choice = this.getString("news_server_configuration_user_choice");
		NewsServerConfiguration defaultConfiguration = new NewsServerConfiguration(AppServices.getContext());
		LocaleSetting selection;
		if (!choice.equals(defaultConfiguration.toJson())) {
			selection = LocaleSetting.fromJson(choice);
		} else {
			selection = defaultConfiguration;
		}

		return selection;
	}

	public final void setServerSelection(LocaleSetting selection) {
		String json = selection.toJson();
		this.putString("news_server_configuration_user_choice", json);
	}

	/**
	 * The stored ordinal maps straight to a constant; it comes from setImageQuality or the MEDIUM
	 * default.
	 */
	public final TurboImageQuality getImageQuality() {
		TurboImageQuality[] qualities = TurboImageQuality.values();
		int index = this.getInt("image_mode");
		return qualities[index];
	}

	public final void setImageQuality(TurboImageQuality quality) {
		int index = quality.ordinal();
		this.putInt("image_mode", index);
	}

	/**
	 * Only the exact DESKTOP ordinal counts; any other stored value reads as not desktop.
	 */
	public final boolean isDesktopUserAgent() {
		int userAgent = this.getInt("user_agent");
		return userAgent == UserAgentMode.DESKTOP.ordinal();
	}

	/**
	 * The stored ordinal indexes the constants, defaulting to BACKGROUND.
	 */
	public final TabDisposition getTabDisposition() {
		TabDisposition[] dispositions = TabDisposition.values();
		int index = this.getInt("tab_disposition");
		return dispositions[index];
	}

	public final Uri getDownloadsLocation() {
		String location = this.getString("downloads_location");
		return Uri.parse(location);
	}

	public final void setDownloadsLocation(Uri location) {
		String value = location.toString();
		this.putString("downloads_location", value);
	}

	public final boolean isTablet() {
		LayoutMode layout = this.getAppLayout();
		LayoutMode tablet = LayoutMode.TABLET;
		boolean result;
		if (layout == tablet) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	/** The switch that shows or hides the news feed is offered only to users from before it. */
	public final boolean isNewsfeedToggleHidden() {
		return !getBoolean("is_pre_news_user");
	}

	/**
	 * The force-tablet-ui command-line switch overrides the stored value. An ordinal outside
	 * LayoutMode's range falls back to the screen-based default; with two constants, a stored 5
	 * falls back.
	 */
	public final LayoutMode getAppLayout() {
		LayoutMode layout;
		if (this.commandLine.hasSwitch("force-tablet-ui")) {
			layout = LayoutMode.TABLET;
		} else {
			int index = this.getInt("app_layout");
			if (index >= 0 && index < LayoutMode.values().length) {
				layout = LayoutMode.values()[index];
			} else {
				layout = getDefaultLayout();
			}
		}

		return layout;
	}

	public final boolean isClassic() {
		LayoutMode layout = this.getAppLayout();
		LayoutMode classic = LayoutMode.CLASSIC;
		boolean result;
		if (layout == classic) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	/** Whether the dark (night) colours are used; nothing in the app switches them on yet. */
	public final boolean isNightMode() {
		return getBoolean("night_mode");
	}

	/**
	 * version_code defaults to 0, so this reads as a first run until a non-zero version is stored.
	 */
	public final boolean isFirstRun() {
		int versionCode = this.getInt("version_code");
		boolean result;
		if (versionCode == 0) {
			result = true;
		} else {
			result = false;
		}

		return result;
	}

	public static String getDeviceModel() {
		return Build.MODEL;
	}
}
