package com.opera.android.op;

public enum WebAudioElementPlayState {
	;

	public final int swigValue() {
		return ordinal();
	}

	public static WebAudioElementPlayState swigToEnum(int swigValue) {
		return values()[swigValue];
	}
}
