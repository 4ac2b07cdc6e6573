/*
 * Image quality levels mapped to and from ints by ordinal; out-of-range ints throw.
 */
package com.opera.android.op;

public enum TurboImageQuality {
	NO_IMAGES, LOW, MEDIUM, HIGH;

	public final int swigValue() {
		return ordinal();
	}

	public static TurboImageQuality swigToEnum(int swigValue) {
		return values()[swigValue];
	}
}
