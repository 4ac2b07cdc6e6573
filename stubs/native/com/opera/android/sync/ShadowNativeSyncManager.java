// Stand-in for the native library's sync engine behind NativeSyncManager, SyncedSession and
// SyncedSessionWindow (Robolectric shadows, registered in robolectric.properties). Sync runs while the
// native account is signed in (status 1, reported through NativeSyncManager.statusChanged as the
// library does); it holds the sessions of the user's other devices, each with one window of tabs, as
// the sync server would have handed them over. No sync server is rebuilt.
package com.opera.android.sync;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

@Implements(NativeSyncManager.class)
public class ShadowNativeSyncManager {
	private static final long WINDOW_ID = 1;
	private static int status;
	/** Another device's tabs (URL, title) by its name. */
	private static final Map<String, List<String[]>> devices = new LinkedHashMap<>();

	@Resetter
	public static void reset() {
		status = 0;
		devices.clear();
	}

	/** Sync starts with the native account's sign-in and stops with its sign-out. */
	public static void setSignedIn(boolean signedIn) {
		status = signedIn ? 1 : 0;
		ReflectionHelpers.callStaticMethod(NativeSyncManager.class, "statusChanged", ClassParameter.from(int.class, status));
	}

	/** A tab open on another device of the user, as sync brings it. */
	public static void addForeignTab(String device, String url, String title) {
		List<String[]> tabs = devices.get(device);
		if (tabs == null) {
			devices.put(device, tabs = new ArrayList<>());
		}
		tabs.add(new String[] {url, title});
	}

	@Implementation
	protected static int nativeGetStatus() {
		return status;
	}

	@Implementation
	protected static void nativeOnLogout() {
		setSignedIn(false);
	}

	@Implementation
	protected static SyncedSession[] nativeGetSyncedSessions() {
		List<SyncedSession> sessions = new ArrayList<>();
		if (status == 1) {
			for (String device : devices.keySet()) {
				sessions.add(ReflectionHelpers.callStaticMethod(SyncedSession.class, "create",
						ClassParameter.from(String.class, device), ClassParameter.from(String.class, device),
						ClassParameter.from(int.class, 5), ClassParameter.from(long.class, System.currentTimeMillis())));
			}
		}
		return sessions.toArray(new SyncedSession[0]);
	}

	@Implements(SyncedSession.class)
	public static class ShadowSyncedSession {
		@Implementation
		protected static SyncedSessionWindow[] nativeGetSessionWindows(String tag) {
			if (!devices.containsKey(tag)) {
				return new SyncedSessionWindow[0];
			}
			return new SyncedSessionWindow[] {ReflectionHelpers.callStaticMethod(SyncedSessionWindow.class, "create",
					ClassParameter.from(String.class, tag), ClassParameter.from(long.class, WINDOW_ID),
					ClassParameter.from(int.class, 0), ClassParameter.from(int.class, 0),
					ClassParameter.from(long.class, System.currentTimeMillis()))};
		}
	}

	@Implements(SyncedSessionWindow.class)
	public static class ShadowSyncedSessionWindow {
		@Implementation
		protected static SyncedSessionTab[] nativeGetWindowTabs(String tag, long windowId) {
			List<String[]> tabs = devices.get(tag);
			List<SyncedSessionTab> result = new ArrayList<>();
			for (int i = 0; tabs != null && windowId == WINDOW_ID && i < tabs.size(); i++) {
				result.add(ReflectionHelpers.callStaticMethod(SyncedSessionTab.class, "create",
						ClassParameter.from(long.class, i + 1), ClassParameter.from(long.class, windowId),
						ClassParameter.from(String.class, tag), ClassParameter.from(long.class, System.currentTimeMillis()),
						ClassParameter.from(String.class, tabs.get(i)[0]), ClassParameter.from(String.class, tabs.get(i)[1]),
						ClassParameter.from(String.class, null)));
			}
			return result.toArray(new SyncedSessionTab[0]);
		}
	}
}
