package com.opera.android.browser;

import java.net.URI;
import java.util.Locale;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

/**
 * Stand-in for the native library's URL formatters behind BrowserUtils (a Robolectric shadow,
 * registered in robolectric.properties).
 */
@Implements(className = "com.opera.android.browser.BrowserUtils")
public class ShadowBrowserUtils {
	static URI parse(String url) {
		try {
			return new URI(url);
		} catch (Exception e) {
			return null;
		}
	}

	/**
	 * The URL as the address bar shows it: no http scheme, no "www.", no lone trailing slash.
	 */
	@Implementation
	protected static String nativeFormatDisplayString(String url) {
		String s = nativeFormatEditableString(url);
		URI u = parse(s);
		if (u != null && "http".equals(u.getScheme()) && u.getHost() != null)
			s = s.substring("http://".length());
		if (s.startsWith("www."))
			s = s.substring(4);
		return u != null && "/".equals(u.getRawPath()) && u.getRawQuery() == null && u.getRawFragment() == null && s.endsWith("/") ? s.substring(0, s.length() - 1) : s;
	}

	/**
	 * The URL for editing: a lower-case scheme and host, otherwise as given.
	 */
	@Implementation
	protected static String nativeFormatEditableString(String url) {
		URI u = parse(url);
		if (u == null || u.getScheme() == null || u.getHost() == null)
			return url;
		int hostStart = url.indexOf(u.getRawAuthority());
		return u.getScheme().toLowerCase(Locale.ROOT) + url.substring(u.getScheme().length(), hostStart)
				+ u.getRawAuthority().toLowerCase(Locale.ROOT) + url.substring(hostStart + u.getRawAuthority().length());
	}

	@Implementation
	protected static String nativeFormatHostString(String url) {
		URI u = parse(url);
		return u == null || u.getHost() == null ? "" : u.getHost().toLowerCase(Locale.ROOT);
	}
}
