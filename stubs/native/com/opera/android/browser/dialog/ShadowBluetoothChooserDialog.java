package com.opera.android.browser.dialog;

import com.opera.android.browser.chromium.ChromiumTab;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.Resetter;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Stand-in for the engine's native side of a page's Bluetooth device request (a Robolectric
 * shadow; there is no Bluetooth adapter and no search): a request opens the chooser for the tab and
 * adds the devices the search "finds", and the chooser's answer is kept by the request's native
 * pointer (the device id, or null when none was chosen).
 */
@Implements(BluetoothChooserDialog.class)
public class ShadowBluetoothChooserDialog {
	static final Map<Long, String> answers = new HashMap<>();

	@Resetter
	public static void reset() {
		answers.clear();
	}

	/** A page of the tab asks for a device; ids and names alternate in devices. */
	public static BluetoothChooserDialog request(ChromiumTab tab, String origin, long pointer, String... devices) {
		BluetoothChooserDialog dialog = ReflectionHelpers.callStaticMethod(BluetoothChooserDialog.class, "create",
				ClassParameter.from(ChromiumTab.class, tab), ClassParameter.from(String.class, origin), ClassParameter.from(long.class, pointer));
		for (int i = 0; i + 1 < devices.length; i += 2) {
			ReflectionHelpers.callInstanceMethod(dialog, "addDevice",
					ClassParameter.from(String.class, devices[i]), ClassParameter.from(String.class, devices[i + 1]));
		}
		return dialog;
	}

	@Implementation
	protected void nativeOnDialogFinished(long pointer, String deviceId) {
		answers.put(pointer, deviceId);
	}

	/** The answer the request under the native pointer got. */
	public static String answer(long pointer) {
		return answers.get(pointer);
	}
}
