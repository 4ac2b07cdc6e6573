package com.opera.android.browser.obml;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;

import com.opera.android.PushedContentHandler;
import com.opera.android.utilities.DisplayUtil;

import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import unnamed.AdvertisingInfo;
import unnamed.AnimationHost;
import unnamed.AppInfo;
import unnamed.ClassRetention;
import unnamed.ConnectivityState;
import unnamed.CrashHandler;
import unnamed.DeviceUtils;
import unnamed.EventBus;
import unnamed.EventScope;
import unnamed.InitGate;
import unnamed.InstallReferrer;
import unnamed.MainThread;
import unnamed.NameValuePair;
import unnamed.PageLoadEvent;
import unnamed.PageLoadStats;
import unnamed.PlatformEventHandler;
import unnamed.PlatformInitTask;
import unnamed.PlatformListener;
import unnamed.PlatformStartTask;
import unnamed.PlatformStorage;
import unnamed.SliceHandler;

/**
 * Interface to the native part of the platform abstraction layer.
 */

public class Platform {
	private static PlatformStorage storage;
	private static List<PlatformListener> listeners = new ArrayList<>();
	private static Context context;
	private static AnimationHost provider;
	private static Handler handler = new SliceHandler(Looper.getMainLooper());

	@ClassRetention
    private static String deviceId;
    private static String filesDirPath;

	public static void onConnectivityChanged(boolean connected, boolean hipri, boolean wifi, boolean roaming) {
		connectivityChanged(connected, hipri, wifi, roaming);
	}

	/** Passes the referrer on to the native layer */
	public static void updateReferrer(String referrer) {
		setReferrer(referrer);
	}

	/** Returns the platform storage. */
	public static PlatformStorage getStorage() {
		return storage;
	}

	/** Initialises the platform
	 * @param context The application context */
	public static void init(Context context) {
		// filesDirPath must be set before nativeInit, which receives it as the home directory.
		Platform.context = context;
		deviceId = DeviceUtils.getAndroidId(context);
		if (deviceId == null) {
			CrashHandler.logException(new Exception("No android ID available"));
		}
		initFilesDirPath(context);
		storage = new PlatformStorage(context);
		nativeInit(
			AppInfo.getBranding(), DisplayUtil.getWidthPixels(), DisplayUtil.getHeightPixels(),
			(int) DisplayUtil.getDpiX(), (int) DisplayUtil.getDpiY(),
			DisplayUtil.isTabletFormFactor(), filesDirPath
		);
		EventBus.registerScoped(new PlatformEventHandler((byte) 0), EventScope.Main);
		setReferrer(InstallReferrer.getUtmCampaignParams());
		// The gate 2 task is posted only if that gate is not ready yet. The gate 1 task below is
		// always posted.
		if (!InitGate.isReady(2)) {
			InitGate.post(new PlatformInitTask(), 2);
		}
		PushedContentHandler.getInstance(context).shouldScheduleCheck();

		setDistSource("u");
		InitGate.post(new PlatformStartTask(), 1);
		ConnectivityState cm = ConnectivityState.get(context);
		// Pushes the current connectivity state once, so the native layer has it before the first
		// slice runs.
		connectivityChanged(cm.connected, cm.hipri, cm.wifi, cm.roaming);
		// Queues the first slice with no delay. After that, pump() reschedules itself using the
		// delay returned by runSlice.
		scheduleSlice(0);
    }

	/** Sets the files directory path, with a trailing slash */
	private static void initFilesDirPath(Context context) {
		// The trailing slash lets resolvePath append a relative path directly. For example,
		// "cache/x" becomes "<files dir>/cache/x".
		filesDirPath = context.getFilesDir().getAbsolutePath() + "/";
	}
	
	/**
	 * A lighter setup than init: it neither stores context nor creates storage. getCurrentUrl,
	 * openFileDescriptor2 and getProxyHostPort still rely on init.
	 */
	public static void initWithContext(Context context) {
		initFilesDirPath(context);
		deviceId = DeviceUtils.getAndroidId(context);
		initBreamVmIo(filesDirPath);
	}
	
	public static String getCookiesClient() {
		return readFromKeychain("Cookies.Client");
	}
	
