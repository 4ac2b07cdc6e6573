/*
 * Reads one tab's saved navigation history from a versioned binary stream and keeps the surviving
 * entries with a current index and session id. read accepts versions 1 to 11 and reads each
 * entry's URL, original URL, title and an optional page-state blob laid out by version. It drops
 * some UI pages, shifts the current index to match, and returns null when no entry survives.
 */
package unnamed;

import android.net.Uri;
import android.util.Log;

import com.opera.android.browser.UrlMangler;
import com.opera.android.browser.UrlMangler$Builder;

import java.io.DataInputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

final class TabHistory
{
	final List<TabHistoryEntry> entries;
	final int currentIndex;
	final int sessionId;

	TabHistory(List<TabHistoryEntry> entries, int currentIndex, int sessionId)
	{
		this.entries = entries;
		this.currentIndex = currentIndex;
		this.sessionId = sessionId;
	}

	final TabHistoryEntry getCurrentEntry()
	{
		return entries.get(currentIndex);
	}

	/**
	 * Replaces the eight-character scheme prefix tested here with the chrome scheme and keeps the
	 * rest; other URLs pass through unchanged.
	 */
	private static String toChromeUrl(String uri) {
		if (uri.startsWith("opera://")) {
			uri = "chrome://" + uri.substring(8);
		}
		return uri;
	}

	static TabHistory read(DataInputStream input, Set<String> filteredUrls) throws IOException {
		int version = input.readInt();

		if (version <= 0 || version > 11) {
			throw new IOException("Unhandled version " + version + ", expected <= 11");
		}

		// Streams before version 7 carry no session id, so it stays at Integer.MIN_VALUE.
		int sessionId = Integer.MIN_VALUE;
		if (version >= 7) {
			sessionId = input.readInt();
		}
		int currentIndex = input.readInt();
		int historySize = input.readInt();
		// Clamps into the entry range: index 5 with 3 entries gives 2, index -1 gives 0. It is
		// only used once the count check below passes.
		int clampedIndex = Math.max(Math.min(currentIndex, historySize - 1), 0);

		if (historySize <= 0) {
			throw new IOException("Invalid history entry count: " + historySize);
		}

		List<TabHistoryEntry> entries = new ArrayList<>();
		int newCurrentIndex = clampedIndex;
		for (int i = 0; i < historySize; i++) {
			String url = toChromeUrl(input.readUTF());
			String originalUrl = toChromeUrl(input.readUTF());
			String title = input.readUTF();
			byte[] pickled = null;
			if (version >= 8) {
				int stateSize = input.readInt();
				if (stateSize > 0) {
					pickled = new byte[stateSize];
					input.readFully(pickled);
				}
			}
			else if (version >= 7) {
				// Version 7 stores a chain of states per entry; only the first is kept and the
				// rest are skipped by size.
				short chainLength = input.readShort();
				for (int j = 0; j < chainLength; j++) {
					int stateSize = input.readInt();
					if (j == 0) {
						if (stateSize > 0) {
							pickled = new byte[stateSize];
							input.readFully(pickled);
						}
					} else {
						AppInfo.skipBytes(input, stateSize);
					}
				}
			}
			else if (version >= 3) {
				int stateSize = input.readInt();
				if (stateSize > 0) {
					if (version < 6) {
						byte[] state = new byte[stateSize];
						input.readFully(state);

						// Read out the state as a String, treating each UTF-16 character as a single byte, and turn it back into a byte[]
						String stateString = new String(state, "UTF-16");
						pickled = new byte[stateString.length()];
						for (int j = 0; j < stateString.length(); j++) {
							pickled[j] = (byte) stateString.codePointAt(j);
						}
					}
					else {
						pickled = new byte[stateSize];
						input.readFully(pickled);
					}
				}
			}

			// Versions 4 to 10 may carry search data; when present, the original URL is rebuilt
			// from the template and display string, after discarding an extra int before version
			// 9.
			if (version >= 4 && version < 11) {
				if (input.readBoolean()) {
					if (version < 9) {
						input.readInt();
					}
					String template = input.readUTF();
					String displayString = input.readUTF();
					originalUrl = new UrlMangler$Builder("search", url).displayString(displayString).searchTemplate(template).build();
				}
			}

			Uri uri = Uri.parse(url);
			// UI pages whose host is not in filteredUrls are dropped. With entries 0 to 2 and
			// current 2, dropping entry 1 moves the index to 1, which still points at the old
			// entry 2.
			if (UrlUtils.isOperaUiUri(uri) && !filteredUrls.contains(uri.getHost())) {
				// Skipped entries up to the current one move the current index back
				if (i <= clampedIndex) {
					newCurrentIndex = Math.max(newCurrentIndex - 1, 0);
				}
			} else {
				entries.add(new TabHistoryEntry(url, originalUrl, title, pickled));
			}
		}

		if (version >= 2 && version < 8) {
			int contentsStateSize = input.readInt();
			// Shifting by two skips the count times four bytes; a short skip is only logged.
			if (input.skipBytes(contentsStateSize << 2) != contentsStateSize << 2) {
				Log.e("ChromiumContentState", "Error reading tab state");
			}
		}

		return entries.isEmpty() ? null : new TabHistory(entries, newCurrentIndex, sessionId);
	}
}
