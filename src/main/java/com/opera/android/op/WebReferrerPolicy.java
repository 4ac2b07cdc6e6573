/*
 * Referrer policies mapped to ints by declaration order: WebReferrerPolicyAlways is 0 and
 * WebReferrerPolicyOriginWhenCrossOrigin is 5, so reordering changes every value.
 */
package com.opera.android.op;

public enum WebReferrerPolicy {
	WebReferrerPolicyAlways, WebReferrerPolicyDefault, WebReferrerPolicyNoReferrerWhenDowngrade, WebReferrerPolicyNever, WebReferrerPolicyOrigin, WebReferrerPolicyOriginWhenCrossOrigin;

	public final int swigValue() {
		return ordinal();
	}

	public static WebReferrerPolicy swigToEnum(int swigValue) {
		return values()[swigValue];
	}
}
