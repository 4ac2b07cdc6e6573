/*
 * Lists the permission kinds passed to native code as ordinals. swigToEnum indexes values(), so
 * any int outside 0 to 9 throws ArrayIndexOutOfBoundsException.
 */
package com.opera.android.op;

public enum PermissionType {
	MIDI_SYSEX, PUSH_MESSAGING, NOTIFICATIONS, GEOLOCATION, PROTECTED_MEDIA_IDENTIFIER, MIDI, DURABLE_STORAGE, AUDIO_CAPTURE, VIDEO_CAPTURE, BACKGROUND_SYNC;

	public final int swigValue() {
		return ordinal();
	}

	public static PermissionType swigToEnum(int swigValue) {
		return values()[swigValue];
	}
}
