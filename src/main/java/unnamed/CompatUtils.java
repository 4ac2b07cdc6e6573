/*
 * Static Android helpers, plus one instance role as a result listener that copies an animator's
 * current int value into an app bar's top-and-bottom offset. Most helpers reach private framework
 * members by reflection and cache each lookup in a static field paired with a fetched or checked
 * flag, so the lookup runs only on the first call and a failure is not retried. The hashing
 * helpers feed a digest into toHex. The preinstall referrer getters run initPreinstallReferrer
 * once, which queries a content provider, decodes the value and caches source, medium and a
 * completed query string. The rest are precondition checks, clamps, WebView clearing and an enum
 * range check.
 */
package unnamed;

import android.animation.Animator;
import android.annotation.SuppressLint;
import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.database.Cursor;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Looper;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.text.TextUtils;
import android.util.Log;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.CompoundButton;
import android.widget.PopupWindow;

import com.facebook.FacebookSdk;

import java.io.File;
import java.io.FileInputStream;
import java.io.InputStream;
import java.io.UnsupportedEncodingException;
import java.lang.reflect.Field;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.security.MessageDigest;

/**
 * An instance holds the three app bar parts passed to its constructor and acts as a
 * ResultListener. Every static member can be used without an instance; the private no-argument
 * constructor exists alongside the public three-argument one. The static reflection caches and
 * referrer values are process-wide and shared by all callers.
 */
public final class CompatUtils implements ResultListener {
	/**
	 * Target of every offset update in onResult; it must be set before the first result arrives,
	 * or that call throws NullPointerException.
	 */
	public AppBarLayout.Behavior behavior;
	public CoordinatorLayout coordinator;
	public AppBarLayout appBarLayout;

	/**
	 * Stores the references as given, with no null checks, so a null behavior only fails later
	 * inside onResult.
	 */
	public CompatUtils(AppBarLayout.Behavior behavior, CoordinatorLayout coordinator, AppBarLayout appBarLayout) {
		this.behavior = behavior;
		this.coordinator = coordinator;
		this.appBarLayout = appBarLayout;
	}

    /**
     * No clamping or conversion happens here: whatever int the animator reports becomes the
     * offset. A value of 0 puts the bar at its resting position, and negative values move it
     * upward by that many pixels.
     */
    @Override
    public final void onResult(AnimationHelper helper) {
        // Each state change moves the app bar to the animator's current int value as its offset.
        behavior.setTopAndBottomOffset(helper.animator.getCurrentInt());
    }

	/**
	 * Returns the drawable's layout direction by calling a Drawable method through reflection, or
	 * -1 when that method cannot be found or invoked. The Method object is looked up only on the
	 * first call and cached in sGetLayoutDirectionMethod, so later calls cost one reflective
	 * invoke.
	 */
	public static int getLayoutDirection(Drawable drawable) {
		// The flag, not a null check on the method, guards the lookup, so a failed lookup leaves
		// the method null and is not attempted again.
		if (!sGetLayoutDirectionMethodFetched) {
			try {
				(sGetLayoutDirectionMethod = Drawable.class.getDeclaredMethod("getLayoutDirection")).setAccessible(true);
			} catch (NoSuchMethodException e) {
			}
			// Set after the try whether or not the lookup succeeded; this makes every later call
			// skip getDeclaredMethod.
			sGetLayoutDirectionMethodFetched = true;
		}
		if (sGetLayoutDirectionMethod != null) {
			try {
				// The reflective result is boxed, so the cast unboxes it into the int return
				// value.
				return (Integer) sGetLayoutDirectionMethod.invoke(drawable);
			} catch (Exception e) {
				// Any failure while invoking drops the cached method. Because the fetched flag
				// stays true, this call and every later call return -1 instead of retrying.
				sGetLayoutDirectionMethod = null;
			}
		}
		// The -1 return tells callers that no direction is known; it is reached when the method is
		// missing or has just failed.
		return -1;
	}

	/**
	 * Writes the factory straight into the inflater's private mFactory2 field, bypassing any
	 * public setter and its checks, so this also works on an inflater that already has a factory.
	 * The Field is looked up once, and each failure is logged with the same tag rather than
	 * thrown, so inflation goes on without the factory.
	 */
	public static void forceSetFactory2(LayoutInflater inflater, LayoutInflater.Factory2 factory) {
		// The checked flag makes the lookup and its error log happen at most once per process.
		if (!sCheckedField) {
			try {
				(sLayoutInflaterFactory2Field = LayoutInflater.class.getDeclaredField("mFactory2")).setAccessible(true);
			} catch (NoSuchFieldException e) {
				Log.e("LayoutInflaterCompatHC",
						"forceSetFactory2 Could not find field 'mFactory2' on class " + LayoutInflater.class.getName()
						+ "; inflation may have unexpected results.", e);
			}
			// Set even when the field was missing, so a missing field is logged once and every
			// later call silently does nothing.
			sCheckedField = true;
		}
		// A null field here means the lookup failed earlier, and the factory is not installed.
		if (sLayoutInflaterFactory2Field != null) {
			try {
				// Replaces any existing value in the field without reading it first, so a factory
				// already present is overwritten.
				sLayoutInflaterFactory2Field.set(inflater, factory);
			} catch (IllegalAccessException e) {
				// Unlike getButtonDrawable, an access failure keeps the cached field, so later
				// calls try the set again and log again.
				Log.e("LayoutInflaterCompatHC",
						"forceSetFactory2 could not set the Factory2 on LayoutInflater " + inflater
						+ "; inflation may have unexpected results.", e);
			}
		}
	}

	/**
	 * Shifts the view by one pixel and back to force it to be redrawn.
	 */
	public static void nudgeTranslation(View view) {
		// The original translation is saved first so the second call can restore it exactly.
		float translationY = view.getTranslationY();
		// The two setter calls leave the view's final translation equal to its starting value;
		// only the change in between triggers the redraw. With a translation of 4.0, the view goes
		// to 5.0 and back to 4.0.
		view.setTranslationY(1.0F + translationY);
		view.setTranslationY(translationY);
	}

	/**
	 * Reads the compound button's private mButtonDrawable field by reflection and returns its
	 * drawable, or null when the field is unavailable or unreadable. The result can also be null
	 * when the button simply has no drawable, and callers cannot tell these cases apart.
	 */
	public static Drawable getButtonDrawable(CompoundButton button) {
		// The lookup happens on the first call only; the flag is set even when the field is
		// missing, so that case is not retried.
		if (!sButtonDrawableFieldFetched) {
			try {
				(sButtonDrawableField = CompoundButton.class.getDeclaredField("mButtonDrawable")).setAccessible(true);
			} catch (NoSuchFieldException e) {
			}
			sButtonDrawableFieldFetched = true;
		}
		if (sButtonDrawableField != null) {
			try {
				// The field holds a Drawable, so the cast succeeds whenever the read does.
				return (Drawable) sButtonDrawableField.get(button);
			} catch (IllegalAccessException e) {
				// Drops the cached field after an access failure, so this call and all later calls
				// return null without another attempt.
				sButtonDrawableField = null;
			}
		}
		return null;
	}

	/**
	 * Leaves the WebView on an empty page and clears its cache; passing true to clearCache also
	 * removes the cached files on disk, not just those in memory.
	 */
	public static void clearWebView(WebView view) {
		// The blank page is loaded first so the view stops showing the previous content before the
		// cache is cleared.
		view.loadUrl("about:blank");
		view.clearCache(true);
	}

	/**
	 * Builds the base web address from the domain the Facebook SDK is configured with.
	 */
	public static String getFacebookBaseUrl() {
		String s = FacebookSdk.getFacebookDomain();
		// The SDK's default domain selects the default host; a sandbox such as beta.facebook.com
		// gives its own. The default form ends with a slash, but the other form does not, so
		// callers appending paths must allow for both.
		return TextUtils.isEmpty(s) || "facebook.com".equals(s) ? "https://www.facebook.com/" : String.format("https://www.%s", s);
	}

