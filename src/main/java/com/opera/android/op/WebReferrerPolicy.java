package com.opera.android.op;

public enum WebReferrerPolicy {
	WebReferrerPolicyAlways, WebReferrerPolicyDefault;

	public final int swigValue() {
		return ordinal();
	}

	public static WebReferrerPolicy swigToEnum(int swigValue) {
		return values()[swigValue];
	}
}
