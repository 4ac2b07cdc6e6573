package com.opera.android.op;

public enum PermissionType {
	GEOLOCATION, NOTIFICATIONS, PUSH_MESSAGING, AUDIO_CAPTURE, VIDEO_CAPTURE;

	public final int swigValue() {
		return ordinal();
	}

	public static PermissionType swigToEnum(int swigValue) {
		return values()[swigValue];
	}
}
