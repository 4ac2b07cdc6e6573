/*
 * Audio play states mapped to and from ints by ordinal, AudioInactive being 0.
 */
package com.opera.android.op;

public enum WebAudioElementPlayState {
	AudioInactive, AudioPlaying, AudioSuspended;

	public final int swigValue() {
		return ordinal();
	}

	public static WebAudioElementPlayState swigToEnum(int swigValue) {
		return values()[swigValue];
	}
}
