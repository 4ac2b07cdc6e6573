/*
 * Two-valued switch passed to native code as its ordinal: 0 for EXCLUDE_PRIVATE_REGISTRIES and 1
 * for INCLUDE_PRIVATE_REGISTRIES.
 */
package com.opera.android.op;

public enum PrivateRegistryFilter {
	EXCLUDE_PRIVATE_REGISTRIES, INCLUDE_PRIVATE_REGISTRIES;

	public final int swigValue() {
		return ordinal();
	}

	public static PrivateRegistryFilter swigToEnum(int swigValue) {
		return values()[swigValue];
	}
}
