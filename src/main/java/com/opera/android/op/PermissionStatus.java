/*
 * Converts permission statuses to and from their ordinals for OpJNI, so reordering the constants
 * changes every value.
 */
package com.opera.android.op;

public enum PermissionStatus {
	GRANTED, DENIED, ASK;

	public final int swigValue() {
		return ordinal();
	}

	public static PermissionStatus swigToEnum(int swigValue) {
		return values()[swigValue];
	}
}
