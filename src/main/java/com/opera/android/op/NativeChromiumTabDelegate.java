/*
 * Abstract Java peer for a native tab delegate. The no-argument constructor creates an owned
 * native object and connects the director. A subclass implements the callbacks for navigation,
 * history pruning, focus, media stream and play state, find results and dialog requests. It also
 * answers IsActive, GetDisplayMode and GetJavaScriptDialogManagerDelegate. Dialog requests carry a
 * delegate object that the subclass uses to reply. Both nested enums cross to native code as their
 * ordinal.
 */
package com.opera.android.op;

public abstract class NativeChromiumTabDelegate {
	private transient long swigCPtr;
	protected transient boolean swigCMemOwn;

	public NativeChromiumTabDelegate(long cPtr, boolean cMemoryOwn) {
		swigCMemOwn = cMemoryOwn;
		swigCPtr = cPtr;
	}

	public static long getCPtr(NativeChromiumTabDelegate obj) {
		return (obj == null) ? 0 : obj.swigCPtr;
	}

	@Override
	protected void finalize() {
		delete();
	}

	public synchronized void delete() {
		if (swigCPtr != 0) {
			if (swigCMemOwn) {
				swigCMemOwn = false;
				OpJNI.delete_NativeChromiumTabDelegate(swigCPtr);
			}
			swigCPtr = 0;
		}
	}

	protected void swigDirectorDisconnect() {
		// Ownership is cleared first, so delete only zeroes the pointer and never frees the native
		// object.
		swigCMemOwn = false;
		delete();
	}

	public void swigReleaseOwnership() {
		swigCMemOwn = false;
		// Updates the local flag and the native side together.
		OpJNI.NativeChromiumTabDelegate_change_ownership(this, swigCPtr, false);
	}

	public void swigTakeOwnership() {
		swigCMemOwn = true;
		OpJNI.NativeChromiumTabDelegate_change_ownership(this, swigCPtr, true);
	}

	@Override
	public boolean equals(Object obj) {
		boolean equal = false;
		if (obj instanceof NativeChromiumTabDelegate)
			equal = ((NativeChromiumTabDelegate) obj).swigCPtr == this.swigCPtr;
		return equal;
	}

	@Override
	public int hashCode() {
		return (int) swigCPtr;
	}

	public NativeChromiumTabDelegate() {
		// This wrapper owns the native object, so delete frees it unless swigReleaseOwnership is
		// called.
		this(OpJNI.new_NativeChromiumTabDelegate(), true);
		// Connection happens only after swigCPtr has been set by the delegated constructor.
		OpJNI.NativeChromiumTabDelegate_director_connect(this, swigCPtr, swigCMemOwn, true);
	}

	public abstract void Navigated(int pageid, GURL url, GURL referrer, GURL startParam, String title, boolean isUserGesture, int pendingEntryIndex);

	public abstract void ActiveNavigationEntryChanged();

	public abstract void NavigationHistoryPruned(boolean isForward, int number);

	public abstract void Focus();

	public abstract boolean IsActive();

	public abstract void MediaStreamState(boolean active);

	/**
	 * dialogType arrives as a PermissionDialogType, and the reply goes through the delegate that
	 * is passed in.
	 */
	public abstract void RequestPermissionDialog(NativeChromiumTabDelegate.PermissionDialogType dialogType, String pageUrl, PermissionDialogDelegate delegate);

	/**
	 * The subclass can read the options from delegate.values() and answer with delegate.Selected
	 * or delegate.Cancel.
	 */
	public abstract void RequestMultipleChoiceDialog(NativeChromiumTabDelegate.MultipleChoiceDialogType dialogType, String pageUrl, MultipleChoiceDialogDelegate delegate);

	public abstract int GetDisplayMode();

	/**
	 * Takes request_id, number_of_matches and active_match as plain ints.
	 */
	public abstract void FindReply(int request_id, int number_of_matches, int active_match);

	public abstract NativeJavaScriptDialogManagerDelegate GetJavaScriptDialogManagerDelegate();

	public abstract void UpdatePlayState(WebAudioElementPlayState state);

	public static enum PermissionDialogType {
		QuotaPermission;

		/**
		 * The native value is the ordinal, so QuotaPermission is 0. Reordering or inserting
		 * constants changes the number native code sees.
		 */
		public final int swigValue() {
			return ordinal();
		}

		/**
		 * swigValue indexes values() directly, so any number other than 0 throws
		 * ArrayIndexOutOfBoundsException.
		 */
		public static PermissionDialogType swigToEnum(int swigValue) {
			return values()[swigValue];
		}
	}

	public static enum MultipleChoiceDialogType {
		AudioSource, VideoSource;

		public final int swigValue() {
			// AudioSource is 0 and VideoSource is 1, both taken from declaration order.
			return ordinal();
		}

		public static MultipleChoiceDialogType swigToEnum(int swigValue) {
			// 1 returns VideoSource and 0 returns AudioSource; 2 or a negative number throws
			// ArrayIndexOutOfBoundsException.
			return values()[swigValue];
		}
	}
}
