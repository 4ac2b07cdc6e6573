/*
 * Only the media type of a context menu target, mapped to ints by ordinal from MediaTypeNone at 0.
 */
package com.opera.android.op;

public class WebContextMenuData {

	public static enum MediaType {
		MediaTypeNone, MediaTypeImage, MediaTypeVideo, MediaTypeAudio;

		public final int swigValue() {
			return ordinal();
		}

		public static MediaType swigToEnum(int swigValue) {
			return values()[swigValue];
		}
	}
}