	/**
	 * Returns the MD5 digest of the string's UTF-8 bytes as 32 lowercase hex characters, or null
	 * when anything fails. For example, a null argument throws inside the try and is caught, so
	 * the result is null.
	 */
	public static String md5Hex(String s) {
		String result = null;
		try {
			// The encoding is fixed to UTF-8, so non-ASCII text hashes the same on every device
			// whatever the platform default charset is.
			result = toHex(MessageDigest.getInstance("MD5").digest(s.getBytes("utf-8")));
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Streams the file through an MD5 digest in 1024-byte chunks, so memory use does not grow with
	 * the file size. Returns the hex digest, or null when the file cannot be opened or read.
	 */
	private static String fileMd5(File file) {
		String s = null;
		try {
			MessageDigest instance = MessageDigest.getInstance("MD5");
			// Reusing one buffer for every read keeps the cost to a single allocation per file.
			byte[] bs = new byte[1024];
			InputStream stream = new FileInputStream(file);
			try {
				int read;
				do {
					// read returns how many bytes were placed in the buffer, or -1 at the end of
					// the stream.
					read = stream.read(bs);
					// Only positive counts are hashed. A zero-length read adds nothing, and the
					// loop keeps reading until -1.
					if (read > 0) {
						// Only the first read bytes are passed on, because on a short read the
						// rest of the buffer still holds data from the previous chunk.
						instance.update(bs, 0, read);
					}
				} while (read != -1);
			} finally {
				// The finally block closes the stream even when a read throws, before the outer
				// catch turns the failure into a null result.
				stream.close();
			}
			// digest runs only after the whole file has been consumed; an empty file still
			// produces the 32-character digest of zero bytes.
			s = toHex(instance.digest());
		} catch (Exception e) {
		}
		return s;
	}

	/**
	 * Hashes the installed APK of the named package, which is found through that package's
	 * application info. Returns null when the package is not installed or the file cannot be read.
	 */
	public static String getApkMd5(Context context, String packageName) {
		String result = null;
		try {
			// sourceDir is the path of the installed base APK file. A NameNotFoundException for a
			// missing package is caught below and turned into null.
			String sourceDir = context.getPackageManager().getApplicationInfo(packageName, 0).sourceDir;
			result = fileMd5(new File(sourceDir));
		} catch (Exception e) {
		}
		return result;
	}

	/**
	 * Turns each byte into exactly two lowercase hex digits, keeping leading zeros, so a 16-byte
	 * MD5 digest becomes a 32-character string.
	 */
	private static String toHex(byte[] bs) {
		StringBuilder builder = new StringBuilder();
		for (byte value : bs) {
			// Masking with 0xff gives a value from 0 to 255, and adding 256 forces three hex
			// digits with a leading 1 that substring(1) drops. The byte 0x0A becomes 266, which is
			// "10a" and then "0a"; the byte -1 becomes 511, which is "1ff" and then "ff".
			builder.append(Integer.toString((value & 0xff) + 256, 16).substring(1));
		}
		return builder.toString();
	}

	private CompatUtils() {
	}

	/**
	 * Returns its argument unchanged so the check can be written inline in an assignment; null
	 * throws NullPointerException with a fixed message.
	 */
	public static <T> T checkNotNull(T t) {
		if (t == null)
			throw new NullPointerException("null reference");
		return t;
	}

	/**
	 * Rejects both null and the empty string, since TextUtils.isEmpty treats both as empty, and
	 * throws IllegalArgumentException with a fixed message.
	 */
	public static String checkNotEmpty(String s) {
		if (TextUtils.isEmpty(s))
			throw new IllegalArgumentException("Given String is empty or null");
		return s;
	}

	/**
	 * Same check as the one-argument form. The message goes through String.valueOf, so a null msg
	 * gives the text "null" instead of failing.
	 */
	public static String checkNotEmpty(String s, Object msg) {
		if (TextUtils.isEmpty(s))
			throw new IllegalArgumentException(String.valueOf(msg));
		return s;
	}

	/**
	 * String.valueOf builds the message from any object, so it is only turned into a string when
	 * the check fails.
	 */
	public static <T> T checkNotNull(T t, Object msg) {
		if (t == null)
			throw new NullPointerException(String.valueOf(msg));
		return t;
	}

	/**
	 * Throws IllegalStateException with no message when the condition is false; the caller states
	 * the condition as what must hold.
	 */
	public static void checkState(boolean b) {
		if (!b)
			throw new IllegalStateException();
	}

	/**
	 * Same as checkState with one argument, but the failure carries the message text.
	 */
	public static void checkState(boolean b, Object msg) {
		if (!b)
			throw new IllegalStateException(String.valueOf(msg));
	}

	/**
	 * Throws IllegalArgumentException with msg as its text when the argument condition is false.
	 */
	public static void checkArgument(boolean b, Object msg) {
		if (!b)
			throw new IllegalArgumentException(String.valueOf(msg));
	}

	/**
	 * Throws IllegalArgumentException with no message when the condition is false.
	 */
	public static void checkArgument(boolean b) {
		if (!b)
			throw new IllegalArgumentException();
	}

	/**
	 * Compares the calling thread's Looper with the main one. A thread with no Looper gets null
	 * from myLooper, which never equals the main Looper, so such a thread also fails this check.
	 */
	public static void checkMainThread(String msg) {
		if (Looper.myLooper() != Looper.getMainLooper())
			throw new IllegalStateException(msg);
	}

	/**
	 * Fails only on the thread that owns the main Looper; background threads, with or without a
	 * Looper, pass.
	 */
	public static void checkNotMainThread(String msg) {
		if (Looper.myLooper() == Looper.getMainLooper())
			throw new IllegalStateException(msg);
	}

	/**
	 * Behaves like checkNotNull but throws NullPointerException with no message.
	 */
	public static <T> T checkNotNull2(T t) {
		if (t == null)
			throw new NullPointerException();
		return t;
	}

	/**
	 * Identical in behaviour to the one-argument checkArgument.
	 */
	public static void checkArgument2(boolean b) {
		if (!b)
			throw new IllegalArgumentException();
	}

	/**
	 * Reads the referrer from the preinstall provider, provided the preinstall package
	 * is signed with the same single certificate as this application.
	 */
	@SuppressLint("PackageManagerGetSignatures")
	private static String queryPreinstallReferrer() {
		// Stays null on every path where no referrer is read, and that null is the result.
		String s = null;
		// Uses the application context held by AppServices, so this can run with no
		// caller-provided context.
		Context context = AppServices.getContext();
		PackageInfo packageInfo;
		PackageInfo ownPackageInfo;
		try {
			// Without GET_SIGNATURES the signatures array would not be filled in for the
			// comparison below.
			packageInfo = context.getPackageManager().getPackageInfo("com.opera.preinstall", PackageManager.GET_SIGNATURES);
			ownPackageInfo = context.getPackageManager().getPackageInfo(context.getPackageName(), PackageManager.GET_SIGNATURES);
		} catch (PackageManager.NameNotFoundException e) {
			return s;
		}
		// Requires both packages to have exactly one signature each. Two or more signatures, or
		// differing counts, go to the "unexpected signature chain" log instead.
		if (packageInfo.signatures.length == ownPackageInfo.signatures.length && packageInfo.signatures.length == 1) {
			// Signature.equals compares the certificate bytes, so the provider is queried only
			// when both packages carry the same certificate.
			if (!packageInfo.signatures[0].equals(ownPackageInfo.signatures[0])) {
				Log.e("PreinstallProvider", "com.opera.preinstall: invalid signature");
			} else {
				Uri uri = Uri.parse("content://com.opera.preinstall.PreinstallProvider/referrer");
				// All query arguments are null, meaning every column of every row; only the first
				// row is read.
				Cursor cursor = context.getContentResolver().query(uri, null, null, null, null);
				// A null cursor, or one with no rows, leaves s null and leads to the failure log
				// below.
				if (cursor != null && cursor.moveToFirst()) {
					// getColumnIndex returns -1 when the column is absent, and the next line
					// checks for that instead of letting getString fail.
					int columnIndex = cursor.getColumnIndex("Referrer");
					if (columnIndex != -1) {
						s = cursor.getString(columnIndex);
					}
				}
				// This covers a missing cursor, an empty result, a missing column and a null
				// stored value alike.
				if (s == null) {
					Log.e("PreinstallProvider", "com.opera.preinstall: failed to get referrer");
				}
				// The cursor is closed only after its value has been copied into s.
				if (cursor != null) {
					cursor.close();
				}
			}
		} else {
			Log.e("PreinstallProvider", "com.opera.preinstall: unexpected signature chain");
		}
		return s;
	}

	/**
	 * Turns a raw referrer into a query string. Either of the two listed values becomes a full
	 * query whose source and campaign are that value and whose medium is oem; any other value is
	 * URL-decoded as UTF-8. A null input gives null.
	 */
	public static String decodeReferrer(String s) {
		String result = null;
		if (s != null) {
			// Only these two exact values, compared case-sensitively, take the synthesized branch;
			// for them the result is "utm_source=V&utm_campaign=V&utm_medium=oem" with V being the
			// value.
			if (!"oem_BLU_us".equals(s) && !"operator_dtac".equals(s)) {
				try {
					// URLDecoder turns percent escapes back into characters and '+' into a space,
					// so "a%3Db+c" becomes "a=b c".
					result = URLDecoder.decode(s, "UTF-8");
				} catch (UnsupportedEncodingException e) {
				}
			} else {
				// This value is built unencoded, and the two listed values contain only letters
				// and underscores.
				result = "utm_source=" + s + "&utm_campaign=" + s + "&utm_medium=oem";
			}
		}
		return result;
	}

	/**
	 * Parses the preinstall referrer once, filling in a missing campaign or medium.
	 */
	private static void initPreinstallReferrer() {
		// Starts at 1, meaning the query has to be rebuilt. It drops to 0 only when a medium was
		// present and no campaign was added, which is the one case that leaves the decoded string
		// as it is.
		int modified = 1;
		// The flag is set before the provider is queried, so the work runs once per process even
		// when it finds nothing. After that the getters return the cached values, which are null
		// on failure.
		if (!sIsInitialized) {
			sIsInitialized = true;
			// Combines the provider read and the decoding; either step can return null, which
			// leaves all three cached values null.
			String s = decodeReferrer(queryPreinstallReferrer());
			if (s != null) {
				try {
					// The query string is given a placeholder host and "?" prefix only so Uri can
					// parse it and its parameter accessors can be used; the host itself is never
					// read.
					Uri uri = Uri.parse("fake.org/?" + s);
					String source = uri.getQueryParameter("utm_source");
					// A referrer with no source, or an empty one, is rejected as a whole, so
					// medium and referrer stay null too.
					if (source != null && !source.equals("")) {
						int campaignAdded = 0;
						Uri.Builder builder = uri.buildUpon();
						// A missing campaign is filled in from the source. An empty campaign, such
						// as "utm_campaign=", counts as present and is kept.
						if (uri.getQueryParameter("utm_campaign") == null) {
							builder.appendQueryParameter("utm_campaign", source);
							campaignAdded = 1;
						}
						String medium = uri.getQueryParameter("utm_medium");
						// A missing medium becomes "oem". Here modified keeps its value of 1,
						// whether or not a campaign was added.
						if (medium == null) {
							medium = "oem";
							builder.appendQueryParameter("utm_medium", "oem");
						} else {
							// With a medium present, the query is rebuilt only if the campaign was
							// added above.
							modified = campaignAdded;
						}
						// For "utm_source=x" both parameters are added, so the cached referrer
						// becomes "utm_source=x&utm_campaign=x&utm_medium=oem". For
						// "utm_source=x&utm_campaign=y&utm_medium=z" nothing is added, and the
						// decoded string is kept unchanged.
						if (modified != 0) {
							sReferrer = builder.build().getQuery();
						} else {
							sReferrer = s;
						}
						// Source and medium are cached only on this successful path; medium holds
						// either the given value or the filled-in "oem".
						sSource = source;
						sMedium = medium;
					} else {
						Log.e("PreinstallProvider", "com.opera.preinstall: missing utm_source");
					}
				} catch (UnsupportedOperationException e) {
				}
			}
		}
	}

	/**
	 * The first call to any of the three getters does the provider query, which does I/O on the
	 * calling thread; later calls only read the cached field.
	 */
	public static String getSource() {
		initPreinstallReferrer();
		return sSource;
	}

	/**
	 * Returns the given medium, "oem" when it was filled in, or null when no valid referrer was
	 * found.
	 */
	public static String getMedium() {
		initPreinstallReferrer();
		return sMedium;
	}

	/**
	 * Returns the completed query string, including any campaign and medium added during parsing,
	 * or null.
	 */
	public static String getReferrer() {
		initPreinstallReferrer();
		return sReferrer;
	}

	/**
	 * The upper bound is applied first and the lower bound last, so if min exceeds max the result
	 * is always min. For example, clamp(15, 0, 10) gives 10, clamp(-3, 0, 10) gives 0 and clamp(5,
	 * 8, 2) gives 8.
	 */
	public static int clamp(int value, int min, int max) {
		return Math.max(Math.min(value, max), min);
	}

	/**
	 * Same bound order as the int form, for long values.
	 */
	public static long clamp(long value, long min, long max) {
		return Math.max(Math.min(value, max), min);
	}

	/**
	 * On affected devices, swaps the action mode's callback for a wrapper and gives the floating
	 * toolbar's popup a new dismiss animation made by the toolbar's own private factory method,
	 * with a 150 ms duration and a listener that holds the popup window and its content container.
	 * Every step uses reflection on private fields; reflection failures are dropped silently, and
	 * any other exception is logged as a warning.
	 */
	public static void applyLgEmailActionModeWorkaround(Context context, ActionMode mode) {
		if (needsLgEmailWorkaround(context)) {
			try {
				// The cast assumes the mode's callback is a Callback2; any other type throws
				// ClassCastException, which reaches the general catch and its log.
				ActionMode.Callback2 callback = (ActionMode.Callback2) getField(mode, "mCallback");
				// The callback is replaced before the toolbar is touched, so if a later step fails
				// the wrapper stays installed while the animation stays unchanged.
				setField(mode, "mCallback", new ActionModeCallbackWrapper(callback));
				// getField only finds fields declared on the runtime class itself, so each name
				// must be declared there and not inherited.
				Object toolbar = getField(mode, "mFloatingToolbar");
				Object popup = getField(toolbar, "mPopup");
				ViewGroup group = (ViewGroup) getField(popup, "mContentContainer");
				PopupWindow window = (PopupWindow) getField(popup, "mPopupWindow");
				// The method is looked up on the toolbar's runtime class with the exact parameter
				// types, view, int and listener; a different signature throws
				// NoSuchMethodException, which is dropped silently.
				Method declaredMethod = toolbar.getClass()
						.getDeclaredMethod("createExitAnimation", View.class, int.class,
						Animator.AnimatorListener.class);
				declaredMethod.setAccessible(true);
				// Invoking with a null receiver only works for a static method; the animation it
				// returns is stored as the popup's dismiss animation.
				setField(popup, "mDismissAnimation",
						declaredMethod.invoke(null, group, Integer.valueOf(150), new PopupDismissListener(window, group)));
			} catch (NoSuchFieldException | IllegalAccessException | IllegalArgumentException | NoSuchMethodException | InvocationTargetException e) {
			} catch (Exception e) {
				// Only exceptions outside the list above, such as a failed cast or a null value
				// read from a field, are logged.
				Log.w("cr_Ime", "Error occurred during LGEmailActionModeWorkaround: ", e);
			}
		}
	}

	/**
	 * Returns true only on API 23 or 24, when the running app itself has the listed package name
	 * and its installed version code is below 67700000.
	 */
	private static boolean needsLgEmailWorkaround(Context context) {
		boolean needed = false;
		// The package-name check compares with the context's own package, so the workaround
		// applies only inside that app and not when the app is merely installed.
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && Build.VERSION.SDK_INT <= Build.VERSION_CODES.N
				&& "com.lge.email".equals(context.getPackageName())) {
			try {
				// Flag 0 asks for basic package info only; versionCode is filled in without extra
				// flags.
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo("com.lge.email", 0);
				// Version codes at or above the threshold are treated as not needing the
				// workaround.
				if (packageInfo != null && packageInfo.versionCode < 67700000) {
					Log.w("cr_Ime",
							"Working around thread check in WebView (http://crbug.com/651706). APK name: com.lge.email, versionCode: "
							+ packageInfo.versionCode);
					// Logged with the version code before returning, so each call that applies the
					// workaround leaves a trace.
					needed = true;
				}
			} catch (PackageManager.NameNotFoundException e) {
			}
		}
		return needed;
	}

	/** A private field of o's own class by reflection, or null when it can't be read. */
	public static Object getPrivateField(Object o, String name) {
		// Wraps getField so every reflective or argument failure becomes null. A null object still
		// throws, because getClass is called on it before any exception here is caught.
		try {
			return getField(o, name);
		} catch (ReflectiveOperationException | IllegalArgumentException e) {
			return null;
		}
	}

	private static Object getField(Object o, String name) throws NoSuchFieldException, IllegalAccessException,
			IllegalArgumentException {
		// getDeclaredField looks only at the runtime class, so a field declared in a superclass is
		// not found and gives NoSuchFieldException.
		Field declaredField = o.getClass().getDeclaredField(name);
		// setAccessible lets the private field be read; it has to come before get or the read
		// throws IllegalAccessException.
		declaredField.setAccessible(true);
		return declaredField.get(o);
	}

	private static void setField(Object o, String name, Object value) throws NoSuchFieldException, IllegalAccessException,
			IllegalArgumentException {
		// Uses the same runtime-class lookup as getField, so only fields declared on that exact
		// class can be set.
		Field declaredField = o.getClass().getDeclaredField(name);
		declaredField.setAccessible(true);
		// Field.set throws IllegalArgumentException when the value's type does not fit the field,
		// for example a String given to an int field.
		declaredField.set(o, value);
	}

	/**
	 * Accepts only 0, 1 and 2. Any other int, including negatives, throws InvalidEnumException.
	 */
	public static void checkEnumValue(int i) {
		int valid;
		// The three accepted values fall through to a single case label.
		switch (i) {
			case 0:
			case 1:
			case 2:
				valid = 1;
				break;
			default:
				valid = 0;
				break;
		}
		if (valid == 0) {
			throw new InvalidEnumException("Invalid enum value.");
		}
	}

	/**
	 * Cached mButtonDrawable field for getButtonDrawable; null either before the lookup or after a
	 * failure, and sButtonDrawableFieldFetched tells these apart.
	 */
	public static Field sButtonDrawableField;
	public static boolean sButtonDrawableFieldFetched;
	/**
	 * Guards the single lookup of the inflater's factory field in forceSetFactory2.
	 */
	public static boolean sCheckedField;
	/**
	 * Cached getLayoutDirection method; set to null after a failed invoke, so that path then
	 * always returns -1.
	 */
	public static Method sGetLayoutDirectionMethod;
	public static boolean sGetLayoutDirectionMethodFetched;
	/**
	 * Marks that initPreinstallReferrer has run; once true it stays true, and the three referrer
	 * values below are never recomputed.
	 */
	public static boolean sIsInitialized;
	public static Field sLayoutInflaterFactory2Field;
	/**
	 * Set together with sSource and sReferrer, and only when a referrer with a non-empty source
	 * was parsed.
	 */
	public static String sMedium;
	public static String sReferrer;
	public static Method sSetLayoutDirectionMethod;
	public static boolean sSetLayoutDirectionMethodFetched;
	public static Method sSetWindowLayoutTypeMethod;
	public static boolean sSetWindowLayoutTypeMethodAttempted;
	public static String sSource;

	/**
	 * Int constants in alphabetical order by name. Most are initialized inline; nine of them get
	 * their values in the static block at the end of the class.
	 */
	public static final int a_bit_darker_blue = 2131558499;
	public static final int abc_background_cache_hint_selector_material_dark = 2131558911;
	public static final int abc_background_cache_hint_selector_material_light = 2131558912;
	public static final int abc_color_highlight_material = 2131558913;
	public static final int abc_input_method_navigation_guard = 2131558407;
	public static final int abc_primary_text_disable_only_material_dark = 2131558914;
	public static final int abc_primary_text_disable_only_material_light = 2131558915;
	public static final int abc_primary_text_material_dark = 2131558916;
	public static final int abc_primary_text_material_light = 2131558917;
	public static final int abc_search_url_text = 2131558918;
	public static final int abc_search_url_text_normal = 2131558404;
	public static final int abc_search_url_text_pressed = 2131558406;
	public static final int abc_search_url_text_selected = 2131558405;
	public static final int abc_secondary_text_material_dark = 2131558919;
	public static final int abc_secondary_text_material_light = 2131558920;
	public static final int accent = 2131558531;
	public static final int accent_material_dark = 2131558421;
	public static final int accent_material_light = 2131558420;
	public static final int accent_search = 2131558559;
	public static final int accent_secondary = 2131558532;
	public static final int accent_secondary_lighter = 2131558533;
	public static final int actionbar = 2131558615;
	public static final int actionbar_bg_home = 2131558613;
	public static final int actionbar_private = 2131558616;
	public static final int activity_request_list_menu = 2131886080;
	public static final int article_attachment_list_divider_color = 2131558827;
	public static final int article_attachment_row_background_color = 2131558828;
	public static final int article_overlay_bg_social = 2131558789;
	public static final int article_overlay_button_bg = 2131558790;
	public static final int article_overlay_button_fg = 2131558791;
	public static final int background_floating_material_dark = 2131558412;
	public static final int background_floating_material_light = 2131558413;
	public static final int background_gradient_bottom = 2131558597;
	public static final int background_gradient_top = 2131558596;
	public static final int background_material_dark = 2131558410;
	public static final int background_material_light = 2131558411;
	public static final int bg = 2131558529;
	public static final int bg_inverse = 2131558530;
	public static final int black = 2131558486;
	public static final int bookmark_add_to_icon = 2131558921;
	public static final int bookmark_bg_pressed = 2131558611;
	public static final int bookmark_browser_item_color = 2131558922;
	public static final int bookmark_selected_fill = 2131558612;
	public static final int bookmark_selector = 2131558923;
	public static final int bottom_comment_badge_color = 2131558660;
	public static final int bottom_comment_input_background = 2131558657;
	public static final int bottom_comment_input_solid = 2131558658;
	public static final int bottom_comment_navigation_background = 2131558659;
	public static final int bottom_comment_submit_button_disable_color = 2131558663;
	public static final int bottom_comment_submit_button_enable_color = 2131558662;
	public static final int bottom_comment_tips_text_color = 2131558661;
	public static final int bottom_menu_accounts_edit_text = 2131558924;
	public static final int bottom_navigation_enabled_icon = 2131558727;
	public static final int bottom_navigation_enabled_private_icon = 2131558725;
	public static final int bottom_navigation_not_enabled_icon = 2131558728;
	public static final int bottom_navigation_not_enabled_private_icon = 2131558726;
	public static final int bottom_navigation_selected_icon = 2131558724;
	public static final int bright_foreground_disabled_material_dark = 2131558430;
	public static final int bright_foreground_disabled_material_light = 2131558431;
	public static final int bright_foreground_inverse_material_dark = 2131558432;
	public static final int bright_foreground_inverse_material_light = 2131558433;
	public static final int bright_foreground_material_dark = 2131558428;
	public static final int bright_foreground_material_light = 2131558429;
	public static final int button = 2131558583;
	public static final int button_color = 2131558925;
	public static final int button_colored = 2131558587;
	public static final int button_colored_disabled = 2131558588;
	public static final int button_colored_pressed = 2131558589;
	public static final int button_colored_stroke = 2131558590;
	public static final int button_colored_stroke_v21 = 2131558591;
	public static final int button_colored_thin_pressed = 2131558592;
	public static final int button_material_dark = 2131558422;
	public static final int button_material_light = 2131558423;
	public static final int button_pressed = 2131558584;
	public static final int button_pressed_private = 2131558585;
	public static final int button_report_submit_text_color = 2131558926;
	public static final int button_ripple_highlight_on_black = 2131558594;
	public static final int button_ripple_highlight_private = 2131558593;
	public static final int button_stroke_disabled = 2131558586;
	public static final int button_text = 2131558581;
	public static final int button_text_disabled = 2131558582;
	public static final int button_text_selector = 2131558927;
	public static final int button_text_selector_colored_thin = 2131558928;
	public static final int cadmium_red_light = 2131558500;
	public static final int cadmium_red_light30 = 2131558501;
	public static final int cardview_dark_background = 2131558401;
	public static final int cardview_light_background = 2131558400;
	public static final int cardview_shadow_end_color = 2131558403;
	public static final int cardview_shadow_start_color = 2131558402;
	public static final int cherry = 2131558502;
	public static final int cherry_dark = 2131558503;
	public static final int circle_filter_dialog_button_bg_color = 2131558826;
	public static final int circle_filter_dialog_color = 2131558768;
	public static final int circle_filter_dialog_title_color = 2131558825;
	public static final int circle_filter_txt_color = 2131558763;
	public static final int circle_follow_button_bg_color = 2131558758;
	public static final int circle_follow_button_color = 2131558757;
	public static final int circle_follow_close_color = 2131558754;
	public static final int circle_follow_content_color = 2131558756;
	public static final int circle_follow_title_color = 2131558755;
	public static final int circle_primary_icon_color = 2131558762;
	public static final int circle_recommend_color = 2131558759;
	public static final int circle_recommend_decoder = 2131558761;
	public static final int circle_recommend_description_color = 2131558760;
	public static final int color_picker_background_color = 2131558483;
	public static final int color_picker_border_color = 2131558482;
	public static final int color_report_dialog = 2131558746;
	public static final int com_appboy_button = 2131558929;
	public static final int com_appboy_button_disabled = 2131558892;
	public static final int com_appboy_button_enabled = 2131558891;
	public static final int com_appboy_card_background = 2131558900;
	public static final int com_appboy_card_background_border = 2131558898;
	public static final int com_appboy_card_background_shadow = 2131558899;
	public static final int com_appboy_card_title_container = 2131558894;
	public static final int com_appboy_cross_promotion_card_price = 2131558896;
	public static final int com_appboy_cross_promotion_card_review_count = 2131558897;
	public static final int com_appboy_cross_promotion_card_subtitle = 2131558895;
	public static final int com_appboy_cross_promotion_small_card_recommendation_tab_text = 2131558893;
	public static final int com_appboy_custom_notification_content = 2131558902;
	public static final int com_appboy_custom_notification_time = 2131558903;
	public static final int com_appboy_custom_notification_title = 2131558901;
	public static final int com_appboy_description = 2131558889;
	public static final int com_appboy_domain = 2131558890;
	public static final int com_appboy_feedback_form_background = 2131558873;
	public static final int com_appboy_feedback_form_is_bug = 2131558875;
	public static final int com_appboy_feedback_form_navigation_bar_background = 2131558874;
	public static final int com_appboy_inappmessage_background_dark = 2131558880;
	public static final int com_appboy_inappmessage_background_light = 2131558882;
	public static final int com_appboy_inappmessage_button_bg_light = 2131558886;
	public static final int com_appboy_inappmessage_button_close_light = 2131558887;
	public static final int com_appboy_inappmessage_button_text_light = 2131558885;
	public static final int com_appboy_inappmessage_chevron = 2131558878;
	public static final int com_appboy_inappmessage_frame_light = 2131558879;
	public static final int com_appboy_inappmessage_header_text_light = 2131558883;
	public static final int com_appboy_inappmessage_icon = 2131558876;
	public static final int com_appboy_inappmessage_icon_background = 2131558877;
	public static final int com_appboy_inappmessage_text_dark = 2131558881;
	public static final int com_appboy_inappmessage_text_light = 2131558884;
	public static final int com_appboy_newsfeed_swipe_refresh_color_1 = 2131558904;
	public static final int com_appboy_newsfeed_swipe_refresh_color_2 = 2131558905;
	public static final int com_appboy_newsfeed_swipe_refresh_color_3 = 2131558906;
	public static final int com_appboy_newsfeed_swipe_refresh_color_4 = 2131558907;
	public static final int com_appboy_title = 2131558888;
	public static final int com_facebook_blue = 2131558846;
	public static final int com_facebook_button_background_color = 2131558847;
	public static final int com_facebook_button_background_color_disabled = 2131558848;
	public static final int com_facebook_button_background_color_focused = 2131558849;
	public static final int com_facebook_button_background_color_focused_disabled = 2131558850;
	public static final int com_facebook_button_background_color_pressed = 2131558851;
	public static final int com_facebook_button_background_color_selected = 2131558852;
	public static final int com_facebook_button_border_color_focused = 2131558853;
	public static final int com_facebook_button_login_background_color = 2131558854;
	public static final int com_facebook_button_login_silver_background_color = 2131558855;
	public static final int com_facebook_button_login_silver_background_color_pressed = 2131558856;
	public static final int com_facebook_button_send_background_color = 2131558857;
	public static final int com_facebook_button_send_background_color_pressed = 2131558858;
	public static final int com_facebook_button_text_color = 2131558930;
	public static final int com_facebook_device_auth_text = 2131558859;
	public static final int com_facebook_likeboxcountview_border_color = 2131558860;
	public static final int com_facebook_likeboxcountview_text_color = 2131558861;
	public static final int com_facebook_likeview_text_color = 2131558862;
	public static final int com_facebook_messenger_blue = 2131558863;
	public static final int com_facebook_send_button_text_color = 2131558931;
	public static final int com_facebook_share_button_text_color = 2131558864;
	public static final int com_smart_login_code = 2131558865;
	public static final int comment_content_color = 2131558700;
	public static final int comment_decoder_color = 2131558709;
	public static final int comment_dialog_end_color = 2131558706;
	public static final int comment_dialog_start_color = 2131558705;
	public static final int comment_ic_color = 2131558710;
	public static final int comment_ic_like_color = 2131558708;
	public static final int comment_ic_unlike_color = 2131558707;
	public static final int comment_load_more_replies = 2131558704;
	public static final int comment_primary_color = 2131558699;
	public static final int comment_refresh_label_text_color = 2131558698;
	public static final int comment_related_item_bg = 2131558702;
	public static final int comment_reply_content_color = 2131558711;
	public static final int comment_reply_info_color = 2131558712;
	public static final int comment_toolbar_color = 2131558701;
	public static final int comment_toolbar_text_color = 2131558703;
	public static final int comments_bg = 2131558623;
	public static final int comments_toolbar_submit_button_image_color = 2131558932;
	public static final int common_action_bar_splitter = 2131558481;
	public static final int common_signin_btn_dark_text_default = 2131558472;
	public static final int common_signin_btn_dark_text_disabled = 2131558474;
	public static final int common_signin_btn_dark_text_focused = 2131558475;
	public static final int common_signin_btn_dark_text_pressed = 2131558473;
	public static final int common_signin_btn_default_background = 2131558480;
	public static final int common_signin_btn_light_text_default = 2131558476;
	public static final int common_signin_btn_light_text_disabled = 2131558478;
	public static final int common_signin_btn_light_text_focused = 2131558479;
	public static final int common_signin_btn_light_text_pressed = 2131558477;
	public static final int common_signin_btn_text_dark = 2131558933;
	public static final int common_signin_btn_text_light = 2131558934;
	public static final int compact_suggestion_bg_normal = 2131558685;
	public static final int compact_suggestion_bg_normal_pressed = 2131558686;
	public static final int compact_suggestion_bg_private = 2131558687;
	public static final int compact_suggestion_bg_private_pressed = 2131558688;
	public static final int compact_suggestion_item_bg = 2131558935;
	public static final int compact_suggestion_text = 2131558689;
	public static final int compact_suggestion_text_private = 2131558690;
	public static final int compact_suggestion_text_selector = 2131558936;
	public static final int compound_button_color = 2131558937;
	public static final int contact_fragment_seperator_body = 2131558829;
	public static final int contact_fragment_seperator_border_color = 2131558830;
	public static final int control = 2131558562;
	public static final int control_active = 2131558563;
	public static final int control_active_accented = 2131558564;
	public static final int control_active_accented_tablet = 2131558573;
	public static final int control_active_accented_tablet_private = 2131558578;
	public static final int control_disabled = 2131558565;
	public static final int control_disabled_darker = 2131558566;
	public static final int control_disabled_tablet = 2131558574;
	public static final int control_disabled_tablet_inverse = 2131558576;
	public static final int control_disabled_tablet_private = 2131558579;
	public static final int control_inverse = 2131558567;
	public static final int control_inverse_disabled = 2131558568;
	public static final int control_inverse_selector = 2131558938;
	public static final int control_lighter = 2131558569;
	public static final int control_lighter_inverse = 2131558570;
	public static final int control_lightest = 2131558571;
	public static final int control_selector = 2131558939;
	public static final int control_selector_omnibar = 2131558940;
	public static final int control_selector_tablet = 2131558941;
	public static final int control_tablet = 2131558572;
	public static final int control_tablet_inverse = 2131558575;
	public static final int control_tablet_private = 2131558577;
	public static final int dark = 2131558504;
	public static final int dark_blue = 2131558505;
	public static final int dark_color = 2131558506;
	public static final int darker = 2131558507;
	public static final int darker_blue = 2131558508;
	public static final int dashboard_article_title_text = 2131558942;
	public static final int dashboard_bg = 2131558622;
	/**
	 * The fields that are declared without a value here are the ones assigned in the static block
	 * below.
	 */
	public static final int design_fab_shadow_end_color;
	public static final int design_fab_shadow_mid_color;
	public static final int design_fab_shadow_start_color;
	public static final int design_fab_stroke_end_inner_color;
	public static final int design_fab_stroke_end_outer_color;
	public static final int design_fab_stroke_top_inner_color;
	public static final int design_fab_stroke_top_outer_color;
	public static final int design_snackbar_background_color = 2131558471;
	public static final int design_textinput_error_color_dark = 2131558470;
	public static final int design_textinput_error_color_light;
	public static final int dialog_background_gradient_end_light = 2131558599;
	public static final int dialog_background_gradient_start_light = 2131558598;
	public static final int dialog_close_button = 2131558600;
	public static final int dim_foreground_disabled_material_dark = 2131558436;
	public static final int dim_foreground_disabled_material_light = 2131558437;
	public static final int dim_foreground_material_dark = 2131558434;
	public static final int dim_foreground_material_light = 2131558435;
	public static final int divider = 2131558602;
	public static final int downloads_menu = 2131886081;
	public static final int downloads_selection_menu = 2131886082;
	public static final int dropdown_dark_divider_color = 2131558485;
	public static final int dropdown_divider_color = 2131558484;
	public static final int edit_profile_about_hint = 2131558787;
	public static final int edit_profile_field_name = 2131558786;
	public static final int edit_profile_menu = 2131886083;
	public static final int edit_profile_picture_arrow = 2131558788;
	public static final int edit_text_active_accented = 2131558595;
	public static final int error = 2131558535;
	public static final int fallback_text_color = 2131558831;
	public static final int favorite_border = 2131558625;
	public static final int favorite_delete_bg = 2131558629;
	public static final int favorite_folder_bg = 2131558627;
	public static final int favorite_highlight_bg = 2131558628;
	public static final int favorite_icon = 2131558624;
	public static final int favorite_item_title = 2131558943;
	public static final int favorite_list_background = 2131558631;
	public static final int favorite_title = 2131558555;
	public static final int favorite_title_private = 2131558556;
	public static final int feed_item_bg = 2131558716;
	public static final int feed_item_pressed_state_bg = 2131558717;
	public static final int feed_suggest_card_description = 2131558751;
	public static final int feed_suggest_card_follow_bg = 2131558753;
	public static final int feed_suggest_card_item_bg = 2131558752;
	public static final int feed_suggest_card_unfollow = 2131558750;
	public static final int feedback_container = 2131558832;
	public static final int feedback_divider = 2131558833;
	public static final int folder_browser_entry_text_color = 2131558944;
	public static final int follow_button_color_checked_bg_color = 2131558803;
	public static final int follow_button_color_checked_text_color = 2131558801;
	public static final int follow_button_color_unchecked_bg_color = 2131558804;
	public static final int follow_button_color_unchecked_color = 2131558802;
	public static final int follow_color = 2131558945;
	public static final int follow_decoration = 2131558798;
	public static final int follow_guide_arrow_color = 2131558811;
	public static final int follow_item_divider_line = 2131558812;
	public static final int follow_item_follow_all_arrow_color = 2131558809;
	public static final int follow_item_normal_text_color = 2131558814;
	public static final int follow_item_social_networks_number_color = 2131558810;
	public static final int follow_more_icon = 2131558797;
	public static final int follow_page_tab_text_color = 2131558946;
	public static final int follow_recommended_title_color = 2131558813;
	public static final int foreground_material_dark = 2131558408;
	public static final int foreground_material_light = 2131558409;
	public static final int fragment_contact_zendesk_menu = 2131886084;
	public static final int fragment_help_menu_conversations = 2131886085;
	public static final int fragment_icon = 2131558670;
	public static final int fragment_no_fresh_bg_color = 2131558815;
	public static final int fragment_title_bg = 2131558671;
	public static final int fragment_title_text = 2131558669;
	public static final int fragment_top_widget_icon_color = 2131558800;
	public static final int fragment_top_widget_title_color = 2131558799;
	public static final int green = 2131558509;
	public static final int green20 = 2131558510;
	public static final int grey050 = 2131558487;
	public static final int grey100 = 2131558488;
	public static final int grey200 = 2131558489;
	public static final int grey300 = 2131558490;
	public static final int grey400 = 2131558491;
	public static final int grey500 = 2131558492;
	public static final int grey550 = 2131558493;
	public static final int grey600 = 2131558494;
	public static final int grey700 = 2131558495;
	public static final int grey800 = 2131558496;
	public static final int grey900 = 2131558497;
	public static final int help_divider_color = 2131558834;
	public static final int highlighted_text_material_dark = 2131558440;
	public static final int highlighted_text_material_light = 2131558441;
	public static final int hint_foreground_material_dark = 2131558438;
	public static final int hint_foreground_material_light = 2131558439;
	public static final int horizontal_feed_item_bg = 2131558719;
	public static final int ice_blue = 2131558511;
	public static final int ice_blue98 = 2131558512;
	public static final int ice_blue_dark = 2131558513;
	public static final int ice_blue_light = 2131558514;
	public static final int ice_blue_light98 = 2131558515;
	public static final int image_gallery_control_selector = 2131558947;
	public static final int label_feed_text_color = 2131558697;
	public static final int light_azure = 2131558516;
	public static final int light_azure20 = 2131558517;
	public static final int light_azure30 = 2131558518;
	public static final int light_azure90 = 2131558519;
	public static final int light_grey = 2131558520;
	public static final int list_feed_item_bg = 2131558718;
	public static final int listview_divider = 2131558605;
	public static final int listview_fade_edge_glow = 2131558604;
	public static final int listview_fade_edge_shadow = 2131558603;
	public static final int main = 2131886086;
	public static final int material_blue_grey_800 = 2131558459;
	public static final int material_blue_grey_900 = 2131558460;
	public static final int material_blue_grey_950 = 2131558461;
	public static final int material_deep_teal_200 = 2131558457;
	public static final int material_deep_teal_500 = 2131558458;
	public static final int material_grey_100 = 2131558455;
	public static final int material_grey_300 = 2131558454;
	public static final int material_grey_50 = 2131558456;
	public static final int material_grey_600 = 2131558453;
	public static final int material_grey_800 = 2131558452;
	public static final int material_grey_850 = 2131558451;
	public static final int material_grey_900 = 2131558450;
	public static final int medium_dark_color = 2131558521;
	public static final int medium_grey = 2131558522;
	public static final int menu_bg_shade = 2131558601;
	public static final int menu_button_image_color = 2131558948;
	public static final int menu_item_background = 2131558606;
	public static final int menu_item_background_pressed = 2131558607;
	public static final int menu_navigation_control_primary = 2131558722;
	public static final int menu_navigation_control_primary_private = 2131558723;
	public static final int menu_navigation_separator = 2131558720;
	public static final int menu_navigation_separator_private = 2131558721;
	public static final int message_article_layout_bg = 2131558647;
	public static final int message_collection_fragment_bg = 2131558654;
	public static final int message_comment_text = 2131558651;
	public static final int message_content_text = 2131558646;
	public static final int message_divider = 2131558652;
	public static final int message_fragment_bg = 2131558653;
	public static final int message_name_text = 2131558645;
	public static final int message_pager_login_text = 2131558656;
	public static final int message_pager_tabs_bg = 2131558767;
	public static final int message_pager_text_default = 2131558655;
	public static final int message_reply_text = 2131558650;
	public static final int message_text_default = 2131558648;
	public static final int message_title_text = 2131558649;
	public static final int more_videos_page_text = 2131558644;
	public static final int navy = 2131558523;
	public static final int news_channel_manager_bg_color = 2131558793;
	public static final int news_list_more = 2131558554;
	public static final int news_top_tab_bg_color = 2131558792;
	public static final int news_top_tab_indicator_color = 2131558796;
	public static final int news_top_tab_text_normal_color = 2131558794;
	public static final int news_top_tab_text_selected_color = 2131558795;
	public static final int no_network_view_container_background_color = 2131558835;
	public static final int no_network_view_separator_color = 2131558836;
	public static final int no_network_view_text_color = 2131558837;
	public static final int omnibar_back_button_bg = 2131558614;
	public static final int opera_base_color = 2131558908;
	public static final int opera_context_menu = 2131886087;
	public static final int opera_history_menu = 2131886088;
	public static final int opera_synced_favorites_folder_menu = 2131886089;
	public static final int opera_synced_favorites_item_menu = 2131886090;
	public static final int opera_synced_tabs_menu = 2131886091;
	public static final int primary = 2131558534;
	public static final int primary_dark = 2131558528;
	public static final int primary_dark_material_dark = 2131558416;
	public static final int primary_dark_material_light = 2131558417;
	public static final int primary_material_dark = 2131558414;
	public static final int primary_material_light = 2131558415;
	public static final int primary_text_default_material_dark = 2131558444;
	public static final int primary_text_default_material_light = 2131558442;
	public static final int primary_text_disabled_material_dark = 2131558448;
	public static final int primary_text_disabled_material_light = 2131558446;
	public static final int primary_zendesk = 2131558536;
	public static final int profile_bookmarks_normal = 2131886092;
	public static final int profile_bookmarks_selected = 2131886093;
	public static final int profile_history = 2131886094;
	public static final int profile_reading_list = 2131886095;
	public static final int progress_compression = 2131558713;
	public static final int progress_normal = 2131558715;
	public static final int progress_private = 2131558714;
	public static final int progress_selector = 2131558949;
	public static final int pull_refresh_bg = 2131558608;
	public static final int pull_refresh_progress = 2131558610;
	public static final int pull_refresh_stroke = 2131558609;
	public static final int red = 2131558524;
	public static final int red_dark = 2131558525;
	public static final int report_dialog_bg_solid_color = 2131558748;
	public static final int report_dialog_separator_color = 2131558749;
	public static final int report_dialog_title_color = 2131558747;
	public static final int request_error_message = 2131558838;
	public static final int request_list_divider_color = 2131558839;
	public static final int request_list_retry_button_text_color = 2131558840;
	public static final int request_list_unread_indicator_color = 2131558841;
	public static final int request_view_comment_list_divider = 2131558842;
	public static final int retry_view_container_background_color = 2131558843;
	public static final int retry_view_separator_color = 2131558844;
	public static final int retry_view_text_color = 2131558845;
	public static final int ripple_material_dark = 2131558418;
	public static final int ripple_material_light = 2131558419;
	public static final int ripple_selector = 2131558950;
	public static final int sd_folder_fragment_bg = 2131558557;
	public static final int search_engine_selector_dropdown_arrow = 2131558951;
	public static final int search_field_background_private = 2131558692;
	public static final int search_field_control = 2131558695;
	public static final int search_field_control_private = 2131558696;
	public static final int search_field_opera_page_background_normal = 2131558693;
	public static final int search_field_webpage_background_normal = 2131558694;
	public static final int secondary_text_default_material_dark = 2131558445;
	public static final int secondary_text_default_material_light = 2131558443;
	public static final int secondary_text_disabled_material_dark = 2131558449;
	public static final int secondary_text_disabled_material_light = 2131558447;
	public static final int select_action_menu;
	public static final int slideup_bottom_normal = 2131558665;
	public static final int slideup_bottom_private = 2131558666;
	public static final int slideup_middle_private_bottom = 2131558668;
	public static final int slideup_middle_private_top = 2131558667;
	public static final int slideup_top = 2131558664;
	public static final int social_accent = 2131558537;
	public static final int social_actionbar = 2131558729;
	public static final int social_bottom_bar = 2131558730;
	public static final int social_bottom_bar_separator = 2131558731;
	public static final int social_button_colored = 2131558742;
	public static final int social_button_colored_pressed = 2131558743;
	public static final int social_button_text_inverse = 2131558952;
	public static final int social_button_text_inverse_default = 2131558744;
	public static final int social_button_text_inverse_disabled = 2131558745;
	public static final int social_compound_button = 2131558953;
	public static final int social_control = 2131558954;
	public static final int social_control_active = 2131558741;
	public static final int social_control_active_accented = 2131558740;
	public static final int social_control_selector_omnibar = 2131558955;
	public static final int social_dashboard_article_title_text = 2131558771;
	public static final int social_dashboard_background_default = 2131558769;
	public static final int social_dialog_bg = 2131558738;
	public static final int social_dialog_title_separator = 2131558739;
	public static final int social_favorite_icon = 2131558626;
	public static final int social_favorite_list_background = 2131558630;
	public static final int social_main = 2131886097;
	public static final int social_primary_color = 2131558764;
	public static final int social_search_field_background_default = 2131558737;
	public static final int social_search_field_background_private = 2131558736;
	public static final int social_secondary_color = 2131558765;
	public static final int social_separator_color = 2131558770;
	public static final int social_source_top_tab_bg_color = 2131558808;
	public static final int social_source_top_tab_indicator_color = 2131558807;
	public static final int social_source_top_tab_red_point_color = 2131558805;
	public static final int social_source_top_tab_space_line_color = 2131558806;
	public static final int social_suggestion_bg_default = 2131558734;
	public static final int social_text_quaternary_color = 2131558766;
	public static final int social_top_news_horizontal_padding_color = 2131558773;
	public static final int social_top_news_title_shadow_color = 2131558772;
	public static final int social_url_field_hint_color = 2131558956;
	public static final int social_url_field_hint_text_quaternary = 2131558735;
	public static final int social_url_toolbar = 2131558732;
	public static final int social_url_toolbar_separator = 2131558733;
	public static final int soft_blue = 2131558526;
	public static final int somewhere_between_ice_blue_and_soft_blue = 2131558527;
	public static final int source_follow_button_bg_following = 2131558823;
	public static final int source_follow_button_border = 2131558822;
	public static final int source_follow_button_text = 2131558821;
	public static final int source_follow_button_text_following = 2131558824;
	public static final int source_footer_count_description = 2131558820;
	public static final int source_footer_count_title = 2131558819;
	public static final int source_header_background = 2131558818;
	public static final int source_header_description = 2131558817;
	public static final int source_header_title = 2131558816;
	public static final int succeed_toast_background_color = 2131558691;
	public static final int suggestion_bg_bottom_normal = 2131558676;
	public static final int suggestion_bg_bottom_private = 2131558678;
	public static final int suggestion_bg_top_normal = 2131558675;
	public static final int suggestion_bg_top_private = 2131558677;
	public static final int suggestion_highlight = 2131558683;
	public static final int suggestion_highlight_private = 2131558684;
	public static final int suggestion_title_fg = 2131558957;
	public static final int suggestion_title_fg_normal = 2131558681;
	public static final int suggestion_title_fg_private = 2131558682;
	public static final int suggestions_dark_ice = 2131558672;
	public static final int suggestions_ice_blue = 2131558673;
	public static final int suggestions_primary_dark_blue = 2131558674;
	public static final int switch_thumb_disabled_material_dark = 2131558426;
	public static final int switch_thumb_disabled_material_light = 2131558427;
	public static final int switch_thumb_material_dark = 2131558958;
	public static final int switch_thumb_material_light = 2131558959;
	public static final int switch_thumb_normal_material_dark = 2131558424;
	public static final int switch_thumb_normal_material_light = 2131558425;
	public static final int tab_menu_action_button = 2131558619;
	public static final int tab_underline = 2131558910;
	public static final int tablet_bar_button_color = 2131558960;
	public static final int tablet_tab_fg = 2131558961;
	public static final int tablet_tab_not_selected_background_normal = 2131558617;
	public static final int tablet_tab_not_selected_background_private = 2131558618;
	public static final int tablet_tab_not_selected_foreground = 2131558638;
	public static final int tablet_tab_not_selected_foreground_private = 2131558639;
	public static final int tablet_tab_selected_foreground = 2131558640;
	public static final int tablet_tab_selected_foreground_private = 2131558641;
	public static final int tablet_toolbar_background_normal = 2131558634;
	public static final int tablet_toolbar_background_private = 2131558635;
	public static final int tablet_toolbar_foreground = 2131558642;
	public static final int tablet_toolbar_tab_border_normal = 2131558636;
	public static final int tablet_toolbar_tab_border_private = 2131558637;
	public static final int tabmanager = 2131886098;
	public static final int text = 2131558538;
	public static final int text_action_bar = 2131558580;
	public static final int text_color_link = 2131558962;
	public static final int text_disabled = 2131558542;
	public static final int text_disabled_inverse = 2131558550;
	public static final int text_highlight = 2131558544;
	public static final int text_highlight_inverse = 2131558547;
	public static final int text_highlight_search = 2131558560;
	public static final int text_highlight_search_inverse = 2131558561;
	public static final int text_hint = 2131558543;
	public static final int text_hint_inverse = 2131558551;
	public static final int text_inverse = 2131558546;
	public static final int text_link = 2131558545;
	public static final int text_news_primary = 2131558552;
	public static final int text_news_secondary = 2131558553;
	public static final int text_quaternary = 2131558541;
	public static final int text_secondary = 2131558539;
	public static final int text_secondary_inverse = 2131558548;
	public static final int text_selector = 2131558963;
	public static final int text_tertiary = 2131558540;
	public static final int text_tertiary_inverse = 2131558549;
	public static final int text_tertiary_social = 2131558558;
	public static final int text_with_private_mode_grey = 2131558964;
	public static final int toolbar_additional_grey_private = 2131558632;
	public static final int toolbar_additional_grey_private_darker = 2131558633;
	public static final int toolbar_button_image_color = 2131558965;
	public static final int toolbar_progress_bar = 2131558966;
	public static final int top_site_fg_color = 2131558967;
	public static final int top_site_fg_normal = 2131558679;
	public static final int top_site_fg_private = 2131558680;
	public static final int tw__blue_default = 2131558867;
	public static final int tw__blue_pressed = 2131558868;
	public static final int tw__blue_pressed_light = 2131558869;
	public static final int tw__light_gray = 2131558872;
	public static final int tw__medium_gray = 2131558871;
	public static final int tw__solid_white = 2131558870;
	public static final int tw__transparent = 2131558866;
	public static final int twitter_blue = 2131558643;
	public static final int url_field_highlight = 2131558968;
	public static final int url_field_hint_color = 2131558969;
	public static final int user_profile_background_color = 2131558780;
	public static final int user_profile_card_color = 2131558779;
	public static final int user_profile_header_count_color = 2131558777;
	public static final int user_profile_header_count_text_color = 2131558778;
	public static final int user_profile_header_point_text = 2131558776;
	public static final int user_profile_header_subtitle_color = 2131558775;
	public static final int user_profile_header_title_color = 2131558774;
	public static final int user_profile_menu = 2131886099;
	public static final int user_profile_point_bg_color = 2131558785;
	public static final int user_profile_section_background = 2131558781;
	public static final int user_profile_section_card_arrow = 2131558784;
	public static final int user_profile_section_card_separator = 2131558782;
	public static final int user_profile_section_card_title = 2131558783;
	public static final int view_pager_underline = 2131558909;
	public static final int webapp_context_menu = 2131886100;
	public static final int webapp_default_splash_bg = 2131558621;
	public static final int webapp_default_theme = 2131558620;
	public static final int white = 2131558498;

	static {
		// Because these finals are assigned in a static initializer instead of by a constant
		// expression at declaration, they are not compile-time constants; code that reads them
		// loads the field at run time instead of having the value inlined.
		design_fab_shadow_end_color = 2131558468;
		design_fab_shadow_mid_color = 2131558467;
		design_fab_shadow_start_color = 2131558466;
		design_fab_stroke_end_inner_color = 2131558465;
		design_fab_stroke_end_outer_color = 2131558464;
		design_fab_stroke_top_inner_color = 2131558463;
		design_fab_stroke_top_outer_color = 2131558462;
		design_textinput_error_color_light = 2131558469;
		select_action_menu = 2131886096;
	}

}