	public static String getCampaign() {
		return readFromKeychain("General.Campaign");
	}
	
	public static String getCookiesClientSetting() {
		MainThread.init();
		return getSettingValue("Cookies", "Client");
	}
	
	public static String getCampaignSetting() {
		MainThread.init();
		return getSettingValue("General", "Campaign");
	}
	
	public static String resolvePath(String virtualPath) {
		return filesDirPath + virtualPath;
	}
	
	/** Returns the Locale's language
	 * @return The language code, always lowercase, with "no" reported as "nb" */
	@ClassRetention
	public static String getLanguage2() {
		String lang = Locale.getDefault().getLanguage().toLowerCase();
		if (lang.equals("no")) {
			return "nb";
		}
		return lang;
	}

	/** Returns the Locale's country code
	 * @return The country code, always lowercase */
	@ClassRetention
	public static String getCountry2() {
		return Locale.getDefault().getCountry().toLowerCase();
	}

	/** Returns the primary id as a number
	 * @return The parsed value, or 0 if it cannot be parsed */
	@ClassRetention
	public static int getVersionMajor() {
		try {
			return Integer.parseInt(DeviceUtils.getPrimaryDeviceId());
		}
		catch (Throwable t) {
			return 0;
		}
	}

	/** Returns the secondary id as a number
	 * @return The parsed value, or 0 if it cannot be parsed */
	@ClassRetention
	public static int getVersionMinor() {
		try {
			return Integer.parseInt(DeviceUtils.getSecondaryDeviceId());
		}
		catch (Throwable t) {
			return 0;
		}
	}

	/** Retrieves the current statistics counters in a single string and resets them
	 * @return The non-zero counters in a comma-separated list, or null if there are none */
	@ClassRetention
	public static String drainCounters() {
		PageLoadStats stats = PageLoadStats.getInstance();
		StringBuilder builder = new StringBuilder();
		for (PageLoadEvent identifier : PageLoadEvent.values()) {
			// Events with code '\0' or a zero count are skipped, so they are neither reported nor
			// reset. Counts of 3 for 'a' and 5 for 'c' give "a/3,c/5".
			if (PageLoadEvent.getCode(identifier) == '\0' || stats.counts[PageLoadEvent.getIndex(identifier)] == 0) {
				continue;
			}
			if (builder.length() > 0) {
				builder.append(',');
			}
			builder.append(PageLoadEvent.getCode(identifier));
			builder.append('/');
			builder.append(stats.counts[PageLoadEvent.getIndex(identifier)]);
			stats.editor.putInt(identifier.toString(), 0);
			stats.counts[PageLoadEvent.getIndex(identifier)] = 0;
		}
		// The reset values are applied once after the loop, even when nothing was drained.
		stats.editor.apply();
		return builder.length() > 0 ? builder.toString() : null;
	}

	/** Returns a string value from the provider; the key is not used
	 * @param key The key requested
	 * @return The string value, or null without a provider */
	@ClassRetention
	public static String getProviderString(String key) {
		return provider != null ? provider.getStringValue() : null;
	}

	/** Returns an int value from the provider; the key is not used
	 * @param key The key requested
	 * @return The int value, or 0 without a provider */
	@ClassRetention
	public static int getProviderInt(String key) {
		return provider != null ? provider.getIntValue() : 0;
	}

	/** Returns a bool value from the provider; the key is not used
	 * @param key The key requested
	 * @return The bool value, or false without a provider */
	@ClassRetention
	public static boolean isProviderEnabled(String key) {
		return provider != null ? provider.isEnabled() : false;
	}

	/** Returns the proxy as a host:port pair
	 * @return The proxy string, empty if there is none */
	@ClassRetention
	public static String getProxyHostPort() {
		String proxy = "";
		if (context != null) {
			NameValuePair p = AppInfo.getProxy();
			if (p != null) {
				// "%d" requires p.value to be an integral type, otherwise String.format throws. A
				// name "h" and value 8080 give "h:8080".
				proxy = String.format("%s:%d", p.name, p.value);
			}
		}
		return proxy;
	}

	/** Adds a listener for setting changes
	 * @param listener Recipient of state updates originating from this layer */
	public static void addListener(PlatformListener listener) {
		MainThread.init();
		listeners.add(listener);
	}

