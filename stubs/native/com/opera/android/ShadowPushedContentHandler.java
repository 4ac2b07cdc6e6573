// Stand-in for the native library's side of pushed content (PushedContentHandler, its Request and
// PushedSpeedDialHandler): it keeps the handler it is given, the content versions and the request
// headers that the library sends with its next pushed-content request, and sends that request to
// the pushed-content server (the app.server setting), handing each content the server answers
// with to the handler.
package com.opera.android;

import android.os.Handler;
import android.os.Looper;
import android.util.Base64;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(PushedContentHandler.class)
public class ShadowPushedContentHandler {
	public static PushedContentHandler handler;
	public static final Map<Integer, Integer> versions = new HashMap<>();
	public static boolean initialPush;

	@Implementation
	protected static void setHandler(PushedContentHandler h) {
		handler = h;
	}

	@Implementation
	protected static void setDynamicContentVersion(int id, int version) {
		versions.put(id, version);
	}

	@Implementation
	protected static void setInitialContentPush(boolean push) {
		initialPush = push;
	}

	@Implements(PushedSpeedDialHandler.class)
	public static class ShadowPushedSpeedDialHandler {
		public static boolean pushHeader;
		public static int usageHeader;
		public static int[] clearedHeader = new int[0];

		@Implementation
		protected static void setUsageHeader(int usage) {
			usageHeader = usage;
		}

		@Implementation
		protected static void setClearedSpeedDialsHeader(int[] cleared) {
			clearedHeader = cleared.clone();
		}

		@Implementation
		protected static void setPushHeader() {
			pushHeader = true;
		}
	}

	/**
	 * The request: asks the server for the content whose versions differ from the ones the library
	 * was given, then, on the main thread, hands each answered content to the handler and reports
	 * the end. Without a server setting nothing is sent (the request's own timeout ends it); an
	 * answer to a cancelled request is dropped.
	 */
	@Implements(PushedContentHandler$Request.class)
	public static class ShadowRequest {
		private static int sent;

		@Implementation
		protected static void sendRequest() {
			String server = System.getProperty("app.server");
			if (server == null) {
				return;
			}
			StringBuilder url = new StringBuilder(server).append("pushed-content?");
			for (Map.Entry<Integer, Integer> version : versions.entrySet()) {
				url.append(version.getKey()).append('=').append(version.getValue()).append('&');
			}
			int request = ++sent;
			new Thread(() -> {
				JsonArray content = null;
				try (InputStream in = new URL(url.toString()).openStream()) {
					content = JsonParser.parseReader(new InputStreamReader(in, StandardCharsets.UTF_8))
							.getAsJsonObject().getAsJsonArray("content");
				} catch (Exception e) {
					// Failed: reported below as an unsuccessful request.
				}
				JsonArray answer = content;
				new Handler(Looper.getMainLooper()).post(() -> deliver(request, answer));
			}, "pushed-content").start();
		}

		@Implementation
		protected static void cancelRequest() {
			sent++;
		}

		private static void deliver(int request, JsonArray content) {
			if (request != sent) {
				return;
			}
			for (JsonElement element : content == null ? new JsonArray() : content) {
				JsonObject item = element.getAsJsonObject();
				ReflectionHelpers.callInstanceMethod(handler, "onContentReceived",
						ClassParameter.from(int.class, item.get("id").getAsInt()),
						ClassParameter.from(int.class, item.get("version").getAsInt()),
						ClassParameter.from(byte[].class, Base64.decode(item.get("data").getAsString(), Base64.DEFAULT)));
			}
			ReflectionHelpers.callStaticMethod(PushedContentHandler$Request.class, "notifyRequestDone",
					ClassParameter.from(boolean.class, content != null));
		}
	}
}
