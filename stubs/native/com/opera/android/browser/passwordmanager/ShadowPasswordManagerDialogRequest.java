package com.opera.android.browser.passwordmanager;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;

/**
 * Stand-in for the native password manager's side of a save or replace password prompt (a
 * Robolectric shadow): it keeps each request's answer by its native handle, true to store the
 * password, false not to, null while unanswered or cancelled.
 */
@Implements(PasswordManagerDialogRequest.class)
public class ShadowPasswordManagerDialogRequest {
	static final Map<Long, Boolean> answers = new HashMap<>();

	@Resetter
	public static void reset() {
		answers.clear();
	}

	@Implementation
	protected void nativeOnResult(long handle, boolean result) {
		answers.put(handle, result);
	}

	@Implementation
	protected void nativeCancel(long handle) {
		answers.remove(handle);
	}

	/** The answer the request under the native handle got. */
	public static Boolean answer(long handle) {
		return answers.get(handle);
	}
}