	/** Passes a setting change on to all listeners
	 * @param key The setting changed
	 * @param previous The previous value
	 * @param current The new value */
	@ClassRetention
	public static void notifyListeners(String key, String previous, String current) {
		// Listeners are called in registration order. One added twice is notified twice.
		for (PlatformListener it : listeners) {
			it.onChanged(key, previous, current);
		}
	}

	/** Opens the file identified by a URI
	 * 
	 * @param url URI pointing to the file resource
	 * @param mode Android-style open mode - "r", "w", "w+", etc
	 * @return The opened file reference, null if the file was not found
	 */
	@ClassRetention
	public static ParcelFileDescriptor openFileDescriptor2(String url, String mode) {
        ParcelFileDescriptor result = null;
		try {
			// Requires context to have been set by init(). Only FileNotFoundException is turned
			// into a null result.
			result = context.getContentResolver().openFileDescriptor(Uri.parse(url), mode);
		} catch (FileNotFoundException ignored) {}
		return result;
	}
	
	/** Opens a FileChannel for reading
	 * @param fd The file reference to open
	 * @return The FileChannel */
	@ClassRetention
	public static FileChannel getFileChannel(ParcelFileDescriptor fd) {
		return new FileInputStream(fd.getFileDescriptor()).getChannel();
	}

	/** Returns whether the specified URL is handled here
	 * 
	 * @param url The URL to check
	 * 
	 * @return true if it will be handled, false otherwise
	 */
	@ClassRetention
	public static boolean shouldHandle(String url) {
		return AppInfo.isHandledUrl(url, null);
	}

	/** @return The advertising id if available, the device id otherwise */
	@ClassRetention
	public static String getUniqueId() {
		// Falls back to deviceId, which can itself be null when init found no Android ID.
		return AdvertisingInfo.getAdvertisingId() != null ? AdvertisingInfo.getAdvertisingId() : deviceId;
	}

	/** @return Whether ad tracking is limited */
	@ClassRetention
	public static boolean isFeatureEnabled() {
		return AdvertisingInfo.isLimitAdTracking();
	}

	/** @return The current URL, or null if it is empty */
	@ClassRetention
	public static String getCurrentUrl() {
		// storage is set only by init(), so this requires init() to have run.
		String value = storage.current.get().toString();
		return TextUtils.isEmpty(value) ? null : value;
	}

	public static void setPollingDisabled(boolean disabled) {
		// The native flag has the opposite sense: disabling polling passes false.
		setSyncPollingEnabled(!disabled);
	}

	@ClassRetention
	private static void scheduleSlice(int millis) {
		// Message 1 is the slice message. pump() clears any pending ones before running.
		handler.sendEmptyMessageDelayed(1, millis);
	}

	/** Runs one native slice and schedules the next one */
	public static void pump() {
		// Keeps at most one slice queued. If runSlice throws, a retry is scheduled in 1 ms before
		// rethrowing, so the loop does not stop.
		handler.removeMessages(1);
		int millis;
		try {
			millis = runSlice();
		} catch (Throwable t) {
			scheduleSlice(1);
			throw t;
		}
		scheduleSlice(millis);
	}

	// Native glue.

	public static native void setupDelegates(String vmioCachePath);

	public static native void onPause();

	public static native void onResume();

	private static native int runSlice();

	private static native void connectivityChanged(boolean up, boolean slow, boolean wifi, boolean roaming);

	private static native void setMiniServer(String protocol, String server, boolean useWifiOnly, String customPath);

	private static native void resetMiniServer();

	private static native void setSyncPollingEnabled(boolean enabled);

	private static native void nativeInit(
		String branding, int width, int height, int screenDx, int screenDy, boolean tablet, String homeDir
	);

	private static native void initBreamVmIo(String homeDir);

	private static native void setBranding(String configurationPath);

	private static native void setDistSource(String dist_source);

	private static native void setReferrer(String param);

	private static native String readFromKeychain(String keychain);

	/** Queries the current value of the specified setting
	 * @param category The category to fetch from
	 * @param key The key to fetch
	 * @return The current value of the setting */
	private static native String getSettingValue(String category, String key);

}
