// Stand-in for the native library's side of pushed content (PushedContentHandler and
// PushedSpeedDialHandler): it keeps the handler it is given, the content versions and the request
// headers that the library sends with its next pushed-content request.
package com.opera.android;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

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
}
